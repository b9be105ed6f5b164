/*
 * Checks Main through Launch's helpers: each test seeds online parameters, launches, calls
 * showBanner, and then inspects the views under android.R.id.content and the log lines ShadowLog
 * captured. The cases cover the session reports, one banner per activity even when asked twice,
 * the open_mumayi switch, an empty AdmobId, and a fresh Main after the first is destroyed.
 */
package com.wp.pintu;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	/**
	 * Matches the whole message exactly, under the given tag only.
	 */
	private static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
	}

	/** Main's content views; the engine stand-in adds none, so each is a banner. */
	private static ViewGroup content(Activity main) {
		return main.findViewById(android.R.id.content);
	}

	/**
	 * "true" is the only open_mumayi value that lets a banner appear, per the test below.
	 */
	private static ActivityController<? extends Activity> launchWithBanner(String admobId) throws Exception {
		Launch.online("open_mumayi", "true");
		Launch.online("AdmobId", admobId);
		return Launch.launch();
	}

	@Test
	public void launcherStartsMainAndReportsItsSession() throws Exception {
		ActivityController<? extends Activity> controller = Launch.launch();
		Activity main = controller.get();
		assertEquals(Main.class, main.getClass());
		assertEquals(main.getString(R.string.app_name), main.getTitle().toString());
		assertTrue(logged("MobclickAgent", "session starts: com.wp.pintu.Main"));
		// Pausing is what triggers MobclickAgent.onPause and so the end-of-session line.
		controller.pause();
		assertTrue(logged("MobclickAgent", "session ends: com.wp.pintu.Main"));
	}

	@Test
	public void showBannerShowsOneBannerWithTheOnlineId() throws Exception {
		Activity main = launchWithBanner("id-1").get();
		Launch.showBanner();
		assertEquals(1, content(main).getChildCount());
		AdView banner = (AdView) content(main).getChildAt(0);
		assertEquals(View.VISIBLE, banner.getVisibility());
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) banner.getLayoutParams();
		assertEquals(Gravity.BOTTOM | Gravity.LEFT, lp.gravity);
		assertEquals(WRAP_CONTENT, lp.width);
		assertEquals(WRAP_CONTENT, lp.height);
		// The banner must pick up the AdmobId written by launchWithBanner and report a successful
		// load through the listener.
		assertTrue(logged("INFO", "admobId广告:id-1"));
		assertTrue(logged("广告", "获取广告成功"));

		// Asking again while a banner is shown must not add a second view.
		Launch.showBanner();
		assertEquals(1, content(main).getChildCount());
	}

	@Test
	public void onlyTrueShowsTheBannerAndOtherValuesLeaveItShown() throws Exception {
		Launch.online("AdmobId", "id-1");
		Activity main = Launch.launch().get();
		Launch.showBanner();
		// open_mumayi was never set, so no banner appeared; switching to "false" still gives none.
		Launch.online("open_mumayi", "false");
		Launch.showBanner();
		assertEquals(0, content(main).getChildCount());

		Launch.online("open_mumayi", "true");
		Launch.showBanner();
		// Once shown, a later "false" does not hide the banner: it stays visible.
		Launch.online("open_mumayi", "false");
		Launch.showBanner();
		assertEquals(View.VISIBLE, content(main).getChildAt(0).getVisibility());
	}

	@Test
	public void emptyAdmobIdMakesNoBannerUntilItIsSet() throws Exception {
		// An empty id reads the same as an unset one and yields no banner.
		Activity main = launchWithBanner("").get();
		Launch.showBanner();
		assertEquals(0, content(main).getChildCount());

		// Setting the id later is enough; no relaunch is needed for the next call to show a
		// banner.
		Launch.online("AdmobId", "id-2");
		Launch.showBanner();
		assertEquals(View.VISIBLE, content(main).getChildAt(0).getVisibility());
	}

	@Test
	public void mainCreatedAgainShowsItsOwnBanner() throws Exception {
		ActivityController<? extends Activity> first = launchWithBanner("id-1");
		Launch.showBanner();
		// The first activity is fully torn down so the second must build and show a banner of its
		// own.
		first.pause().stop().destroy();

		Activity second = Launch.launch().get();
		Launch.showBanner();
		assertEquals(View.VISIBLE, content(second).getChildAt(0).getVisibility());
	}
}
