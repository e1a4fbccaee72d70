// Stand-in for the ad SDK's splash ad. There is no ad network here, so a request answers no ad
// on the main thread once its fetch delay has passed.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {
    /** Makes the request. */
    public SplashAD(Activity activity, ViewGroup adContainer, View skipContainer, String appId,
            String posId, SplashADListener listener, int fetchDelay) {
        // Containers and ids are unused; the SDK shows ads in adContainer.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> listener.onNoAD(new AdError(1, "no ad network")), fetchDelay);
    }
}
