/*
 * A GLSurfaceView that draws through one GameRenderer, configured for 8-bit red, green, blue and
 * alpha with no depth or stencil buffer. It forwards lifecycle calls and touch-downs to that
 * renderer, and touches are queued so the renderer handles them on its own GL thread.
 */
package com.ixrizo.Floods;

import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

public class GameView extends GLSurfaceView {
	final GameRenderer renderer;

	public GameView(Context context) {
		super(context);
		setEGLConfigChooser(8, 8, 8, 8, 0, 0);
		getHolder().setFormat(PixelFormat.RGBA_8888);
		renderer = new GameRenderer(context);
		setRenderer(renderer);
	}

	/**
	 * Pauses the renderer without pausing the GL thread, unlike onPause.
	 */
	public void pause() {
		renderer.pause();
	}

	@Override
	public void onPause() {
		renderer.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		renderer.resume();
		super.onResume();
	}

	@Override
	public boolean onTouchEvent(final MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// The event object is recycled after dispatch, so read the coordinates now
			final float x = event.getX();
			final float y = event.getY();
			queueEvent(new Runnable() {
				@Override
				public void run() {
					renderer.onTouch(x, y);
				}
			});
		} 
		// Returning true for every action keeps the rest of each gesture coming to this view,
		// though only ACTION_DOWN is acted on.
		return true;
	} 
}
