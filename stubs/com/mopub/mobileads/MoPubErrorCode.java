// Stand-in for an ad SDK that no registry here serves: why an ad failed.
package com.mopub.mobileads;

public enum MoPubErrorCode {
	NO_FILL
}
