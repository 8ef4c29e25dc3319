package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import com.selrilia.mykids.widget.ShinhanButton;

import kr.branovo.utility.Constants;
import kr.or.calmetix.mykids.R;

/**
 * Sponsor sign-up form. checkUserJumin and checkUserJumin2 validate it field by field and show one
 * alert for the first problem found. The fields below are filled only after every check, including
 * the payment and policy checks, has passed.
 */
public class SponsorRegularActivity extends Activity implements View.OnClickListener {

	private EditText txt_sponsor_regular_name;
	private EditText txt_sponsor_regular_jumin_1;
	private EditText txt_sponsor_regular_jumin_2;
	private Spinner spin_sponsor_regular_phone_1;
	private EditText txt_sponsor_regular_phone_2;
	private EditText txt_sponsor_regular_phone_3;
	private EditText txt_sponsor_regular_email_1;
	private EditText txt_sponsor_regular_email_2;
	private EditText txt_sponsor_regular_addr_1;
	private EditText txt_sponsor_regular_addr_2;
	private EditText txt_sponsor_regular_addr_3;

	private Spinner spin_sponsor_regular_motive;

	private EditText txt_sponsor_regular_jumin_add_1;
	private EditText txt_sponsor_regular_jumin_add_2;
	private EditText txt_sponsor_regular_jumin_add_3;

	private RadioGroup radio_sponsor_regular_bank;
	private RadioGroup radio_sponsor_regular_bank_day;

	private Spinner spin_sponsor_regular_card_name;
	private EditText txt_sponsor_regular_card_number;
	private Spinner spin_sponsor_regular_card_gigan_month;
	private Spinner spin_sponsor_regular_card_gigan_year;
	private EditText txt_sponsor_regular_card_juin;
	private RadioGroup radio_sponsor_regular_card_jumin;
	private EditText txt_sponsor_regular_card_jumin_1;

	private EditText txt_sponsor_regular_jumin_add_4;
	private EditText txt_sponsor_regular_jumin_add_5;
	private EditText txt_sponsor_regular_jumin_add_6;

	private CheckBox check_sponsor_regular_policy_1;
	private CheckBox check_sponsor_regular_policy_2;
	private ShinhanButton btn_sponsor_regular_policy_1;
	private ShinhanButton btn_sponsor_regular_policy_2;

	/**
	 * Chooses which ID inputs are checked: true checks jumin_1/jumin_2 in checkUserJumin, false
	 * checks jumin_add_1..3 in checkUserJumin2.
	 */
	boolean isJuminVisible = true;

	private String state = "";
	private String partnertype = "";
	private String person_name = "";
	private String company_name = "";
	private String addr1 = "";
	private String addr2 = "";
	private String zipcode = "";
	private String phone = "";
	private String handphone = "";
	private String email = "";
	private String ssnid = "";
	private String motive = "";
	private String bank = "";
	private String office_num = "";
	private String owner_name = "";
	private String account_num = "";
	private String owner_ssnid = "";
	private String card_kind = "";
	private String card_num = "";
	private String period = "";
	private String fb_id = "";
	private String fb_img = "";
	private String project = "";
	private String child_sequence = "";
	private String bank_day = "";

