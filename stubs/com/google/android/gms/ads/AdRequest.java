// Stand-in for Google's Mobile Ads SDK, which no registry here serves: it reaches no ad service.
// Only the members MainActivity calls.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
