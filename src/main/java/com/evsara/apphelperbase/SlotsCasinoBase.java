/*
 * Records each created game screen in two static fields, so helpers that hold no Activity can
 * reach it.
 */
package com.evsara.apphelperbase;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the game screen. It loads the game's native library and, once created, is the screen
 * that the splash checks for and that the helpers show their dialogs and ads on.
 */
public class SlotsCasinoBase extends Activity {
	public static SlotsCasinoBase slotsCasino = null;

	static {
		// Runs once, when the class is first loaded, so the native library is in place before any
		// game screen is created.
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		slotsCasino = this;
		SNSGameHelperBase.slotsCasino = this;
	}
}
