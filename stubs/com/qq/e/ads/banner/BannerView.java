// Stand-in for the ad SDK's banner view. There is no ad network here, so every load answers no ad.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    public void setRefresh(int seconds) {
    }

    public void setADListener(AbstractBannerADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        Log.i("BannerView", "loadAD: no ad network, no ad");
        if (listener != null) {
            listener.onNoAD(new AdError(1, "no ad network"));
        }
    }

    /** Takes the banner out of the window it was added to, if any. */
    public void destroy() {
        if (getParent() != null) {
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(this);
        }
    }
}
