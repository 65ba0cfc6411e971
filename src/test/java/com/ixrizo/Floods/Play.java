/*
 * Serves both as a helper for the other tests and as a runnable test. start builds MainView and
 * runs the renderer's surface setup through the view's event queue. tap sends a touch, and frame
 * advances the main looper a second and then draws. shown names the current screen by its code.
 * Every renderer call goes through onGLThread, which waits for the call, and any exception it
 * throws fails the caller.
 */
package com.ixrizo.Floods;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TableRow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.khronos.opengles.GL10;

/**
 * The start: MainView under Robolectric, with this class playing the GL thread's part through the
 * GL10 stand-in. mvn -q test -Dtest=Play -Dtaps="x,y x,y ..." taps the game view at those pixels,
 * a second apart, and prints the screen shown after each tap.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
	/**
	 * Indexed by the renderer's screen code; code 3 has no screen.
	 */
	static final String[] screens = { "start menu", "size select", "game", "", "results", "settings" };
	ActivityController<MainView> controller;
	GameView view;
	final GL10 gl = StubGL.create();

	/**
	 * Starts MainView and gives its renderer a surface of the game view's size, then a frame.
	 */
	void start() {
		controller = Robolectric.buildActivity(MainView.class).setup();
		// The game view is the first child of the root layout's first row.
		view = (GameView) ((TableRow) controller.get().rootLayout.getChildAt(0)).getChildAt(0);
		onGLThread(() -> {
			view.renderer.onSurfaceCreated(gl, null);
			// The surface takes the view's own size, so taps at view pixels convert with the same
			// dimensions.
			view.renderer.onSurfaceChanged(gl, view.getWidth(), view.getHeight());
			view.renderer.onDrawFrame(gl);
		});
	}

	/**
	 * Runs the step on the GL thread, through the view's queue, and waits for it.
	 */
	void onGLThread(Runnable step) {
		// The failure is held in an array because the lambda can only capture effectively final
		// variables.
		Throwable[] failure = new Throwable[1];
		CountDownLatch done = new CountDownLatch(1);
		view.queueEvent(() -> {
			try {
				step.run();
			} catch (Throwable t) {
				failure[0] = t;
			}
			done.countDown();
		});
		try {
			// Fails rather than hangs if the queued step does not run within 20 seconds.
			if (!done.await(20, TimeUnit.SECONDS))
				throw new AssertionError("the GL thread did not run the step");
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
		if (failure[0] != null)
			throw new AssertionError(failure[0]);
	}

	/**
	 * Lets a second pass, then draws a frame.
	 */
	void frame() {
		// Idling the main looper for a second also moves SystemClock on, and the next frame counts
		// that as elapsed time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		onGLThread(() -> view.renderer.onDrawFrame(gl));
	}

	/**
	 * An ACTION_DOWN at these view pixels, then a frame.
	 */
	void tap(float x, float y) {
		// Down time and event time 0 with no meta state; only the down event is sent.
		MotionEvent event = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
		frame();
	}

	String shown() {
		String text = screens[view.renderer.screen];
		if (view.renderer.screen == 2)
			text += ", score " + GameScreen.board.getScore() + ", moves left "
					+ (GameScreen.board.mode == 1 ? GameScreen.board.movesLeft : "no limit");
		return text;
	}

	@Test
	public void play() {
		start();
		System.out.println(shown());
		// The taps property holds space-separated x,y pairs; with none set, split gives one empty
		// string, which is skipped.
		for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
			if (tap.isEmpty())
				continue;
			String[] xy = tap.split(",");
			tap(Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
			System.out.println(tap + ": " + shown());
		}
	}
}
