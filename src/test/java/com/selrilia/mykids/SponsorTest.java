/*
 * Drives the sponsor flow with Robolectric across four parts: the choice screen,
 * SponsorRegularActivity's validation and its zipcode search, posting a registration to the web
 * server, and the result screen. setUp fills the static Constants with one matched child and
 * writes an adult photo file, which the screens read. The helpers type into fields or click, then
 * read the intent the action started, so each effect is checked through what it launched. A post
 * is awaited until the form finishes or a toast appears. A successful one is confirmed by the
 * child leaving the enrolled set that Servers.start() returns.
 */
package com.selrilia.mykids;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.selrilia.mykids.adapter.ZipcodeDbAdapter;
import com.selrilia.mykids.widget.AlertSpecialAgreeView;
import com.selrilia.mykids.widget.HeadView;

import java.io.File;
import java.io.FileOutputStream;

import kr.branovo.utility.Constants;
import kr.branovo.utility.DBManager;
import kr.or.calmetix.mykids.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.Kids;
import standin.Servers;

/** Sponsor choice, the form with its zipcode search, registration and the result. */
@RunWith(RobolectricTestRunner.class)
public class SponsorTest {

	/**
	 * The toast text expected when registration fails at the web server; it is compared verbatim
	 * with the latest toast.
	 */
	private static final String FAILED = "서버 통신 및 데이터 등록 중 에러가 발생했습니다.";

	@Before
	public void setUp() throws Exception {
		Host.prepare();
		// The match flow's result for 2207-1102-1 (SampleActivity.getResult, MyKidsResultActivity.getKidsInfo).
		Constants.projectCode = "2207"; Constants.childCode = "1102"; Constants.manageCode = "1";
		// These are static fields that outlive a test, so setUp rewrites all of them each time;
		// tests that change childCode or an endpoint rely on this for the next test.
		Constants.childName = "Maria Quispe"; Constants.childName_KR = "마리아 키스페"; Constants.childNation = "Bolivia";
		Constants.findingChildPhotoURL = Constants.WEB_KIDS_PICTURE + "2207-1102-1.jpg";
		// A real 60x80 JPEG is written so the result screen has an adult photo to decode; the
		// result test asserts its ImageView gets a drawable.
		File photo = new File(Host.app().getExternalFilesDir(null), "adult.jpg");
		try (FileOutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		Constants.savedAdultPhotoImage = photo.getPath();
		// Cleared so no activity or DB manager reference left by an earlier test's screens is
		// carried over.
		Constants.tempActivity = null;
		Constants.dManager = null;
	}

	/**
	 * Clicks, lets the main looper run 100 ms so posted work happens, then returns what
	 * Host.started() gives; tests expect null when the click launched nothing.
	 */
	private static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		Host.idle(100);
		return Host.started();
	}

