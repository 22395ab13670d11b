/*
 * Main game activity built on a shared casino base class. On creation it starts install tracking,
 * then checks Facebook login on a background thread and signs in as a guest if there is no
 * session. On back press it shows the offer wall and then exits analytics.
 */
package com.bratedex.wild.slots;

import android.content.Context;
import android.os.Bundle;

import com.appsflyer.AppsFlyerLib;
import com.hola.account.HolaLogin;
import com.evsara.apphelper.SNSGameHelper;
import com.evsara.apphelperbase.SlotsCasinoBase;
import com.evsara.snsutils.SNSFacebookHelper;

public class SlotsCasino extends SlotsCasinoBase {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppsFlyerLib.getInstance().startTracking(getApplication(), "YOUR_APPSFLYER_DEV_KEY");
	        // The anonymous Runnable needs a final reference to the activity to pass as the login
	        // context.
	        final Context casino = this;
	        Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				// Fall back to a guest account when no Facebook session exists
				SNSFacebookHelper fbHelper = SNSFacebookHelper.getHelper();
		    		if(!fbHelper.isLoggedIn()){
		    			HolaLogin.guestLogin(casino, "YOUR_HOLA_APP_KEY");
		    		}
			}
	        });
	        thread.start();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
    		SNSGameHelper helper = SNSGameHelper.getHelper();
    		helper.showHolaOfferWallNative(1);
    		helper.exitHolaAnalysisNative();
	}
}
