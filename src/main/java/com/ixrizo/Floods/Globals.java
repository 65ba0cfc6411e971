/*
 * A single static field, null until GameRenderer's constructor or a test sets it.
 */
package com.ixrizo.Floods;

import android.content.Context;

/**
 * The application context that engine.ResourceUtils reads preferences through; GameRenderer sets
 * it before any screen reads one.
 */
public class Globals {
	public static Context appContext = null;
}
