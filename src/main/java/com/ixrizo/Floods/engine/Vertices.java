/*
 * Holds static arrays for one tile cube: 24 vertices of three floats each, plus a normal and a
 * texture pair per vertex. The static block fills these from each vertex's face (v / 4) and corner
 * (v % 4).
 */
package com.ixrizo.Floods.engine;

/**
 * One tile: a unit cube about the origin drawn as six 4-vertex triangle strips, each face wound
 * counter-clockwise seen from outside. Texture u spans the first eighth of a tile-set strip, v its
 * whole height.
 */
public class Vertices {
	public static final float[] vertices = {
			// front (z+), back (z-)
			-0.5f, -0.5f, 0.5f, 0.5f, -0.5f, 0.5f, -0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f,
			0.5f, -0.5f, -0.5f, -0.5f, -0.5f, -0.5f, 0.5f, 0.5f, -0.5f, -0.5f, 0.5f, -0.5f,
			// right (x+), left (x-)
			0.5f, -0.5f, 0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, -0.5f,
			-0.5f, -0.5f, -0.5f, -0.5f, -0.5f, 0.5f, -0.5f, 0.5f, -0.5f, -0.5f, 0.5f, 0.5f,
			// top (y+), bottom (y-)
			-0.5f, 0.5f, 0.5f, 0.5f, 0.5f, 0.5f, -0.5f, 0.5f, -0.5f, 0.5f, 0.5f, -0.5f,
			-0.5f, -0.5f, -0.5f, 0.5f, -0.5f, -0.5f, -0.5f, -0.5f, 0.5f, 0.5f, -0.5f, 0.5f };

	public static final float[] normals = new float[72];

	public static final float[] texCoords = new float[48];

	static {
		// One normal per face, in the same order as the faces above.
		float[] faceNormals = { 0, 0, 1, 0, 0, -1, 1, 0, 0, -1, 0, 0, 0, 1, 0, 0, -1, 0 };
		for (int v = 0; v < 24; v++) {
			System.arraycopy(faceNormals, (v / 4) * 3, normals, v * 3, 3);
			// u is 0 for even corners and 1/8 for odd ones, and the integer (v % 4) / 2 gives v 0
			// for corners 0 and 1 and 1 for corners 2 and 3, so every face maps lower-left,
			// lower-right, upper-left, upper-right.
			texCoords[v * 2] = (v % 2) / 8f;
			texCoords[v * 2 + 1] = (v % 4) / 2;
		}
	}
}
