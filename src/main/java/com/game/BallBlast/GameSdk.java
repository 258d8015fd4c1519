package com.game.BallBlast;

import android.app.Application;

import com.android.mi.MiAdManager;
import com.android.mi.StartActivity;
import com.dalnedor.ad.PrivacyCallback;
import com.game.privacy.PrivacyManager;
import com.game.yznlw.vivo.StringFog;

public class GameSdk {

    public static void activityOnCreate(GameActivity gameActivity) {
        // 显示隐私浮窗
        PrivacyManager.getInstance().showFloatPrivacy(gameActivity);
        MiAdManager.getInstance().init(gameActivity, 80, 75);
        MiAdManager.getInstance().showAdSplash(gameActivity);
    }

    public static void exit(GameActivity gameActivity) {
        MiAdManager.getInstance().exit(gameActivity);
    }

    public static void initialization(Application application, Runnable start) {
        StartActivity.sUserAgreedPrivacyCallback = new PrivacyCallback(start);
        // 仅在固定时间点之后返回 true
        StartActivity.onlineStartTimeCallback = () -> {
            return System.currentTimeMillis() > 1753718400000L;
        };
        com.android.mi.Constans.SPLASH_POSITION_ID = Constans.SPLASH_POSITION_ID;
        com.android.mi.Constans.DEFAULT_BANNER_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.SUPPLY_BANNER_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});

        com.android.mi.Constans.DEFAULT_INTERSTIAL_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        com.android.mi.Constans.SUPPLY_INTERSTIAL_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});

        com.android.mi.Constans.DEFAULT_RewardVideo_POSITION_ID = StringFog.decrypt(new byte[]{}, new byte[]{});
        MiAdManager.getInstance().initApp(application, Constans.AppId, Constans.AppKey, StringFog.decrypt(new byte[]{}, new byte[]{}), StringFog.decrypt(new byte[]{}, new byte[]{}));
    }

    public static void runTask(Runnable runnable) {
        runnable.run();
    }

    public static void showInterstitial() {
        MiAdManager.getInstance().showInsert();
    }

    public static void showRewardAd(GameActivity mainActivity, MyAdCallback myAdCallback) {
        MiAdManager.getInstance().displayRewardVideoAd(mainActivity, new MiAdCallback() {
            @Override
            public void onSuccess() {
                myAdCallback.onSuccess();
            }

            @Override
            public void onFailed() {
                myAdCallback.onFailed();
            }
        });
    }
}
