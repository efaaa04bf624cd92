package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * The app's start, a plain Activity: the game engine and its scripts are not part of this project.
 */
public class AppActivity extends Activity {

    public static final String AD_KEY_INS = "ad-unit-interstitial";
    public static final String AD_KEY_BANNER = "ad-unit-banner";
    public static final String AD_KEY_VIDEO = "ad-unit-rewarded";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new MyDatabaseHelper(this, "mydata.db", null, 1).getWritableDatabase().close();
        new MyAdActivity(this).initAdmob(AD_KEY_INS, AD_KEY_BANNER, AD_KEY_VIDEO, 1, 1, 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyAdActivity.dealAdmobBanner(MyAdActivity.ON_RESUME);
    }

    @Override
    protected void onPause() {
        MyAdActivity.dealAdmobBanner(MyAdActivity.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        MyAdActivity.dealAdmobBanner(MyAdActivity.ON_DESTROY);
        super.onDestroy();
    }

    /** Tells the game's scripts that an ad has loaded. */
    public static void loadADSSuccess(int type) {
        Log.i("AppActivity", "loadADSSuccess " + type);
    }

    /** Tells the game's scripts that a video has been watched to its reward. */
    public static void seeSuccess(int type) {
        Log.i("AppActivity", "seeSuccess " + type);
    }
}
