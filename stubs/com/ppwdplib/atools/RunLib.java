// Stand-in for the ad network's RunLib (set-up and remote settings): a plain stand-in that reaches
// no network. With no settings for this app it answers the default ad position, "2".
package com.ppwdplib.atools;

import android.content.Context;

public class RunLib {
	private static String adPos1 = "2";

	/** Would register the app with the ad network; there is none to reach, so nothing is kept. */
	public static void setup(Context context, String appId, String appKey, String market, String type) {
	}

	public static String getAdPos1() {
		return adPos1;
	}

	/** What the remote settings would hold for the ad position; only tests set it. */
	public static void setAdPos1(String adPos1) {
		RunLib.adPos1 = adPos1;
	}
}
