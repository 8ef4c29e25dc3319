/*
 * Stand-in for the ad SDK's StepManager (kr.co.ixmenex.api): keeps this device's reward step in
 * SharedPreferences. a(context) reads it (0 when none was kept), a(context, step) keeps a new one.
 */
package kr.co.ixmenex.api;

import android.content.Context;

public class StepManager {

	private static final String PREFS = "ixmenex_cpe_reward";
	private static final String KEY_STEP = "step";

	public static int a(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(KEY_STEP, 0);
	}

	public static void a(Context context, int step) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(KEY_STEP, step).commit();
	}
}
