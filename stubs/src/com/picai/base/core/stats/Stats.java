// Stand-in for the second stats SDK's com.picai.base.core.stats.Stats (not served on Maven Central):
// the one member the app calls; it logs each event with its params.
package com.picai.base.core.stats;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class Stats {
    private static final String TAG = "PicaiStats";

    private Stats() {
    }

    public static void onEvent(Context context, String eventId, Map<String, String> params) {
        Log.i(TAG, eventId + " " + params);
    }
}
