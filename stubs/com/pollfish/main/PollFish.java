// Stand-in for the survey SDK, which no registry here serves. It never reports a survey by itself: the listener methods are
// the service's part. The panel only keeps whether it is shown.
package com.pollfish.main;

import android.app.Activity;

import com.pollfish.constants.Position;

public class PollFish {
	private static boolean sShown;

	public static void customInit(final Activity pActivity, final String pApiKey, final Position pPosition, final int pPadding) {
	}

	public static void show() {
		sShown = true;
	}

	public static void hide() {
		sShown = false;
	}
}
