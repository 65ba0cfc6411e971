/*
 * Builds one unit quad and ten texture windows, one per digit, at construction. drawNumber pads
 * the value, then for each character moves and scales the model-view matrix and draws the quad
 * with that digit's window.
 */
package com.ixrizo.Floods;

import android.content.Context;
import android.graphics.PointF;

import com.ixrizo.Floods.engine.ResourceUtils;

import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws numbers with the digits drawable, a strip of the glyphs 0 to 9 side by side.
 */
public class TextRenderer {
	private final float size;
	private final int texture;
	private final FloatBuffer glyph;
	private final FloatBuffer[] digitCoords = new FloatBuffer[10];

	public TextRenderer(Context context, GL10 gl, float size) {
		this.size = size;
		texture = ResourceUtils.loadTexture(context, gl, R.drawable.digits)[0];
		// One unit glyph hanging below and right of the origin; drawNumber moves and scales it.
		glyph = ButtonSprite.quad(0f, -1f, 1f, 0f);
		for (int i = 0; i < 10; i++)
			digitCoords[i] = ButtonSprite.quad(i / 10f, 0f, (i + 1) / 10f, 1f);
	}

	/**
	 * Draws value zero-padded to digits glyphs, each size by size, left to right from loc, the
	 * top-left corner of the first glyph.
	 */
	public void drawNumber(GL10 gl, PointF loc, Long value, int digits) {
		// 42 with 4 digits gives "0042"; a value wider than digits keeps all of its characters.
		String text = String.format("%0" + digits + "d", value);
		for (int i = 0; i < text.length(); i++) {
			// Push and pop keep each glyph's transform from adding to the next one.
			gl.glPushMatrix();
			gl.glTranslatef(loc.x + i * size, loc.y, 0f);
			gl.glScalef(size, size, 1f);
			ButtonSprite.drawQuad(gl, texture, glyph, digitCoords[text.charAt(i) - '0']);
			gl.glPopMatrix();
		}
	}
}
