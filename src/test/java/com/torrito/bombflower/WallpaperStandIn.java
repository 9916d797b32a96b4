/*
 * A Robolectric shadow that replaces WallpaperManager's clear and getWallpaperInfo with a static
 * counter and a static answer. Both are shared by every WallpaperManager instance and every test
 * that lists this shadow.
 */
package com.torrito.bombflower;

import android.app.WallpaperInfo;
import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the device's wallpaper service: it counts clear() and answers the live wallpaper
 * that a test sets. Robolectric's own shadow of
 * WallpaperManager names a class that SDK 35 lacks and can't load, so this one takes its place.
 */
@Implements(WallpaperManager.class)
public class WallpaperStandIn {
	/**
	 * Never reset here, so tests read it before acting and compare the difference.
	 */
	static int clears;
	/**
	 * Null means no live wallpaper is running. A test that sets it must clear it again, or later
	 * tests see a running wallpaper.
	 */
	static WallpaperInfo current;

	@Implementation
	protected void clear() {
		clears++;
	}

	@Implementation
	protected WallpaperInfo getWallpaperInfo() {
		return current;
	}
}
