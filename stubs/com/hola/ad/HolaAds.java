// Stand-in for the Hola ad network (rewarded video ads and the offer wall), which is not rebuilt:
// no ads are served here. A video is loaded only after a test's own call to setVideoReady; showing
// it plays it to the end at once and hands its reward to the listener.
package com.hola.ad;

import android.app.Activity;
import android.util.Log;

public class HolaAds {
	private static final String TAG = "HolaAds";

	public interface VideoListener {
		void onVideoFinished(int coins);
	}

	/** The reward coins of the loaded video, 0 while none is loaded. */
	private static int videoCoins = 0;

	public static void setVideoReady(int coins) {
		videoCoins = coins;
	}

	public static boolean isVideoLoaded() {
		return videoCoins > 0;
	}

	public static void showVideo(Activity activity, VideoListener listener) {
		Log.i(TAG, "showVideo loaded=" + isVideoLoaded());
		if (isVideoLoaded()) {
			int coins = videoCoins;
			videoCoins = 0;
			listener.onVideoFinished(coins);
		}
	}

	public static void showOfferWall(Activity activity) {
		Log.i(TAG, "showOfferWall on " + activity.getClass().getSimpleName());
	}
}
