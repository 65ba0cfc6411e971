/*
 * Builds a column of five buttons and maps a tap to an action code. The two new-game buttons also
 * set GameSettings.gameMode as a side effect. The load button is drawn and can be tapped only
 * while Board.hasSavedGame() is true.
 */
package com.ixrizo.Floods;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ixrizo.Floods.engine.GameSettings;

import javax.microedition.khronos.opengles.GL10;

public class StartMenu {
	ButtonSprite loadButton;
	ButtonSprite newPuzzleButton;
	ButtonSprite newArcadeButton;
	ButtonSprite resultsButton;
	ButtonSprite settingsButton;
	
	public StartMenu(Context context, GL10 gl) {
		// Example: with worldHeight 3.0, topLoc is 1.4 and each step is 0.48, so the buttons span
		// 1.4 to 1.0, 0.92 to 0.52, 0.44 to 0.04, -0.04 to -0.44 and -0.52 to -0.92, each 0.8 wide
		// and centred on x = 0.
		float topLoc = GameSettings.worldHeight / 2.0f - 0.1f;

		// Buttons are stacked vertically, each 0.4 high with a gap of a fifth of that
		RectF rect = new RectF();
		rect.left = -0.4f;
		rect.right = rect.left + 0.8f;
		rect.top = topLoc;
		rect.bottom = rect.top - 0.4f;
		
		newPuzzleButton = new ButtonSprite(context, gl, rect, R.drawable.newpuzzle);

		rect.top -= 0.4f + 0.4f * 0.2f;
		rect.bottom = rect.top - 0.4f;
		newArcadeButton = new ButtonSprite(context, gl, rect, R.drawable.newarcade);
		
		rect.top -= 0.4f + 0.4f * 0.2f;
		rect.bottom = rect.top - 0.4f;
		resultsButton = new ButtonSprite(context, gl, rect, R.drawable.results);
		
		rect.top -= 0.4f + 0.4f * 0.2f;
		rect.bottom = rect.top - 0.4f;
		settingsButton = new ButtonSprite(context, gl, rect, R.drawable.settings);
		
		rect.top -= 0.4f + 0.4f * 0.2f;
		rect.bottom = rect.top - 0.4f;
	 	loadButton = new ButtonSprite(context, gl, rect, R.drawable.load);
	}

	/**
	 * Returns 1 for a new game, after setting gameMode to 0 for puzzle or 1 for arcade.
	 * Returns 4 for results, 5 for settings, 2 for load and -1 for no hit.
	 */
	public int handleTouch(float x, float y) {
		PointF touch = new PointF(x, y);

		// Buttons are tested in order and the first hit wins. The 0.08 gaps keep them from
		// overlapping, so the order never changes which button is hit.
		if(newPuzzleButton.contains(touch)) {
			GameSettings.gameMode = 0;
			return 1;
		}

		if(newArcadeButton.contains(touch)) {
			GameSettings.gameMode = 1;
			return 1;
		}
		
		if(resultsButton.contains(touch)) {
			return 4;
		}
		
		if (settingsButton.contains(touch)) {
			return 5;
			
		} else if (loadButton.contains(touch) && Board.hasSavedGame()) {
			return 2;
		}
		
		return -1;
	}

	public void draw(GL10 gl) {
		newPuzzleButton.draw(gl, true);
		newArcadeButton.draw(gl, true);
		resultsButton.draw(gl);
		settingsButton.draw(gl);
		if(Board.hasSavedGame()) {
			loadButton.draw(gl);
		}
	}
}
