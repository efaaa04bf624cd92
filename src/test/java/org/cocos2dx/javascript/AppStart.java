package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The start command (see README.md), not a test: it does the host's part, launching AppActivity and
 * running its main looper, then plays the game scripts' calls once.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() {
        ActivityController<AppActivity> host = Robolectric.buildActivity(AppActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        MyAdActivity.showInstlStatic();
        shadowOf(Looper.getMainLooper()).idle();
        MyAdActivity.showVideoStatic();
        shadowOf(Looper.getMainLooper()).idle();
        MyAdActivity.launchAppDetail(System.getProperty("pkg", ""));
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("host received: " + (store == null ? "nothing" : store.toUri(0)));
        host.pause().stop().destroy();
    }
}
