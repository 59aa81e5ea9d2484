// Stand-in for an ad SDK that no registry here serves: there is no interstitial to show, so one is reported over at
// once; the slider menu only keeps whether it was opened.
package com.ironsource.mobilcore;

import android.app.Activity;

public class MobileCore {
	public enum LOG_TYPE {
		PRODUCTION
	}

	public enum AD_UNITS {
		ALL_UNITS
	}

	public static class Slider {
		private boolean mSliderMenuOpen;

		public void openSliderMenu(final boolean pAnimate) {
			this.mSliderMenuOpen = true;
		}
	}

	private static final Slider sSlider = new Slider();

	public static Slider getSlider() {
		return sSlider;
	}

	public static void showInterstitial(final Activity pActivity, final CallbackResponse pCallbackResponse) {
		if (pCallbackResponse != null) {
			pCallbackResponse.onConfirmation(CallbackResponse.TYPE.INTERSTITIAL_NOT_SHOWN);
		}
	}
}
