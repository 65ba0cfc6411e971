/*
 * Draws a board of textured cells, a score, a menu button and six color buttons with OpenGL ES
 * 1.x, and passes touches and timing to a shared Board. The constructor builds the mesh buffers,
 * eight texture-coordinate sets and all sprites. The first draw or isComplete creates the Board
 * through startNewGame, and later starts reset that same Board. Each draw renders the grid, then
 * the score and buttons, stores the board's finished state and calls board.afterDraw.
 */
package com.ixrizo.Floods;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ixrizo.Floods.engine.GameSettings;
import com.ixrizo.Floods.engine.ResourceUtils;
import com.ixrizo.Floods.engine.Vertices;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class GameScreen {

	/**
	 * These buffers and the board are static, so every GameScreen shares them and each new
	 * instance overwrites them.
	 */
	private static FloatBuffer vertexBuffer;
	private static FloatBuffer normalBuffer;
	private static FloatBuffer texCoordBuffers[];
	static Board board = null;
	/**
	 * Set only while startGame builds the board; draw skips the grid while it is set, and a second
	 * startGame returns false.
	 */
	private boolean busy = false;
	/**
	 * Copy of board.isFinished(), refreshed at the end of each draw and cleared by startGame.
	 */
	private boolean finished = false;
	Object lock = new Object();
	private int[] textures = null;
	TextRenderer textRenderer;
	ButtonSprite menuButton, tile0, tile1, tile2, tile3, tile4, tile5;

	public GameScreen(Context context, GL10 gl) {

		vertexBuffer = ResourceUtils.createFloatBuffer(Vertices.vertices.length,
				Vertices.vertices);
		normalBuffer = ResourceUtils.createFloatBuffer(Vertices.normals.length,
				Vertices.normals);
		texCoordBuffers = buildTexCoordBuffers();

		board = null;
        textures = ResourceUtils.loadTextures(context,gl);        
        
		textRenderer = new TextRenderer(context, gl, 0.1f);

		// One RectF is changed between sprite constructions; the menu button spans x -0.95 to
		// -0.55, starting 0.05 below the world's top edge.
		RectF r = new RectF( );
		r.left = -0.95f;
		r.right = r.left+0.4f;
		r.top = (GameSettings.worldHeight/2)-0.05f;
		r.bottom = r.top-0.2f;

		menuButton = new ButtonSprite(context, gl, r, R.drawable.menu);
		
		// Tiles sit 0.02 below the menu button, are 0.3 wide and step 0.33 in x, so tile0 spans
		// -0.97 to -0.67 and tile5 spans 0.68 to 0.98.
		r.left = -0.97f;
		r.right = r.left + 0.3f;
		r.top = r.bottom - 0.02f;
		r.bottom = r.top - 0.3f;
		
		tile0 = new ButtonSprite( context, gl, r, R.drawable.tiles );
		// Tile i shows u from i/8 to (i+1)/8, so only the first six of the eight strip slots
		// become buttons.
		tile0.setTexRange(0, 1.0f/8.0f);
		r.left += 0.33f;
		r.right += 0.33f;
		tile1 = new ButtonSprite( context, gl, r, R.drawable.tiles );
		tile1.setTexRange(1.0f/8.0f, 2.0f/8.0f);
		r.left += 0.33f;
		r.right += 0.33f;
		tile2 = new ButtonSprite( context, gl, r, R.drawable.tiles );
		tile2.setTexRange(2.0f/8.0f, 3.0f/8.0f);
		r.left += 0.33f;
		r.right += 0.33f;
		tile3 = new ButtonSprite( context, gl, r, R.drawable.tiles );
		tile3.setTexRange(3.0f/8.0f, 4.0f/8.0f);
		r.left += 0.33f;
		r.right += 0.33f;
		tile4 = new ButtonSprite( context, gl, r, R.drawable.tiles );
		tile4.setTexRange(4.0f/8.0f, 5.0f/8.0f);
		r.left += 0.33f;
		r.right += 0.33f;
		tile5 = new ButtonSprite( context, gl, r, R.drawable.tiles );
		tile5.setTexRange(5.0f/8.0f, 6.0f/8.0f);
		
	}

	/**
	 * Returns false and changes nothing while a start is in progress.
	 */
	private boolean startGame(int columns, int rows, int colors, int mode) {

		if (busy == true)
			return false;

		busy = true;

		this.finished = false;

		if (board==null)
			board = new Board(columns, rows, colors, mode);
		else
			board.reset(columns, rows, colors, mode);
		
		refreshTextures();
		
		busy = false;

		return true;

	}

	/**
	 * Vertices.texCoords is read as 48 floats, 24 (u, v) pairs. For slot 3 each u rises by 0.375
	 * and each v is kept.
	 */
	private FloatBuffer[] buildTexCoordBuffers() {

		FloatBuffer[] buffers = new FloatBuffer[8];

		for (int i = 0; i < 8; i++) {
			float[] texCoordFloats = new float[48];

			// shift the u coordinates to the i-th tile of the texture strip
			for (int j = 0; j < 48; j++) {
				if (j % 2 == 0)
					texCoordFloats[j] = Vertices.texCoords[j] + 0.125f * i;
				else
					texCoordFloats[j] = Vertices.texCoords[j];
			}

			buffers[i] = ResourceUtils.createFloatBuffer(
					texCoordFloats.length, texCoordFloats);

		}

		return buffers;
	}

	private void updateFinished() {
		this.finished = board.isFinished();
	}

	/**
	 * Returns 0 for the menu button and -1 otherwise. Tiles are tested from 0 to 5, and the first
	 * hit is passed to board.selectColor.
	 */
	public int onTouch( PointF coords ) {
		synchronized(lock) {
	
			if( menuButton.contains(coords) ) {
				return 0;
			}
			
			int clicked = -1;
			
			if( tile0.contains(coords) )
				clicked = 0;
			else if( tile1.contains(coords) )
				clicked = 1;
			else if( tile2.contains(coords) )
				clicked = 2;
			else if( tile3.contains(coords) )
				clicked = 3;
			else if( tile4.contains(coords) )
				clicked = 4;
			else if( tile5.contains(coords) )
				clicked = 5;
			
			if( clicked>=0 ) {
				board.selectColor(clicked);
			}			
		} 
		
		return -1;
	}

	void drawColorButton( int i, boolean enabled, GL10 gl ) {
		
		ButtonSprite tile = null;
		
		switch( i) {
		case 0: 
			tile = tile0;
			break;
		case 1:
			tile = tile1;
			break;
		case 2:
			tile = tile2;
			break;
		case 3:
			tile = tile3;
			break;
		case 4:
			tile = tile4;
			break;
		case 5:
			tile = tile5;
			break;
		default:
			return;
		}
		
		tile.draw(gl,enabled);
		
	}
	
	/**
	 * Score is drawn as 8 digits at x 0.2, 0.15 below the top edge.
	 */
	void drawScore(Board board, GL10 gl) {

		if (board == null)
			return;

		PointF loc = new PointF(0.2f, (GameSettings.worldHeight / 2) - 0.15f);
		this.textRenderer.drawNumber(gl, loc, board.getScore(), 8);

		// Mode 1 also shows the move limit at x = -0.1 and moves left at x = -0.4, two digits
		// each.
		if( board.mode==1 ) {
			loc.x = -0.1f;
			this.textRenderer.drawNumber(gl, loc, GameSettings.getMoveLimit(), 2);
			loc.x = -0.4f;
			this.textRenderer.drawNumber(gl, loc, board.movesLeft, 2);
		}

	}

	public void draw(GL10 gl) {

		if (board == null) {
			this.startNewGame();
		}

		// Drawn before the busy check, so the menu button stays visible during a start.
		menuButton.draw(gl);

		if (busy)
			return;
		
        // An exception while drawing the grid is caught here, so the score, buttons and finished
        // state are still updated.
        try {
        	
            gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[GameSettings.selectedTexture]);
            gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glEnableClientState(GL10.GL_NORMAL_ARRAY);
            gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
            gl.glVertexPointer(3, GL10.GL_FLOAT, 0, vertexBuffer);
        	gl.glNormalPointer(GL10.GL_FLOAT,0,normalBuffer);
            
        	
            float x, y;
            int texId = 0;
            float rotate = 0.0f;
        	
        	int cols = board.columns;
        	int rows = board.rows;
        	float tileSize = board.getTileSize();
        	
        	for( int r=0; r<rows; r++ ) {
        		for( int c=0;c<cols; c++ ) {
        			x = board.cells[r][c].x;
        			y = board.cells[r][c].y;
        			texId = board.cells[r][c].texture;
        			rotate = board.cells[r][c].angle+board.cells[r][c].angleOffset;
        			// Cells with a negative texture are not drawn.
        			if( texId > -1 ) {
        				drawCell( gl,x,y, texId,tileSize, rotate );
        			}
        		}
        	} 
        	
            gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
            gl.glDisableClientState(GL10.GL_NORMAL_ARRAY);
            gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        	
        	
        } catch( Exception e ) {
        	
        }

		drawScore(board, gl);
		
		for( int i=0; i<6; i++ )
			drawColorButton( i, board.isColorEnabled(i), gl );

		// isFinished reports the state as of the last frame.
		this.updateFinished();

		board.afterDraw();
	}

	void drawCell( GL10 gl, float x, float y, int tex, float tilesize, float rotate ) {

        // tex * 1 / 8f evaluates as tex / 8f; for example tex 9 gives 1.125, and the cell is
        // skipped.
        if( tex * 1/8f > 1f) return;
		gl.glPushMatrix();

		gl.glTranslatef(x, y, 0.0f);
		// Transforms apply to vertices in reverse order: scale to tilesize, shift by half a tile,
		// rotate, then move to (x, y). The axis (1, 1, 0) lies along x = y, which passes through
		// (halfSize, halfSize).
		gl.glRotatef(rotate, 1.0f, 1.0f, 0.0f);

		float halfSize = tilesize / 2f;
		gl.glTranslatef(halfSize, halfSize, 0.0f);
		gl.glScalef(tilesize, tilesize, tilesize);

		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0,
				texCoordBuffers[tex]);

		// Six 4-vertex strips cover the 24 vertices that the 48 texture floats describe.
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4, 4);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 8, 4);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 12, 4);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 16, 4);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 20, 4);

		gl.glPopMatrix();

	}

	/**
	 * Reapplies the selected texture to the tiles before checking, so a texture changed elsewhere
	 * shows on the buttons.
	 */
	public boolean isComplete() {
		if( board == null ) startNewGame();
		this.refreshTextures();
		return board.isComplete();
	}
	
	/**
	 * Has no null check, so a board must already exist from draw, isComplete or startNewGame.
	 */
	public boolean update(long elapsed, boolean touching) {
		return board.update(elapsed, touching);
	}

	public void tick() {

		if (board == null)
			return;
		if (board.isFinished())
			return;

		board.tick();

	}

	public void release() {

	}

	/**
	 * All six tiles get the texture for GameSettings.selectedTexture, and each tile's range picks
	 * its slot.
	 */
	void refreshTextures() {
		tile0.setTexture( this.textures[GameSettings.selectedTexture] );
		tile1.setTexture( this.textures[GameSettings.selectedTexture] );
		tile2.setTexture( this.textures[GameSettings.selectedTexture] );
		tile3.setTexture( this.textures[GameSettings.selectedTexture] );
		tile4.setTexture( this.textures[GameSettings.selectedTexture] );
		tile5.setTexture( this.textures[GameSettings.selectedTexture] );
	}
	
	public Long getScore() {
		if( board == null) return 0L;
		return board.getScore();
	}

	public boolean startNewGame() {

		return startGame(GameSettings.gridColumns, GameSettings.gridRows, GameSettings.colorCount,
				GameSettings.gameMode);
	
	}

	/**
	 * Starts a board and fills it from the saved game; StartMenu's Load leads here.
	 */
	public boolean loadGame() {
		// && skips board.load when startNewGame returns false.
		return startNewGame() && board.load();
	}

	public boolean isFinished() {
		return this.finished;
	}
}
