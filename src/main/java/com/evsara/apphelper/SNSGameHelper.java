/*
 * Game-side helper for one app build, extending SNSGameHelperBase. The constructor sets shared
 * SNSConfigManager flags, and getGameConfigParam supplies fixed fallback values when the base
 * class returns null. Ad, offer-wall, analytics, login and purchase events are handed on to
 * AdHelperHola, AppsFlyerLib, HolaLogin and HolaPay. Calls that touch ad UI are posted through
 * runOnUIThread, while purchase reporting runs on a new background thread. getHelper creates one
 * shared instance on first use and stores it in gHelper.
 */
package com.evsara.apphelper;

import android.util.Log;

import com.appsflyer.AppsFlyerInAppPurchaseValidatorListener;
import com.appsflyer.AppsFlyerLib;
import com.hola.account.HolaLogin;
import com.hola.pay.HolaPay;
import com.evsara.apphelperbase.SNSGameHelperBase;
import com.evsara.snsutils.AdHelperHola;
import com.evsara.snsutils.SNSConfigManager;
import com.evsara.snsutils.SNSFacebookHelper;
import com.evsara.snsutils.SNSGameDataListener;
import com.evsara.snsutils.SNSGetGiftRequest;

import java.util.HashMap;

public final class SNSGameHelper extends SNSGameHelperBase {
	/**
	 * Shared instance returned by getHelper; null until the first call.
	 */
	protected static SNSGameHelper gHelper = null;


    /**
     * Later calls return the instance built on the first call; the check and the assignment are
     * not synchronized.
     */
    public static SNSGameHelper getHelper() {
            if (gHelper == null) {
                    gHelper = new SNSGameHelper();
            }
            return gHelper;
    }

	/**
	 * These are static fields, so each construction overwrites them for the whole process; with
	 * PLATFORM_CURRENT set to 0 here, the checks for 1 and 14 below take their other branch unless
	 * other code changes it.
	 */
	public SNSGameHelper() {		
		SNSConfigManager.PLATFORM_CURRENT = 0;
		SNSConfigManager.AMAZON_GAMECIRCLE_USE = false;

		SNSConfigManager.DEVICE_KINDLE_HD_CURRENT = 0;
		SNSConfigManager.DEBUG_MODE = false;
	}

	@Override
	public String getGameConfigParam(int paramtype) {
		// The base value takes priority, and the fallbacks apply only when it is null; an
		// unmatched type stays null. Example: PARAMTYPE_SUB_APP_ID (2) with PLATFORM_CURRENT 0
		// gives "20".
		String val = super.getGameConfigParam(paramtype);
		if (val == null) {
			if (paramtype == SNSGameDataListener.PARAMTYPE_GOOGLEBILLINGPREFIX) {
				val = "GPA";
			} else if (paramtype == SNSGameDataListener.PARAMTYPE_SUB_APP_ID) {
				if (SNSConfigManager.PLATFORM_CURRENT == 1) {
					val = "30";
				} else{
					val = "20";
				}
			} else if (paramtype == SNSGameDataListener.PARAMTYPE_APPSCHEME) {
				val = "toptitanslotsii";
			} else if (paramtype == SNSGameDataListener.PARAMTYPE_APP_KEYWORD) {
				val = "titanslotsii";
			} else if (paramtype == SNSGameDataListener.PARAMTYPE_SAVEDATA_KEY) {
				val = "TitanSlotsII";
			}else if (paramtype == SNSGameDataListener.PARAMTYPE_CHANNEL) {
				val = "hola";
			}
		}
		return val;
	}

	@Override
	public String getGoogleLicenseKey() {
               // placeholder: license key, each char XOR-encoded with 100 and 126
               int dir_dir[] = {67, 85, 79, 72, 69, 86, 83, 89, 95, 84, 73, 95, 69, 81, 95, 67};
               
                // Each entry is XORed with 100 and then with 126, and the result is appended as a
                // char; the two steps together equal a single XOR with 26 (100 ^ 126).
                StringBuffer sb = new StringBuffer();
                // The key is rebuilt on every call, and onConsumeFinished calls this twice per
                // purchase.
                for (int i= 0; i< dir_dir.length; i++) {
                        int dir_c = dir_dir[i];
                        int dir_pass = 100;
                        dir_c ^= dir_pass;
                        int dir_pass2 = 126;
                        dir_c ^= dir_pass2;
                       
                        sb.append((char)dir_c);
                }
                mgr2.logErrorInfo("GoogleLicenseKey:"+sb);

		return sb.toString();
	}

