/*
 * Builds each screen directly, as the renderer does, and checks the code each touch returns and
 * the GameSettings fields it changes. setUp gives preferences a context and sets GameSettings'
 * screen size, so that at converts the same pixels the other tests tap.
 */
package com.ixrizo.Floods;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.PointF;

import com.ixrizo.Floods.engine.GameSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import javax.microedition.khronos.opengles.GL10;

/**
 * The screens as the renderer builds them, touched at the README's pixels on Robolectric's
 * default screen (a game view of 320 by 414).
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	final Context context = RuntimeEnvironment.getApplication();
	final GL10 gl = StubGL.create();

	@Before
	public void setUp() {
		Globals.appContext = context;
		GameSettings.setScreenSize(320, 470, 1);
	}

	static PointF at(float x, float y) {
		return GameSettings.toWorld(x, y);
	}

	@Test
	public void startMenuButtonsGiveTheirScreens() {
		StartMenu menu = new StartMenu(context, gl);
		// Puzzle and arcade both lead to size select and differ only in the mode they set.
		assertEquals(1, menu.handleTouch(at(160, 48).x, at(160, 48).y));
		assertEquals(0, GameSettings.gameMode);
		assertEquals(1, menu.handleTouch(at(160, 125).x, at(160, 125).y));
		assertEquals(1, GameSettings.gameMode);
		assertEquals(4, menu.handleTouch(at(160, 202).x, at(160, 202).y));
		assertEquals(5, menu.handleTouch(at(160, 278).x, at(160, 278).y));
		// y 86 lies between buttons, so nothing happens.
		assertEquals(-1, menu.handleTouch(at(160, 86).x, at(160, 86).y));
		// Load only while a game is saved
		assertEquals(-1, menu.handleTouch(at(160, 355).x, at(160, 355).y));
		// A new board starts changed, so afterDraw saves it unless it happens to be complete, and
		// Load then leads to the game.
		new Board(7, 8, 6, 0).afterDraw();
		assertEquals(2, menu.handleTouch(at(160, 355).x, at(160, 355).y));
	}

	@Test
	public void sizeSelectSetsEachDifficulty() {
		SizeSelectScreen sizes = new SizeSelectScreen(context, gl);
		// Each row holds the touch y, then the difficulty, columns and rows that touch sets.
		int[][] expected = { { 96, 0, 7, 8 }, { 192, 1, 9, 10 }, { 288, 2, 12, 14 } };
		for (int[] size : expected) {
			assertEquals(2, sizes.onTouch(at(160, size[0]).x, at(160, size[0]).y));
			assertEquals(size[1], GameSettings.difficulty);
			assertEquals(size[2], GameSettings.gridColumns);
			assertEquals(size[3], GameSettings.gridRows);
		}
		// y 240 lies between the size buttons.
		assertEquals(-1, sizes.onTouch(at(160, 240).x, at(160, 240).y));
	}

	@Test
	public void tileSetsWrapOverEightAndAreSaved() {
		GameSettings.selectedTexture = 0;
		LevelSelectScreen settings = new LevelSelectScreen(context, gl);
		// A step back from tile set 0 wraps to 7, and the screen stays.
		assertEquals(-1, settings.onTouch(at(56, 152)));
		assertEquals(7, GameSettings.selectedTexture);
		GameSettings.selectedTexture = 0;
		// Reloading brings back 7, so the touch saved it.
		GameSettings.loadSettings();
		assertEquals(7, GameSettings.selectedTexture);
		// A step forward from 7 wraps to 0, and the touch at 40,48 then leads back to the start
		// menu.
		settings.onTouch(at(264, 152));
		assertEquals(0, GameSettings.selectedTexture);
		assertEquals(0, settings.onTouch(at(40, 48)));
	}

	@Test
	public void resultTabsSwitchTheTableShown() {
		// The arcade table holds 500 at difficulty 1 before the results screen reads it.
		HighScores arcade = new HighScores(1);
		arcade.submitScore(500L, 1, true);
		arcade.save();
		GameSettings.gameMode = 0;
		GameSettings.difficulty = 0;
		MainMenu results = new MainMenu(context, gl);
		assertEquals(0L, (long) results.highScores.getScore(results.selectedSize, 0));
		// These two touches bring up the table and size that hold the 500; the tab at 160,56 then
		// shows a table without it.
		results.handleTouch(at(264, 56));
		results.handleTouch(at(56, 216));
		assertEquals(500L, (long) results.highScores.getScore(results.selectedSize, 0));
		results.handleTouch(at(160, 56));
		assertEquals(0L, (long) results.highScores.getScore(results.selectedSize, 0));
		assertEquals(0, results.handleTouch(at(56, 56)));
	}
}
