/*
 * Splash screen that, on API 23 and above, checks a fixed list of runtime permissions one at a
 * time before fetching a splash ad. It then opens MainActivity when the ad is dismissed or fails
 * to load. checkIndex is a cursor into permissiones that checkNextPremission and
 * onRequestPermissionsResult share. Each request asks for exactly one permission, and the result
 * either moves the cursor on or, after the last entry, fetches the ad or shows the retry dialog.
 * Below API 23 the ad is fetched at once, with no checks.
 */
package com.jaltelor.armagicbottle;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

public class SplashActivity extends Activity implements SplashADListener {

	private ViewGroup container;
	private TextView skipView;
	private SplashAD splashAD;
	private ImageView splashHolder;
	/**
	 * Set to false by any denial. The retry from the dialog sets it back to true.
	 */
	private boolean isAllGrant = true;
	/**
	 * Starts at -1 because checkNextPremission pre-increments before reading, so the first check
	 * reads index 0. After the last entry it equals length minus 1, which is 3.
	 */
	private int checkIndex = -1;
	private String[] permissiones = new String[]{ 
			Manifest.permission.CAMERA,
			Manifest.permission.ACCESS_COARSE_LOCATION,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.READ_PHONE_STATE
	}; 
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		Log.i("AD_DEMO", "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.kaiping);
    	container = this.findViewById(R.id.splash_container);
		// Below API 23 runtime checks do not apply, so the ad is fetched with a 4000 ms timeout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {			
			checkNextPremission(); //检查下一项权限
		} else {
			this.fetchSplashAD(this, container, skipView, Constants.APPID, Constants.SplashPosID, this, 4000);
		}
	}
	
	@Override   
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is read, because each request carries a single permission.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			if (checkIndex < permissiones.length - 1) { //还有权限需要检查
				checkNextPremission();
			} else {
				// Example: camera denied, then the other three granted. isAllGrant is still false
				// when the last grant arrives, so the dialog appears instead of the ad.
				if (isAllGrant) {
					this.fetchSplashAD(this, container, skipView, Constants.APPID, Constants.SplashPosID, this, 4000);
				} else { //已经检查了所有的权限，并且有被拒绝的
					showAlertDialog(); //弹出对话框引导用户去设置
				}
			}
		} else {
			isAllGrant = false; //只要有一个没有授予，则为false
			if (checkIndex < permissiones.length - 1) { //还有权限需要检查
				checkNextPremission();
			} else { //已经检查了所有的权限，并且有被拒绝的
				showAlertDialog(); //弹出对话框引导用户去设置
			}
		}
    }
	
	private void showAlertDialog() {
		new AlertDialog.Builder(this)  
        .setCancelable(false)
        .setTitle("温馨提醒")  
        .setMessage("应用有权限需要您授予才能正常使用, 是否继续开启授权设置？")
        .setNegativeButton("确定", new DialogInterface.OnClickListener() {  
            @Override  
            public void onClick(DialogInterface dialog, int which) {  
            	// Going back to -1 restarts the scan from the first permission. Permissions
            	// granted earlier are skipped through checkNextPremission's recursion, so only the
            	// denied ones are asked again.
            	checkIndex = -1; //下标重置
            	isAllGrant = true;
				checkNextPremission(); //执行重试操作
            }  
        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
			@Override  
            public void onClick(DialogInterface dialog, int which) {
				// Cancel closes the splash screen without going on to the game.
				finish(); //直接退出
            }  
		}).show(); 
	}
	 
	@TargetApi(Build.VERSION_CODES.M)
	private void checkNextPremission() {
		// Example: all four are already granted. The recursion moves checkIndex from 0 to 3
		// without any request, and the next call fetches the ad with a 500 ms timeout.
		if (checkIndex < permissiones.length - 1) {
			String permission = permissiones[++checkIndex];
			//android动态权限处理
			if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) { 
				//没有授权，则进行授权提示，requestCode为1000
	            this.requestPermissions(new String [] { permission }, 1000);
			} else { //已经授权，则检查下一个
				checkNextPremission();				
			}
		} else {
			this.fetchSplashAD(this, container, skipView, Constants.APPID, Constants.SplashPosID, this, 500);
		}
	}
	
	/**
	 * 拉取开屏广告
	 *
	 * @param activity      展示广告的activity
	 * @param adContainer   展示广告的大容器
	 * @param skipContainer 自定义的跳过按钮
	 * @param appId         应用ID
	 * @param posId         广告位ID
	 * @param adListener    广告状态监听器
	 * @param fetchDelay    拉取广告的超时时长（毫秒）
	 */
	private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
						  String appId, String posId, SplashADListener adListener, int fetchDelay) {
		// This activity is passed as the listener, so the SDK's callbacks below decide when the
		// splash ends.
		splashAD = new SplashAD(activity, adContainer, skipContainer, appId, posId, adListener, fetchDelay);
	}

	@Override
	public void onADDismissed() {
		Log.i("AD_DEMO", "SplashADDismissed");
		this.next();		
	}

	@Override
	public void onADPresent() {
		Log.i("AD_DEMO", "SplashADPresent");
	}

	/**
	 * Both dismissal and a failed load lead here. finish removes the splash, so Back from
	 * MainActivity does not return to it.
	 */
	private void next() {
		Intent intent = new Intent(this, MainActivity.class);
		startActivity(intent);
		this.finish();
	}

	@Override
	public void onNoAD(AdError error) {
		Log.i(
				"AD_DEMO",
				String.format("LoadSplashADFail, eCode=%d, errorMsg=%s", error.getErrorCode(),
						error.getErrorMsg()));
		this.next();
	}

	@Override
	public void onADClicked() {
		Log.i("AD_DEMO", "SplashADClicked");
	}

	@Override
	public void onADTick(long millisUntilFinished) {
		Log.i("AD_DEMO", "SplashADTick " + millisUntilFinished + "ms");
	}

	@Override
	public void onADExposure() {
		Log.i("AD_DEMO", "SplashADExposure");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home are consumed, so these key events cannot close the splash early.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
    /**
     * Logs a verbose message and returns a fixed string.
     */
    public String test(){
    	Log.v("测试","成功");
    	return "测试成功";
    }
}
