/*
 * Holds process-wide static flags and a lazily created singleton that carries the current user ID.
 * SNSGameHelper and the tests read and set the static flags directly, with no accessors.
 */
package com.evsara.snsutils;

import android.util.Log;

/**
 * Process-wide settings of the SNS utility code. SNSGameHelper's constructor sets the static
 * flags; the current user ID is the one that SNSGameHelperBase.initSession keeps.
 */
public class SNSConfigManager {
	/**
	 * The tests expect SNSGameHelper to change its behaviour on some values: 1 gives sub app ID
	 * "30", and 14 shows no gift prompt.
	 */
	public static int PLATFORM_CURRENT = 0;
	public static boolean AMAZON_GAMECIRCLE_USE = false;
	public static int DEVICE_KINDLE_HD_CURRENT = 0;
	public static boolean DEBUG_MODE = false;

	protected static SNSConfigManager gManager = null;

	/**
	 * Null until setCurrentUserID is called; readers get null before a session starts.
	 */
	private String currentUserID = null;

	public static SNSConfigManager getConfigManager() {
		if (gManager == null) {
			gManager = new SNSConfigManager();
		}
		return gManager;
	}

	public String getCurrentUserID() {
		return currentUserID;
	}

	public void setCurrentUserID(String userID) {
		currentUserID = userID;
	}

	/**
	 * Writes to the log only while DEBUG_MODE is on.
	 */
	public void logErrorInfo(String msg) {
		if (DEBUG_MODE) {
			Log.e("SNSConfigManager", msg);
		}
	}
}
