/*
 * Ids passed to the ad SDK for the banner and splash placements.
 */
package com.jaltelor.armagicbottle;

public class Constants {
	/**
	 * 您的APPID
	 */
	public final static String APPID = "YOUR_APP_ID";
	/**
	 * Banner广告位ID
	 */
	public final static String BannerPosID = "YOUR_BANNER_POS_ID";
	/**
	 * 开屏广告位ID 
	 */
	public static final String SplashPosID = "YOUR_SPLASH_POS_ID";
}
