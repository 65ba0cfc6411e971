/*
 * Each button gets a vertex strip for its rectangle and a texture-coordinate strip that
 * setTexRange can swap. draw tints the quad, then binds the texture and renders both strips
 * through the shared drawQuad. TextRenderer reuses the static quad and drawQuad for its glyphs.
 */
package com.ixrizo.Floods;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.ixrizo.Floods.engine.ResourceUtils;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured quad over a rectangle in world coordinates (y up, so top lies above bottom) that
 * tells whether a point hits it.
 */
public class ButtonSprite {
	private final RectF rect;
	private final FloatBuffer vertexBuffer;
	private FloatBuffer texCoordBuffer;
	private int texture;

	/**
	 * Keeps its own copy of rect, as callers move the same RectF on to their next button.
	 */
	public ButtonSprite(Context context, GL10 gl, RectF rect, int drawable) {
		this.rect = new RectF(rect);
		// rect.top is the larger y here, so bottom and top are passed as the quad's lower and
		// upper edges.
		vertexBuffer = quad(rect.left, rect.bottom, rect.right, rect.top);
		// Only the first texture name returned is used.
		texture = ResourceUtils.loadTexture(context, gl, drawable)[0];
		// Starts with the whole width of the image.
		setTexRange(0f, 1f);
	}

	/**
	 * Four corners as a triangle strip, counter-clockwise: lower left, lower right, upper left,
	 * upper right.
	 */
	static FloatBuffer quad(float left, float bottom, float right, float top) {
		return ResourceUtils.createFloatBuffer(8, new float[] { left, bottom, right, bottom,
				left, top, right, top });
	}

	static void drawQuad(GL10 gl, int texture, FloatBuffer vertices, FloatBuffer texCoords) {
		// The client arrays are switched on for this draw and off after it, so no array state
		// stays set for later draws.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, texture);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertices);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, texCoords);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
	}

	public boolean contains(PointF p) {
		// Edges count as hits; top must be the larger y, as in world coordinates.
		return p.x >= rect.left && p.x <= rect.right && p.y <= rect.top && p.y >= rect.bottom;
	}

	/**
	 * Shows only the part of the image's width from u0 to u1.
	 */
	public void setTexRange(float u0, float u1) {
		// v runs from 0 at the lower vertices to 1 at the upper ones, in the same corner order as
		// the vertex quad.
		texCoordBuffer = quad(u0, 0f, u1, 1f);
	}

	public void setTexture(int texture) {
		this.texture = texture;
	}

	public void draw(GL10 gl) {
		draw(gl, true);
	}

	/**
	 * Full colour when enabled, dimmed when not.
	 */
	public void draw(GL10 gl, boolean enabled) {
		float shade = enabled ? 1f : 0.35f;
		// Dimming is a grey colour multiplied into the texture; the colour is set back to white
		// afterwards so later draws are not tinted.
		gl.glColor4f(shade, shade, shade, 1f);
		drawQuad(gl, texture, vertexBuffer, texCoordBuffer);
		gl.glColor4f(1f, 1f, 1f, 1f);
	}
}