	/**
	 * Person path. Returns true only when the details, payment and both policy boxes pass. Any
	 * failure shows an alert and returns false without touching the stored fields.
	 */
	private boolean checkUserJumin() {

		boolean result = false;

		String S_name = txt_sponsor_regular_name.getText().toString().trim();
		String S_jumin_1 = txt_sponsor_regular_jumin_1.getText().toString().trim();
		String S_jumin_2 = txt_sponsor_regular_jumin_2.getText().toString().trim();
		String S_phone_1 = spin_sponsor_regular_phone_1.getSelectedItem().toString().trim();
		String S_phone_2 = txt_sponsor_regular_phone_2.getText().toString().trim();
		String S_phone_3 = txt_sponsor_regular_phone_3.getText().toString().trim();
		String S_email_1 = txt_sponsor_regular_email_1.getText().toString().trim();
		String S_email_2 = txt_sponsor_regular_email_2.getText().toString().trim();
		String S_addr_2 = txt_sponsor_regular_addr_2.getText().toString();
		String S_addr_1 = txt_sponsor_regular_addr_1.getText().toString().trim();
		String S_addr_3 = txt_sponsor_regular_addr_3.getText().toString();
		String S_motive = spin_sponsor_regular_motive.getSelectedItem().toString().trim();

		if(S_name.equals("")) {

			showAlert(R.drawable.sub07_alert03_text_01, 0);
		}
		else {

			// Both parts must be exact lengths, not just non-empty: 6 characters, then 7.
			if(isJuminVisible) {

				if(S_jumin_1.equals("") || S_jumin_1.length() != 6) {

					showAlert(R.drawable.sub07_alert03_text_02, 0);

					return false;
				}
				else if(S_jumin_2.equals("") || S_jumin_2.length() != 7) {

					showAlert(R.drawable.sub07_alert03_text_02, 1);

					return false;
				}
			}

			if(S_phone_2.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_03, 0);
			}
			else if(S_phone_3.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_03, 1);
			}
			else if(S_email_1.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_04, 0);
			}
			else if(S_email_2.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_04, 1);
			}
			else if(S_addr_1.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_05, 0);
			}
			else if(S_addr_2.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_05, 1);
			}
			else if(S_addr_3.trim().equals("")) {

				showAlert(R.drawable.sub07_alert03_text_05, 2);
			}
			else {

				if(S_addr_3.trim().equals("")) {

					S_addr_3 = "-";
				}

				if(spin_sponsor_regular_motive.getSelectedItemPosition() == 0) {

					showAlert(R.drawable.sub07_alert03_text_13, 0);
				}
				else {

					boolean isBankResult = false;

					RadioButton rb;

					int nBank = -1;

					// Every child of the group is cast to RadioButton, so a non-RadioButton child
					// throws ClassCastException. The last checked index wins.
					for(int i=0; i<radio_sponsor_regular_bank.getChildCount(); i++) {

						rb = ((RadioButton) radio_sponsor_regular_bank.getChildAt(i));

						if(rb.isChecked()) nBank = i;
					}

					// Only index 0 takes the bank path. Any other index, including -1 when nothing
					// is checked, takes the card path.
					if(nBank == 0) {

						isBankResult = checkBank();
					}
					else {

						isBankResult = checkCard();
					}

					// checkBank/checkCard have already stored the payment fields at this point.
					// The person fields are written only if payment passes.
					if(isBankResult) {

						state = "PERSON";
						partnertype = "1090000";

						person_name = S_name;
						company_name = "";
						addr1 = S_addr_2;
						// The detail address is stored with a leading space.
						addr2 = " " + S_addr_3;
						zipcode = S_addr_1;
						phone = S_phone_1 + "-" + S_phone_2 + "-" + S_phone_3;
						// phone and handphone always get the same joined value, e.g. parts "A",
						// "B", "C" give "A-B-C".
						handphone = S_phone_1 + "-" + S_phone_2 + "-" + S_phone_3;
						email = S_email_1 + "@" + S_email_2;
						// Two parts of 6 and 7 characters give a 14-character value with the
						// hyphen.
						ssnid = S_jumin_1 + "-" + S_jumin_2;
						motive = S_motive;

						result = checkPolicy();
					}
					else return false;
				}
			}
		}

		return result;
	}

	/**
	 * Company path. It mirrors checkUserJumin, but takes the three-part ID (jumin_add_1..3) with
	 * no length rules and stores the name as company_name.
	 */
	private boolean checkUserJumin2() {

		boolean result = false;

		String S_name = txt_sponsor_regular_name.getText().toString().trim();
		String S_jumin_1 = txt_sponsor_regular_jumin_add_1.getText().toString().trim();
		String S_jumin_2 = txt_sponsor_regular_jumin_add_2.getText().toString().trim();
		String S_jumin_3 = txt_sponsor_regular_jumin_add_3.getText().toString().trim();
		String S_phone_1 = spin_sponsor_regular_phone_1.getSelectedItem().toString().trim();
		String S_phone_2 = txt_sponsor_regular_phone_2.getText().toString().trim();
		String S_phone_3 = txt_sponsor_regular_phone_3.getText().toString().trim();
		String S_email_1 = txt_sponsor_regular_email_1.getText().toString().trim();
		String S_email_2 = txt_sponsor_regular_email_2.getText().toString().trim();
		String S_addr_2 = txt_sponsor_regular_addr_2.getText().toString();
		String S_addr_1 = txt_sponsor_regular_addr_1.getText().toString().trim();
		String S_addr_3 = txt_sponsor_regular_addr_3.getText().toString();
		String S_motive = spin_sponsor_regular_motive.getSelectedItem().toString().trim();

		if(S_name.equals("")) {

			showAlert(R.drawable.sub07_alert03_text_01, 0);
		}
		else {

			// Only checked when the person ID inputs are hidden. With them visible, empty parts
			// pass and ssnid becomes just the two hyphens.
			if(!isJuminVisible) {

				if(S_jumin_1.equals("")) {

					showAlert(R.drawable.sub07_alert04_text_02, 0);
					return false;
				}
				else if(S_jumin_2.equals("")) {

					showAlert(R.drawable.sub07_alert04_text_02, 1);
					return false;
				}
				else if(S_jumin_3.equals("")) {

					showAlert(R.drawable.sub07_alert04_text_02, 2);
					return false;
				}
			}

			if(S_phone_2.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_03, 0);
			}
			else if(S_phone_3.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_03, 1);
			}
			else if(S_email_1.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_04, 0);
			}
			else if(S_email_2.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_04, 1);
			}
			else if(S_addr_1.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_05, 0);
			}
			else if(S_addr_2.equals("")) {

				showAlert(R.drawable.sub07_alert03_text_05, 1);
			}
			else if(S_addr_3.trim().equals("")) {

				showAlert(R.drawable.sub07_alert03_text_05, 2);
			}
			else {

				if(S_addr_3.trim().equals("")) {

					S_addr_3 = "-";
				}

				if(spin_sponsor_regular_motive.getSelectedItemPosition() == 0) {

					showAlert(R.drawable.sub07_alert03_text_13, 0);
				}
				else {

					boolean isBankResult = false;

					RadioButton rb;

					int nBank = -1;

					for(int i=0; i<radio_sponsor_regular_bank.getChildCount(); i++) {

						rb = ((RadioButton) radio_sponsor_regular_bank.getChildAt(i));

						if(rb.isChecked()) nBank = i;
					}

					if(nBank == 0) {

						isBankResult = checkBank();
					}
					else {

						isBankResult = checkCard();
					}

					if(isBankResult) {

						// partnertype is cleared for companies, so a value left from an earlier
						// person attempt is overwritten.
						state = "COMPANY";
						partnertype = "";

						person_name = "";
						company_name = S_name;
						addr1 = S_addr_2;
						addr2 = " " + S_addr_3;
						zipcode = S_addr_1;
						phone = S_phone_1 + "-" + S_phone_2 + "-" + S_phone_3;
						handphone = S_phone_1 + "-" + S_phone_2 + "-" + S_phone_3;
						email = S_email_1 + "@" + S_email_2;
						ssnid = S_jumin_1 + "-" + S_jumin_2 + "-" + S_jumin_3;
						motive = S_motive;

						result = checkPolicy();
					}
					else return false;
				}
			}
		}

		return result;
	}

	/**
	 * Bank payment check. It reuses the card name spinner, number field and holder field, so those
	 * widgets serve both bank and card.
	 */
	private boolean checkBank() {

		boolean result = false;

		RadioButton rb;

		spin_sponsor_regular_card_name.getSelectedItem().toString().trim();
		String bank_number = txt_sponsor_regular_card_number.getText().toString().trim();
		String bank_juin = txt_sponsor_regular_card_juin.getText().toString().trim();
		String bank_jumin_1 = txt_sponsor_regular_card_jumin_1.getText().toString().trim();

		String bank_jumin2_1 = txt_sponsor_regular_jumin_add_4.getText().toString().trim();
		String bank_jumin2_2 = txt_sponsor_regular_jumin_add_5.getText().toString().trim();
		String bank_jumin2_3 = txt_sponsor_regular_jumin_add_6.getText().toString().trim();

		String bank_day_loc = "";

		// First day button gives "10", any other gives "25". With none checked, bank_day becomes
		// "".
		for(int i=0; i<radio_sponsor_regular_bank_day.getChildCount(); i++) {

			rb = ((RadioButton) radio_sponsor_regular_bank_day.getChildAt(i));

			if(rb.isChecked()) {

				String txt = (String) rb.getTag();

				if(i == 0) bank_day_loc = "10";
				else bank_day_loc = "25";
			}
		}

		int nCardJumin = -1;

		for(int i=0; i<radio_sponsor_regular_card_jumin.getChildCount(); i++) {

			rb = ((RadioButton) radio_sponsor_regular_card_jumin.getChildAt(i));

			if(rb.isChecked()) nCardJumin = i;
		}

		if(spin_sponsor_regular_card_name.getSelectedItemPosition() == 0) {

			showAlert(R.drawable.sub07_alert03_text_14, 0);
		}
		else if(bank_number.equals("")) {

			showAlert(R.drawable.sub07_alert01_text_07, 0);
		}
		else if(bank_juin.equals("")) {

			showAlert(R.drawable.sub07_alert01_text_08, 0);
		}
		else {

			// Index 0 expects one 6-character holder ID. Any other index, including none checked,
			// expects three non-empty parts joined with hyphens.
			if(nCardJumin == 0) {

				if(bank_jumin_1.equals("") || bank_jumin_1.length() != 6) {

					showAlert(R.drawable.sub07_alert01_text_09, 0);

					return false;
				}
				else {

					owner_ssnid = bank_jumin_1;
				}

			}
			else {

				if(bank_jumin2_1.equals("")) {

					showAlert(R.drawable.sub07_alert02_text_09, 0);

					return false;
				}
				else if(bank_jumin2_2.equals("")) {

					showAlert(R.drawable.sub07_alert02_text_09, 1);

					return false;
				}
				else if(bank_jumin2_3.equals("")) {

					showAlert(R.drawable.sub07_alert02_text_09, 2);

					return false;
				}
				else {

					owner_ssnid = bank_jumin2_1 + "-" + bank_jumin2_2 + "-" + bank_jumin2_3;
				}
			}

			// The spinner position indexes the code array directly. Position 0 was rejected above,
			// and the array must have the same order and length as the spinner entries.
			String[] array_bank_code = getResources().getStringArray(R.array.array_bank_name_code);

			bank = array_bank_code[spin_sponsor_regular_card_name.getSelectedItemPosition()];
			office_num = "0000";
			owner_name = bank_juin;
			account_num = bank_number;
			// Card fields are cleared so values from an earlier card attempt do not go out with a
			// bank payment.
			card_kind = "";
			card_num = "";
			period = "";
			fb_id = Constants.facebook_userid;
			fb_img = "";
			project = Constants.projectCode;
			child_sequence = Constants.childCode;
			bank_day = bank_day_loc;

			result = true;
		}

		return result;
	}

	/**
	 * Card payment check. It uses the same name, number and holder widgets as checkBank, but reads
	 * card codes and the expiry spinners.
	 */
	private boolean checkCard() {

		boolean result = false;

		RadioButton rb;

		spin_sponsor_regular_card_name.getSelectedItem().toString().trim();
		String card_number = txt_sponsor_regular_card_number.getText().toString().trim();
		String card_year = spin_sponsor_regular_card_gigan_year.getSelectedItem().toString().trim();
		String card_month = spin_sponsor_regular_card_gigan_month.getSelectedItem().toString().trim();
		String card_juin = txt_sponsor_regular_card_juin.getText().toString().trim();
		txt_sponsor_regular_card_jumin_1.getText().toString().trim();

		txt_sponsor_regular_jumin_add_4.getText().toString().trim();
		txt_sponsor_regular_jumin_add_5.getText().toString().trim();
		txt_sponsor_regular_jumin_add_6.getText().toString().trim();

		for(int i=0; i<radio_sponsor_regular_card_jumin.getChildCount(); i++) {

			rb = ((RadioButton) radio_sponsor_regular_card_jumin.getChildAt(i));

			rb.isChecked();
		}

		if(spin_sponsor_regular_card_name.getSelectedItemPosition() == 0) {

			showAlert(R.drawable.sub07_alert03_text_15, 0);
		}
		else if(card_number.equals("")) {

			showAlert(R.drawable.sub07_alert03_text_07, 0);
		}
		else if(card_juin.equals("")) {

			showAlert(R.drawable.sub07_alert03_text_08, 0);
		}
		else {

			String[] array_card_code = getResources().getStringArray(R.array.array_card_name_code);

			// Bank fields are cleared so values from an earlier bank attempt do not go out with a
			// card payment.
			bank = "";
			office_num = "";
			owner_name = card_juin;
			account_num = "";
			// Same indexing rule as the bank codes: the card code array must line up with the
			// spinner positions.
			card_kind = array_card_code[spin_sponsor_regular_card_name.getSelectedItemPosition()];
			card_num = card_number;
			// Stored as year, then month, joined with a hyphen in that order.
			period = card_year + "-" + card_month;
			fb_id = Constants.facebook_userid;
			fb_img = "";
			project = Constants.projectCode;
			child_sequence = Constants.childCode;

			result = true;
		}

		return result;
	}

	/**
	 * Both policy boxes must be checked. Only the first unchecked one is reported.
	 */
	private boolean checkPolicy() {

		boolean result = false;

		if(!check_sponsor_regular_policy_1.isChecked()) {

			showAlert(R.drawable.sub07_alert03_text_10, 0);
		}
		else if(!check_sponsor_regular_policy_2.isChecked()) {

			showAlert(R.drawable.sub07_alert03_text_11, 0);
		}
		else {

			result = true;
		}

		return result;
	}

	/**
	 * res is the alert image and also picks which input gets focus. type picks which part of a
	 * multi-part input to focus.
	 */
	private void showAlert(int res, Integer type) {

		Intent intent = null;
		int width = 0;
		int height = 0;

		// An res with no case here still opens the alert, with width and height left at 0.
		switch (res) {

		case R.drawable.sub07_alert01_text_07:

			txt_sponsor_regular_card_number.requestFocus();
			// width and height are sent with the image so AlertActivity can size it. Each pair
			// belongs to its own drawable.
			width = 402;
			height = 38;
			break;
		case R.drawable.sub07_alert01_text_08:

			txt_sponsor_regular_card_juin.requestFocus();
			width = 367;
			height = 38;
			break;
		case R.drawable.sub07_alert01_text_09:

			// Being an Integer, type is unboxed in these comparisons, so a null type throws
			// NullPointerException.
			if(type == 0) txt_sponsor_regular_card_jumin_1.requestFocus();
			width = 470;
			height = 39;
			break;

		case R.drawable.sub07_alert02_text_09:

			if(type == 0) txt_sponsor_regular_jumin_add_4.requestFocus();
			else if(type == 1) txt_sponsor_regular_jumin_add_5.requestFocus();
			else if(type == 2) txt_sponsor_regular_jumin_add_6.requestFocus();
			width = 383;
			height = 93;
			break;

		case R.drawable.sub07_alert03_text_01:

			txt_sponsor_regular_name.requestFocus();
			width = 332;
			height = 38;
			break;
		case R.drawable.sub07_alert03_text_02:

			if(type == 0) txt_sponsor_regular_jumin_1.requestFocus();
			else txt_sponsor_regular_jumin_2.requestFocus();
			width = 470;
			height = 39;
			break;
		case R.drawable.sub07_alert03_text_03:

			if(type == 0) txt_sponsor_regular_phone_2.requestFocus();
			else if(type == 1) txt_sponsor_regular_phone_3.requestFocus();
			width = 436;
			height = 38;
			break;
		case R.drawable.sub07_alert03_text_04:

			if(type == 0) txt_sponsor_regular_email_1.requestFocus();
			else if(type == 1) txt_sponsor_regular_email_2.requestFocus();
			width = 366;
			height = 38;
			break;
		case R.drawable.sub07_alert03_text_05:

			if(type == 0) txt_sponsor_regular_addr_1.requestFocus();
			else if(type == 1) txt_sponsor_regular_addr_2.requestFocus();
			else if(type == 2) txt_sponsor_regular_addr_3.requestFocus();
			width = 334;
			height = 38;
			break;
		case R.drawable.sub07_alert03_text_07:

			txt_sponsor_regular_card_number.requestFocus();
			width = 402;
			height = 38;
			break;
		case R.drawable.sub07_alert03_text_08:

			txt_sponsor_regular_card_juin.requestFocus();
			width = 368;
			height = 38;
			break;
		case R.drawable.sub07_alert03_text_09:

			if(type == 0) txt_sponsor_regular_card_jumin_1.requestFocus();
			width = 350;
			height = 93;
			break;
		case R.drawable.sub07_alert03_text_10:

			btn_sponsor_regular_policy_1.requestFocus();
			width = 400;
			height = 39;
			break;
		case R.drawable.sub07_alert03_text_11:

			btn_sponsor_regular_policy_2.requestFocus();
			width = 358;
			height = 94;
			break;
		case R.drawable.sub07_alert03_text_13:

			spin_sponsor_regular_motive.requestFocus();
			width = 215;
			height = 92;
			break;
		case R.drawable.sub07_alert03_text_14:

			spin_sponsor_regular_motive.requestFocus();
			width = 334;
			height = 38;
			break;
		case R.drawable.sub07_alert03_text_15:

			spin_sponsor_regular_motive.requestFocus();
			width = 334;
			height = 38;
			break;

		case R.drawable.sub07_alert04_text_02:

			if(type == 0) txt_sponsor_regular_jumin_add_1.requestFocus();
			else if(type == 1) txt_sponsor_regular_jumin_add_2.requestFocus();
			else if(type == 2) txt_sponsor_regular_jumin_add_3.requestFocus();
			width = 274;
			height = 93;
			break;
		case R.drawable.sub07_alert04_text_09:

			if(type == 0) txt_sponsor_regular_jumin_add_4.requestFocus();
			else if(type == 1) txt_sponsor_regular_jumin_add_5.requestFocus();
			else if(type == 2) txt_sponsor_regular_jumin_add_6.requestFocus();
			width = 384;
			height = 93;
			break;
		}

		intent = new Intent(SponsorRegularActivity.this,AlertActivity.class);
		// CLEAR_TOP with SINGLE_TOP reuses an AlertActivity already on top instead of stacking a
		// second one.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// "errormsg" tells AlertActivity to show the image passed in the extras below.
		intent.putExtra("type", "errormsg");
		intent.putExtra(kr.branovo.utility.Constants.EXTRA_ERROR_RES, res);
		intent.putExtra(kr.branovo.utility.Constants.EXTRA_ERROR_WIDTH, width);
		intent.putExtra(kr.branovo.utility.Constants.EXTRA_ERROR_HEIGHT, height);

		startActivity(intent);
		overridePendingTransition(R.anim.main_fade_in,R.anim.splashfade_out);
	}
}
