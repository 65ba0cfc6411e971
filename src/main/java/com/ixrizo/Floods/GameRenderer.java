/*
 * GLSurfaceView calls onSurfaceCreated, onSurfaceChanged and onDrawFrame on its GL thread, while
 * onTouch, pause and resume come from the view and share the screen code and the frame clock.
 * Surface creation builds every screen afresh with the new GL context, and a game in progress is
 * reloaded from its save. Each frame measures the elapsed time and feeds it to the tile turns and
 * to a once-per-second score tick. Once a finished game's tiles have stopped turning, it records
 * the score and switches to the results.
 */
package com.ixrizo.Floods;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import com.ixrizo.Floods.engine.GameSettings;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Joins the screens: draws the one shown, hands it the touches, and switches on the code its
 * touch method gives: 0 start menu, 1 size select, 2 game, 4 results, 5 settings.
 */
public class GameRenderer implements GLSurfaceView.Renderer {
	private final Context context;
	private StartMenu startMenu;
	private SizeSelectScreen sizeSelect;
	private GameScreen gameScreen;
	MainMenu mainMenu;
	private LevelSelectScreen levelSelect;
	int screen = 0;
	private volatile boolean paused = false;
	// Time of the last frame; 0 starts the frame clock afresh.
	private volatile long lastFrame = 0;
	// Game time not yet ticked, in ms
	private long playTime = 0;

	public GameRenderer(Context context) {
		this.context = context;
		// Set before loadSettings and before any screen is built, since preferences are read
		// through it.
		Globals.appContext = context.getApplicationContext();
		GameSettings.loadSettings();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		// With no depth buffer, culling hides a turning tile's far faces.
		gl.glEnable(GL10.GL_CULL_FACE);
		gl.glClearColor(0f, 0f, 0f, 1f);
		startMenu = new StartMenu(context, gl);
		sizeSelect = new SizeSelectScreen(context, gl);
		gameScreen = new GameScreen(context, gl);
		mainMenu = new MainMenu(context, gl);
		levelSelect = new LevelSelectScreen(context, gl);
		// A new GameScreen has no board: a game under way goes on from its save.
		if (screen == 2)
			gameScreen.loadGame();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// x spans -1 to 1 and y spans plus or minus worldHeight / 2: the world coordinates that
		// Board and the screens lay out in.
		gl.glOrthof(-1f, 1f, -GameSettings.worldHeight / 2, GameSettings.worldHeight / 2, -1f, 1f);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		long now = SystemClock.uptimeMillis();
		// A paused frame, or the first frame after the clock is cleared, counts no time, so a long
		// gap is never played as elapsed time.
		long elapsed = (paused || lastFrame == 0) ? 0 : now - lastFrame;
		lastFrame = now;
		switch (screen) {
		case 0:
			startMenu.draw(gl);
			break;
		case 1:
			sizeSelect.draw(gl);
			break;
		case 2:
			boolean turning = gameScreen.update(elapsed, false);
			// Each whole second of play costs one tick and the remainder carries over: 300 ms left
			// plus 1800 elapsed gives two ticks and leaves 100.
			for (playTime += elapsed; playTime >= 1000; playTime -= 1000)
				gameScreen.tick();
			gameScreen.draw(gl);
			// Waits for the turns to end so the last move is seen; show(4) then leaves screen 2,
			// so the score is recorded only once.
			if (gameScreen.isFinished() && !turning)
				recordScore();
			break;
		case 4:
			mainMenu.draw(gl);
			break;
		case 5:
			levelSelect.draw(gl);
			break;
		}
	}

	/**
	 * Puts the finished game's score into its table and shows that table.
	 */
	private void recordScore() {
		HighScores highScores = new HighScores(GameSettings.gameMode);
		// The table is saved only when submitScore returns true.
		if (highScores.submitScore(gameScreen.getScore(), GameSettings.difficulty, true))
			highScores.save();
		// Points the results screen at the finished game's size and mode.
		mainMenu.selectedSize = GameSettings.difficulty;
		mainMenu.selectedMode = GameSettings.gameMode;
		show(4);
	}

	private void show(int next) {
		screen = next;
		// A game's time starts when it is shown.
		if (next == 2) {
			playTime = 0;
			lastFrame = 0;
		}
		if (next == 4)
			mainMenu.reloadMode();
	}

	public void onTouch(float x, float y) {
		// Converts view pixels to world coordinates before any screen tests its buttons.
		PointF p = GameSettings.toWorld(x, y);
		// -1 means stay on the current screen.
		int next = -1;
		switch (screen) {
		case 0:
			next = startMenu.handleTouch(p.x, p.y);
			// A 2 from the start menu comes from its Load button, so the saved game is read before
			// the game screen is shown.
			if (next == 2)
				gameScreen.loadGame();
			break;
		case 1:
			next = sizeSelect.onTouch(p.x, p.y);
			// A chosen size starts a new board.
			if (next == 2)
				gameScreen.startNewGame();
			break;
		case 2:
			// A new move first finishes the last one's turns.
			gameScreen.update(0, true);
			next = gameScreen.onTouch(p);
			break;
		case 4:
			next = mainMenu.handleTouch(p);
			break;
		case 5:
			next = levelSelect.onTouch(p);
			break;
		}
		if (next >= 0)
			show(next);
	}

	public void pause() {
		paused = true;
	}

	public void resume() {
		// Clearing lastFrame first makes the next frame count no time for the paused span.
		lastFrame = 0;
		paused = false;
	}
}
