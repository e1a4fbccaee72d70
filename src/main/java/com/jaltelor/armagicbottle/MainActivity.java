package com.jaltelor.armagicbottle;

import com.unity3d.player.UnityPlayerActivity;

/**
 * The game's activity, started by SplashActivity.
 */
public class MainActivity extends UnityPlayerActivity {
}
