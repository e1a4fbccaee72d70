/*
 * Drives SplashActivity under Robolectric through its permission walk, the denial dialog and the
 * hand-off to MainActivity. Permissions are granted on the application shadow, and answer plays
 * the user's choice by calling onRequestPermissionsResult directly. Time moves only when a test
 * idles the main looper, which fires SplashAD's delayed no-ad answer. The waits each test allows
 * pin the fetch delay: 4000 ms after a grant through the result.
 */
package com.jaltelor.armagicbottle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Listed in the order the splash asks for them; granting a prefix of this list sets where its
     * walk starts.
     */
    private static final String[] ALL = {
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /** Starts the activity that the manifest names as launcher. */
    private static SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    private static SplashActivity launchWithOnlyTheLastPermissionMissing() {
        // Grants CAMERA, ACCESS_COARSE_LOCATION and WRITE_EXTERNAL_STORAGE, so the first and only
        // request at launch is READ_PHONE_STATE.
        grant(Arrays.copyOf(ALL, ALL.length - 1));
        return launch();
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers the pending request as the user would, granting or denying it. */
    private static void answer(SplashActivity splash, boolean granted) {
        String permission = shadowOf(splash).getLastRequestedPermission().requestedPermissions[0];
        if (granted) {
            grant(permission);
        }
        // Activity answers any new requestPermissions with empty results while this flag is set,
        // and only the platform's result dispatch clears it; calling onRequestPermissionsResult
        // directly skips that, so it is cleared here.
        ReflectionHelpers.setField(Activity.class, splash, "mHasCurrentPermissionsRequest", false);
        splash.onRequestPermissionsResult(1000, new String[] {permission},
                new int[] {granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    private static String asked(SplashActivity splash) {
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertEquals(1, request.requestedPermissions.length);
        return request.requestedPermissions[0];
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Counts the activities that the splash started, its permission requests left aside. */
    private static int started(SplashActivity splash, Class<?> activity) {
        // Idling first lets a delayed start, up to the 4000 ms fetch delay, happen before the
        // started intents are drained.
        idle(5000);
        int count = 0;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            // Permission requests are recorded as started intents too, but without a component, so
            // they are not counted.
            if (next.getComponent() != null) {
                assertEquals(activity.getName(), next.getComponent().getClassName());
                count++;
            }
        }
        return count;
    }

    /** Asserts that the splash has gone on to MainActivity, once. */
    private static void assertWentToMain(SplashActivity splash) {
        // Checked before started idles, so it tells whether the splash had finished by the time
        // the caller reached.
        assertTrue(splash.isFinishing());
        assertEquals(1, started(splash, MainActivity.class));
    }

    @Test
    public void launchAsksForEachMissingPermissionOneAtATime() {
        // COARSE_LOCATION is already held and skipped; the rest are asked in ALL's order.
        grant(Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = launch();
        assertEquals(Manifest.permission.CAMERA, asked(splash));
        answer(splash, true);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked(splash));
        answer(splash, true);
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked(splash));
    }

    @Test
    public void allGrantedRequestsTheSplashAdAndGoesOnToMainWhenThereIsNone() {
        grant(ALL);
        SplashActivity splash = launch();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        assertFalse(splash.isFinishing());
        // assertWentToMain checks finishing before idling more, so on this path the no-ad answer
        // must arrive within 500 ms.
        idle(500);
        assertWentToMain(splash);
        assertTrue(ShadowLog.getLogsForTag("AD_DEMO").stream()
                .anyMatch(log -> log.msg.startsWith("LoadSplashADFail")));
    }

    @Test
    public void belowApi23RequestsTheSplashAdAtOnce() {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // SDK_INT is a static final field; ReflectionHelpers overwrites it here and the finally
        // block restores it for later tests.
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 22);
        try {
            SplashActivity splash = launch();
            // Nothing was granted, yet nothing is asked: below API 23 the walk is skipped.
            assertNull(shadowOf(splash).getLastRequestedPermission());
            idle(4000);
            assertWentToMain(splash);
        } finally {
            ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void lastGrantThroughTheResultWaitsForItsFetchDelay() {
        SplashActivity splash = launchWithOnlyTheLastPermissionMissing();
        answer(splash, true);
        // Finishing is false at 3999 ms and true one millisecond later, so the wait after the
        // grant is exactly 4000 ms.
        idle(3999);
        assertFalse(splash.isFinishing());
        idle(1);
        assertWentToMain(splash);
    }

    @Test
    public void denialShowsTheDialogWhoseConfirmWalksAgainFromTheFirstEntry() {
        SplashActivity splash = launch();
        answer(splash, false);
        // A denial shows no dialog yet; the walk goes on through the other three, granted here,
        // and the dialog appears after the last.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        for (int i = 1; i < ALL.length; i++) {
            answer(splash, true);
        }
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        // The negative button is the confirm: after the looper runs, the walk restarts at CAMERA,
        // which is still denied.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(Manifest.permission.CAMERA, asked(splash));
    }

    @Test
    public void cancelInTheDialogClosesTheSplashWithoutGoingOn() {
        SplashActivity splash = launchWithOnlyTheLastPermissionMissing();
        answer(splash, false);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Not cancelable, so back cannot close the dialog and one of its buttons must be chosen.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // The neutral button is the cancel: the splash finishes and no MainActivity is started.
        assertEquals(0, started(splash, MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void grantAfterTheRetryGoesOnWithoutTheDialog() {
        SplashActivity splash = launchWithOnlyTheLastPermissionMissing();
        answer(splash, false);
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        first.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked(splash));
        answer(splash, true);
        // Still the first dialog: a grant on the retry shows no new one.
        assertEquals(first, ShadowAlertDialog.getLatestAlertDialog());
        idle(4000);
        assertWentToMain(splash);
    }

    @Test
    public void backIsSwallowed() {
        grant(ALL);
        SplashActivity splash = launch();
        // Both halves are sent because Activity handles back on key up, after tracking it on key
        // down.
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void testAnswersForTheBridge() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        assertEquals("测试成功", splash.test());
        assertEquals("成功", ShadowLog.getLogsForTag("测试").get(0).msg);
    }
}
