// Stand-in for the ChannelS statistics SDK, which no registry serves: it only writes what it is
// given to the log.
package com.statistics.channel;

import android.util.Log;

public class ChannelS {
	private static ChannelS instance = null;

	public static ChannelS getInstance() {
		if (instance == null) {
			instance = new ChannelS();
		}
		return instance;
	}

	public void setDebug(boolean debug) {
		Log.i("ChannelS", "setDebug " + debug);
	}
}
