/* Stand-in for the ads SDK (ad services are not rebuilt here): no network, see README.md. */
package com.google.android.gms.ads;

/** Ad listener: a() loaded, a(int) failed to load, b() opened, c() closed, d() left the app. */
public abstract class b_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }
}
