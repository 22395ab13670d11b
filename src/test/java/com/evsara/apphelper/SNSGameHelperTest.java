/*
 * Robolectric tests of SNSGameHelper, observed through log tags and the config singleton. Before
 * each test, any loaded video is cleared, the game screen is created so
 * SlotsCasinoBase.slotsCasino is set, and a session is started so a current user ID exists. Tests
 * that change the static PLATFORM_CURRENT or DEBUG_MODE flags restore them in finally blocks, so
 * later tests see the defaults.
 */
package com.evsara.apphelper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.EditText;

import com.bratedex.wild.slots.SlotsCasino;
import com.evsara.snsutils.SNSConfigManager;
import com.evsara.snsutils.SNSGameDataListener;
import com.gameserver.GiftCodeServer;
import com.hola.ad.HolaAds;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SNSGameHelperTest {
	/**
	 * The same singleton serves every test, so state it keeps carries over unless a test resets
	 * it.
	 */
	private final SNSGameHelper helper = SNSGameHelper.getHelper();
	private final SNSConfigManager mgr = SNSConfigManager.getConfigManager();
	private SlotsCasino casino;

	@Before
	public void gameScreen() {
		// HolaAds keeps the video in a static field, so a video left by an earlier test is
		// cleared.
		HolaAds.setVideoReady(0);
		casino = Robolectric.buildActivity(SlotsCasino.class).setup().get();
		// Runs after the game screen exists and uses it as the activity, so the stored user ID is
		// in place for every test.
		helper.initSession(casino);
	}

	@Test
	public void configParamsFallBackToTheHelpersValuesElseNull() {
		assertEquals("GPA", helper.getGameConfigParam(SNSGameDataListener.PARAMTYPE_GOOGLEBILLINGPREFIX));
		assertEquals("20", helper.getGameConfigParam(SNSGameDataListener.PARAMTYPE_SUB_APP_ID));
		assertEquals("hola", helper.getGameConfigParam(SNSGameDataListener.PARAMTYPE_CHANNEL));
		String scheme = helper.getGameConfigParam(SNSGameDataListener.PARAMTYPE_APPSCHEME);
		String keyword = helper.getGameConfigParam(SNSGameDataListener.PARAMTYPE_APP_KEYWORD);
		String saveKey = helper.getGameConfigParam(SNSGameDataListener.PARAMTYPE_SAVEDATA_KEY);
		assertNotNull(scheme);
		assertNotNull(keyword);
		assertNotNull(saveKey);
		// A set of six proves that the six values are all different from one another.
		assertEquals(6, new HashSet<String>(Arrays.asList("GPA", "20", "hola", scheme, keyword, saveKey)).size());
		// GAME_GROUP has no value, so the lookup ends at null.
		assertNull(helper.getGameConfigParam(SNSGameDataListener.PARAMTYPE_GAME_GROUP));
	}

	@Test
	public void subAppIdIs30OnPlatformOne() {
		SNSConfigManager.PLATFORM_CURRENT = 1;
		try {
			assertEquals("30", helper.getGameConfigParam(SNSGameDataListener.PARAMTYPE_SUB_APP_ID));
		} finally {
			SNSConfigManager.PLATFORM_CURRENT = 0;
		}
	}

	@Test
	public void licenseKeyIsRebuiltAndLoggedInDebugMode() {
		SNSConfigManager.DEBUG_MODE = true;
		try {
			String key = helper.getGoogleLicenseKey();
			// Only the length is checked: the rebuilt key has 16 characters.
			assertEquals(16, key.length());
			// The key reaches the log only because DEBUG_MODE is true;
			// SNSConfigManager.logErrorInfo writes under this tag.
			assertTrue(Logs.of("SNSConfigManager").contains("GoogleLicenseKey:" + key));
		} finally {
			SNSConfigManager.DEBUG_MODE = false;
		}
	}

	private AlertDialog promptForGiftCode() {
		helper.promptForGiftCode();
		// Idling runs anything the helper posted to the main looper before the latest dialog is
		// read.
		shadowOf(getMainLooper()).idle();
		// Null when no dialog has been shown in this test, which is what the platform 14 test
		// checks.
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * The dialog's view is the EditText passed to setView; performClick runs the OK listener, and
	 * idling lets posted work finish.
	 */
	private void enter(AlertDialog prompt, String code) {
		((EditText) shadowOf(prompt).getView()).setText(code);
		prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(getMainLooper()).idle();
	}

	@Test
	public void giftCodeFromThePromptAddsTheCoinsTheServerGrants() {
		// Registers the code in GiftCodeServer's static map, which starts with no codes.
		GiftCodeServer.addCode("GIFT25", 25);
		AlertDialog prompt = promptForGiftCode();
		assertTrue(prompt.isShowing());
		enter(prompt, "GIFT25");
		// The logged user must be the session's ID, showing that the prompt reads it from
		// SNSConfigManager.
		assertTrue(Logs.of("GiftCodeServer").contains("user=" + mgr.getCurrentUserID() + " code=GIFT25 granted=25"));
		assertEquals("adCoinsHolaAnalysisNative(25)\n", Logs.of("GameEngine"));
	}

	@Test
	public void emptyOrUnknownGiftCodeAddsNoCoins() {
		// The blank entry is trimmed to empty, so the server is never called and logs nothing.
		enter(promptForGiftCode(), "  ");
		assertEquals("", Logs.of("GiftCodeServer"));
		// An unknown code reaches the server and is granted 0, and the coins > 0 check keeps the
		// game engine silent.
		enter(promptForGiftCode(), "NOSUCHCODE");
		assertTrue(Logs.of("GiftCodeServer").contains("granted=0"));
		assertEquals("", Logs.of("GameEngine"));
	}

	@Test
	public void platform14GetsNoGiftPrompt() {
		SNSConfigManager.PLATFORM_CURRENT = 14;
		try {
			// Null means no dialog was shown at all on platform 14.
			assertNull(promptForGiftCode());
		} finally {
			SNSConfigManager.PLATFORM_CURRENT = 0;
		}
	}

	@Test
	public void freeCoinsShowOnlyWhileAnAdIsLoaded() {
		// False, because @Before cleared the video.
		assertFalse(helper.isFreeCoinsVisible());
		// Any positive reward counts as a loaded video.
		HolaAds.setVideoReady(30);
		assertTrue(helper.isFreeCoinsVisible());
	}

	@Test
	public void analyticsEventGoesToHolaAnalysis() {
		helper.holaAnalysisLog(3, "u1", "spin", "{\"bet\":5}");
		assertTrue(Logs.of("HolaAnalysis").contains("log code=3 user=u1 event=spin data={\"bet\":5}"));
	}

	@Test
	public void consumedPurchaseIsLoggedToHolaPayForTheSessionsUser() throws Exception {
		helper.onConsumeFinished("order-1", "sig-1", "signed-1");
		// Polled, because the payment report is logged from a background thread.
		assertTrue(Logs.await("HolaPay",
				"logPayment user=" + mgr.getCurrentUserID() + " appId=600017 purchaseData=order-1 signature=sig-1"));
	}

	@Test
	public void sessionKeepsTheUserIdForTheNextLaunch() {
		String first = mgr.getCurrentUserID();
		// Clearing the in-memory ID acts like a new launch; initSession must read the same ID back
		// from the preferences.
		mgr.setCurrentUserID(null);
		helper.initSession(casino);
		assertEquals(first, mgr.getCurrentUserID());
	}

	@Test
	public void facebookUserInfoLogsInToHolaOnlyWhenLoggedIn() {
		// A logged-out report must not log in to Hola.
		helper.setFacebookUserInfo(false, "fb1", "Ann", "token1");
		assertFalse(Logs.of("HolaLogin").contains("facebookLogin"));
		helper.setFacebookUserInfo(true, "fb2", "Bob", "token2");
		// A logout afterwards adds no line, so the one facebookLogin line comes from the logged-in
		// call.
		helper.setFacebookUserInfo(false, null, null, null);
		// The game screen's guest logins are stripped before comparing, leaving only the Facebook
		// login.
		assertEquals("facebookLogin appId=YOUR_HOLA_APP_ID fbUserID=fb2 token=token2\n",
				Logs.of("HolaLogin").replaceAll("guestLogin.*\n", ""));
	}

	@Test
	public void offerWallShowsOnTheGameScreen() {
		helper.showHolaOfferWall();
		shadowOf(getMainLooper()).idle();
		// The offer wall is hosted on the game screen, and the log names the host activity's
		// class.
		assertEquals("showOfferWall on SlotsCasino\n", Logs.of("HolaAds"));
	}

	@Test
	public void finishedVideoAdAddsItsRewardCoins() {
		HolaAds.setVideoReady(40);
		// True, because a video with a 40-coin reward is loaded.
		assertTrue(helper.showPopupOfferOfType("lobby"));
		shadowOf(getMainLooper()).idle();
		// After idling, the video has played, and its whole 40-coin reward reached the engine
		// once.
		assertEquals("adCoinsHolaAnalysisNative(40)\n", Logs.of("GameEngine"));
		// HolaAds drops the video once it has played, so the free-coins button hides again.
		assertFalse(helper.isFreeCoinsVisible());
	}
}
