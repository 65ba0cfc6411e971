/*
 * Runs Board's rules on hand-made layouts: lay builds a board and overwrites its random colours
 * from digit rows, and cells prints them back row by row. Each test checks one area: recolouring,
 * scoring, the end of a game, tile turns or saving. setUp gives preferences a context and sets
 * difficulty 0, whose move limit the expected counts rest on.
 */
package com.ixrizo.Floods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixrizo.Floods.engine.GameSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BoardTest {

	@Before
	public void setUp() {
		Globals.appContext = RuntimeEnvironment.getApplication();
		GameSettings.setDifficulty(0);
	}

	/**
	 * A board of six colours laid out as the rows of digits say.
	 */
	static Board lay(int mode, String... rows) {
		// The row strings give the size, and reset's random colours are then replaced cell by
		// cell.
		Board board = new Board(rows[0].length(), rows.length, 6, mode);
		for (int r = 0; r < rows.length; r++)
			for (int c = 0; c < rows[r].length(); c++)
				board.cells[r][c].texture = rows[r].charAt(c) - '0';
		return board;
	}

	static String cells(Board board) {
		StringBuilder text = new StringBuilder();
		for (Board.Cell[] row : board.cells) {
			for (Board.Cell cell : row)
				text.append(cell.texture);
			text.append(' ');
		}
		return text.toString().trim();
	}

	@Test
	public void aColourTakesInOnlyTheCellsTouchingTheFlood() {
		// The flood of colour 0 holds (0,0) and (0,1); colour 1 adds (0,2), (0,3) and (1,0), 3
		// cells for 9 points, and the 18 moves become 17.
		Board board = lay(1, "0011", "1203", "2221");
		board.selectColor(1);
		assertEquals("1111 1203 2221", cells(board));
		assertEquals(9L, (long) board.getScore());
		assertEquals(17, board.movesLeft);

		// The flood's own colour and one beyond the board's six are not enabled: no move.
		assertFalse(board.isColorEnabled(1));
		board.selectColor(1);
		board.selectColor(6);
		assertEquals("1111 1203 2221", cells(board));
		assertEquals(17, board.movesLeft);
	}

	@Test
	public void arcadeEndsWhenNoMovesAreLeft() {
		Board board = lay(1, "012", "120");
		// With one move left, this move ends the game while colours are still mixed.
		board.movesLeft = 1;
		board.selectColor(1);
		assertTrue(board.isFinished());
		assertFalse(board.isComplete());
		assertFalse(board.isColorEnabled(2));
	}

	@Test
	public void scoreOfAShortGame() {
		Board puzzle = lay(0, "012", "012");
		// Each move takes in one more column of two cells, scoring 2 × 2 twice for 8.
		puzzle.selectColor(1);
		puzzle.selectColor(2);
		assertTrue(puzzle.isComplete());
		assertEquals(8L, (long) puzzle.getScore());
		puzzle.tick();
		assertEquals(7L, (long) puzzle.getScore());

		Board arcade = lay(1, "01");
		// At a score of zero, a tick takes nothing.
		arcade.tick();
		assertEquals(0L, (long) arcade.getScore());
		arcade.selectColor(1);
		// One cell scores 1, plus 100 for each of the 17 moves left.
		assertEquals(1 + 100 * 17L, (long) arcade.getScore());
	}

	@Test
	public void tilesTurnUntilTheirTimeIsUpOrATouchFinishesThem() {
		Board board = lay(0, "012");
		board.selectColor(1);
		// selectColor left the tiles turned back, so with no elapsed time they are still turning;
		// 10 seconds finishes them.
		assertTrue(board.update(0, false));
		assertFalse(board.update(10000, false));
		board.selectColor(2);
		assertFalse(board.update(0, true));
	}

	@Test
	public void anUnfinishedGameIsSavedAndLoadedAndAFinishedOneIsDropped() {
		// Difficulty 1 is saved with the game, and its move limit less one move gives the 27
		// checked below.
		GameSettings.setDifficulty(1);
		Board board = lay(1, "012", "120");
		board.selectColor(1);
		board.afterDraw();
		assertTrue(Board.hasSavedGame());

		GameSettings.setDifficulty(0);
		GameSettings.gameMode = 0;
		// A board of another size and mode, so every restored field shows in the checks.
		Board loaded = new Board(7, 8, 6, 0);
		assertTrue(loaded.load());
		assertEquals(cells(board), cells(loaded));
		assertEquals(1, loaded.mode);
		assertEquals(27, loaded.movesLeft);
		assertEquals(board.getScore(), loaded.getScore());
		assertEquals(1, GameSettings.difficulty);
		assertEquals(1, GameSettings.gameMode);

		// After colour 1, colour 2 takes in (0,2) and (1,1) and colour 0 takes (1,2), completing
		// the board, so the next afterDraw drops the save.
		loaded.selectColor(2);
		loaded.selectColor(0);
		assertTrue(loaded.isComplete());
		loaded.afterDraw();
		assertFalse(Board.hasSavedGame());
	}
}
