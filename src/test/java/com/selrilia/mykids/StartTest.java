/*
 * Checks the app's start. The splash screen installs zipcode.db with searchable rows, makes
 * StepManager.a report 100, and after about two seconds opens the main menu. Backing out of the
 * splash opens nothing. The settings list's first row shows the app version name.
 */
package com.selrilia.mykids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.database.Cursor;
import android.view.KeyEvent;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.selrilia.mykids.adapter.ZipcodeDbAdapter;

import java.io.File;

import kr.co.ixmenex.api.StepManager;
import kr.or.calmetix.mykids.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	@Test
	public void splashInstallsZipcodesRecordsAdStepAndOpensMainMenu() throws Exception {
		Host.show(IntroActivity.class, new Intent(Intent.ACTION_MAIN));
		final File db = Host.app().getDatabasePath("zipcode.db");
		// Polls until the installed database file has content, so the assertions below do not race
		// the install.
		Host.waitFor(() -> db.length() > 0);
		assertEquals(100, StepManager.a(Host.app()));

		// Two seconds of idle time let the splash's delayed start of MainActivity run before the
		// started intent is read.
		Host.idle(2000);
		Intent next = Host.started();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		ZipcodeDbAdapter zipcodes = new ZipcodeDbAdapter(Host.app()).open();
		Cursor rows = zipcodes.fetchZipCode("역삼");
		// The installed data answers the "역삼" prefix with the same two rows the zipcode search
		// test expects.
		assertEquals(2, rows.getCount());
		assertEquals("서울", rows.getString(rows.getColumnIndex("SIDO")));
		rows.close();
		zipcodes.close();
	}

	@Test
	public void leavingTheSplashWithBackOpensNothing() throws Exception {
		ActivityController<IntroActivity> splash = Robolectric.buildActivity(IntroActivity.class, new Intent(Intent.ACTION_MAIN)).setup();
		Host.press(splash.get(), KeyEvent.KEYCODE_BACK);
		// The splash is destroyed after back, and after two more seconds nothing may have started,
		// so leaving the splash stops its pending switch to the main menu.
		splash.pause().stop().destroy();
		Host.idle(2000);
		assertNull(Host.started());
	}

	@Test
	public void settingsScreenShowsVersionRow() throws Exception {
		SettingActivity settings = Host.show(SettingActivity.class, new Intent());
		ListAdapter rows = settings.getListView().getAdapter();
		// Row 0 is rendered through the adapter to read its widget text, which must equal the
		// app_version_name string and be non-empty.
		TextView version = (TextView) rows.getView(0, null, settings.getListView()).findViewById(R.id.preference_setting_widget);
		assertEquals(settings.getString(R.string.app_version_name), version.getText().toString());
		assertTrue(version.getText().length() > 0);
	}
}
