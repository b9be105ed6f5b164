/*
 * Drives the app under Robolectric as a device would: online() writes the parameters that
 * MobclickAgent.getConfigParams reads, launch() resolves and resumes the manifest's launcher
 * activity, and showBanner() calls Main.showBanner off the main thread and then drains the main
 * looper. The start test chains the three and prints the content views and every captured log
 * line. MainTest reuses these helpers.
 */
package com.wp.pintu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The start (see README): plays the launcher and the game, then prints Main's screen and the log. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	/** Plays Umeng's server: stores an online parameter where MobclickAgent reads it. */
	static void online(String key, String value) {
		// commit() writes synchronously, so the value is stored before the next read, which may
		// come from the game thread.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString(key, value).commit();
	}

	/** Starts the manifest's launcher activity: created, started, resumed. */
	static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.wp.pintu");
		// Takes the first match; with no launcher activity for the package, get(0) throws
		// IndexOutOfBoundsException.
		ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(intent, 0).get(0);
		Class<? extends Activity> activity = Class.forName(found.activityInfo.name).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the session-start report
		// is already logged on return.
		return Robolectric.buildActivity(activity, intent).setup();
	}

	/** The game's call, from a thread of its own; then the UI thread runs. */
	static void showBanner() throws InterruptedException {
		Thread game = new Thread(Main::showBanner);
		game.start();
		// join() makes sure anything the call posted is queued before idle() runs it, such as
		// AdView's onReceiveAd.
		game.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void start() throws Exception {
		// Only keys given as system properties are stored, e.g. -DAdmobId=id-1; unset keys read
		// back as "".
		for (String key : new String[] {"open_mumayi", "AdmobId"}) {
			if (System.getProperty(key) != null) {
				online(key, System.getProperty(key));
			}
		}
		Activity main = launch().get();
		showBanner();
		ViewGroup content = main.findViewById(android.R.id.content);
		System.out.println(main.getClass().getName() + " \"" + main.getTitle() + "\": "
				+ content.getChildCount() + " content view(s)");
		for (int i = 0; i < content.getChildCount(); i++) {
			View view = content.getChildAt(i);
			System.out.printf("  %s %s %dx%d gravity 0x%x%n", view.getClass().getName(),
					view.getVisibility() == View.VISIBLE ? "visible" : "hidden", view.getWidth(), view.getHeight(),
					((FrameLayout.LayoutParams) view.getLayoutParams()).gravity);
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			System.out.println("  log " + item.tag + ": " + item.msg);
		}
	}
}
