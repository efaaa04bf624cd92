/* Stand-in for the ads SDK (ad services are not rebuilt here): no network, see README.md. */
package com.google.android.gms.ads;

public class e {
    /** The initialisation status. */
    public static class b {
    }

    /** Told when initialisation has finished. */
    public interface c {
        void a(b status);
    }
}
