// Stand-in for the game server's gift-code redemption, which is not rebuilt: it grants only the
// codes that a test's own call to addCode has set, none by default.
package com.gameserver;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class GiftCodeServer {
	private static final Map<String, Integer> codes = new HashMap<String, Integer>();

	public static void addCode(String code, int coins) {
		codes.put(code, coins);
	}

	/** Returns the coins that the code grants, 0 for an unknown code. */
	public static int redeem(String userID, String code) {
		Integer coins = codes.get(code);
		int granted = coins == null ? 0 : coins;
		Log.i("GiftCodeServer", "redeem user=" + userID + " code=" + code + " granted=" + granted);
		return granted;
	}
}
