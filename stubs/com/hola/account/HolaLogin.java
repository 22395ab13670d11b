// Stand-in for the Hola sign-in service, which is not rebuilt: it only writes what it is given to
// the log.
package com.hola.account;

import android.content.Context;
import android.util.Log;

public class HolaLogin {
	private static final String TAG = "HolaLogin";

	public static void guestLogin(Context context, String appKey) {
		Log.i(TAG, "guestLogin appKey=" + appKey);
	}

	public static void facebookLogin(Context context, String appId, String fbUserID, String token) {
		Log.i(TAG, "facebookLogin appId=" + appId + " fbUserID=" + fbUserID + " token=" + token);
	}
}
