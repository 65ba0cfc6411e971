/*
 * Keeps the game's configuration in static fields that the engine reads and writes directly, with
 * no instance ever needed. setDifficulty picks the grid size and the move limit. setScreenSize
 * derives the playable height, the world extent and the speed from display metrics, and toWorld
 * then uses those values to map touch points. The only value that is stored is selectedTexture: it
 * is written as a small XML document into a preference through ResourceUtils and read back through
 * XmlSettings.
 */
package com.ixrizo.Floods.engine;

import android.content.Context;
import android.graphics.PointF;

import com.google.android.gms.common.l;

public class GameSettings {
	public static int selectedTexture = 0;
	public static int cellSize = 50;
	public static int cellPadding = 50;
	public static float screenWidth = 480;
	public static float screenHeight = 854;
	public static float worldHeight = 3f;
	public static float worldWidth = 2f;
	public static float speed = 0.1f;
	public static float threshold = 0.05f;
	public static int startLevel = 2;
	public static int topMargin = 50;
	public static int minCount = 8;
	public static int gameMode = 0;
	public static int gridColumns = 11;
	public static int gridRows = 13;
	public static int difficulty = 0;
	public static int colorCount = 6;
	public static boolean soundEnabled = true;
	public static Long seedValue = Long.valueOf(28);

	/**
	 * Any unknown level falls back to the easiest setting. Every call resets colorCount to 6.
	 */
	public static void setDifficulty(int level) {
		switch (level) {
		case 1:
			difficulty = 1;
			gridColumns = 9;
			gridRows = 10;
			break;
		case 2:
			difficulty = 2;
			gridColumns = 12;
			gridRows = 14;
			break;
		default:
			difficulty = 0;
			gridColumns = 7;
			gridRows = 8;
			break;
		}
		colorCount = 6;
	}

	public static void setScreenSize(float w, float h, float density) {
		// The top 12% of the height is reserved. For a height of 854 that is 102.48, which is
		// truncated to 102, leaving a screenHeight of 752.
		topMargin = (int) ((12 * h) / 100.0f);
		screenHeight = h - topMargin;
		screenWidth = w;
		float ratio = screenHeight / screenWidth;
		// The vertical world extent follows the aspect ratio: 752 / 480 gives about 1.567, so
		// worldHeight is about 3.13.
		worldHeight = 2 * ratio;
		speed = 0.1f;
		// The faster speed applies only when the scaled width is exactly 240 and the playable area
		// is wider than 1:1.4.
		if (w * density == 240 && ratio < 1.4)
			speed = 0.3f;
	}

	/**
	 * Integer.decode also accepts hex such as "0x1F" or "#1F", and treats a leading "0" as octal.
	 * Any failure, including null, yields 0.
	 */
	public static Integer parseInteger(String value) {
		try {
			return Integer.decode(value);
		} catch (Exception e) {
		}
		return 0;
	}

	public static Float parseFloat(String value) {
		try {
			return Float.valueOf(value);
		} catch (Exception e) {
		}
		return 0f;
	}

	public static Long parseLong(String value) {
		try {
			return Long.decode(value);
		} catch (Exception e) {
		}
		return 0L;
	}

	public static String getSettingsFileName() {
		return "floods.settings";
	}

	public static void loadSettings() {
		String fileName = getSettingsFileName();
		String xmlData = ResourceUtils.getPreference(fileName);
		// An empty string means nothing has been saved yet or the read failed, so the defaults
		// stay.
		if (xmlData.length() == 0)
			return;
		XmlSettings s = new XmlSettings();
		s.parse(xmlData);
		// If the stored XML did not parse, the lookup returns "" and parseInteger turns that into
		// texture 0.
		selectedTexture = parseInteger(s.getAttributeValue("selTexture", "value"));
	}

	public static void saveSettings() {
		String xmlData = buildSettingsXml();
		String fileName = getSettingsFileName();
		ResourceUtils.putPreference(fileName, xmlData);
	}

	private static String buildSettingsXml() {
		return new StringBuffer().append("<?xml version=\"1.0\" encoding=\"UTF-8\" ?>\n<settings>\n")
				.append("<selTexture value=\"" + selectedTexture + "\" />\n").append("</settings>\n").toString();
	}

	/**
	 * Each difficulty level gets 10 more moves than the level below it: 18, 28 and 38.
	 */
	public static Long getMoveLimit() {
		switch (difficulty) {
		case 2:
			return 38L;
		case 1:
			return 28L;
		default:
			return 18L;
		}
	}

	// 0 means the Play services check succeeded
	public static boolean isPlayServicesAvailable(Context ctx) {
		return l.a(ctx) == 0;
	}

	// Maps screen coordinates to the centered world space
	public static PointF toWorld(float x, float y) {
		PointF p = new PointF(x, y);
		// At screen width 480, x 240 maps to 0. The y term is negated, so the top of the screen
		// maps to +worldHeight/2.
		p.x = worldWidth * (x / screenWidth) - worldWidth / 2;
		p.y = -(worldHeight * (y / screenHeight) - worldHeight / 2);
		return p;
	}
}
