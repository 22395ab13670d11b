/*
 * Robolectric tests of SplashActivity: its full-screen image, the three-second delay before it
 * opens SlotsCasino, the once-per-process guard and closing when the game already runs. They also
 * cover the options menu and the back key. Time moves only when a test idles the main looper, so
 * delayed work runs only when a test advances the clock.
 */
package com.evsara.apphelper;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bratedex.wild.slots.R;
import com.bratedex.wild.slots.SlotsCasino;
import com.evsara.apphelperbase.SlotsCasinoBase;
import com.evsara.snsutils.SNSConfigManager;

import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/** Each test starts as a fresh process would: no splash yet, no game screen, no user. */
	@Before
	public void freshProcess() throws Exception {
		// isCreate is a private static field, so it is reset through reflection, with null as the
		// target object.
		Field isCreate = SplashActivity.class.getDeclaredField("isCreate");
		isCreate.setAccessible(true);
		isCreate.set(null, false);
		// Without this, a game screen from an earlier test would make the splash close at once.
		SlotsCasinoBase.slotsCasino = null;
		SNSConfigManager.getConfigManager().setCurrentUserID(null);
	}

	private SplashActivity splash() {
		// Only create runs, so each test sees what onCreate alone sets up.
		return Robolectric.buildActivity(SplashActivity.class).create().get();
	}

	@Test
	public void splashShowsFullScreenThenOpensTheGameAfterThreeSeconds() {
		SplashActivity splash = splash();
		assertTrue(splash.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		assertTrue((splash.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		ViewGroup content = splash.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof ImageView);

		// 2999 ms start nothing; one more millisecond reaches exactly 3000 ms and opens the game.
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2999));
		assertNull(shadowOf(splash).getNextStartedActivity());
		shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1));

		Intent game = shadowOf(splash).getNextStartedActivity();
		assertEquals(SlotsCasino.class.getName(), game.getComponent().getClassName());
		// The game screen is told it was opened from the splash by the extra "logo".
		assertEquals("logo", game.getStringExtra("fromActivity"));
		assertTrue(splash.isFinishing());
		// By the time the game opens, a user ID has been set.
		assertNotNull(SNSConfigManager.getConfigManager().getCurrentUserID());
	}

	@Test
	public void secondSplashInTheProcessFinishesAtOnce() {
		SplashActivity first = splash();
		SplashActivity second = splash();
		assertFalse(first.isFinishing());
		// The second splash sees isCreate already set and finishes in onCreate.
		assertTrue(second.isFinishing());
		shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertNotNull(shadowOf(first).getNextStartedActivity());
		// Only the first splash opens the game, and only once.
		assertNull(shadowOf(first).getNextStartedActivity());
	}

	@Test
	public void splashWhileTheGameRunsClosesOnTheNextLooperPass() {
		// Creating the game screen sets SlotsCasinoBase.slotsCasino, which the splash checks.
		Robolectric.buildActivity(SlotsCasino.class).setup();
		SplashActivity splash = splash();
		assertFalse(splash.isFinishing());
		// The splash does not finish inside onCreate but on the next looper pass, and it opens no
		// game.
		shadowOf(getMainLooper()).idle();
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void optionsMenuHasTheSettingsItem() {
		SplashActivity splash = splash();
		RoboMenu menu = new RoboMenu(splash);
		assertTrue(splash.onCreateOptionsMenu(menu));
		assertEquals(splash.getString(R.string.menu_settings),
				menu.findItem(R.id.menu_settings).getTitle().toString());
	}

	/** Runs the key press with System.exit blocked; returns the exit status, or -1 for none. */
	private int exitStatusOf(SplashActivity splash, KeyEvent event) {
		// A one-element array, so the anonymous security manager can write the status that the
		// method returns.
		final int[] status = {-1};
		// This manager allows everything but exit. It records the status and throws, so
		// System.exit cannot end the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int code) {
				status[0] = code;
				throw new SecurityException("exit " + code);
			}
		});
		try {
			// The SecurityException thrown by checkExit unwinds out of onKeyDown and is swallowed
			// here.
			splash.onKeyDown(event.getKeyCode(), event);
		} catch (SecurityException exited) {
		} finally {
			// Removed in finally, so code that runs later is not blocked.
			System.setSecurityManager(null);
		}
		return status[0];
	}

	@Test
	public void firstBackPressEndsTheProcessWithStatusZero() {
		int status = exitStatusOf(splash(), new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(0, status);
		// Beyond the exit status, the first back press also kills its own process, as
		// ShadowProcess records.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void heldBackKeyRepeatsGoToTheDefaultHandling() {
		// A repeat count of 1 marks the event as a held key's repeat rather than a first press.
		KeyEvent repeat = KeyEvent.changeTimeRepeat(
				new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK), 0, 1);
		// -1 means System.exit was never called.
		assertEquals(-1, exitStatusOf(splash(), repeat));
		assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}
}
