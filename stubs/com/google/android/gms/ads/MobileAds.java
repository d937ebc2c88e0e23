// Stand-in for Google's Mobile Ads SDK, which no registry here serves: it reaches no ad service.
// Only the members MainActivity calls, under the names it calls them.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** Initialize: the stand-in has nothing to set up. */
    public static void a(Context context, String appId) {
    }
}
