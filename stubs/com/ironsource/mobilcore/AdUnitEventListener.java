// Stand-in for an ad SDK that no registry here serves: told of ad unit events; the stand-in has none to tell.
package com.ironsource.mobilcore;

public interface AdUnitEventListener {
	enum EVENT_TYPE {
	}

	void onAdUnitEvent(MobileCore.AD_UNITS pAdUnit, EVENT_TYPE pEventType);
}
