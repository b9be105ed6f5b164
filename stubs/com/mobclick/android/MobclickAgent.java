/*
 * Stand-in for Umeng's online configuration and analytics SDK. There is no Umeng server here:
 * the online parameters are those kept on the device, in the app's default SharedPreferences,
 * where whoever plays the server writes them; the reports are log lines (tag "MobclickAgent").
 */
package com.mobclick.android;

import android.content.Context;
import android.preference.PreferenceManager;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	/** The online parameter kept on the device, "" when there is none. */
	public static String getConfigParams(Context context, String key) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(key, "");
	}

	public static void updateOnlineConfig(Context context) {
		Log.i(TAG, "no online configuration server: keeping the stored parameters");
	}

	public static void setDefaultReportPolicy(Context context, int policy) {
		Log.i(TAG, "report policy " + policy);
	}

	public static void onResume(Context context) {
		Log.i(TAG, "session starts: " + context.getClass().getName());
	}

	public static void onPause(Context context) {
		Log.i(TAG, "session ends: " + context.getClass().getName());
	}
}
