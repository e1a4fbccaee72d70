/*
 * Plays the app's start end to end and prints each step instead of asserting. It launches the
 * manifest's launcher and grants every permission asked for until no new request appears. It then
 * idles five seconds, follows the first started intent with a component into the next activity,
 * and shows and hides the banner there.
 */
package com.jaltelor.armagicbottle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/**
 * The app's start under Robolectric, with the user's and the game scripts' part played here.
 * Run by the README's start command; not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void start() throws Exception {
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("Launching " + launcher.getComponent().getClassName());
        // The class comes from the intent, so the example follows whatever activity the manifest
        // names.
        Activity splash = Robolectric.buildActivity(activityClass(launcher), launcher).setup().get();

        ShadowActivity.PermissionsRequest request, answered = null;
        // Requests are compared by reference: when a result prompts no new request, the last one
        // stays the same object and the loop ends; with none asked, both are null and the body
        // never runs.
        while ((request = shadowOf(splash).getLastRequestedPermission()) != answered) {
            answered = request;
            String permission = request.requestedPermissions[0];
            System.out.println("Asked for " + permission + " (request code " + request.requestCode + "); granting it");
            shadowOf(app).grantPermissions(permission);
            // Cleared because calling onRequestPermissionsResult directly skips the platform
            // dispatch that resets it, and Activity answers new requests with empty results while
            // it is set.
            ReflectionHelpers.setField(Activity.class, splash, "mHasCurrentPermissionsRequest", false);
            splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
        }

        // Five seconds covers the 4000 ms wait the tests show before the splash starts its next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next;
        // Permission requests were recorded as started intents with no component, so they are
        // stepped over.
        do {
            next = shadowOf(splash).getNextStartedActivity();
        } while (next.getComponent() == null);
        System.out.println("Splash started " + next.getComponent().getClassName()
                + "; splash finished: " + splash.isFinishing());

        Activity game = Robolectric.buildActivity(activityClass(next), next).setup().get();
        ShadowWindowManagerImpl windows = Shadow.extract(game.getWindowManager());
        ADHelper.showBannerAd();
        List<View> views = windows.getViews();
        View banner = views.get(views.size() - 1);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) banner.getLayoutParams();
        // Gravity is split with the vertical and horizontal masks, so BOTTOM | CENTER_HORIZONTAL
        // prints bottom: true, centred: true.
        System.out.println("showBannerAd: " + banner.getClass().getSimpleName() + " window, gravity "
                + "0x" + Integer.toHexString(params.gravity)
                + " (bottom: " + ((params.gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM)
                + ", centred: " + ((params.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL)
                + "), width " + size(params.width) + ", height "
                + size(params.height) + ", flags 0x" + Integer.toHexString(params.flags));
        ADHelper.hideBannerAd();
        System.out.println("hideBannerAd: banner window gone: " + !windows.getViews().contains(banner));

        System.out.println("SplashActivity.test() answers " + ((SplashActivity) splash).test());
    }

    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    }

    /**
     * WRAP_CONTENT is -2 and would otherwise print as that number.
     */
    private static String size(int value) {
        return value == WindowManager.LayoutParams.WRAP_CONTENT ? "WRAP_CONTENT" : String.valueOf(value);
    }
}
