/*
 * Drives MyAdActivity's static ad calls against an AppActivity launched by Robolectric, with the
 * stubbed ads SDK in place of ad services. Before each test the three static ad fields are cleared
 * and the app is created. Each test then makes calls and drains the main looper, because every
 * stub load finishes in a task posted there. Results are read from log lines under the "Ads" and
 * "AppActivity" tags, from the static ad fields and from started intents.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.f.b;
import com.google.android.gms.ads.i;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MyAdActivityTest {

    private ActivityController<AppActivity> host;

    @Before
    public void startApp() {
        // Static fields can outlive one test, so they are cleared here to keep one test's ads out
        // of the next.
        MyAdActivity.mInterstitialAd = null;
        MyAdActivity.mBannerAd = null;
        MyAdActivity.mRewardedVideoAd = null;
        host = Robolectric.buildActivity(AppActivity.class).setup();
        idle();
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, where j.load decides success or failure, so
        // load callbacks and their logs appear only after this call.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Counts how many logged messages under the tag begin with start, for example how many
     * "rewarded loading" lines have been written so far.
     */
    private static long logged(String tag, String start) {
        return ShadowLog.getLogsForTag(tag).stream().filter(log -> log.msg.startsWith(start)).count();
    }

    @Test
    public void startMakesTheTableAndLoadsEveryAd() {
        AppActivity app = host.get();
        // Setup has already created mydata.db, so this opens it with flags 0 (read-write) and
        // expects an AdsInfo table that has no rows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("mydata.db").getPath(), null, 0);
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "AdsInfo"));
        db.close();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) MyAdActivity.mBannerAd.getLayoutParams();
        assertSame(app.findViewById(android.R.id.content), MyAdActivity.mBannerAd.getParent());
        // 0x55 is Gravity.BOTTOM (0x50) combined with Gravity.RIGHT (0x05), which puts the banner
        // at the bottom of the content view.
        assertEquals(0x55, params.gravity);
        assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
        assertEquals(1, logged("Ads", "banner loaded"));
        assertTrue(MyAdActivity.mInterstitialAd.a());
        assertTrue(MyAdActivity.mRewardedVideoAd.a());
        // Exactly one "loadADSSuccess 1" line is expected after startup.
        assertEquals(1, logged("AppActivity", "loadADSSuccess 1"));
    }

    @Test
    public void interstitialShowsOnlyWhenLoadedAndFlagged() {
        MyAdActivity.showInstlStatic();
        idle();
        assertEquals(1, logged("Ads", "interstitial shown"));
        // After the ad closes and the looper drains, the field holds a loaded interstitial again.
        assertTrue("the next one loads on close", MyAdActivity.mInterstitialAd.a());

        // With this flag at 0, the loaded ad is not shown and the count stays at 1.
        MyAdActivity.isShowAdmobAds_Ins = 0;
        MyAdActivity.showInstlStatic();
        idle();
        assertEquals(1, logged("Ads", "interstitial shown"));

        MyAdActivity.isShowAdmobAds_Ins = 1;
        // A new interstitial that has an id but was never requested is not loaded, so the show
        // call must not display it. After idle() it is loaded, which shows a load was started
        // instead.
        MyAdActivity.mInterstitialAd = new i(host.get());
        MyAdActivity.mInterstitialAd.a(AppActivity.AD_KEY_INS);
        MyAdActivity.showInstlStatic();
        idle();
        assertEquals(1, logged("Ads", "interstitial shown"));
        assertTrue("a load is queued", MyAdActivity.mInterstitialAd.a());
    }

    @Test
    public void bannerTakesOnlyTheLifecycleCodes() {
        // Codes 0 and 4 are sent before the lifecycle calls. The single pause and single resume
        // counted below come from host.pause().resume() alone, so these codes logged neither.
        MyAdActivity.dealAdmobBanner(0);
        MyAdActivity.dealAdmobBanner(4);
        host.pause().resume();
        assertEquals(1, logged("Ads", "banner paused"));
        assertEquals(1, logged("Ads", "banner resumed"));
        assertEquals(View.VISIBLE, MyAdActivity.mBannerAd.getVisibility());
        host.pause().stop().destroy();
        // Destroy reaches the stub's c(), which sets the bar to GONE.
        assertEquals(View.GONE, MyAdActivity.mBannerAd.getVisibility());

        MyAdActivity.mBannerAd = null;
        // With no banner, a destroy code must not throw. The test passes just by returning.
        MyAdActivity.dealAdmobBanner(MyAdActivity.ON_DESTROY);
    }

    @Test
    public void videoRewardReachesTheGameAndTheNextOneLoads() {
        // Keeps the ad that is about to be shown, to prove that a different object replaces it.
        b shown = MyAdActivity.mRewardedVideoAd;
        MyAdActivity.showVideoStatic();
        idle();
        assertEquals(1, logged("AppActivity", "seeSuccess 1"));
        assertNotSame(shown, MyAdActivity.mRewardedVideoAd);
        assertTrue(MyAdActivity.mRewardedVideoAd.a());
    }

    @Test
    public void videoRequestsSkipWhileLoadingAndRetryAfterAFailure() {
        MyAdActivity.requestVideoStatic();
        idle();
        // The only "rewarded loading" line comes from startup. A request while an ad is loaded
        // adds no line.
        assertEquals("skipped while one is loaded", 1, logged("Ads", "rewarded loading"));

        // An empty key makes the stub's load fail with code 1 once the looper runs.
        MyAdActivity.admobVideoKey = "";
        MyAdActivity.mRewardedVideoAd = null;
        MyAdActivity.requestVideoStatic();
        // The second request comes before idle(), while the first is still loading, so only one
        // line is added, for a total of 2.
        MyAdActivity.requestVideoStatic();
        idle();
        assertEquals("skipped while one is loading", 2, logged("Ads", "rewarded loading"));
        assertEquals(1, logged("Ads", "rewarded failed to load: 1"));

        MyAdActivity.showVideoStatic();
        MyAdActivity.requestVideoStatic();
        idle();
        assertEquals(0, logged("Ads", "rewarded shown"));
        // After the failed load, nothing is shown and the next request is not skipped, so a third
        // loading line appears.
        assertEquals("a failed load clears isLoading", 3, logged("Ads", "rewarded loading"));
    }

    @Test
    public void storePageOpensForANameOnly() {
        ShadowApplication application = shadowOf(host.get().getApplication());
        MyAdActivity.launchAppDetail("");
        idle();
        assertNull(application.getNextStartedActivity());

        MyAdActivity.launchAppDetail("com.example.game");
        idle();
        Intent intent = application.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.example.game", intent.getDataString());
        assertEquals("com.android.vending", intent.getPackage());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());

        // With this flag on, Robolectric throws ActivityNotFoundException for an intent that no
        // activity resolves. launchAppDetail must catch that, so nothing is recorded and the test
        // does not fail.
        application.checkActivities(true);
        MyAdActivity.launchAppDetail("com.example.game");
        idle();
        assertNull("a missing store is swallowed", application.getNextStartedActivity());
    }
}
