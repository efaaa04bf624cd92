/* Stand-in for the ads SDK (ad services are not rebuilt here): no network, see README.md. */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

/** Banner ad: once loaded it shows as a plain solid bar of its size. */
public class f_2 extends View {
    private final Paint paint = new Paint();
    private e_2 size;
    private String adUnitId;
    private b_2 listener = new b_2() {
    };
    private boolean loaded;

    public f_2(Context context) {
        super(context);
        paint.setColor(Color.rgb(30, 110, 200));
    }

    public void setAdSize(e_2 size) {
        this.size = size;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    public void a(d_2 request) {
        j.load("banner", adUnitId, () -> {
            loaded = true;
            invalidate();
            listener.a();
        }, code -> listener.a(code));
    }

    /**
     * Only logs in this stub, whereas the ads SDK's banner resumes its ad here.
     */
    public void a() {
        Log.i(j.TAG, "banner resumed");
    }

    /**
     * Only logs in this stub, whereas the ads SDK's banner pauses its ad here.
     */
    public void b() {
        Log.i(j.TAG, "banner paused");
    }

    /** Drops the ad and hides the bar. */
    public void c() {
        loaded = false;
        setVisibility(GONE);
        Log.i(j.TAG, "banner destroyed");
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (size.width * density), widthSpec),
                resolveSize((int) (size.height * density), heightSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (loaded) {
            float density = getResources().getDisplayMetrics().density;
            float left = (getWidth() - size.width * density) / 2;
            canvas.drawRect(left, 0, left + size.width * density, size.height * density, paint);
        }
    }
}
