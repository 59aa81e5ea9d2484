// Stand-in for an ad SDK that no registry here serves: the bubble has no ad to show, so it shows nothing.
package com.appnext.appnextsdk;

import android.content.Context;

public class Appnext {
	private String mAppId;

	public Appnext(final Context pContext) {
	}

	public void setAppID(final String pAppId) {
		this.mAppId = pAppId;
	}

	public void showBubble() {
	}
}