	private static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
	}

	private static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	private static void pick(Activity screen, int id, int position) {
		((Spinner) screen.findViewById(id)).setSelection(position);
	}

	private static void choose(Activity screen, int group, int index) {
		((ViewGroup) screen.findViewById(group)).getChildAt(index).performClick();
	}

	private static void tick(Activity screen, int id, boolean checked) {
		((CheckBox) screen.findViewById(id)).setChecked(checked);
	}

	/** Confirms the form; the image of the error alert it opens. */
	private static int confirm(Activity form) {
		// The click must start something, since a null intent would throw here; 0 comes back only
		// when the started intent has no error image, and it matches no expected drawable.
		return click(form, R.id.btn_sponsor_regular_confirm).getIntExtra(Constants.EXTRA_ERROR_RES, 0);
	}

	private static SponsorRegularActivity form(String type) {
		return Host.show(SponsorRegularActivity.class, new Intent().putExtra("type", type));
	}

	/** What the zipcode search hands back for a picked row, delivered to the form. */
	private static void address(SponsorRegularActivity form) {
		// The zipcode button is clicked only to get the request intent; receiveResult then hands
		// the form a RESULT_OK answer directly, without showing the search screen.
		Intent search = click(form, R.id.btn_sponsor_regular_addr_zipcode);
		shadowOf(form).receiveResult(search, Activity.RESULT_OK, new Intent().putExtra("zipcode", "135-081")
				.putExtra("sido", "서울").putExtra("addr", "강남구 역삼1동").putExtra("addr2", ""));
		// Typed after the result because delivering a result sets this field from addr2, as the
		// zipcode test shows ("왕림리 " with a trailing space).
		type(form, R.id.txt_sponsor_regular_addr_3, "101호");
	}

	/** A person paying by bank: every field filled and both policy boxes checked. */
	private static void fillPersonByBank(SponsorRegularActivity form) {
		type(form, R.id.txt_sponsor_regular_name, "홍길동");
		type(form, R.id.txt_sponsor_regular_jumin_1, "800101");
		type(form, R.id.txt_sponsor_regular_jumin_2, "1234567");
		type(form, R.id.txt_sponsor_regular_phone_2, "1234");
		type(form, R.id.txt_sponsor_regular_phone_3, "5678");
		type(form, R.id.txt_sponsor_regular_email_1, "hong");
		type(form, R.id.txt_sponsor_regular_email_2, "example.com");
		address(form);
		// Position 0 of both spinners fails the form's checks (text_13 and text_14 in the
		// validation test), so 1 is the first accepted entry; the card-name spinner lists banks
		// here because bank is the payment method until the radio is changed.
		pick(form, R.id.spin_sponsor_regular_motive, 1);
		pick(form, R.id.spin_sponsor_regular_card_name, 1);
		type(form, R.id.txt_sponsor_regular_card_number, "110123456789");
		type(form, R.id.txt_sponsor_regular_card_juin, "홍길동");
		type(form, R.id.txt_sponsor_regular_card_jumin_1, "800101");
		tick(form, R.id.check_sponsor_regular_policy_1, true);
		tick(form, R.id.check_sponsor_regular_policy_2, true);
	}

	/** Confirms a complete form and waits for the web server's answer: the result screen, or null and a toast. */
	private static Intent post(SponsorRegularActivity form) throws Exception {
		// Reset so a toast from an earlier post cannot satisfy the wait below before this post is
		// answered.
		ShadowToast.reset();
		form.findViewById(R.id.btn_sponsor_regular_confirm).performClick();
		// Either outcome ends the wait: success finishes the form after starting the result
		// screen, and failure shows a toast and keeps the form open.
		Host.waitFor(() -> form.isFinishing() || ShadowToast.getLatestToast() != null);
		return Host.started();
	}

	private static void assertChildDeleted() throws Exception {
		final Kids kids = Servers.start();
		// Polls until child 2207-1102-1 is no longer in the enrolled set, which is how a
		// registration is seen to take effect.
		Host.waitFor(() -> !kids.enrolled().contains(kids.byId("2207-1102-1")));
	}

	@Test
	public void sponsorChoiceNeedsPolicyThenOpensFormOfThatType() throws Exception {
		SponsorActivity sponsor = Host.show(SponsorActivity.class, new Intent());
		assertEquals("Maria Quispe", text(sponsor, R.id.txt_sponsor_child_name));
		assertEquals("kidspolicy", click(sponsor, R.id.btn_sponsor_policy).getStringExtra("type"));
		assertEquals("global", click(sponsor, R.id.img_sponsor_middle_global_3).getStringExtra("type"));
		assertEquals("special", click(sponsor, R.id.img_sponsor_middle_special_3).getStringExtra("type"));
		// Before the policy box is ticked, both buttons open the same errormsg alert with image
		// sub06_alert_text instead of going on.
		for (int button : new int[] { R.id.btn_sponsor_middle_global, R.id.btn_sponsor_middle_special }) {
			Intent error = click(sponsor, button);
			assertEquals("errormsg", error.getStringExtra("type"));
			assertEquals(R.drawable.sub06_alert_text, error.getIntExtra(Constants.EXTRA_ERROR_RES, 0));
		}

		tick(sponsor, R.id.check_sponsor_policy, true);
		assertEquals("globalagree", click(sponsor, R.id.btn_sponsor_middle_global).getStringExtra("type"));
		// After ticking, special opens an alert whose background holds an AlertSpecialAgreeView;
		// confirming it must start a special form and finish both the alert and the choice screen.
		AlertActivity agree = Host.show(AlertActivity.class, click(sponsor, R.id.btn_sponsor_middle_special));
		assertTrue(((ViewGroup) agree.findViewById(R.id.layout_alert_background)).getChildAt(0) instanceof AlertSpecialAgreeView);
		Intent form = click(agree, R.id.btn_error_confirm);
		assertEquals(SponsorRegularActivity.class.getName(), form.getComponent().getClassName());
		assertEquals("special", form.getStringExtra("type"));
		assertTrue(agree.isFinishing() && sponsor.isFinishing());
	}

	@Test
	public void zipcodeSearchListsDongPrefixAndFillsPickedAddress() throws Exception {
		DBManager dbm = new DBManager(Host.app());
		// Installs zipcode.db from the raw resource when checkDB does not find it, since no splash
		// screen ran in this test to install it.
		if (!dbm.checkDB("zipcode.db"))
			dbm.dumpDB(R.raw.zipcode);
		SponsorRegularActivity form = form("global");
		Intent search = click(form, R.id.btn_sponsor_regular_addr_zipcode);
		assertEquals("zipcode", search.getStringExtra("type"));
		AlertActivity alert = Host.show(AlertActivity.class, search);
		final ListView list = (ListView) alert.findViewById(R.id.list_zipcode_result);

		type(alert, R.id.txt_zipcode_search, "역삼");
		click(alert, R.id.img_zipcode_search_btn);
		// Polled rather than read right after the click, so the check does not rely on the search
		// finishing within the click's 100 ms idle.
		Host.waitFor(() -> list.getAdapter() != null);
		assertEquals(2, list.getAdapter().getCount());
		// The second row is rendered through the adapter's getView so its text, sido + gugun +
		// dong joined by spaces, can be read.
		TextView row = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.txt_zipcode);
		assertEquals("서울 강남구 역삼2동", row.getText().toString());

		// A row with its lot numbers shows the start one; a search finding nothing empties the list.
		ZipcodeDbAdapter zipcodes = new ZipcodeDbAdapter(Host.app()).open();
		// Adds a dong with lot numbers 100 and 200; its row shows the start number followed by "
		// ~", and the end number is not shown.
		zipcodes.createZipCode("135-999", "서울", "강남구", "번지동", "", "", "100", "200", "11");
		zipcodes.close();
		type(alert, R.id.txt_zipcode_search, "번지");
		click(alert, R.id.img_zipcode_search_btn);
		Host.waitFor(() -> list.getCount() == 1);
		row = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.txt_zipcode);
		assertEquals("서울 강남구 번지동 100 ~", row.getText().toString());
		type(alert, R.id.txt_zipcode_search, "없는동");
		click(alert, R.id.img_zipcode_search_btn);
		Host.waitFor(() -> list.getCount() == 0);

		type(alert, R.id.txt_zipcode_search, "봉담");
		click(alert, R.id.img_zipcode_search_btn);
		Host.waitFor(() -> list.getAdapter().getCount() == 1);
		// Picking the row finishes the alert; its result code and intent are then handed to the
		// form, which splits them into zipcode, sido plus address, and the remaining part with a
		// trailing space.
		list.performItemClick(null, 0, 0);
		assertTrue(alert.isFinishing());
		shadowOf(form).receiveResult(search, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
		assertEquals("445-190", text(form, R.id.txt_sponsor_regular_addr_1));
		assertEquals("경기 화성시 봉담읍", text(form, R.id.txt_sponsor_regular_addr_2));
		assertEquals("왕림리 ", text(form, R.id.txt_sponsor_regular_addr_3));

		// The search failing (the table is gone): no rows, and none of the last search's.
		type(alert, R.id.txt_zipcode_search, "역삼");
		click(alert, R.id.img_zipcode_search_btn);
		Host.waitFor(() -> list.getCount() == 2);
		// Deleting the database file makes the next search fail; the list must then drop to zero
		// rows rather than keep the two from the search before.
		Host.app().getDatabasePath("zipcode.db").delete();
		click(alert, R.id.img_zipcode_search_btn);
		Host.waitFor(() -> list.getCount() == 0);
	}

	@Test
	public void completeFormRegistersDeletesChildFromFaceSearchAndOpensResult() throws Exception {
		SponsorRegularActivity form = form("global");
		assertEquals("usepolicy", click(form, R.id.btn_sponsor_regular_policy_1).getStringExtra("type"));
		assertEquals("indivpolicy", click(form, R.id.btn_sponsor_regular_policy_2).getStringExtra("type"));
		fillPersonByBank(form);
		Intent result = post(form);
		assertEquals(SponsorResultActivity.class.getName(), result.getComponent().getClassName());
		assertEquals("global", result.getStringExtra("type"));
		assertChildDeleted();
	}

	@Test
	public void formShowsFirstFailingFieldForPersonCompanyBankCardAndPolicies() throws Exception {
		// The form reports only the first failing field, in a fixed order. Each step fixes one
		// field and expects the next alert image. For example, all of name, phone part 2 and both
		// jumin parts are filled, yet the 5-digit first jumin part still gives text_02, and 6
		// digits moves on to text_03.
		SponsorRegularActivity form = form("global");
		assertEquals(R.drawable.sub07_alert03_text_01, confirm(form));
		type(form, R.id.txt_sponsor_regular_name, "홍길동");
		type(form, R.id.txt_sponsor_regular_phone_2, "1234");
		type(form, R.id.txt_sponsor_regular_jumin_1, "80010");
		type(form, R.id.txt_sponsor_regular_jumin_2, "1234567");
		assertEquals(R.drawable.sub07_alert03_text_02, confirm(form));
		type(form, R.id.txt_sponsor_regular_jumin_1, "800101");
		assertEquals(R.drawable.sub07_alert03_text_03, confirm(form));
		type(form, R.id.txt_sponsor_regular_phone_3, "5678");
		type(form, R.id.txt_sponsor_regular_email_1, "hong");
		assertEquals(R.drawable.sub07_alert03_text_04, confirm(form));
		type(form, R.id.txt_sponsor_regular_email_2, "example.com");
		assertEquals(R.drawable.sub07_alert03_text_05, confirm(form));
		address(form);
		assertEquals(R.drawable.sub07_alert03_text_13, confirm(form));
		pick(form, R.id.spin_sponsor_regular_motive, 2);

		// Bank (transfer day): bank name, account, owner, owner's birth date.
		assertEquals(R.drawable.sub07_alert03_text_14, confirm(form));
		// Bank at position 3 passes the bank check; the empty account number then gives alert01
		// text_07.
		pick(form, R.id.spin_sponsor_regular_card_name, 3);
		assertEquals(R.drawable.sub07_alert01_text_07, confirm(form));
		type(form, R.id.txt_sponsor_regular_card_number, "110123456789");
		// Ticking the owner box copies the sponsor's name and first jumin part into the owner
		// fields; shortening that copy to 4 digits gives text_09.
		tick(form, R.id.check_sponsor_regular_card_juin, true);
		assertEquals("홍길동", text(form, R.id.txt_sponsor_regular_card_juin));
		assertEquals("800101", text(form, R.id.txt_sponsor_regular_card_jumin_1));
		type(form, R.id.txt_sponsor_regular_card_jumin_1, "8001");
		assertEquals(R.drawable.sub07_alert01_text_09, confirm(form));
		type(form, R.id.txt_sponsor_regular_card_jumin_1, "800101");

		// Each policy box on its own.
		assertEquals(R.drawable.sub07_alert03_text_10, confirm(form));
		tick(form, R.id.check_sponsor_regular_policy_2, true);
		assertEquals(R.drawable.sub07_alert03_text_10, confirm(form));
		tick(form, R.id.check_sponsor_regular_policy_1, true);
		tick(form, R.id.check_sponsor_regular_policy_2, false);
		assertEquals(R.drawable.sub07_alert03_text_11, confirm(form));

		// Card (expiry): switching resets the company list and the number; the card's own alerts follow.
		choose(form, R.id.radio_sponsor_regular_bank, 1);
		assertEquals(R.drawable.sub07_alert03_text_15, confirm(form));
		pick(form, R.id.spin_sponsor_regular_card_name, 2);
		assertEquals(R.drawable.sub07_alert03_text_07, confirm(form));
		type(form, R.id.txt_sponsor_regular_card_number, "4111111111111111");
		type(form, R.id.txt_sponsor_regular_card_juin, "");
		assertEquals(R.drawable.sub07_alert03_text_08, confirm(form));
		type(form, R.id.txt_sponsor_regular_card_juin, "홍길동");
		assertEquals(R.drawable.sub07_alert03_text_11, confirm(form));

		// Company: the three-part number replaces the jumin, each part required.
		choose(form, R.id.radio_sponsor_regular_jumin, 1);
		assertFalse(form.findViewById(R.id.txt_sponsor_regular_jumin_1).isShown());
		type(form, R.id.txt_sponsor_regular_jumin_add_1, "123");
		type(form, R.id.txt_sponsor_regular_jumin_add_3, "67890");
		assertEquals(R.drawable.sub07_alert04_text_02, confirm(form));
		type(form, R.id.txt_sponsor_regular_jumin_add_2, "45");
		assertEquals(R.drawable.sub07_alert03_text_11, confirm(form));
	}

	@Test
	public void registrationRejectsIncompleteOrUnknownAndAcceptsSpecialCompanyByCard() throws Exception {
		// The web server failing the request: toast, the form stays.
		String endpoint = Constants.WEB_SPON_GLOBAL_INFO;
		// Points the endpoint at a page that does not exist; the finally restores it even if the
		// assert fails, so the static does not stay broken for the rest of this test.
		Constants.WEB_SPON_GLOBAL_INFO = Constants.WEB_DOMAIN + "rest/nosuch.asp";
		SponsorRegularActivity form = form("global");
		fillPersonByBank(form);
		try {
			assertNull(post(form));
		} finally {
			Constants.WEB_SPON_GLOBAL_INFO = endpoint;
		}
		assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());

		// A child the web server does not know: toast, the form stays.
		Constants.childCode = "9999";
		form = form("global");
		fillPersonByBank(form);
		assertNull(post(form));
		assertEquals(FAILED, ShadowToast.getTextOfLatestToast());
		assertFalse(form.isFinishing());

		// No receipt wanted: the jumin is not asked for, but the registration needs one.
		Constants.childCode = "1102";
		form = form("special");
		// Index 1 of the issue radio means no receipt, so the form skips the jumin check and sends
		// empty parts, which the server refuses: post returns null and the form stays open.
		choose(form, R.id.radio_sponsor_regular_issue, 1);
		fillPersonByBank(form);
		type(form, R.id.txt_sponsor_regular_jumin_1, "");
		type(form, R.id.txt_sponsor_regular_jumin_2, "");
		assertNull(post(form));
		assertFalse(form.isFinishing());

		// A company paying by card, for special giving.
		form = form("special");
		fillPersonByBank(form);
		choose(form, R.id.radio_sponsor_regular_jumin, 1);
		type(form, R.id.txt_sponsor_regular_name, "(주)가나다");
		type(form, R.id.txt_sponsor_regular_jumin_add_1, "123");
		type(form, R.id.txt_sponsor_regular_jumin_add_2, "45");
		type(form, R.id.txt_sponsor_regular_jumin_add_3, "67890");
		choose(form, R.id.radio_sponsor_regular_bank, 1);
		pick(form, R.id.spin_sponsor_regular_card_name, 2);
		type(form, R.id.txt_sponsor_regular_card_number, "4111111111111111");
		type(form, R.id.txt_sponsor_regular_card_juin, "(주)가나다");
		Intent result = post(form);
		// The result screen is started with the form's own type, here special.
		assertEquals("special", result.getStringExtra("type"));
		assertChildDeleted();
	}

	@Test
	public void sponsorResultShowsChildNameAndAdultPhotoAndNavigates() throws Exception {
		SponsorResultActivity global = Host.show(SponsorResultActivity.class, new Intent().putExtra("type", "global"));
		assertEquals("Maria Quispe", text(global, R.id.txt_sponsor_result_childname));
		assertTrue(global.findViewById(R.id.txt_sponsor_result_childname).isShown());
		// The drawable comes from the JPEG that setUp saved as savedAdultPhotoImage.
		assertNotNull(((ImageView) global.findViewById(R.id.img_sponsor_result_adult)).getDrawable());
		((HeadView) global.findViewById(R.id.header)).btnRight.performClick();
		assertEquals(CampaignActivity.class.getName(), Host.started().getComponent().getClassName());

		SponsorResultActivity special = Host.show(SponsorResultActivity.class, new Intent().putExtra("type", "special"));
		assertEquals("Maria Quispe", text(special, R.id.txt_sponsor_result_childname));
		assertEquals(View.VISIBLE, special.findViewById(R.id.layout_sponsor_result_subtitle_02).getVisibility());
		assertNotNull(((ImageView) special.findViewById(R.id.img_sponsor_result_adult)).getDrawable());
		// Back from the result screen goes to the main menu and finishes the result screen, rather
		// than returning to the form.
		Host.press(special, KeyEvent.KEYCODE_BACK);
		assertEquals(MainActivity.class.getName(), Host.started().getComponent().getClassName());
		assertTrue(special.isFinishing());

		// Brought back with the other type: its subtitle shows, also after the resume.
		ActivityController<SponsorResultActivity> again = Robolectric.buildActivity(SponsorResultActivity.class, new Intent().putExtra("type", "global")).setup();
		again.pause().newIntent(new Intent().putExtra("type", "special")).resume();
		assertEquals(View.VISIBLE, again.get().findViewById(R.id.layout_sponsor_result_subtitle_02).getVisibility());
	}
}
