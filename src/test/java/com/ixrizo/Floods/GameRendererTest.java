/*
 * Drives whole games through the activity, the view and the renderer with Play, checking the
 * screen code after each tap and the board, results and settings behind it. start clears the
 * static GameSettings fields that would otherwise carry over between tests. GameScreen.board is
 * read straight after taps to check the game or to rig its colours.
 */
package com.ixrizo.Floods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.ixrizo.Floods.engine.GameSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Taps at the README's pixels, through MainView, GameView and the renderer, as the start plays.
 */
@RunWith(RobolectricTestRunner.class)
public class GameRendererTest {

	/**
	 * A new start: the settings in memory are those of a new process.
	 */
	static Play start() {
		GameSettings.selectedTexture = 0;
		GameSettings.setDifficulty(0);
		GameSettings.gameMode = 0;
		Play play = new Play();
		play.start();
		return play;
	}

	/**
	 * Taps the colour button that the game enables first.
	 */
	static int tapEnabledColour(Play play) {
		int colour = 0;
		// Skips the flood's own colour, which is never enabled.
		while (!GameScreen.board.isColorEnabled(colour))
			colour++;
		// The colour buttons sit 52.8 pixels apart from x 29, on the row at y 67.
		play.tap(29 + 52.8f * colour, 67);
		return colour;
	}

	@Test
	public void aPuzzleIsPlayedToTheEndAndItsScoreShowsInItsTable() {
		Play play = start();
		// Puzzle, then the smallest size, gives a 7 by 8 puzzle.
		play.tap(160, 48);
		assertEquals(1, play.view.renderer.screen);
		play.tap(160, 96);
		assertEquals(2, play.view.renderer.screen);
		Board board = GameScreen.board;
		assertEquals(7, board.columns);
		assertEquals(8, board.rows);
		assertEquals(0, board.mode);

		assertEquals(tapEnabledColour(play), board.cells[0][0].texture);
		// This tap returns to the start menu.
		play.tap(40, 24);
		assertEquals(0, play.view.renderer.screen);

		// Back to the game through Load; one move then completes the board.
		play.tap(160, 355);
		// Every cell but the top-left gets colour 1, so one touch of colour 1 completes the board
		// and the renderer records the score.
		for (Board.Cell[] row : board.cells)
			for (Board.Cell cell : row)
				cell.texture = 1;
		board.cells[0][0].texture = 0;
		play.tap(29 + 52.8f, 67);
		assertEquals(4, play.view.renderer.screen);
		MainMenu results = play.view.renderer.mainMenu;
		assertEquals(board.getScore(), results.highScores.getScore(results.selectedSize, 0));
		assertEquals(0, results.selectedSize);
		assertEquals(0, results.selectedMode);
		play.tap(56, 56);
		assertEquals(0, play.view.renderer.screen);
	}

	@Test
	public void theChosenTileSetIsBackAfterANewStart() {
		Play play = start();
		play.tap(160, 278);
		assertEquals(5, play.view.renderer.screen);
		// Three steps forward and one back leave tile set 2.
		play.tap(264, 152);
		play.tap(264, 152);
		play.tap(264, 152);
		play.tap(56, 152);
		play.tap(40, 48);
		assertEquals(0, play.view.renderer.screen);

		play = start();
		// The choice was saved, and the next forward step gives 3.
		assertEquals(2, GameSettings.selectedTexture);
		play.tap(160, 278);
		play.tap(264, 152);
		assertEquals(3, GameSettings.selectedTexture);
	}

	@Test
	public void loadGoesOnWithTheSavedGameAfterANewStart() {
		Play play = start();
		// Arcade at the middle size gives a 9 by 10 board.
		play.tap(160, 125);
		play.tap(160, 192);
		tapEnabledColour(play);
		Board board = GameScreen.board;
		String cells = BoardTest.cells(board);

		// A new start builds new screens and a new board object, so Load must rebuild this game
		// from the save.
		play = start();
		play.tap(160, 355);
		assertEquals(2, play.view.renderer.screen);
		assertNotEquals(board, GameScreen.board);
		assertEquals(cells, BoardTest.cells(GameScreen.board));
		assertEquals(1, GameScreen.board.mode);
		assertEquals(9, GameScreen.board.columns);
		assertEquals(board.movesLeft, GameScreen.board.movesLeft);
		assertEquals(board.getScore(), GameScreen.board.getScore());
	}

	@Test
	public void noGameTimePassesWhilePaused() {
		Play play = start();
		play.tap(160, 48);
		play.tap(160, 96);
		Board board = GameScreen.board;
		// Row 0 starts 0, 1, 1 and the rest is colour 2: selecting 1 takes in two cells for 4, and
		// the second that the tap's frame lets pass costs 1, leaving 3.
		for (Board.Cell[] row : board.cells)
			for (Board.Cell cell : row)
				cell.texture = 2;
		board.cells[0][0].texture = 0;
		board.cells[0][1].texture = 1;
		board.cells[0][2].texture = 1;
		play.tap(29 + 52.8f, 67);
		long score = board.getScore();
		assertEquals(3, score);

		// While the game is paused, frames count no time.
		play.controller.pause();
		play.frame();
		play.frame();
		play.controller.resume();
		// The first frame after resume also counts no time, because resume cleared the clock.
		play.onGLThread(() -> play.view.renderer.onDrawFrame(play.gl));
		assertEquals(score, (long) board.getScore());
		// A second later, one tick is taken.
		play.frame();
		assertEquals(score - 1, (long) board.getScore());
	}
}
