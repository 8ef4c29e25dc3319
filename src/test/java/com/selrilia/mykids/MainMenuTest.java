/*
 * Checks the main menu under Robolectric. Its two buttons launch the campaign and find-my-kids
 * screens, and back finishes it. The update alert appears only when the market listing's version
 * differs from 1.1, and each of its buttons is routed. The menu key opens settings from each
 * listed screen. Each test starts from Host.prepare(), and the market listing file is chosen
 * through a system property that tearDown clears.
 */
package com.selrilia.mykids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import kr.branovo.utility.Constants;
import kr.or.calmetix.mykids.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {

	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	@After
	public void tearDown() {
		// The update test points this property at a 1.2 listing; MarketSession reads it on every
		// flush, so without clearing it every later test would see a newer market version.
		System.clearProperty("mykids.market.listing");
	}

	@Test
	public void menuButtonsOpenTheirScreensAndBackLeaves() throws Exception {
		// Each button is tried on its own newly shown main screen, so no check depends on what the
		// previous click left behind.
		MainActivity main = Host.show(MainActivity.class, new Intent());
		main.findViewById(R.id.btn_main_campaign).performClick();
		assertEquals(CampaignActivity.class.getName(), Host.started().getComponent().getClassName());

		main = Host.show(MainActivity.class, new Intent());
		main.findViewById(R.id.btn_main_findmykids).performClick();
		assertEquals(FindMyKidsActivity.class.getName(), Host.started().getComponent().getClassName());

		main = Host.show(MainActivity.class, new Intent());
		Host.press(main, KeyEvent.KEYCODE_BACK);
		assertTrue(main.isFinishing());
	}

	@Test
	public void updateAlertShowsOnlyWhenTheMarketVersionDiffers() throws Exception {
		MainActivity main = Host.show(MainActivity.class, new Intent());
		// With the default listing both versions are 1.1, and nothing started after 500 ms means
		// equal versions open no alert.
		assertEquals("1.1", main.getmarketVersionName(main));
		Host.idle(500);
		assertNull(Host.started());

		File listing = File.createTempFile("listing", ".properties");
		// Copies the default listing to a temp file with only version=1.1 changed to 1.2; the next
		// MainActivity then sees a newer market version and must start the update alert.
		Files.write(listing.toPath(), Files.readAllLines(Paths.get("stubs/market-listing.properties")).stream()
				.map(line -> line.replace("version=1.1", "version=1.2")).toList());
		System.setProperty("mykids.market.listing", listing.getPath());
		Host.show(MainActivity.class, new Intent());
		Intent update = Host.awaitStarted();
		assertEquals("update", update.getStringExtra("type"));

		// The same captured update intent is replayed into a fresh AlertActivity for each button,
		// so confirm (opens the market page) and cancel (opens nothing) are checked against
		// identical extras.
		Activity alert = Host.show(AlertActivity.class, update);
		alert.findViewById(R.id.btn_update_confirm).performClick();
		assertTrue(alert.isFinishing());
		Intent market = Host.started();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://details?id=kr.or.calmetix.mykids", market.getDataString());

		alert = Host.show(AlertActivity.class, update);
		alert.findViewById(R.id.btn_update_cancel).performClick();
		assertTrue(alert.isFinishing());
		assertNull(Host.started());
	}

	@Test
	public void menuKeyOpensSettingsOnEveryScreen() throws Exception {
		// The static child codes are set before the loop because the seven screens are shown with
		// whatever Constants hold at that moment.
		Constants.projectCode = "412";
		Constants.childCode = "87";
		Constants.manageCode = "1";
		Class<?>[] screens = { MainActivity.class, CampaignActivity.class, FindMyKidsActivity.class,
				MyKidsResultActivity.class, SponsorActivity.class, SponsorRegularActivity.class, SponsorResultActivity.class };
		for (Class<?> type : screens) {
			@SuppressWarnings("unchecked")
			Activity screen = Host.show((Class<Activity>) type, new Intent().putExtra("type", "global"));
			// Discards any intent the screen started while opening, so the next read is the one
			// the menu key caused.
			Host.started();
			Host.press(screen, KeyEvent.KEYCODE_MENU);
			Intent settings = Host.started();
			// The screen's simple name is the failure message, so a failing run names the screen
			// whose menu key misbehaved.
			assertEquals(type.getSimpleName(), SettingActivity.class.getName(), settings.getComponent().getClassName());
			assertFalse(type.getSimpleName(), screen.isFinishing());
		}
	}
}
