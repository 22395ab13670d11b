/*
 * Turns Robolectric's captured log entries for one tag into a newline-joined string, and polls
 * that string for text written from other threads.
 */
package com.evsara.apphelper;

import org.robolectric.shadows.ShadowLog;

/** Reads what the app and the stand-ins logged in this test. */
public final class Logs {
	/** Every message logged under the tag so far, one a line. */
	public static String of(String tag) {
		StringBuilder sb = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			sb.append(item.msg).append('\n');
		}
		return sb.toString();
	}

	/** Waits up to 5 s for a background thread to log a message that contains text. */
	public static boolean await(String tag, String text) throws InterruptedException {
		// 100 tries of 50 ms give the 5 s limit. The return re-checks, so text logged during the
		// last sleep still counts.
		for (int i = 0; i < 100 && !of(tag).contains(text); i++) {
			Thread.sleep(50);
		}
		return of(tag).contains(text);
	}
}
