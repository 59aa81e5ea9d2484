// Stand-in for an ad SDK that no registry here serves: there are no ads to serve, so every load fails with no fill.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
	private String mAdUnitId;
	private AdListener mAdListener;

	public InterstitialAd(final Context pContext) {
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void setAdListener(final AdListener pAdListener) {
		this.mAdListener = pAdListener;
	}

	/**
	 * Fails at once; the SDK loads asynchronously.
	 */
	public void loadAd(final AdRequest pAdRequest) {
		if (this.mAdListener != null) {
			this.mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
		}
	}

	public boolean isLoaded() {
		return false;
	}

	public void show() {
	}
}
