// Stand-in for an ad SDK that no registry here serves: told when an interstitial is over.
package com.ironsource.mobilcore;

public interface CallbackResponse {
	enum TYPE {
		INTERSTITIAL_NOT_SHOWN
	}

	void onConfirmation(TYPE pType);
}
