// Stand-in for the Hola analytics SDK, which no registry serves: it only writes what it is given
// to the log.
package com.hola.sdk;

import android.content.Context;
import android.util.Log;

public class HolaAnalysis {
	private static final String TAG = "HolaAnalysis";

	public static void init(Context context, String appId, String channel) {
		Log.i(TAG, "init appId=" + appId + " channel=" + channel);
	}

	public static void log(int code, String user, String event, String data) {
		Log.i(TAG, "log code=" + code + " user=" + user + " event=" + event + " data=" + data);
	}
}
