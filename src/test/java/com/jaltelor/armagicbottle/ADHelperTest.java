/*
 * Checks under Robolectric that ADHelper's static show and hide calls add and remove one banner
 * window on the game activity, and that a repeated show or a hide with no banner changes nothing
 * more. Each test builds MainActivity, whose parent UnityPlayerActivity makes a UnityPlayer and so
 * sets UnityPlayer.currentActivity, then compares window counts before and after the calls.
 */
package com.jaltelor.armagicbottle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.qq.e.ads.banner.BannerView;
import com.unity3d.player.UnityPlayer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ADHelperTest {
    @After
    public void resetStatics() {
        // Both statics outlive a test, so they are cleared to keep one test's activity or banner
        // out of the next.
        UnityPlayer.currentActivity = null;
        ReflectionHelpers.setStaticField(ADHelper.class, "bannerAD", null);
    }

    private static List<View> windows(MainActivity game) {
        // The banner is a window of its own, so it is counted in the shadow window manager's list,
        // not in the content view.
        ShadowWindowManagerImpl windowManager = Shadow.extract(game.getWindowManager());
        return windowManager.getViews();
    }

    @Test
    public void showAddsTheBannerWindowAtTheBottomAndHideTakesItAway() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = windows(game).size();
        ADHelper.showBannerAd();
        List<View> after = windows(game);
        assertEquals(before + 1, after.size());
        View banner = after.get(after.size() - 1);
        assertTrue(banner instanceof BannerView);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) banner.getLayoutParams();
        assertEquals(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, params.gravity);
        int passThrough = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // Only these two bits are compared, so other flags on the window don't matter; together
        // they let touches outside the banner reach the game.
        assertEquals(passThrough, params.flags & passThrough);
        // BannerView logs once per loadAD, so one entry means exactly one load.
        assertEquals(1, ShadowLog.getLogsForTag("BannerView").size());

        ADHelper.hideBannerAd();
        assertEquals(before, windows(game).size());

        ADHelper.showBannerAd();
        ADHelper.showBannerAd();
        assertEquals(before + 1, windows(game).size());
        ADHelper.hideBannerAd();
        assertEquals(before, windows(game).size());
    }

    @Test
    public void hideWithNoBannerShownDoesNothing() {
        MainActivity game = Robolectric.buildActivity(MainActivity.class).setup().get();
        int before = windows(game).size();
        ADHelper.hideBannerAd();
        assertEquals(before, windows(game).size());
    }
}
