/* Stand-in for the ads SDK (ad services are not rebuilt here): no network, see README.md. */
package com.google.android.gms.ads;

/** An ad size in dp. */
public class e_2 {
    /** The standard banner. */
    public static final e_2 a = new e_2(320, 50);

    final int width;
    final int height;

    e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
