// Stand-in for the AnyThink ad SDK's com.anythink.rewardvideo.api.ATRewardVideoAd (not served on Maven Central):
// load() makes the ad ready at once and reports loaded; show() uses the ad up and, on the main thread, runs
// the listener of each moment through play start, reward, play end and close.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.ATAdInfo;

public class ATRewardVideoAd {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public ATRewardVideoListener getAdListener() {
        return listener;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        handler.post(() -> {
            if (listener != null) listener.onRewardedVideoAdLoaded();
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
            if (listener != null) listener.onRewardedVideoAdPlayStart(info);
            if (listener != null) listener.onReward(info);
            if (listener != null) listener.onRewardedVideoAdPlayEnd(info);
            if (listener != null) listener.onRewardedVideoAdClosed(info);
        });
    }
}
