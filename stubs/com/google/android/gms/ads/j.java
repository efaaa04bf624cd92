/* Stand-in for the ads SDK (ad services are not rebuilt here): no network, see README.md. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.function.IntConsumer;

/** The SDK: its initialisation, and the load that every ad format shares. */
public class j {
    static final String TAG = "Ads";

    public static void a(Context context, e.c listener) {
        Log.i(TAG, "initialised");
        listener.a(new e.b());
    }

    /** Finishes in a task posted to the main looper: an empty ad unit id fails with code 1, any other loads. */
    static void load(String format, String adUnitId, Runnable loaded, IntConsumer failed) {
        Log.i(TAG, format + " loading " + adUnitId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                Log.i(TAG, format + " failed to load: 1");
                failed.accept(1);
            } else {
                Log.i(TAG, format + " loaded " + adUnitId);
                loaded.run();
            }
        });
    }
}
