package com.wp.pintu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private static boolean logged(String tag, String message) {
		return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.equals(message));
	}

	@Test
	public void launcherStartsMainAndReportsItsSession() throws Exception {
		ActivityController<? extends Activity> controller = Launch.launch();
		Activity main = controller.get();
		assertEquals(Main.class, main.getClass());
		assertEquals(main.getString(R.string.app_name), main.getTitle().toString());
		assertTrue(logged("MobclickAgent", "session starts: com.wp.pintu.Main"));
		controller.pause();
		assertTrue(logged("MobclickAgent", "session ends: com.wp.pintu.Main"));
	}
}
