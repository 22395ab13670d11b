/*
 * Robolectric tests of app start-up and the game screen, checked through what the app and the SDK
 * classes log under fixed tags. They cover analytics and ChannelS set-up at launch, the AppsFlyer
 * key and the guest login done only without a Facebook session, and the back key on the game
 * screen.
 */
package com.bratedex.wild.slots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.appsflyer.AppsFlyerProperties;
import com.evsara.apphelper.Logs;
import com.evsara.apphelper.SNSGameHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	@Test
	public void appStartInitsHolaAnalysisAndChannelSDebug() {
		// These lines come from app start-up, which Robolectric runs by creating the Application
		// before each test.
		assertTrue(Logs.of("HolaAnalysis").contains("init appId=YOUR_HOLA_APP_ID channel=Hola"));
		assertTrue(Logs.of("ChannelS").contains("setDebug true"));
	}

	@Test
	public void gameScreenStartsTrackingAndLogsInAGuestWithoutFacebook() throws Exception {
		// Clearing the key first proves that the game screen, not an earlier test, sets it.
		AppsFlyerProperties.getInstance().set(AppsFlyerProperties.AF_KEY, (String) null);
		// No Facebook session, so the game screen takes the guest-login path.
		SNSGameHelper.getHelper().setFacebookUserInfo(false, null, null, null);
		Robolectric.buildActivity(SlotsCasino.class).setup();
		assertEquals("YOUR_APPSFLYER_DEV_KEY", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.AF_KEY));
		// Polled, because the guest login is logged from a background thread and may come after
		// setup returns.
		assertTrue(Logs.await("HolaLogin", "guestLogin appKey=YOUR_HOLA_APP_KEY"));
	}

	@Test
	public void gameScreenSkipsGuestLoginWithAFacebookSession() throws Exception {
		SNSGameHelper.getHelper().setFacebookUserInfo(true, "fb7", "Ann", "token7");
		try {
			Robolectric.buildActivity(SlotsCasino.class).setup();
			// Gives a background login time to log before the test asserts that none happened.
			Thread.sleep(300);
			assertFalse(Logs.of("HolaLogin").contains("guestLogin"));
		} finally {
			// Resets the shared helper, so later tests start with no Facebook session.
			SNSGameHelper.getHelper().setFacebookUserInfo(false, null, null, null);
		}
	}

	@Test
	public void gameBackKeyFinishesThenShowsTheOfferWallAndExitsAnalytics() {
		SlotsCasino casino = Robolectric.buildActivity(SlotsCasino.class).setup().get();
		casino.onBackPressed();
		assertTrue(casino.isFinishing());
		// The exact string also fixes the order: the offer wall, with argument 1, comes before the
		// analytics exit.
		assertEquals("showHolaOfferWallNative(1)\nexitHolaAnalysisNative()\n", Logs.of("GameEngine"));
	}
}
