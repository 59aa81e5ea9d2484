// Stand-in for an ad SDK that no registry here serves: the banner view; with no ads to serve it stays empty.
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

public class MoPubView extends View {
	private String mAdUnitId;

	public MoPubView(final Context pContext) {
		super(pContext);
	}

	public void setAdUnitId(final String pAdUnitId) {
		this.mAdUnitId = pAdUnitId;
	}

	public void loadAd() {
	}
}
