/*
 * Initialises the analytics SDK and turns on channel-statistics debug logging once per process,
 * before any activity starts.
 */
package com.bratedex.wild.slots;

import android.app.Application;

import com.hola.sdk.HolaAnalysis;
import com.statistics.channel.ChannelS;

public class MyApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
	//初始化分析工具包
        HolaAnalysis.init(this,"YOUR_HOLA_APP_ID","Hola");
        //打印日志
        ChannelS.getInstance().setDebug(true);
    }
}
