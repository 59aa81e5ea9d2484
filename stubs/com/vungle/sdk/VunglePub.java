// Stand-in for an ad SDK that no registry here serves: there is nothing to start.
package com.vungle.sdk;

import android.content.Context;

public class VunglePub {
	public static void init(final Context pContext, final String pAppId) {
	}
}
