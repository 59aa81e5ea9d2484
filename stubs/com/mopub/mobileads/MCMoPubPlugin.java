// Stand-in for an ad SDK that no registry here serves: the mediation plug-in has nothing to start.
package com.mopub.mobileads;

import android.app.Activity;

import com.ironsource.mobilcore.MobileCore;

public class MCMoPubPlugin {
	public static void init(final Activity pActivity, final String pDevHash, final MobileCore.LOG_TYPE pLogType, final MobileCore.AD_UNITS pAdUnits) {
	}
}
