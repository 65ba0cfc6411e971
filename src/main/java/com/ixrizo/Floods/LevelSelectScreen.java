/*
 * Lets the player step through eight tile textures with prev and next buttons, showing only the
 * current preview. Each step wraps within 0 to 7, is written to GameSettings.selectedTexture and
 * is saved at once. onTouch returns 0 for the home button and -1 otherwise.
 */
package com.ixrizo.Floods;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ixrizo.Floods.engine.GameSettings;

import javax.microedition.khronos.opengles.GL10;

public class LevelSelectScreen {

	HighScores background = null;

	ButtonSprite homeButton;
	ButtonSprite level0, level1, level2, level3, level4, level5, level6, level7;
	ButtonSprite prevButton, nextButton;

	public LevelSelectScreen(Context context, GL10 gl) {

		RectF r = new RectF();
		r.left = -0.95f;
		r.right = r.left + 0.4f;
		r.top = (GameSettings.worldHeight / 2) - 0.2f;
		r.bottom = r.top - 0.2f;

		homeButton = new ButtonSprite(context, gl, r, R.drawable.menu);

		// All eight previews share one 1.6-wide rectangle; draw shows only the selected one.
		r.left = -0.8f;
		r.right = r.left + 1.6f;
		r.top = (GameSettings.worldHeight / 2) - 0.5f;
		r.bottom = r.top - 0.2f;

		level0 = new ButtonSprite(context, gl, r, R.drawable.tiles);
		level1 = new ButtonSprite(context, gl, r, R.drawable.tiles1);
		level2 = new ButtonSprite(context, gl, r, R.drawable.tiles2);
		level3 = new ButtonSprite(context, gl, r, R.drawable.tiles3);
		level4 = new ButtonSprite(context, gl, r, R.drawable.tiles4);
		level5 = new ButtonSprite(context, gl, r, R.drawable.tiles5);
		level6 = new ButtonSprite(context, gl, r, R.drawable.tiles6);
		level7 = new ButtonSprite(context, gl, r, R.drawable.tiles7);

		// Prev and next sit 0.1 below the previews, 0.3 square, at the left and right ends.
		r.top = r.bottom - 0.1f;
		r.bottom = r.top - 0.3f;

		r.left = -0.8f;
		r.right = -0.5f;

		prevButton = new ButtonSprite(context, gl, r, R.drawable.prev);
		r.left = 0.5f;
		r.right = 0.8f;
		nextButton = new ButtonSprite(context, gl, r, R.drawable.next);

		r.top = r.bottom - 0.1f;
		r.bottom = r.top - 0.2f;
		r.left = -0.9f;
		r.right = 0.9f;

	}

	/**
	 * Field initializers run before the constructor body, so this reads the setting once, when the
	 * screen is created.
	 */
	int selectedIndex = GameSettings.selectedTexture;

	/**
	 * For example, next at index 7 wraps to 0 and prev at 0 wraps to 7.
	 */
	public int onTouch(PointF p) {
		if (nextButton.contains(p)) {
			selectedIndex++;
			if (selectedIndex > 7)
				selectedIndex = 0;
		} else if (prevButton.contains(p)) {
			selectedIndex--;
			if (selectedIndex < 0)
				selectedIndex = 7;
		} else {
			if (homeButton.contains(p)) return 0;
			return -1;
		}

		GameSettings.selectedTexture = selectedIndex;
		GameSettings.saveSettings();
		
		return -1;
	}

	public void draw(GL10 gl) {

		homeButton.draw(gl);

		// Keyed on the saved setting, so a value outside 0 to 7 shows no preview.
		switch (GameSettings.selectedTexture) {
		case 0:
			level0.draw(gl);
			break;
		case 1:
			level1.draw(gl);
			break;
		case 2:
			level2.draw(gl);
			break;
		case 3:
			level3.draw(gl);
			break;
		case 4:
			level4.draw(gl);
			break;
		case 5:
			level5.draw(gl);
			break;
		case 6:
			level6.draw(gl);
			break;
		case 7:
			level7.draw(gl);
			break;
		}

		nextButton.draw(gl);
		prevButton.draw(gl);
	}

}
