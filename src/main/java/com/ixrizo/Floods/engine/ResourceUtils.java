/*
 * Gives the engine shared helpers for preferences, bitmaps and OpenGL ES 1.0 resources. The four
 * preference methods all open the same private SharedPreferences file through Globals.appContext,
 * so Globals.appContext must be set before any of them runs. They turn any exception into "" or
 * false instead of throwing. The texture path runs from loadTextures to loadTexture to loadBitmap:
 * a drawable is decoded, flipped vertically and uploaded into a newly generated GL texture.
 * createFloatBuffer builds the direct, native-ordered buffers that GL vertex and
 * texture-coordinate arrays need.
 */
package com.ixrizo.Floods.engine;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.opengl.GLUtils;
import android.os.Environment;

import com.ixrizo.Floods.R;
import com.ixrizo.Floods.Globals;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

public class ResourceUtils {
	private static final String floodsPath = Environment
			.getExternalStorageDirectory().toString() + "/floods";
	static public String getPreference(String prefName) {

		try {
			SharedPreferences sp = Globals.appContext.getSharedPreferences(
					"com.ixrizo.Floods.prefs", Context.MODE_PRIVATE);
			// A key that has never been written returns the "" default, the same value that is
			// returned on failure.
			return sp.getString(prefName, "");
		} catch (Exception e) {
			return "";
		}

	}

	static public boolean putPreference(String prefName, String prefValue) {

		try {
			SharedPreferences sp = Globals.appContext.getSharedPreferences(
					"com.ixrizo.Floods.prefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putString(prefName, prefValue);
			// commit writes synchronously and returns whether the write succeeded, which becomes
			// the result of this method.
			return editor.commit();
		} catch (Exception e) {
			return false;
		}

	}

	public static boolean removePreference(String prefName) {

		try {
			SharedPreferences sp = Globals.appContext.getSharedPreferences(
					"com.ixrizo.Floods.prefs", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.remove(prefName);
			return editor.commit();
		} catch (Exception e) {
			return false;
		}

	}

	public static boolean hasPreference(String prefName) {

		try {
			SharedPreferences sp = Globals.appContext.getSharedPreferences(
					"com.ixrizo.Floods.prefs", Context.MODE_PRIVATE);
			return sp.contains(prefName);
		} catch (Exception e) {
			return false;
		}

	}

	// Loads a drawable resource as a vertically flipped bitmap
	public static Bitmap loadBitmap(Context c, int resId) {
		Matrix flip = new Matrix();
		// A y scale of -1 reverses the row order, so the image's top row lands at OpenGL's
		// bottom-origin texture coordinate.
		flip.postScale(1f, -1f);

		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeResource(c.getResources(), resId);
			return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap
					.getHeight(), flip, false);
		} finally {
			if (bitmap != null)
				bitmap.recycle();
		}
	}

	public static FloatBuffer createFloatBuffer(int size, float[] data) {
		// size counts floats, not bytes, so 12 floats need 48 bytes. Native byte order is required
		// for GL to read the values correctly.
		ByteBuffer buffer = ByteBuffer.allocateDirect(size * 4);
		buffer.order(ByteOrder.nativeOrder());
		FloatBuffer floatBuffer = buffer.asFloatBuffer();

		if (data != null) {
			floatBuffer.put(data);
			// The put leaves the position at the end, so it is rewound here so that GL reads from
			// index 0. Without data the buffer stays zero-filled at position 0, ready to be filled
			// later.
			floatBuffer.position(0);
		}

		return floatBuffer;
	}

	public static int[] loadTextures(Context c, GL10 gl) {
		// Each tile sheet becomes one texture name, stored in the array in the same order as the
		// drawables.
		int[] result = new int[8];
		result[0] = loadTexture(c, gl, R.drawable.tiles)[0];
		result[1] = loadTexture(c, gl, R.drawable.tiles1)[0];
		result[2] = loadTexture(c, gl, R.drawable.tiles2)[0];
		result[3] = loadTexture(c, gl, R.drawable.tiles3)[0];
		result[4] = loadTexture(c, gl, R.drawable.tiles4)[0];
		result[5] = loadTexture(c, gl, R.drawable.tiles5)[0];
		result[6] = loadTexture(c, gl, R.drawable.tiles6)[0];
		result[7] = loadTexture(c, gl, R.drawable.tiles7)[0];
		return result;
	}

	public static int[] loadTexture(Context c, GL10 gl, int resId) {
		gl.glEnable(GL10.GL_TEXTURE_2D);

		int[] textures = new int[1];
		gl.glGenTextures(1, textures, 0);

		// Binding first makes the parameter calls and the upload below apply to this texture, and
		// the texture stays bound afterwards.
		gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[0]);

		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,
				GL10.GL_LINEAR);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S,
				GL10.GL_CLAMP_TO_EDGE);
		gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T,
				GL10.GL_CLAMP_TO_EDGE);

		Bitmap bitmap = loadBitmap(c, resId);
		if (bitmap == null)
			return null;

		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		// GL keeps its own copy of the pixels after texImage2D, so the bitmap can be released at
		// once.
		bitmap.recycle();

		return textures;
	}
}
