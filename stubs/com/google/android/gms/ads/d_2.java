/* Stand-in for the ads SDK (ad services are not rebuilt here): no network, see README.md. */
package com.google.android.gms.ads;

/** An ad request. */
public class d_2 {
    /** Its builder. */
    public static class a {
        public d_2 a() {
            return new d_2();
        }
    }
}
