/* Stand-in for the ads SDK (ad services are not rebuilt here): no network, see README.md. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** Interstitial ad. */
public class i {
    private String adUnitId;
    private b_2 listener = new b_2() {
    };
    private boolean loaded;
    private boolean loading;

    public i(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        loading = true;
        j.load("interstitial", adUnitId, () -> {
            loading = false;
            loaded = true;
            listener.a();
        }, code -> {
            loading = false;
            listener.a(code);
        });
    }

    /** Is loaded. */
    public boolean a() {
        return loaded;
    }

    /** Is loading. */
    public boolean b() {
        return loading;
    }

    /** Shows a loaded ad, which clears it. */
    public void c() {
        if (loaded) {
            loaded = false;
            Log.i(j.TAG, "interstitial shown");
            listener.b();
            Log.i(j.TAG, "interstitial closed");
            listener.c();
        }
    }
}
