// Stand-in for the outside ad library's AdsClass: a plain stand-in that places no ad and shows nothing.
package com.example.atools;

import android.app.Activity;

public class AdsClass {
	private final String position;

	public AdsClass(Activity activity, String position, String scale) {
		this.position = position;
	}

	/** The position the ad would be placed at. */
	public String getPosition() {
		return position;
	}
}
