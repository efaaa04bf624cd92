/* Stand-in for the ads SDK (ad services are not rebuilt here): no network, see README.md. */
package com.google.android.gms.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class f {
    /** The reward. */
    public static class a {
    }

    /** Rewarded ad. */
    public static class b {
        private final String adUnitId;
        private boolean loaded;

        public b(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        /** Is loaded. */
        public boolean a() {
            return loaded;
        }

        public void a(d_2 request, d callback) {
            j.load("rewarded", adUnitId, () -> {
                loaded = true;
                callback.a();
            }, callback::a);
        }

        /** Shows a loaded ad, which clears it. */
        public void a(Activity activity, c callback) {
            if (loaded) {
                loaded = false;
                Log.i(j.TAG, "rewarded shown");
                callback.a();
                Log.i(j.TAG, "reward earned");
                callback.a(new a());
                Log.i(j.TAG, "rewarded closed");
                callback.b();
            }
        }
    }

    /** Show callback: a() opened, a(int) failed to show, a(a) reward earned, b() closed. */
    public interface c {
        void a();

        void a(int error);

        void a(a reward);

        void b();
    }

    /** Load callback: a() loaded, a(int) failed. */
    public interface d {
        void a();

        void a(int errorCode);
    }
}
