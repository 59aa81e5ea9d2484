// Stand-in for an ad SDK that no registry here serves: what an interstitial tells of its ad.
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdClosed() {
	}

	public void onAdFailedToLoad(final int pErrorCode) {
	}
}
