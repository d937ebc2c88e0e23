// Stand-in for Google's Mobile Ads SDK, which no registry here serves: it reaches no ad service.
// Only the members MainActivity calls.
package com.google.android.gms.ads;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

/** A full-screen ad shown as a plain "Ad" dialog; closing it tells the listener. */
public final class InterstitialAd {
    private final Context context;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    /**
     * The id is dropped; the SDK's InterstitialAd keeps it for loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Marks the ad loaded at once; the SDK loads asynchronously.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An ad is shown once, then needs loading again. */
    public void show() {
        loaded = false;
        TextView text = new TextView(context);
        text.setText("Ad");
        text.setTextSize(48);
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(text);
        dialog.setOnDismissListener(shown -> {
            if (listener != null) {
                listener.onAdClosed();
            }
        });
        dialog.show();
    }
}
