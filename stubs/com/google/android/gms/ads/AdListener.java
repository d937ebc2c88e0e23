// Stand-in for Google's Mobile Ads SDK, which no registry here serves: it reaches no ad service.
// Only the members MainActivity calls.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
