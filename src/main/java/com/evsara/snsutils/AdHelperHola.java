/*
 * Wraps the Hola ad and analytics calls behind a lazily created singleton. The ads always use
 * SlotsCasinoBase.slotsCasino as their host activity, so they need the game screen to exist. A
 * finished video's coins go to SNSGameHelper's adCoinsHolaAnalysisNative.
 */
package com.evsara.snsutils;

import com.evsara.apphelper.SNSGameHelper;
import com.evsara.apphelperbase.SlotsCasinoBase;
import com.hola.ad.HolaAds;
import com.hola.sdk.HolaAnalysis;

/**
 * Hola video ads, offer wall and analytics events, shown on the game screen.
 */
public class AdHelperHola {
	protected static AdHelperHola gHelper = null;

	public static AdHelperHola getHelper() {
		if (gHelper == null) {
			gHelper = new AdHelperHola();
		}
		return gHelper;
	}

	/**
	 * Only reports the ad library's state; this class keeps no ad state of its own.
	 */
	public boolean isLoaded() {
		return HolaAds.isVideoLoaded();
	}

	/**
	 * A finished video adds its reward coins to the game.
	 */
	public void showVideoAd() {
		HolaAds.showVideo(SlotsCasinoBase.slotsCasino, new HolaAds.VideoListener() {
			@Override
			public void onVideoFinished(int coins) {
				// The reward count from the ad library is passed on unchanged.
				SNSGameHelper.getHelper().adCoinsHolaAnalysisNative(coins);
			}
		});
	}

	public void showOfferWall() {
		HolaAds.showOfferWall(SlotsCasinoBase.slotsCasino);
	}

	public void HolaAnalysisLog(int code, String user, String event, String data) {
		HolaAnalysis.log(code, user, event, data);
	}
}