	public void promptForGiftCode() {
		// When PLATFORM_CURRENT is 14 the call does nothing; otherwise the prompt is posted to the
		// UI thread.
		if (SNSConfigManager.PLATFORM_CURRENT != 14) {
			runOnUIThread(new Runnable() {
				@Override
				public void run() {
					SNSGetGiftRequest.promptForGiftCode();
				}
			});
		}
	}

    /**
     * Left empty, so login-state notices have no effect in this build.
     */
    @Override
    public void noticeLoginStateAPUS() {
    }

	@Override
	public boolean isFreeCoinsVisible() {
        // Free coins count as visible only while the ad helper reports a loaded ad.
        AdHelperHola aHelper = AdHelperHola.getHelper();
		return aHelper.isLoaded();
	}

    @Override
    public void holaAnalysisLog(int code, String user, String event, String data){
        AdHelperHola aHelper = AdHelperHola.getHelper();
        aHelper.HolaAnalysisLog(code, user, event, data);
    }

	@Override
	public void onConsumeFinished(final String purchaseData, final String signature, final String signedData) {

        // Keeps the calls off the caller's thread; nothing waits for the thread or reports its
        // result.
        new Thread(new Runnable() {

            @Override
            public void run() {
                SNSConfigManager mgr = SNSConfigManager.getConfigManager();
                HashMap<String, String> eventValue = new HashMap<String, String>();
                // The event map holds one entry, type=1, and the currency is always passed as
                // "USD".
                eventValue.put("type", "1");
                AppsFlyerLib.getInstance().validateAndTrackInAppPurchase(
                        slotsCasino,
                        getGoogleLicenseKey(),
                        signature,
                        purchaseData,
                        signedData,
                        "USD",
                        eventValue);
                // Logs the same values that were just passed to validation.
                String TAG = "af_purchase";
                String sendContent = getGoogleLicenseKey()+" | "+signature+" | "+purchaseData+" | "+signedData+" | "+"USD";
                Log.d(TAG, sendContent);

                // A new listener is registered on every consume, after validation has started, and
                // it only logs the outcome.
                AppsFlyerLib.getInstance().registerValidatorListener(slotsCasino, new AppsFlyerInAppPurchaseValidatorListener() {
                    private String TAG = "af_purchase";
                    public void onValidateInApp() {
                        Log.d(TAG, "Purchase validated successfully");
                    }

                    public void onValidateInAppFailure(String error) {
                        Log.d(TAG, "onValidateInAppFailure called: " + error);
                    }
                });

                // Reports the payment to HolaPay with the current user ID and a fixed code.
                HolaPay.logPayment(slotsCasino,
                        mgr.getCurrentUserID(),
                        "600017",
                        purchaseData,
                        signature);
            }
        }).start();


	}

    @Override
	public void setFacebookUserInfo(final boolean bFBLoggedIn, final String fid, String name, final String token) {
		// The base class stores the values first; the Hola login then reads the ID and token back
		// from SNSFacebookHelper, not from the parameters, and runs only while that helper says it
		// is logged in.
		super.setFacebookUserInfo(bFBLoggedIn, fid, name, token);
		SNSFacebookHelper fbHelper = SNSFacebookHelper.getHelper();
		if (fbHelper.isLoggedIn()) {
			HolaLogin.facebookLogin(slotsCasino,
                    "YOUR_HOLA_APP_ID",
                    fbHelper.getFBUserID(), fbHelper.getFbToken());
		}
	}

	@Override
	public void showPopupOfferOfPos(String pos) {
	}

    public native void exitHolaAnalysisNative();


	@Override
	public void showHolaOfferWall() {
		// The offer wall is shown on the UI thread.
		runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        AdHelperHola aHelper = AdHelperHola.getHelper();
                        aHelper.showOfferWall();
                    }
                });
	}

    native public void showHolaOfferWallNative(int type);
	
	/**
	 * 手动添加免费coins
	 */
	native public void adCoinsHolaAnalysisNative(int coins);

	@Override
	public boolean showPopupOfferOfType(String pos) {
        // Returns true as soon as the video ad is posted, before it is shown.
        runOnUIThread(new Runnable() {
            @Override
            public void run() {
                AdHelperHola aHelper = AdHelperHola.getHelper();
                aHelper.showVideoAd();
            }
        });

		return true;
	}

}
