// Stand-in for the Hola payment report service, which is not rebuilt: it only writes what it is
// given to the log.
package com.hola.pay;

import android.content.Context;
import android.util.Log;

public class HolaPay {
	public static void logPayment(Context context, String userID, String appId, String purchaseData,
			String signature) {
		Log.i("HolaPay", "logPayment user=" + userID + " appId=" + appId + " purchaseData=" + purchaseData
				+ " signature=" + signature);
	}
}
