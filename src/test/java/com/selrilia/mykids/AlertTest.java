/*
 * Checks AlertActivity's popup types: each known type puts one child into layout_alert_background
 * and finishes when its close or confirm control is clicked, a missing type finishes at once, an
 * unknown type stays open but empty, and a new intent on a running screen swaps in what it names.
 * Host.prepare runs before every test.
 */
package com.selrilia.mykids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.ViewGroup;

import kr.branovo.utility.Constants;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AlertTest {

	@Before
	public void setUp() throws Exception {
		Host.prepare();
	}

	@Test
	public void eachPopupShowsItsViewAndClosesWithItsButton() throws Exception {
		// Each row pairs a type extra with the control that closes that popup; the error image
		// extras go with every type so that the errormsg row has them.
		Object[][] popups = { { "usepolicy", R.id.img_use_close }, { "indivpolicy", R.id.img_indiv_close },
				{ "kidspolicy", R.id.img_kidspolicy_close }, { "identitypolicy", R.id.img_identity_close },
				{ "global", R.id.img_campaign_global_close }, { "special", R.id.img_campaign_special_close },
				{ "errormsg", R.id.btn_error_confirm }, { "update", R.id.btn_update_cancel },
				{ "kids", R.id.img_kids_close }, { "zipcode", R.id.img_zipcode_close } };
		for (Object[] popup : popups) {
			Intent intent = new Intent().putExtra("type", (String) popup[0]).putExtra(Constants.EXTRA_ERROR_RES, R.drawable.sub04_alert_text)
					.putExtra(Constants.EXTRA_ERROR_WIDTH, 411).putExtra(Constants.EXTRA_ERROR_HEIGHT, 34);
			AlertActivity alert = Host.show(AlertActivity.class, intent);
			// The type name is the assertion message, so a failure names the popup that broke.
			assertEquals((String) popup[0], 1, ((ViewGroup) alert.findViewById(R.id.layout_alert_background)).getChildCount());
			assertFalse((String) popup[0], alert.isFinishing());
			alert.findViewById((Integer) popup[1]).performClick();
			assertTrue((String) popup[0], alert.isFinishing());
		}
	}

	@Test
	public void missingTypeFinishesAndUnknownTypeShowsNothing() throws Exception {
		assertTrue(Host.show(AlertActivity.class, new Intent()).isFinishing());
		AlertActivity alert = Host.show(AlertActivity.class, new Intent().putExtra("type", "nosuch"));
		assertFalse(alert.isFinishing());
		assertEquals(0, ((ViewGroup) alert.findViewById(R.id.layout_alert_background)).getChildCount());
	}

	@Test
	public void aNewIntentShowsItsOwnAlert() throws Exception {
		ActivityController<AlertActivity> alert = Robolectric.buildActivity(AlertActivity.class, error(411)).setup();
		// Pausing, delivering a new intent and resuming mimics a reused screen; the error image
		// width must then follow the second intent's 300 scaled by pixelGab / 100, so with
		// pixelGab 150 it is 450 pixels.
		alert.pause().newIntent(error(300)).resume();
		int width = alert.get().findViewById(R.id.img_error_message).getLayoutParams().width;
		assertEquals((int) (300 * Utility.getInstance(alert.get()).pixelGab / 100), width);

		// A different type on the same instance must replace the error popup with that type's
		// views.
		alert.pause().newIntent(new Intent().putExtra("type", "special")).resume();
		assertNotNull(alert.get().findViewById(R.id.img_campaign_special_close));
	}

	private static Intent error(int width) {
		return new Intent().putExtra("type", "errormsg").putExtra(Constants.EXTRA_ERROR_RES, R.drawable.sub04_alert_text)
				.putExtra(Constants.EXTRA_ERROR_WIDTH, width).putExtra(Constants.EXTRA_ERROR_HEIGHT, 34);
	}
}
