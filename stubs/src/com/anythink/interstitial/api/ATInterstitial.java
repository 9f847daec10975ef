// Stand-in for the AnyThink ad SDK's com.anythink.interstitial.api.ATInterstitial (not served on Maven Central):
// load() makes the ad ready at once and reports loaded; show() uses the ad up and, on the main thread, runs
// the listener set at that time through show, video start, video end and close.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATInterstitial {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        handler.post(() -> {
            if (listener != null) listener.onInterstitialAdLoaded();
        });
    }

    public boolean isAdReady() {
        return ready;
    }

    public void show(Activity activity) {
        if (!ready) return;
        ready = false;
        ATAdInfo info = new ATAdInfo();
        handler.post(() -> {
            if (listener != null) listener.onInterstitialAdShow(info);
            if (listener != null) listener.onInterstitialAdVideoStart(info);
            if (listener != null) listener.onInterstitialAdVideoEnd(info);
            if (listener != null) listener.onInterstitialAdClose(info);
        });
    }
}
