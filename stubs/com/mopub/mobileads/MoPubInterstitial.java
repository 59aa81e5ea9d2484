// Stand-in for an ad SDK that no registry here serves: there are no ads to serve, so every load
// fails with no fill; it counts its loads.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial pInterstitial);

		void onInterstitialFailed(MoPubInterstitial pInterstitial, MoPubErrorCode pErrorCode);

		void onInterstitialShown(MoPubInterstitial pInterstitial);

		void onInterstitialClicked(MoPubInterstitial pInterstitial);

		void onInterstitialDismissed(MoPubInterstitial pInterstitial);
	}

	private final String mAdUnitId;
	private InterstitialAdListener mListener;
	private String mKeywords;
	private int mLoadCount;

	public MoPubInterstitial(final Activity pActivity, final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void setInterstitialAdListener(final InterstitialAdListener pListener) {
		this.mListener = pListener;
	}

	public void setKeywords(final String pKeywords) {
		this.mKeywords = pKeywords;
	}

	public String getKeywords() {
		return this.mKeywords;
	}

	/**
	 * Counts, then fails at once; MoPub loads asynchronously.
	 */
	public void load() {
		this.mLoadCount++;
		if (this.mListener != null) {
			this.mListener.onInterstitialFailed(this, MoPubErrorCode.NO_FILL);
		}
	}

	public void show() {
	}
}
