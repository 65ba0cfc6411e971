/*
 * Holds the state and rules of a flood-fill game. reset deals random colours and lays out tile
 * positions. selectColor recolours the flood, found by the recursive fill, and scores the move.
 * update and tick advance the tile turns per frame and the score decay per second, and afterDraw
 * writes or drops the saved XML that load reads back. The grid is cells[row][column] with row 0 at
 * the top, and every query recomputes the flood from cells[0][0] rather than caching it. The
 * changed flag links a move to the next save.
 */
package com.ixrizo.Floods;

import com.ixrizo.Floods.engine.GameSettings;
import com.ixrizo.Floods.engine.ResourceUtils;
import com.ixrizo.Floods.engine.XmlSettings;

import java.util.Random;

/**
 * The game's rules: a grid of coloured cells whose flood, the region joined to the top-left cell
 * through cells of its colour, takes a new colour each move until the whole board is one colour.
 * Mode 0 is puzzle (no move limit), mode 1 arcade (movesLeft moves).
 */
public class Board {
	/**
	 * Preference key for the saved XML; hasSavedGame, afterDraw and load all use it.
	 */
	private static final String savedGameKey = "SavedGame";

	public static class Cell {
		// World position of the lower-left corner
		public float x, y;
		// Colour, 0 to colours - 1
		public int texture;
		// angleOffset is the side the tile rests on; angle is the part of its turn still to go.
		public float angle, angleOffset;
	}

	public int columns, rows, mode;
	public long movesLeft;
	public Cell[][] cells;
	private int colours;
	private long score;
	private float tileSize;
	// Set by a move; afterDraw saves the game then.
	private boolean changed;
	private final Random random = new Random();

	public Board(int columns, int rows, int colours, int mode) {
		reset(columns, rows, colours, mode);
	}

