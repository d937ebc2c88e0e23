// Stand-in for Google's Mobile Ads SDK, which no registry here serves: it reaches no ad service.
// Only the members MainActivity calls.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /** The stand-in has nothing to set up. */
    public static void initialize(Context context, String appId) {
    }
}
