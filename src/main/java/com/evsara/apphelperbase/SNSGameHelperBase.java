/*
 * Keeps a per-install player ID, passes Facebook login state to SNSFacebookHelper and runs work on
 * the game screen's UI thread, leaving the game-specific hooks abstract. initSession reads or
 * creates the ID in the private "sns_session" preferences and stores it in the shared
 * SNSConfigManager, where code such as the gift-code prompt reads it. runOnUIThread depends on the
 * static slotsCasino, which only SlotsCasinoBase.onCreate sets. It must therefore not be called
 * before the game screen has been created.
 */
package com.evsara.apphelperbase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.evsara.snsutils.SNSConfigManager;
import com.evsara.snsutils.SNSFacebookHelper;

import java.util.UUID;

/**
 * Base of the game helper: the player's session, the Facebook state and the game screen's UI
 * thread. The game-specific parts are left to SNSGameHelper.
 */
public abstract class SNSGameHelperBase {
	/** The game screen, set by SlotsCasinoBase.onCreate. */
	protected static SlotsCasinoBase slotsCasino = null;

	/**
	 * The process-wide config singleton; initSession writes the current user ID into it, so every
	 * helper sees the same ID.
	 */
	protected SNSConfigManager mgr2 = SNSConfigManager.getConfigManager();

	/**
	 * Gets this player's user ID from the app's preferences, creating it on the first launch, and
	 * makes it the current user ID.
	 */
	public void initSession(Activity activity) {
		SharedPreferences prefs = activity.getSharedPreferences("sns_session", Context.MODE_PRIVATE);
		// A missing key gives the null default, which marks the first launch on this install.
		String userID = prefs.getString("user_id", null);
		if (userID == null) {
			userID = UUID.randomUUID().toString();
			// commit writes synchronously, so the new ID is on disk before the method goes on.
			// Later launches then read back the same ID instead of making another.
			prefs.edit().putString("user_id", userID).commit();
		}
		mgr2.setCurrentUserID(userID);
	}

	/**
	 * The base holds no config values of its own, so every key falls through to SNSGameHelper.
	 */
	public String getGameConfigParam(int paramtype) {
		return null;
	}

	/**
	 * name is not passed on; only the login flag, the Facebook ID and the token are kept.
	 */
	public void setFacebookUserInfo(boolean bFBLoggedIn, String fbUserID, String name, String token) {
		SNSFacebookHelper.getHelper().setUserInfo(bFBLoggedIn, fbUserID, token);
	}

	public void runOnUIThread(Runnable runnable) {
		// Needs the game screen: slotsCasino stays null until SlotsCasinoBase.onCreate runs, and
		// this call would then throw a NullPointerException.
		slotsCasino.runOnUiThread(runnable);
	}

	public abstract String getGoogleLicenseKey();

	public abstract void noticeLoginStateAPUS();

	public abstract boolean isFreeCoinsVisible();

	public abstract void holaAnalysisLog(int code, String user, String event, String data);

	public abstract void onConsumeFinished(String purchaseData, String signature, String signedData);

	public abstract void showPopupOfferOfPos(String pos);

	public abstract void showHolaOfferWall();

	public abstract boolean showPopupOfferOfType(String pos);
}