	/**
	 * Deals a new board of random colours, with square tiles centred in x -1..1 and in the height
	 * below the colour buttons, which end 0.57 below the top.
	 */
	public void reset(int columns, int rows, int colours, int mode) {
		this.columns = columns;
		this.rows = rows;
		this.colours = colours;
		this.mode = mode;
		score = 0;
		movesLeft = GameSettings.getMoveLimit();
		// Height left for the grid below the buttons. Taking the smaller of the width share and
		// the height share gives square tiles that fit both ways: if this height were 2.0 with 7
		// columns and 8 rows, 2/7 is about 0.286 but 2.0/8 is 0.25, so tiles are 0.25 and the grid
		// spans x -0.875 to 0.875.
		float height = GameSettings.worldHeight - 0.57f;
		tileSize = Math.min(2f / columns, height / rows);
		float left = -tileSize * columns / 2;
		// Top edge of the grid: the bottom of the buttons, moved down by half the unused height so
		// the grid sits centred in it.
		float top = GameSettings.worldHeight / 2 - 0.57f - (height - tileSize * rows) / 2;
		cells = new Cell[rows][columns];
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				Cell cell = new Cell();
				cell.x = left + c * tileSize;
				// y is the lower-left corner, so row r sits r + 1 tiles below the top edge.
				cell.y = top - (r + 1) * tileSize;
				cell.texture = random.nextInt(colours);
				cells[r][c] = cell;
			}
		}
		// A fresh board counts as changed, so the next afterDraw saves it.
		changed = true;
	}

	public float getTileSize() {
		return tileSize;
	}

	public Long getScore() {
		return score;
	}

	/**
	 * Marks the cells joined to the top-left one through cells of its colour.
	 */
	private boolean[][] flood() {
		boolean[][] in = new boolean[rows][columns];
		// Starts from the top-left cell with that cell's own colour, so cells[0][0] is always
		// marked.
		fill(in, 0, 0, cells[0][0].texture);
		return in;
	}

	private void fill(boolean[][] in, int r, int c, int colour) {
		// Stops outside the grid, at cells already marked (which also keeps the fill from looping
		// back) and at any other colour.
		if (r < 0 || c < 0 || r >= rows || c >= columns || in[r][c] || cells[r][c].texture != colour)
			return;
		in[r][c] = true;
		fill(in, r + 1, c, colour);
		fill(in, r - 1, c, colour);
		fill(in, r, c + 1, colour);
		fill(in, r, c - 1, colour);
	}

	private int count(boolean[][] in) {
		int n = 0;
		for (boolean[] row : in)
			for (boolean b : row)
				if (b)
					n++;
		return n;
	}

	public boolean isComplete() {
		// The flood covers every cell only when the whole board is one colour.
		return count(flood()) == rows * columns;
	}

	public boolean isFinished() {
		// Arcade also ends when movesLeft reaches zero, even with colours still mixed.
		return isComplete() || (mode == 1 && movesLeft <= 0);
	}

	public boolean isColorEnabled(int colour) {
		// Rejects colours outside the board's range, the flood's own colour (a move that would
		// change nothing) and any move after the game has ended; selectColor relies on this check.
		return colour >= 0 && colour < colours && colour != cells[0][0].texture && !isFinished();
	}

	/**
	 * Paints the flood in colour, which then takes in every touching cell of that colour. A move
	 * scores the square of the cells it newly took in; in arcade it costs a move, and completing
	 * the board adds 100 for each move left.
	 */
	public void selectColor(int colour) {
		if (!isColorEnabled(colour))
			return;
		// The flood is taken before recolouring, because afterwards it would include the newly
		// joined cells, and only the old ones should flip.
		boolean[][] before = flood();
		for (int r = 0; r < rows; r++) {
			for (int c = 0; c < columns; c++) {
				if (before[r][c]) {
					Cell cell = cells[r][c];
					cell.texture = colour;
					// Each flipped tile rests on the opposite side and starts half a turn back;
					// update winds angle up to 0.
					cell.angleOffset = (cell.angleOffset + 180) % 360;
					cell.angle = -180;
				}
			}
		}
		// Newly joined cells are the difference of the two flood counts: a flood of 2 growing to 5
		// takes in 3 and scores 9.
		long taken = count(flood()) - count(before);
		score += taken * taken;
		if (mode == 1) {
			movesLeft--;
			// The bonus uses movesLeft after this move's cost, so finishing with 17 left adds
			// 1700.
			if (isComplete())
				score += 100 * movesLeft;
		}
		changed = true;
	}

	/**
	 * Turns the tiles on by the elapsed time, or finishes every turn at once when touching. Gives
	 * true while a tile still turns.
	 */
	public boolean update(long elapsedMs, boolean touching) {
		boolean turning = false;
		for (Cell[] row : cells) {
			for (Cell cell : row) {
				// A touch snaps every tile to rest. Otherwise angle rises with elapsed time scaled
				// by GameSettings.speed and is capped at 0, so a -180 turn ends after 180 / (6 ×
				// speed) ms.
				cell.angle = touching ? 0 : Math.min(0, cell.angle + elapsedMs * GameSettings.speed * 6);
				turning |= cell.angle < 0;
			}
		}
		return turning;
	}

	/**
	 * A second of play costs a point.
	 */
	public void tick() {
		// The score never drops below zero.
		if (score > 0)
			score--;
	}

	/**
	 * After the frame that shows a move: keeps an unfinished game, drops a finished one.
	 */
	public void afterDraw() {
		if (!changed)
			return;
		// Cleared first, so each change is saved or dropped only once.
		changed = false;
		if (isFinished())
			ResourceUtils.removePreference(savedGameKey);
		else
			ResourceUtils.putPreference(savedGameKey, toXml());
	}

	public static boolean hasSavedGame() {
		return ResourceUtils.hasPreference(savedGameKey);
	}

	private String toXml() {
		// One digit per cell, row by row; load reads it back at index r * columns + c.
		StringBuffer cellData = new StringBuffer();
		for (Cell[] row : cells)
			for (Cell cell : row)
				cellData.append(cell.texture);
		return new StringBuffer().append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<savedgame>\n")
				.append("<columns value=\"" + columns + "\" />\n")
				.append("<rows value=\"" + rows + "\" />\n")
				.append("<colours value=\"" + colours + "\" />\n")
				.append("<mode value=\"" + mode + "\" />\n")
				.append("<difficulty value=\"" + GameSettings.difficulty + "\" />\n")
				.append("<movesLeft value=\"" + movesLeft + "\" />\n")
				.append("<score value=\"" + score + "\" />\n")
				.append("<cells value=\"" + cellData + "\" />\n")
				.append("</savedgame>\n").toString();
	}

	private static int readInteger(XmlSettings s, String tag) {
		return GameSettings.parseInteger(s.getAttributeValue(tag, "value"));
	}

	/**
	 * Restores the saved game, with its difficulty and mode, so that its score goes into its own
	 * table. Gives false when no game is saved.
	 */
	public boolean load() {
		String xmlData = ResourceUtils.getPreference(savedGameKey);
		// An empty preference is treated as no saved game, and nothing is parsed.
		if (xmlData.length() == 0)
			return false;
		XmlSettings s = new XmlSettings();
		s.parse(xmlData);
		// Difficulty and mode are set globally before reset, so the restored game goes on, and is
		// later recorded, under its saved difficulty and mode.
		GameSettings.setDifficulty(readInteger(s, "difficulty"));
		GameSettings.gameMode = readInteger(s, "mode");
		reset(readInteger(s, "columns"), readInteger(s, "rows"), readInteger(s, "colours"),
				GameSettings.gameMode);
		// movesLeft and score are restored after reset, because reset zeroes the score and sets a
		// fresh move limit.
		movesLeft = GameSettings.parseLong(s.getAttributeValue("movesLeft", "value"));
		score = GameSettings.parseLong(s.getAttributeValue("score", "value"));
		String cellData = s.getAttributeValue("cells", "value");
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < columns; c++)
				cells[r][c].texture = cellData.charAt(r * columns + c) - '0';
		// Clears the flag that reset set, so loading alone does not write the save back.
		changed = false;
		return true;
	}
}
