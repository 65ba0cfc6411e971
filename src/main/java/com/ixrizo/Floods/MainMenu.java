/*
 * Lays out GL buttons for game mode and board size plus a ten-row score column, and maps taps to
 * changes in the selection. The selected mode picks which HighScores variant is loaded, and the
 * selected size picks which of its tables the column shows; both start from GameSettings.
 * handleTouch returns 0 only for the menu button and -1 otherwise, even when a tap changed a
 * selection.
 */
package com.ixrizo.Floods;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ixrizo.Floods.engine.GameSettings;

import javax.microedition.khronos.opengles.GL10;

public class MainMenu {
	ButtonSprite menuButton;
	ButtonSprite bigButton;
	ButtonSprite mediumButton;
	ButtonSprite smallButton;
	ButtonSprite puzzleButton;
	ButtonSprite arcadeButton;
	
	HighScores highScores = null;
	int selectedSize;
	
	PointF origin = new PointF();
	TextRenderer scoreBoard;
	
	int selectedMode;
	
	/**
	 * y grows upward: each row is 0.3 high and the next row starts 0.2 lower, while the top-row
	 * buttons are 0.6 wide with 0.05 gaps from x = -0.95 to 0.95. Example: with worldHeight 3.0,
	 * the top row spans y 1.3 to 1.0 and the small button spans 0.8 to 0.5.
	 */
	public MainMenu(Context context, GL10 gl) {
		selectedSize = GameSettings.difficulty;
		// Top row: menu, puzzle and arcade buttons
		RectF rect = new RectF();
		rect.left = -0.95f;
		rect.right = rect.left + 0.6f;
		rect.top = GameSettings.worldHeight / 2.0f - 0.2f;
		rect.bottom = rect.top - 0.3f;

		menuButton = new ButtonSprite(context, gl, rect, R.drawable.menu);

		rect.left = rect.right + 0.05f;
		rect.right = rect.left + 0.6f;
		puzzleButton = new ButtonSprite(context, gl, rect, R.drawable.newpuzzle);

		rect.left = rect.right + 0.05f;
		rect.right = rect.left + 0.6f;
		arcadeButton = new ButtonSprite(context, gl, rect, R.drawable.newarcade);

		rect.top = rect.bottom - 0.2f;
		rect.left = -0.95f;
		rect.right = rect.left + 0.6f;
		rect.bottom = rect.top - 0.3f;
		smallButton = new ButtonSprite(context, gl, rect, R.drawable.small);
		origin.x = rect.right + 0.2f;
		origin.y = rect.top;
		
		rect.top = rect.bottom - 0.2f;
		rect.bottom = rect.top - 0.3f;
		mediumButton = new ButtonSprite(context, gl, rect, R.drawable.medium);
		rect.top = rect.bottom - 0.2f;
		rect.bottom = rect.top - 0.3f;
		bigButton = new ButtonSprite(context, gl, rect, R.drawable.big);
		
		scoreBoard = new TextRenderer(context, gl, 0.1f);
			
		// StartMenu sets gameMode to 0 for puzzle and 1 for arcade.
		setMode(GameSettings.gameMode);
	}

	public int handleTouch(PointF touch) {
		if(smallButton.contains(touch)) {
			selectedSize = 0;

		} else if (mediumButton.contains(touch)) {
			selectedSize = 1;

		} else if (bigButton.contains(touch)) {
			selectedSize = 2;

		} else if (puzzleButton.contains(touch)) {
			setMode(0);

		} else if (arcadeButton.contains(touch)) {
			setMode(1);

		} else if (menuButton.contains(touch)) {
			return 0;
		}
		
		return -1;
	}
	
	public void reloadMode() {
		setMode(selectedMode);
	}
	
	/**
	 * Re-reads scores from storage each time, so reloadMode picks up newly saved results.
	 */
	void setMode(int mode) {
		selectedMode = mode;
		highScores = new HighScores(selectedMode);
	}
	
	public void draw(GL10 gl) {
		menuButton.draw(gl);
		// selectedSize is passed straight to getScore as the difficulty, so its values 0, 1 and 2
		// must keep the small, medium and big order used there.
		if(0 == selectedSize) {
			smallButton.draw(gl, true);
		} else {
			smallButton.draw(gl, false);
		}

		if(1 == selectedSize) {
			mediumButton.draw(gl, true);
		} else {
			mediumButton.draw(gl, false);
		}

		if(2 == selectedSize) {
			bigButton.draw(gl, true);
		} else {
			bigButton.draw(gl, false);
		}
		
		if(selectedMode == 0) {
			puzzleButton.draw(gl, true);
		} else {
			puzzleButton.draw(gl, false);
		}

		if(selectedMode == 1) {
			arcadeButton.draw(gl, true);
		} else {
			arcadeButton.draw(gl, false);
		}
		
		// The column starts 0.1 right of the size buttons, level with the small button's top, and
		// each rank steps 0.2 lower, so ten ranks span 1.8 of height.
		PointF leader = new PointF(origin.x - 0.1f, origin.y);
		for(int i = 0; i < 10; i++) {
			Long score = highScores.getScore(selectedSize, i);
			scoreBoard.drawNumber(gl, leader, score, 10);
			leader.y -= 0.2f;
		}
	}
}
