/*
 * Contract between the Java platform layer and the game. It defines resource-type codes,
 * parameter-type codes for getGameConfigParam, and methods for save data, the in-app purchase
 * catalog and callbacks, social login and messaging, UI refresh, and thread dispatch.
 * SNSGameHelper answers getGameConfigParam using the PARAMTYPE codes and relays onConsumeFinished
 * to its analytics and payment calls.
 */
package com.evsara.snsutils;

import java.util.ArrayList;

import org.json.JSONObject;

public interface SNSGameDataListener {
	/**
	 * Codes 1 to 8 for the type argument of addGameResource and getGameResource; purchased coins,
	 * leaves and promos have their own codes, separate from earned ones.
	 */
	public static final int GAME_RESOURCE_TYPE_COIN = 1;
	public static final int GAME_RESOURCE_TYPE_LEAF = 2;
	public static final int GAME_RESOURCE_TYPE_EXP = 3;
	public static final int GAME_RESOURCE_TYPE_LEVEL = 4;
	public static final int GAME_RESOURCE_TYPE_IAP_COIN = 5;
	public static final int GAME_RESOURCE_TYPE_IAP_LEAF = 6;
	public static final int GAME_RESOURCE_TYPE_IAP_PROMO = 7;
	public static final int GAME_RESOURCE_TYPE_LIFE_NUM = 8;

	/**
	 * Parameter codes 1 to 8, with 1 declared last; SNSGameHelper has no fallback for 4 or 6, so
	 * those give whatever the base class returns.
	 */
	public static final int PARAMTYPE_SUB_APP_ID = 2;
	public static final int PARAMTYPE_APPSCHEME = 3;
	public static final int PARAMTYPE_GAME_GROUP = 4;
	public static final int PARAMTYPE_APP_KEYWORD = 5;
	public static final int PARAMTYPE_FACEBOOK_SYCH_FLAG = 6;
	public static final int PARAMTYPE_SAVEDATA_KEY = 7;
	public static final int PARAMTYPE_CHANNEL = 8;

	public static final int PARAMTYPE_GOOGLEBILLINGPREFIX = 1;

	/**
	 * May return null; SNSGameHelper treats null from its base as unset and then applies its
	 * fallbacks.
	 */
	public String getGameConfigParam(int paramtype);
	public String getUID();
        /**
         * Paired with importFromString, whose boolean reports the import result.
         */
        public String exportToString();
        public boolean importFromString(String str);
        /**
         * SNSGameHelper passes this key to AppsFlyer purchase validation and also logs it.
         */
        public String getGoogleLicenseKey();

        public void buyIAPItem(String itemId);
        public ArrayList<String> getIAPItemIDList();
        public int getIAPItemCount(String itemId);
        public int getIAPCoinCount(int itemId);
        public int getIAPLeafCount(int itemId);
        public JSONObject getIAPItems();
        public String getResolutionDir();
        public ArrayList<String> getStoredTransactionIDList();
        /**
         * Interface methods are public even without the modifier, so these match the public ones
         * around them.
         */
        int getIAPItemType(String productID);
        String getIAPItemName(String productID);
        String getIAPItemPrice(String productID);
        String getIAPItemLocalPrice(String productID);
        String getIAPItemPriceWithoutD(String productID);
        int getIAPItemPriceInt(String productID);
        int getIAPItemLocalPriceInt(String productID);
        /**
         * final on interface parameters does not bind the implementing methods.
         */
        public void showDialog(final String title, final String msg);
        public boolean saveToLocalFile(String fileName);
        public String loadSaveFileData();
        public void showLoadingDialog();
        public void hideLoadingDialog();
        public void onGameCenterSignIn(String pidString);
        public void setExtraInfo(String key, Object value);
        public Object getExtraInfo(String key);
        public void setExtraInfoInt(String key, int value);
        public int getExtraInfoInt(String key);
        public void onFacebookPublishFeedSuccess();
        public int getWorldIndexNative();
        public int getKakaoMessageStampNative();
        public String getSerialNumberOfSaveFile();
        public void updateConfigUI(); //更新config ui
        public void updateMessageUI(boolean isShop); //更新message ui
        public void addKakaoFriend(String kid, String name, int iconIdx,
				int friState); //添加kakao friend
        public void removeAllKakaoFriend();
        public void kakaoLogoutFinishedFile();
        public void onJoinVoiChannel(final boolean ok);
        public void addFBMessage(String fbid, String name, String msg, String tm_str,
                        String type);//addFBMsg
        public void clearFBMessage();
        public int getTotalPayment();
        public void addGameResource(int type, int delta);
        public int getServerKey();
        public int getUserIcon();
        public String getUserName();
        public String getLanguageCode();
        public String getSavedDataKeyForType(int extraType);
        public String getSavedDataCasValueForType(int extraType);
        public int getGameResource(int rType);
        public int[] getKeyValuesFromSaveData(String key);
        public void requestFriendDataFromMainScene(); //请求friend data
        public boolean setGameDataStr(String str); //添加游戏数据信息
        public void onExitChannel(boolean purchasePopup);
        public void updateWorldMapNodeUI(String idx); //更新WorldMap node ui
        public void updateWorldMapUI(); //更新worldmapUI
        public void beginSyncWithServerForNewAccount();
        public void bindSNSId(String snsType, String snsId);
        public JSONObject getCustomInfoForFacebookRanking();

        public int getKakaoInviteCount();
        public void purchaseAlipay(String productID);
        public void updateUnlimitlifDataAndUI(int cur_heart, int max_heart, String time_str, String delta_str);
        public void onFacebookIconDownloadFinished(String path);
        public void onBuyIAPItem(String itemId, int purchaseType, String paymentChannel);
        public void onAddItem(String itemId, int count);
        public int recordPurchaseEvents(String itemId, String price, String currency);
        public void onFacebookEachLoginFinished(boolean ok);//执行每一个登陆
        public void onFacebookLoginFinished();
        public void onAddFreeCoins(int timeFlag);
        public void noticeLoginStateAPUS();
    	/**
    	 * SNSGameHelper uses this to post gift prompts, offer walls and video ads.
    	 */
    	public void runOnUIThread(Runnable runnable);
    	
        public boolean isGameLoaded();
        /**
         * SNSGameHelper stores these values first and then may start a Hola Facebook login.
         */
        public void setFacebookUserInfo(boolean bFBLoggedIn,final String fbUserID, String name, String token);
        public void applovingResume();
        public void applovingPause();
        void saveGame();
        void onReceivedFrdRequest(String fbID, String name);
        boolean verifySaveData(String postData);
        void updateGooglePlayButtons(int isSignin);
        void setGameDataFB(String dataFB);
        void loadSaveData();
        int getTopFarmCurAPIVersion();
        int getNewPlayChargeCount();

        String exportToString1();
    	/**
    	 * Counterpart to runOnUIThread for the GL thread.
    	 */
    	void runOnGLThread(Runnable runnable);
    	void postNewCrossGameCountChangedNotification();

        /**
         * SNSGameHelper forwards these three strings to AppsFlyer and HolaPay on a new background
         * thread.
         */
        void onConsumeFinished(String purchaseData, String signature, String signedData);
		public void postNotificationTo2dx(String msg);
		void onVoiMuteStateChanged(boolean muted);
		/**
		 * Native-facing hook that takes an integer request code.
		 */
		void postRequestNative(int requestCode);

}
