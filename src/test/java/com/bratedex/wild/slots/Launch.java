/*
 * Walks the app's screens in the order they open. Each started Intent's component is loaded as an
 * Activity class and built with setup. The main looper is then advanced one second at a time until
 * another activity starts or four seconds pass. The printed counter makes each printLog call print
 * only the log lines added since the previous call.
 */
package com.bratedex.wild.slots;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The start (README): launches the manifest's launcher activity under Robolectric, as Android's
 * launcher would, lets the main looper run, follows each activity started and prints what shows
 * and what was logged. It asserts nothing; the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/**
	 * Index of the first log entry not yet printed; it only grows, so no line is printed twice.
	 */
	private int printed = 0;

	private void printLog() {
		List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
		for (; printed < logs.size(); printed++) {
			System.out.println("  log " + logs.get(printed).tag + ": " + logs.get(printed).msg);
		}
	}

	@Test
	public void launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// Resolving the launcher from the manifest means no class name is fixed here.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ActivityInfo launcher = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
		intent.setClassName(launcher.packageName, launcher.name);
		while (intent != null) {
			// asSubclass throws ClassCastException if the component is not an Activity.
			Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
			System.out.println("Showing " + screen.getSimpleName());
			printLog();
			// The condition checks for a started activity before each one-second idle and assigns
			// it to intent. For a splash that opens the game after 3 s, the idles print 1, 2 and 3
			// s, and the check before a fourth idle finds the game. If nothing starts within 4 s,
			// intent stays null and the outer loop ends.
			for (int second = 1; second <= 4 && (intent = shadowOf(app).getNextStartedActivity()) == null; second++) {
				shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
				System.out.println("  " + second + " s: " + screen.getSimpleName()
						+ (activity.isFinishing() ? " finishing" : " showing"));
				printLog();
			}
		}
		// Gives background threads time to log before the last print.
		Thread.sleep(500);
		printLog();
	}
}
