// Stand-in for the ad SDK's banner view. There is no ad network here, so every load answers no ad.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import com.qq.e.comm.util.AdError;

public class BannerView extends FrameLayout {
    private AbstractBannerADListener listener;

    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
    }

    /**
     * Ignored here; the SDK's banner refreshes its ad on this period.
     */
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

    /** Stops the banner's ads. The window that the caller put it in stays the caller's to remove. */
    public void destroy() {
        listener = null;
    }
}
