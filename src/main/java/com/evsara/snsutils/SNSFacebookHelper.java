/*
 * A lazily created singleton that stores the last reported Facebook flag, ID and token without
 * checking them. Before any report, isLoggedIn is false and both strings are null.
 */
package com.evsara.snsutils;

/**
 * The Facebook session as the game last reported it through setFacebookUserInfo.
 */
public class SNSFacebookHelper {
	protected static SNSFacebookHelper gHelper = null;

	private boolean loggedIn = false;
	private String fbUserID = null;
	private String fbToken = null;

	public static SNSFacebookHelper getHelper() {
		if (gHelper == null) {
			gHelper = new SNSFacebookHelper();
		}
		return gHelper;
	}

	/**
	 * Overwrites all three at once, so a logged-out report with nulls also clears the ID and
	 * token.
	 */
	public void setUserInfo(boolean bFBLoggedIn, String fbUserID, String token) {
		this.loggedIn = bFBLoggedIn;
		this.fbUserID = fbUserID;
		this.fbToken = token;
	}

	public boolean isLoggedIn() {
		return loggedIn;
	}

	public String getFBUserID() {
		return fbUserID;
	}

	public String getFbToken() {
		return fbToken;
	}
}
