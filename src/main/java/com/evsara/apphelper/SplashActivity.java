/*
 * Launch screen that runs its setup once per process, using a static flag. It creates the
 * SNSGameHelper and shows a full-screen layout. If SlotsCasino.slotsCasino is null, it starts the
 * game and server sessions after 3 seconds; otherwise it finishes right away. startGameScene opens
 * SlotsCasino and closes the splash. A first Back press kills the process.
 */
package com.evsara.apphelper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

import com.bratedex.wild.slots.R;
import com.bratedex.wild.slots.SlotsCasino;
import com.evsara.snsutils.SNSServerHelper;

public class SplashActivity extends Activity {
        /**
         * Static, so it persists across instances in one process, and any later splash finishes at
         * once; no code here resets it.
         */
        private static boolean isCreate = false;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);
                
                if (isCreate) {
                        finish();
                        return;
                }
                
                isCreate = true;
                		SNSGameHelper.getHelper();
		// Android requires window features to be requested before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                WindowManager.LayoutParams.FLAG_FULLSCREEN);
                
                setContentView(R.layout.activity_splash);
                // The return value is discarded.
                getIntent().getData();
                if (SlotsCasino.slotsCasino == null) {
                        Handler h = new Handler();
                        h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                	startCheckingGameStatus();
                                }
                        }, 3000);
                } else {
                        Handler h = new Handler();
                        // Even with a 0 ms delay, finish runs on a later message, after onCreate
                        // has returned.
                        h.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                        finish();
                                }
                        }, 0);
                }
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
                // Inflate the menu; this adds items to the action bar if it is present.
                getMenuInflater().inflate(R.menu.activity_splash, menu);
                return true;
        }
        
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {
                boolean ret = true;
                // Only the first Back event, with repeat count 0, ends the process; repeated
                // events and other keys go to the default handling.
                if ((keyCode == KeyEvent.KEYCODE_BACK)
                                && (event.getRepeatCount() == 0)) {
                        Process.killProcess(Process.myPid());   //获取PID 
                        System.exit(0);   //常规java、c#的标准退出法，返回值为0代表正常退出
                }
                else {
                        ret = super.onKeyDown(keyCode, event);
                }
                return ret;
        }
        
        private void startCheckingGameStatus() {
        		// The game helper's session starts before the server helper's, and both receive
        		// this activity.
        		SNSGameHelper.getHelper().initSession(this);
            	SNSServerHelper.getHelper().initSession(this);
        }
        

        public void startGameScene() {
                Intent i = new Intent();
                i.setClass(this, SlotsCasino.class);
                // The extra marks the splash as the launching screen; finish keeps the splash off
                // the back stack.
                i.putExtra("fromActivity", "logo");
                startActivity(i);
                finish();
        }

}
