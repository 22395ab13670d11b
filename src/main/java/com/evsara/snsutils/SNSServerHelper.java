/*
 * A lazily created singleton whose initSession performs no server handshake and at once tells the
 * splash to open the game.
 */
package com.evsara.snsutils;

import android.app.Activity;

import com.evsara.apphelper.SplashActivity;

/**
 * Session with the game's server. The server is not part of this shell, so the session is ready
 * at once and the game opens through the splash.
 */
public class SNSServerHelper {
	protected static SNSServerHelper gHelper = null;

	public static SNSServerHelper getHelper() {
		if (gHelper == null) {
			gHelper = new SNSServerHelper();
		}
		return gHelper;
	}

	/**
	 * The activity must be a SplashActivity; any other activity throws ClassCastException at the
	 * cast.
	 */
	public void initSession(Activity activity) {
		((SplashActivity) activity).startGameScene();
	}
}
