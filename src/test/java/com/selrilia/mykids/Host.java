package com.selrilia.mykids;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.GservicesProvider;
import standin.MediaProvider;
import standin.Servers;

/**
 * Plays the phone around the app in Robolectric: the stand-in servers on this machine, the
 * device's providers and id, and the screens the app starts, built the way the phone would.
 */
public final class Host {

	private Host() {
	}

	public static Application app() {
		return RuntimeEnvironment.getApplication();
	}

	/** What a phone gives the app before it starts. */
	public static void prepare() throws Exception {
		Servers.start();
		Robolectric.setupContentProvider(GservicesProvider.class, GservicesProvider.AUTHORITY);
		Robolectric.setupContentProvider(MediaProvider.class, MediaProvider.AUTHORITY);
		shadowOf(app()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
	}

	/** Lets the main looper and the app's threads run until done holds. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 15000;
		while (!done.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out");
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(10);
		}
	}

	/** Waits until the app starts a screen; the intent of the last one it started. */
	public static Intent awaitStarted() throws InterruptedException {
		waitFor(() -> shadowOf(app()).peekNextStartedActivity() != null);
		return started();
	}

	/** Runs the main looper for a while of the app's time. */
	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** The intent of the screen the app started last, or null. */
	public static Intent started() {
		Intent intent = null;
		for (Intent next; (next = shadowOf(app()).getNextStartedActivity()) != null;)
			intent = next;
		return intent;
	}

	/** Presses and releases a hardware key on a screen. */
	public static void press(Activity screen, int keyCode) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
	}

	/** Shows a screen as the phone would: created, resumed, with window focus. */
	public static <T extends Activity> T show(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().windowFocusChanged(true).get();
	}

	/** Shows the screen the app started last. */
	@SuppressWarnings("unchecked")
	public static Activity follow() throws ClassNotFoundException {
		Intent intent = started();
		if (intent == null)
			throw new AssertionError("no screen was started");
		return show((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
	}
}
