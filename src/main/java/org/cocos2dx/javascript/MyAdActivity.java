/*
 * Routes ad requests from static entry points through one Handler, so ad objects are created and
 * driven on the thread that built the MyAdActivity instance. The constructor must run first: until
 * it does, handler is null and every sendHandlerMsg call drops its message. initAdmob stores three
 * on/off flags and queues one init message per enabled ad kind. Each handler case then creates the
 * ad object and queues a load request. The ad objects and flags are static and shared by all
 * callers, and load and reward results go back through AppActivity.loadADSSuccess and
 * AppActivity.seeSuccess.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.d_2;
import com.google.android.gms.ads.e.c;
import com.google.android.gms.ads.e_2;
import com.google.android.gms.ads.f.a;
import com.google.android.gms.ads.f.b;
import com.google.android.gms.ads.f.d;
import com.google.android.gms.ads.f_2;
import com.google.android.gms.ads.i;
import com.google.android.gms.ads.j;

public class MyAdActivity {

    /**
     * Static so the static senders and handler cases can reach it; each new instance overwrites
     * it.
     */
    public static Activity activity;
    /**
     * Null until the first instance is constructed; messages sent before then are silently lost.
     */
    public static Handler handler;

    /**
     * Values for Message.what, dispatched in handleMessage; each code must stay distinct.
     */
    public static final int MSG_ADMOB_LOAD_INS = 0;
    public static final int MSG_ADMOB_SHOW_INS = 1;
    public static final int MSG_ADMOB_LOAD_BANNER = 2;
    public static final int MSG_ADMOB_LOAD_VIDEO = 3;
    public static final int MSG_ADMOB_SHOW_VIDEO = 4;

    public static final int MSG_MYADS_LOAD_IMAGE = 5;
    public static final int MSG_MYADS_REMOVE_ADS = 6;
    public static final int MSG_JUMP_GOOGLE = 7;
    public static final int MSG_INIT_ADS_INS = 8;
    public static final int MSG_INIT_ADS_BANNER = 9;
    public static final int MSG_INIT_ADS_VIDEO = 10;

    /**
     * Index values for dealAdmobBanner; any other value falls to the empty default.
     */
    public static final int ON_RESUME = 1;
    public static final int ON_PAUSE = 2;
    public static final int ON_DESTROY = 3;

    public static i mInterstitialAd;
    public static f_2 mBannerAd;
    public static b mRewardedVideoAd;
    public static String admobVideoKey = "";

    /**
     * Only the value 1 enables a kind; all start at 0, so the static show and request methods send
     * nothing before initAdmob.
     */
    public static int isShowAdmobAds = 0;
    public static int isShowAdmobAds_Ins = 0;
    public static int isShowAdmobAds_Banner = 0;
    public static int isShowAdmobAds_Video = 0;
    public static int isWaiLian = 0;

    /**
     * True from the start of a rewarded load until either load callback runs; MSG_ADMOB_LOAD_VIDEO
     * checks it so a second load is not started meanwhile.
     */
    public boolean isLoading = false;

    public MyAdActivity(Activity activity) {
        MyAdActivity.activity = activity;
        initHandler();
    }

    /**
     * Flags are stored before anything is queued because the gated static methods read them. With
     * isShowIns=1, isShowBaner=0, isShowVideo=1, messages 8 and 10 are posted, no banner is
     * created, and showBannerStatic stays a no-op.
     */
    public void initAdmob(String strAdKey_ins,String strAdKey_banner,String strAdKey_video,int isShowIns,int isShowBaner,int isShowVideo) {

        isShowAdmobAds_Ins = isShowIns;
        isShowAdmobAds_Banner = isShowBaner;
        isShowAdmobAds_Video = isShowVideo;

        j.a(activity, new c() {
            @Override
            public void a(com.google.android.gms.ads.e.b initializationStatus) {
                // Do nothing.
            }
        });

        if (isShowAdmobAds_Ins == 1) {
            sendHandlerMsg(MSG_INIT_ADS_INS,strAdKey_ins);
        }
        if (isShowAdmobAds_Banner == 1) {
            sendHandlerMsg(MSG_INIT_ADS_BANNER,strAdKey_banner);
        }
        if (isShowAdmobAds_Video == 1) {
            admobVideoKey = strAdKey_video;
            sendHandlerMsg(MSG_INIT_ADS_VIDEO,strAdKey_video);
        }
    }

    /**
     * Reached via MSG_INIT_ADS_INS. The listener's c() callback queues another load request, so a
     * new request follows each c() event.
     */
    public void initAdmobIns(String strAdKey_ins) {
        mInterstitialAd = new i(activity);
        mInterstitialAd.a(strAdKey_ins);

        if (mInterstitialAd != null) {
            mInterstitialAd.a(new b_2() {
                @Override
                public void c() {
                    requestInstlStatic();
                }

                @Override
                public void a() {
                }
                @Override
                public void a(int errorCode) {
                }
            });
        }
        // Goes through the handler, so the first load runs after this message finishes and passes
        // the b() and a() checks in MSG_ADMOB_LOAD_INS.
        requestInstlStatic();
    }

    /**
     * The view is laid out full width, wrapped height, at the bottom right, and every listener
     * callback is empty. When reached from initAdmob the banner flag is already 1, so
     * showBannerStatic queues the first load.
     */
    public void initAdmobBanner(String strAdKey_banner) {
        mBannerAd = new f_2(activity);
        mBannerAd.setAdSize(e_2.a);
        mBannerAd.setAdUnitId(strAdKey_banner);

        FrameLayout.LayoutParams ad_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        ad_params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        activity.addContentView(mBannerAd, ad_params);

        mBannerAd.setAdListener(new b_2() {
            @Override
            public void a() {
            }

            @Override
            public void a(int errorCode) {
            }

            @Override
            public void b() {
            }

            @Override
            public void c() {
            }

            @Override
            public void d() {
            }
        });
        showBannerStatic();
    }

    public void initAdmobVideo(String strAdKey_video) {
        admobVideoKey = strAdKey_video;
        loadRewardedAd();
    }

    /**
     * A new object is built only when none exists or a() returns false, replacing the old one. The
     * success callback clears isLoading and reports AppActivity.loadADSSuccess(1); the error
     * callback only clears isLoading.
     */
    private void loadRewardedAd() {
        if (mRewardedVideoAd == null || !mRewardedVideoAd.a()) {
            mRewardedVideoAd =  new b(activity, admobVideoKey);
            isLoading = true;
            mRewardedVideoAd.a(new d_2.a().a(),
                    new d() {
                        @Override
                        public void a() {
                            isLoading = false;
                            AppActivity.loadADSSuccess(1);
                        }

                        @Override
                        public void a(int errorCode) {
                            isLoading = false;
                        }
                    });
        }
    }

    /**
     * Does nothing when there is no object or a() is false; no load is queued in that case. After
     * the callback's b() runs, the next load starts, and only a(reward) reports
     * AppActivity.seeSuccess(1).
     */
    private void showRewardedVideo() {
        if (mRewardedVideoAd != null && mRewardedVideoAd.a()) {

            com.google.android.gms.ads.f.c adCallback =
                    new com.google.android.gms.ads.f.c() {
                        @Override
                        public void a() {
                        }

                        @Override
                        public void b() {
                            // Load the next rewarded ad.
                            loadRewardedAd();
                        }

                        @Override
                        public void a(int error) {
                        }

                        @Override
                        public void a(a reward) {
                            AppActivity.seeSuccess(1);
                        }
                    };
            mRewardedVideoAd.a(activity, adCallback);
        }
    }

    /**
     * sendMessage appends to the queue and returns at once, so messages are handled later, in the
     * order sent.
     */
    public  static void sendHandlerMsg(int what) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = what;
            handler.sendMessage(message);
        }
    }

    public  static void sendHandlerMsg(int what,Object ob) {
        if (handler != null) {
            Message message = handler.obtainMessage();
            message.what = what;
            message.obj = ob;
            handler.sendMessage(message);
        }
    }

    public static void requestInstlStatic() {
        sendHandlerMsg(MSG_ADMOB_LOAD_INS);
    }

    /**
     * If the handler finds nothing ready, it queues a load instead of showing, so the caller must
     * call again later to show.
     */
    public static void showInstlStatic() {
        if (isShowAdmobAds_Ins == 1){
            sendHandlerMsg(MSG_ADMOB_SHOW_INS);
        }
    }

    public static void showNativeStatic() {

    }

    public static void showBannerStatic() {
        if (isShowAdmobAds_Banner == 1) {
            sendHandlerMsg(MSG_ADMOB_LOAD_BANNER);
        }

    }

    public static void requestVideoStatic() {
        if (isShowAdmobAds_Video == 1) {
            sendHandlerMsg(MSG_ADMOB_LOAD_VIDEO);
        }
    }

    public static void showVideoStatic() {
        if (isShowAdmobAds_Video == 1) {
            sendHandlerMsg(MSG_ADMOB_SHOW_VIDEO);
        }
    }

    /**
     * Not gated by any flag; a null or empty name is dropped in the handler.
     */
    public static void launchAppDetail(String pkgName) {
        sendHandlerMsg(MSG_JUMP_GOOGLE,pkgName);
    }

    //处理Admob的banner
    public static void dealAdmobBanner(int index) {
        // Does nothing until initAdmobBanner has run; ON_RESUME, ON_PAUSE and ON_DESTROY map to
        // a(), b() and c().
        if (mBannerAd == null) {
            return;
        }
        switch (index) {
            case ON_RESUME:
                mBannerAd.a();
                break;
            case ON_PAUSE:
                mBannerAd.b();
                break;
            case ON_DESTROY:
                mBannerAd.c();
                break;
            default:
        }
    }

    //处理Admob的视频广告
    public static void dealAdmobVideo(int index) {
        if (mRewardedVideoAd == null) {
            return;
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the calling thread, and every case below runs
     * on that thread.
     */
    public void initHandler() {
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch(msg.what) {
                    case MSG_INIT_ADS_INS:
                        initAdmobIns((String)msg.obj);
                        break;
                    case MSG_INIT_ADS_BANNER:
                        initAdmobBanner((String)msg.obj);
                        break;
                    case MSG_INIT_ADS_VIDEO:
                        initAdmobVideo((String)msg.obj);
                        break;

                    case MSG_ADMOB_LOAD_INS:
                        // A request is issued only when both b() and a() return false; otherwise
                        // the message is ignored.
                        if (mInterstitialAd != null && !mInterstitialAd.b() && !mInterstitialAd.a()) {
                            d_2 adRequest = new d_2.a().a();
                            mInterstitialAd.a(adRequest);
                        }
                        break;
                    case MSG_ADMOB_LOAD_BANNER:
                        if (mBannerAd != null) {
                            d_2 adRequest = new d_2.a().a();
                            mBannerAd.a(adRequest);
                        }
                        break;
                    case MSG_ADMOB_LOAD_VIDEO:
                        // Example: no object yet, so loadRewardedAd runs; after it starts,
                        // isLoading is true and repeated requests are skipped until a callback
                        // clears it.
                        if (mRewardedVideoAd != null && (mRewardedVideoAd.a() || isLoading)) {
                            break;
                        }
                        loadRewardedAd();
                        break;
                    case MSG_ADMOB_SHOW_INS:
                        if (mInterstitialAd != null && mInterstitialAd.a()) {
                            mInterstitialAd.c();
                        } else {
                            // Falls back to a load request so that a later show call can succeed.
                            requestInstlStatic();
                        }
                        break;
                    case MSG_ADMOB_SHOW_VIDEO:
                        showRewardedVideo();
                        break;

                    case MSG_JUMP_GOOGLE:
                        String pkgName =(String)msg.obj;
                        try {
                            // Returns from handleMessage; the break below is then skipped.
                            if (TextUtils.isEmpty(pkgName)) {
                                return;
                            }
                            // Starting from the application context needs FLAG_ACTIVITY_NEW_TASK.
                            // Any exception, such as no app handling the URI in that package, is
                            // swallowed, so nothing happens.
                            Uri uri = Uri.parse("market://details?id=" + pkgName);
                            Intent it = new Intent(Intent.ACTION_VIEW, uri);
                            it.setPackage("com.android.vending");
                            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.getApplicationContext().startActivity(it);
                        } catch (Exception e) {

                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }
}
