// Stand-in for an ad SDK that no registry here serves: a banner that is never shown.
package com.startapp.android.publish.banner;

public class Banner {
}
