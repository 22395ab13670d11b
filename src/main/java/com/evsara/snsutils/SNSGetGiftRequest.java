/*
 * Shows a dialog with one text field on the game screen. Its OK listener trims the entry, redeems
 * it with GiftCodeServer for the user ID held in SNSConfigManager, and passes positive grants to
 * SNSGameHelper.
 */
package com.evsara.snsutils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import com.evsara.apphelper.SNSGameHelper;
import com.evsara.apphelperbase.SlotsCasinoBase;
import com.gameserver.GiftCodeServer;

/**
 * Asks the player for a gift code and redeems it with the game server for the current user.
 */
public class SNSGetGiftRequest {

	/**
	 * Must run on the UI thread. OK with an empty code does nothing more; a code the server grants
	 * adds its coins to the game.
	 */
	public static void promptForGiftCode() {
		// Both the field and the dialog use the game screen as their context, so
		// SlotsCasinoBase.onCreate must have run first.
		final EditText input = new EditText(SlotsCasinoBase.slotsCasino);
		new AlertDialog.Builder(SlotsCasinoBase.slotsCasino)
				.setTitle("Gift code")
				.setView(input)
				.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Trimming makes a blank entry empty: "  " becomes "", returns here, and
						// the server is never called.
						String code = input.getText().toString().trim();
						if (code.length() == 0) {
							return;
						}
						// Null if no session has been started; it is passed to the server as is.
						String userID = SNSConfigManager.getConfigManager().getCurrentUserID();
						int coins = GiftCodeServer.redeem(userID, code);
						// An unknown code gives 0 and is skipped here, so the game only hears of
						// real grants. Cancel has a null listener and only dismisses the dialog.
						if (coins > 0) {
							SNSGameHelper.getHelper().adCoinsHolaAnalysisNative(coins);
						}
					}
				})
				.setNegativeButton(android.R.string.cancel, null)
				.show();
	}
}
