/*
 * Shows and hides one banner ad on top of the Unity activity by adding the ad SDK's BannerView
 * straight to the WindowManager as a floating window at the bottom center. The public methods only
 * post work to the UI thread. The private methods do the work and share the static bannerAD field.
 * Showing always takes down any banner already held, so at most one banner is kept at a time.
 */
package com.jaltelor.armagicbottle;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.unity3d.player.UnityPlayer;

public class ADHelper 
{
    /**
     * Holds the only banner reference. Each show call first takes down the banner it holds.
     */
    private static BannerView bannerAD;
    /**
     * Runs on the UI thread, posted by showBannerAd, because it creates a view and adds a window.
     */
    private static void internalShowBannerAd()
    {
        // Without this, a second show call would replace the field and leave the earlier banner
        // window attached with nothing pointing at it.
        internalHideBannerAd();
        // An exception while building or attaching the banner is logged; no banner appears.
        try {
        	// 创建BannerView
    		bannerAD = new BannerView(UnityPlayer.currentActivity,ADSize.BANNER, Constants.APPID, Constants.BannerPosID); 
    		bannerAD.setRefresh(15);  // 广告轮播时长（秒）
    		// Both callbacks are empty, so a failed load is not acted on and the banner window
    		// stays attached.
    		bannerAD.setADListener(new AbstractBannerADListener() {
    			@Override
    			public void onNoAD(AdError adError) { 			
    			}
    			@Override
    			public void onADReceiv() {
    			}
    		});
    		WindowManager mWindowManager = (WindowManager) UnityPlayer
					.currentActivity.getSystemService(UnityPlayer.currentActivity.WINDOW_SERVICE);
			WindowManager.LayoutParams mWmParams = new WindowManager.LayoutParams();
			// Not focusable keeps key input going to the game. Not touch modal lets touches
			// outside the banner reach the windows behind it.
			mWmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
					| WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

			// With wrap content the floating window takes the banner's own size instead of
			// covering the screen.
			mWmParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
			mWmParams.width = WindowManager.LayoutParams.WRAP_CONTENT;

			mWmParams.alpha = 1f;
			mWmParams.format = PixelFormat.RGBA_8888;
			mWmParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM; // 调整悬浮窗口至底部居中
			mWindowManager.addView(bannerAD, mWmParams);
    		
    		bannerAD.loadAD(); 	             	             
        	} 
    	catch (Exception e) 
    	{
    		Log.e("ADHelper", "showBannerAd failed", e);
    	}
    }
    
    /**
     * Destroys the banner, detaches its window when it has one, then clears the field, so a second
     * call does nothing.
     */
    private static void internalHideBannerAd()
    {
    	if(bannerAD!=null)
    	{
    		bannerAD.destroy(); 
    		if (bannerAD.getParent() != null) { // not in a window when adding it failed
    			((WindowManager) bannerAD.getContext().getSystemService(Context.WINDOW_SERVICE)).removeView(bannerAD);
    		}
    		bannerAD = null;
    	}
    }
    
    /**
     * Posted to the UI thread because view and window calls must run on the main thread.
     */
    public static void hideBannerAd() 
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    internalHideBannerAd();
            }
        });
    }
    public static void showBannerAd() 
    {
        UnityPlayer.currentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    internalShowBannerAd();
            }
        });
    }
}
