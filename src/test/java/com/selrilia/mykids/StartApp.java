package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command, not a test: starts the app in Robolectric from its launcher, with the
 * stand-ins and mykids.host=127.0.0.1, follows each screen the app opens as the phone would,
 * prints it, and ends when the app rests on the main menu. Run: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Host.prepare();
		Activity screen = Host.show(IntroActivity.class, new Intent(Intent.ACTION_MAIN));
		print(screen);
		boolean onMain = false;
		while (true) {
			long quiet = System.currentTimeMillis() + (onMain ? 3000 : 15000);
			Intent next = null;
			while (next == null && System.currentTimeMillis() < quiet) {
				Host.idle(100);
				Thread.sleep(10);
				next = Host.started();
			}
			if (next == null)
				break;
			@SuppressWarnings("unchecked")
			Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
			screen = Host.show(type, next);
			print(screen);
			onMain |= screen instanceof MainActivity;
		}
		System.out.println("[start] the app rests on " + screen.getClass().getSimpleName());
	}

	private static void print(Activity screen) {
		String type = screen.getIntent().getStringExtra("type");
		System.out.println("[start] screen: " + screen.getClass().getSimpleName() + (type == null ? "" : " (" + type + ")"));
	}
}
