package com.torrito.bombflower;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the device's wallpaper service: it counts clear(). Robolectric's own shadow of
 * WallpaperManager names a class that SDK 35 lacks and can't load, so this one takes its place.
 */
@Implements(WallpaperManager.class)
public class WallpaperStandIn {
	static int clears;

	@Implementation
	protected void clear() {
		clears++;
	}
}
