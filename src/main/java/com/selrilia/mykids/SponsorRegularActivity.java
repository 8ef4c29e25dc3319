/*
 * Collects a regular-sponsorship form, validates it and posts it as one URL-encoded request to one
 * of two server endpoints, chosen from the "type" extra. onCreate sets the content view, prepares
 * the alternative three-part identifier boxes in addJuminView and then runs initContent, which
 * scales, places and wires every widget. The issue listener runs initContent again with new
 * vertical offsets. The identifier, payment and card-holder listeners only toggle visibility, move
 * rows and copy text. On confirm, checkConfirm runs one validation chain that fills the shared
 * string fields, and regSponsorDataTask sends them off the UI thread into myResult, then reads the
 * JSON reply back on the UI thread.
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.selrilia.mykids.face.KidsPacketDelete;
import com.selrilia.mykids.widget.HeadView;
import com.selrilia.mykids.widget.ShinhanButton;
import com.selrilia.mykids.widget.ShinhanImageView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;
import com.selrilia.mykids.widget.ShinhanRelativeLayout;
import com.selrilia.mykids.widget.WheelProgressDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import kr.branovo.utility.Constants;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Form screen for regular sponsorship. Every widget is sized and placed in fixed design units
 * scaled by util.pixelGab. Rows below the identifier section move up or down as the issue and bank
 * choices change, and initContent is run again to apply the new offsets. Every size and margin is a
 * design value times util.pixelGab / 100, and every vertical offset also subtracts nGab_Issue.
 * <p>
 * It opens the zipcode search and policy dialogs through
 * AlertActivity, submits the form, and switches between the two-part and three-part jumin entry
 * layouts. checkUserJumin and checkUserJumin2 validate it field by field and show one
 * alert for the first problem found. The fields below are filled only after every check, including
 * the payment and policy checks, has passed.
 */
public class SponsorRegularActivity extends Activity implements
		View.OnClickListener {

	/********************************************************
	 *
	 * 후원하기 정기후원
	 *
	 ********************************************************/
	private ShinhanLinearLayout layout_sponsor_regular_card_bottom;
	private ShinhanLinearLayout layout_sponsor_regular_bottom;
	private ShinhanRelativeLayout layout_sponsor_regular_background;
	private ShinhanRelativeLayout layout_sponsor_regular_content;
	// 글로벌 후원인지 스페셜 후원인지 구별하는 변수
	private boolean isCurrentTypeIsGlobal = true;
	
	/**
	 * Shared helper obtained in onCreate. Every size and margin in this class reads its pixelGab,
	 * so no layout method may run before onCreate assigns it.
	 */
	Utility util;
	/**
	 * Design-unit base for the top of img_sponsor_regular_16 in initContent. It stays 0 until the
	 * issue listener sets 1787 for the bank option or 1644 for the card option. On the first pass,
	 * setBankVisible(true) at the end of initContent moves that image anyway, because check_bank
	 * starts true.
	 */
	private int nheight = 0;
	/**
	 * Design units by which every row from the phone row down is moved up. It is 0 for the first
	 * issue option and 276 for the other. It is also subtracted from every top margin in
	 * addJuminView before scaling. At 0 the design values are used as given.
	 */
	private int nGab_Issue = 0;
	/**
	 * Set only by the issue listener: 0 while the bank option is chosen and 90 for the card
	 * option. initContent adds it to the card-expiry rows and subtracts it from the card-holder
	 * and bank-day rows. For example, with the card option and the first issue option the expiry
	 * rows sit at 1554+90 = 1644 design units.
	 */
	private int nGab_Issue_bank = 0;
	/**
	 * Follows nGab_Issue_bank and is also 0 or 90. On the card-holder rows it is added back, so
	 * the two offsets cancel: 1554-90+90 = 1554. It is also added to the card-day rows, which puts
	 * the card-day label at 1644+90 = 1734 design units with the card option.
	 */
	private int nGab_Issue_card = 0;

	/**
	 * Dash images between the three identifier parts. Numbers 5 and 6 belong to the row near the
	 * top (design y 485), and numbers 7 and 8 to the holder row further down (design y 1811).
	 * addJuminView looks them up; initContent does not.
	 */
	private ShinhanImageView img_sponsor_regular_jumin_split_5;
	private ShinhanImageView img_sponsor_regular_jumin_split_6;
	private ShinhanImageView img_sponsor_regular_jumin_split_7;
	private ShinhanImageView img_sponsor_regular_jumin_split_8;
	/**
	 * Left and right text padding for the radio buttons and the policy checkboxes. It is
	 * recomputed on every initContent pass from the device model, SDK level and width. For
	 * example, at pixelGab 100 on a wide device outside the model/SDK case the values are 20 and
	 * 15 pixels.
	 */
	private int nPaddingLeft = 0;
	private int nPaddingRight = 0;

	/**
	 * Body of the last server reply. HttpGlobalSponPostData or HttpSpecialSponPostData writes it
	 * on the background thread, and onPostExecute parses it on the UI thread. AsyncTask runs those
	 * two steps in order.
	 */
	String myResult = "";

	/**
	 * Created lazily by the first submission and reused for later ones. onPostExecute dismisses it
	 * once the reply has been handled.
	 */
	WheelProgressDialog progressDialog;
	
	/**
	 * Built in a field initializer, so it is bound to the looper of the thread that constructs the
	 * activity. FaceSocketThread posts message 0 to it after its work.
	 */
	public Handler socketHandler = new Handler() {
		public void handleMessage(Message msg) {
			

		}
	};
	
	/**
	 * Set to "PERSON" by checkUserJumin or "COMPANY" by checkUserJumin2, once the name, contact,
	 * address, motive and payment checks have passed. It is sent as the first form pair.
	 */
	private String state 			= "";
	/**
	 * "1090000" on the PERSON path, empty on the COMPANY path.
	 */
	private String partnertype		= ""; // 구분 (개인/ 단체)
	/**
	 * Holds the name box on the PERSON path. The COMPANY path clears it and puts the same text
	 * into company_name.
	 */
	private String person_name	= ""; // 성명 or 대표자
	private String company_name	= ""; // 회사명
	/**
	 * Taken untrimmed from the second address box. The zipcode result fills that box as sido, a
	 * space, then the addr extra.
	 */
	private String addr1 			= ""; // 주소
	/**
	 * Built as a leading space plus the untrimmed detail box. After a search, that box already
	 * ends with a space, so the sent value has spaces at both ends.
	 */
	private String addr2 			= ""; // 상세주소
	/**
	 * Copied from the first address box during validation. onActivityResult writes only a local
	 * variable of the same name, not this field.
	 */
	private String zipcode 			= "";
	/**
	 * Set directly from the zipcode result's "sido" extra and sent as is. A cancelled search
	 * leaves the previous value.
	 */
	private String sido				= "";
	/**
	 * phone and handphone get the same three parts joined by hyphens. For example, 02, 1234 and
	 * 5678 give "02-1234-5678".
	 */
	private String phone 			= "";
	private String handphone 		= "";
	/**
	 * The two email boxes joined around "@". Neither part is tested beyond being non-empty.
	 */
	private String email 			= "";
	/**
	 * On the PERSON path, two parts joined by one hyphen. On the COMPANY path, three parts joined
	 * by two hyphens.
	 */
	private String ssnid 			= ""; // 주민번호
	/**
	 * The text of the chosen motive entry. Position 0 is rejected before this field is set, so the
	 * first entry's text is not stored here by the checks.
	 */
	private String motive 			= "";
	/**
	 * Code taken from array_bank_name_code at the name spinner's position by checkBank. checkCard
	 * empties it.
	 */
	private String bank 			= "";
	/**
	 * Set to a fixed "0000" by checkBank and emptied by checkCard.
	 */
	private String office_num 		= "";
	/**
	 * The holder-name box, filled by whichever of checkBank or checkCard passes.
	 */
	private String owner_name 		= "";
	private String account_num 		= "";
	/**
	 * Set only by checkBank. It holds either the single six-character field or three parts joined
	 * by hyphens. checkCard does not assign it.
	 */
	private String owner_ssnid 		= "";
	/**
	 * Code from array_card_name_code at the spinner position, set by checkCard and emptied by
	 * checkBank.
	 */
	private String card_kind 		= "";
	private String card_num 		= "";
	/**
	 * Expiry built from the year spinner text, a hyphen and the month spinner text. It is empty on
	 * the bank path.
	 */
	private String period 			= "";
	/**
	 * Both payment checks copy it from Constants. fb_img is sent empty on both paths.
	 */
	private String fb_id 			= "";
	private String fb_img 			= "";
	/**
	 * project and child_sequence come from Constants in both payment checks. Only the global
	 * request sends them.
	 */
	private String project 			= "";
	private String child_sequence 	= "";
	/**
	 * Sent as tfdate: "10" for the first bank-day option and "25" for any other. Only checkBank
	 * assigns it.
	 */
	private String bank_day 		= "";
	// Layout 설정값
	private Spinner spin_sponsor_regular_card_gigan_month;
	private Spinner spin_sponsor_regular_card_gigan_year;


	private ShinhanImageView img_sponsor_regular_card_gigan_month;
	private ShinhanImageView img_sponsor_regular_card_gigan_year;
	
	private ShinhanButton btn_sponsor_regular_addr_zipcode;

	private CheckBox check_sponsor_regular_card_juin;
	private CheckBox check_sponsor_regular_policy_1;
	private CheckBox check_sponsor_regular_policy_2;
	/**
	 * Single radio button shown instead of the bank-day group on the card layout. initContent
	 * checks it on every pass.
	 */
	private RadioButton rad_sponsor_regular_card_day;
	
	private ShinhanButton btn_sponsor_regular_policy_1;
	private ShinhanButton btn_sponsor_regular_policy_2;

	private ShinhanButton btn_sponsor_regular_confirm;
	private ShinhanButton btn_sponsor_regular_cancel;

	private ShinhanImageView img_sponsor_regular_background;

	private ShinhanImageView img_sponsor_regular_01;
	private ShinhanImageView img_sponsor_regular_02;
	private ShinhanImageView img_sponsor_regular_03;
	private ShinhanImageView img_sponsor_regular_04;
	private ShinhanImageView img_sponsor_regular_05;
	private ShinhanImageView img_sponsor_regular_06;
	private ShinhanImageView img_sponsor_regular_07;
	private ShinhanImageView img_sponsor_regular_08;
	private ShinhanImageView img_sponsor_regular_09;
	private ShinhanImageView img_sponsor_regular_10;
	private ShinhanImageView img_sponsor_regular_11;
	private ShinhanImageView img_sponsor_regular_12;
	private ShinhanImageView img_sponsor_regular_13;
	private ShinhanImageView img_sponsor_regular_14;
	private ShinhanImageView img_sponsor_regular_15;
	private ShinhanImageView img_sponsor_regular_16;
	private ShinhanImageView img_sponsor_regular_17;
	private ShinhanImageView img_sponsor_regular_18;
	private ShinhanImageView img_sponsor_regular_19;
	/**
	 * Shown together with the identifier section by setIssueVisible(true). It is hidden with that
	 * section for the second issue option.
	 */
	private ShinhanImageView img_sponsor_regular_reginum;

	private ShinhanImageView img_sponsor_regular_policy_1;
	private ShinhanImageView img_sponsor_regular_policy_2;

	private ShinhanImageView img_sponsor_regular_jumin_split;
	private ShinhanImageView img_sponsor_regular_phone_split_1;
	private ShinhanImageView img_sponsor_regular_phone_split_2;
	private ShinhanImageView img_sponsor_regular_email_split;

	private EditText txt_sponsor_regular_name;

	private EditText txt_sponsor_regular_jumin_1;
	private EditText txt_sponsor_regular_jumin_2;

	private EditText txt_sponsor_regular_addr_1;
	private EditText txt_sponsor_regular_addr_2;
	private EditText txt_sponsor_regular_addr_3;

	private EditText txt_sponsor_regular_email_1;
	private EditText txt_sponsor_regular_email_2;

	/**
	 * Three-part identifier boxes for the COMPANY path. The focus watchers step through them at 3,
	 * 2 and 5 characters. addJuminView looks them up, not initContent.
	 */
	private EditText txt_sponsor_regular_jumin_add_1;
	private EditText txt_sponsor_regular_jumin_add_2;
	private EditText txt_sponsor_regular_jumin_add_3;
	
	/**
	 * Three-part holder identifier boxes. checkBank reads them when the first card_jumin option is
	 * not checked. They use the same 3-2-5 focus steps.
	 */
	private EditText txt_sponsor_regular_jumin_add_4;
	private EditText txt_sponsor_regular_jumin_add_5;
	private EditText txt_sponsor_regular_jumin_add_6;

	/**
	 * Holds the account number on the bank layout and the card number on the card layout.
	 * setBankVisible clears it on each redraw.
	 */
	private EditText txt_sponsor_regular_card_number;
	/**
	 * Single six-character holder identifier that checkBank reads when the first card_jumin option
	 * is checked. It gets a numeric input type in initContent.
	 */
	private EditText txt_sponsor_regular_card_jumin_1;
	/**
	 * Holder-name box. Checking the card_juin checkbox fills it from the name box and makes it
	 * unfocusable. Unchecking clears it and makes it focusable again.
	 */
	private EditText txt_sponsor_regular_card_juin;
	private RadioGroup radio_sponsor_regular_card_jumin;

	/**
	 * Lists bank names or card names, whichever setBankVisible set last. Its position indexes the
	 * matching code array in checkBank or checkCard.
	 */
	private Spinner spin_sponsor_regular_card_name;


	private RadioGroup radio_sponsor_regular_bank;
	/**
	 * checkBank maps index 0 to "10" and any other checked index to "25".
	 */
	private RadioGroup radio_sponsor_regular_bank_day;

	private RadioGroup radio_sponsor_regular_jumin;

	private RadioGroup radio_sponsor_regular_issue;

	private Spinner spin_sponsor_regular_phone_1;
	private EditText txt_sponsor_regular_phone_2;
	private EditText txt_sponsor_regular_phone_3;

	private Spinner spin_sponsor_regular_motive;

	/**
	 * True only for the initContent call from onCreate. The issue listener clears it before each
	 * re-run, so skins, adapters, the initial choices of four radio groups and the text watchers
	 * are set once.
	 */
	private boolean isFirstPass = true;
	/**
	 * True while the first bank radio option is chosen. It only moves rows when the issue listener
	 * next re-runs initContent. Changing the bank choice alone does not re-layout.
	 * It also picks which layout setBankVisible draws: true for bank, false for card.
	 */
	private boolean check_bank = true;
	/**
	 * The "addr" extra of the last zipcode result. It is also shown in the second address box.
	 */
	private String addrResult = "";

	boolean isIssueVisible = true;
	/**
	 * Read by the card-holder checkbox listener. It picks the card_jumin radio option (index 0
	 * when true, index 1 when false). It also picks which identifier fields are copied: jumin_1,
	 * or jumin_add_1..3. It also chooses which ID inputs are checked: true checks jumin_1/jumin_2
	 * in checkUserJumin, false checks jumin_add_1..3 in checkUserJumin2.
	 */
	boolean isJuminVisible = true;
	/**
	 * Last argument passed to setBankVisible. setCardJuminVisible raises the three-part holder row
	 * by 90 design units while it is true.
	 */
	private boolean isBankVisible = false;
	
	/**
	 * Set by the card_jumin listener: true for its first option, false for the other. That
	 * listener only acts on the bank layout.
	 */
	boolean isBankJumin = true;
	
	/**
	 * Runs on every focus gain and every focus loss, so the two header buttons get fresh listeners
	 * each time. The header's home and code settings are applied only when focus is gained.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		HeadView hv = (HeadView)findViewById(R.id.header);
		
		if (hasFocus) {
			hv.showHomeVisible(false);
			hv.setVisibleCode(0);
		}
		
		// The left header button returns to SponsorActivity. CLEAR_TOP with SINGLE_TOP reuses that
		// activity if it is already on the stack and closes everything above it; then this screen
		// finishes.
		hv.btnLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SponsorRegularActivity.this, SponsorActivity.class);
				
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				
				startActivity(intent);
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
				finish();
				
				// Only a hint to the runtime. Nothing after it depends on a collection happening.
				System.gc();
			}
		});
		
		
		// The right header button leaves for CampaignActivity with the same flags and transition,
		// and also finishes this screen.
		hv.btnRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SponsorRegularActivity.this, CampaignActivity.class);
				
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				
				startActivity(intent);
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
				finish();
				
				
				System.gc();
			}
		});
	}
	
	/**
	 * The order matters. The layout must be set before any lookup, and util before any size is
	 * computed. addJuminView must run before initContent, because setBankVisible at the end of
	 * initContent repositions the boxes that addJuminView looks up.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsor_regular);
		
		util = Utility.getInstance(this);

		addJuminView();
		
		initContent();
	}
	
	/**
	 * Reads the "type" extra of the current intent on each resume. "special" selects the special
	 * endpoint and "global" the global one. Any other value, or no extra, leaves the last choice,
	 * which starts as global.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		
		Bundle b = getIntent().getExtras();
		
		if (b != null && b.getString("type") != null) {
			if (b.getString("type").equals("special")) {
				util.setLog("onResume; special");
				isCurrentTypeIsGlobal = false;
			} else if (b.getString("type").equals("global")) {
				util.setLog("onResume; global");
				isCurrentTypeIsGlobal = true;
			}
		}
	}
	
	/**
	 * Reached when this activity is reused through SINGLE_TOP. setIntent makes the following
	 * onResume read the same new extras, so both paths reach the same choice.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		
		Bundle b = intent.getExtras();
		
		if (b != null && b.getString("type") != null) {
			if (b.getString("type").equals("special")) {
				util.setLog("onNewIntent; special");
				isCurrentTypeIsGlobal = false;
			} else if (b.getString("type").equals("global")) {
				util.setLog("onNewIntent; global");
				isCurrentTypeIsGlobal = true;
			}
		}
	}
	
	/**
	 * Moves focus on when the first identifier box holds exactly six characters. The test reads
	 * the field length after each change, so an edit that brings the length back to six moves
	 * focus as well.
	 */
	private TextWatcher watcher_jumin_1 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_jumin_1.length() == 6)
				txt_sponsor_regular_jumin_2.requestFocus();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * At exactly seven characters in the second part, focus skips to the middle phone box. The
	 * first phone part is a spinner, so it is passed over.
	 */
	private TextWatcher watcher_jumin_2 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_jumin_2.length() == 7)
				txt_sponsor_regular_phone_2.requestFocus();
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	/**
	 * Leaves the single holder identifier box for the first policy checkbox at six characters.
	 * setText also triggers it, which the card_juin listener meets by requesting focus again
	 * afterwards.
	 */
	private TextWatcher watcher_jumin_3 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_card_jumin_1.length() == 6)
				check_sponsor_regular_policy_1.requestFocus();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Four characters in the middle phone box move focus to the last phone box.
	 */
	private TextWatcher watcher_phone_2 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_phone_2.length() == 4)
				txt_sponsor_regular_phone_3.requestFocus();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * Four characters in the last phone box move focus to the first email box.
	 */
	private TextWatcher watcher_phone_3 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_phone_3.length() == 4)
				txt_sponsor_regular_email_1.requestFocus();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};

	/**
	 * The three-part identifier boxes step at 3, 2 and 5 characters: add_1 to add_2, add_2 to
	 * add_3, and add_3 on to the middle phone box. addJuminView attaches these watchers once.
	 */
	private TextWatcher watcher_saup_1 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_jumin_add_1.length() == 3)
				txt_sponsor_regular_jumin_add_2.requestFocus();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	};
	private TextWatcher watcher_saup_2 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_jumin_add_2.length() == 2)
				txt_sponsor_regular_jumin_add_3.requestFocus();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	};
	private TextWatcher watcher_saup_3 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_jumin_add_3.length() == 5)
				txt_sponsor_regular_phone_2.requestFocus();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	};
	/**
	 * The holder group add_4..add_6 uses the same 3, 2, 5 steps and ends on the first policy
	 * checkbox.
	 */
	private TextWatcher watcher_saup_4 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_jumin_add_4.length() == 3)
				txt_sponsor_regular_jumin_add_5.requestFocus();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	};
	private TextWatcher watcher_saup_5 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_jumin_add_5.length() == 2)
				txt_sponsor_regular_jumin_add_6.requestFocus();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	};
	private TextWatcher watcher_saup_6 = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if (txt_sponsor_regular_jumin_add_6.length() == 5)
				check_sponsor_regular_policy_1.requestFocus();

		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}

	};

	/**
	 * Looks up, skins, sizes, positions and wires every widget of the form. It runs once at setup
	 * and again from the issue listener each time the issue option changes. It is therefore
	 * re-entrant: anything outside the isFirstPass blocks is redone on every pass. It needs the content
	 * view already set, because each findViewById result is cast and used directly.
	 */
	private void initContent() {
		
		// Every lookup is repeated on each pass. The layout is not inflated again, so the fields
		// get the same view objects back after a re-run.
		layout_sponsor_regular_background 	= (ShinhanRelativeLayout)findViewById(R.id.layout_sponsor_regular_background);
		layout_sponsor_regular_content 		= (ShinhanRelativeLayout)findViewById(R.id.layout_sponsor_regular_content);
		layout_sponsor_regular_bottom 		= (ShinhanLinearLayout)findViewById(R.id.layout_sponsor_regular_bottom);
		
		layout_sponsor_regular_card_bottom	= (ShinhanLinearLayout)findViewById(R.id.layout_sponsor_regular_card_bottom);
		
		btn_sponsor_regular_confirm 		= (ShinhanButton)findViewById(R.id.btn_sponsor_regular_confirm);
		btn_sponsor_regular_cancel 			= (ShinhanButton)findViewById(R.id.btn_sponsor_regular_cancel);
		
		btn_sponsor_regular_addr_zipcode 	= (ShinhanButton)findViewById(R.id.btn_sponsor_regular_addr_zipcode);
		btn_sponsor_regular_policy_1 		= (ShinhanButton)findViewById(R.id.btn_sponsor_regular_policy_1);
		btn_sponsor_regular_policy_2		= (ShinhanButton)findViewById(R.id.btn_sponsor_regular_policy_2);
		
		img_sponsor_regular_background 		= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_background);
		img_sponsor_regular_reginum 		= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_reginum);
		
		img_sponsor_regular_01 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_01);
		img_sponsor_regular_02 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_02);
		img_sponsor_regular_03 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_03);
		img_sponsor_regular_04 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_04);
		img_sponsor_regular_05 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_05);
		img_sponsor_regular_06 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_06);
		img_sponsor_regular_07 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_07);
		img_sponsor_regular_08 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_08);
		img_sponsor_regular_09 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_09);
		img_sponsor_regular_10 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_10);
		img_sponsor_regular_11 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_11);
		img_sponsor_regular_12 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_12);
		img_sponsor_regular_13 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_13);
		img_sponsor_regular_14 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_14);
		img_sponsor_regular_15 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_15);
		img_sponsor_regular_16 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_16);
		img_sponsor_regular_17 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_17);
		img_sponsor_regular_18 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_18);
		img_sponsor_regular_19 				= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_19);
		img_sponsor_regular_jumin_split 	= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_jumin_split);
		img_sponsor_regular_phone_split_1 	= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_phone_split_1);
		img_sponsor_regular_phone_split_2 	= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_phone_split_2);
		img_sponsor_regular_email_split 	= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_email_split);
		img_sponsor_regular_card_gigan_year	= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_card_gigan_year);
		img_sponsor_regular_card_gigan_month= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_card_gigan_month);
		
		txt_sponsor_regular_name 			= (EditText)findViewById(R.id.txt_sponsor_regular_name);
		txt_sponsor_regular_jumin_1 		= (EditText)findViewById(R.id.txt_sponsor_regular_jumin_1);
		txt_sponsor_regular_jumin_2 		= (EditText)findViewById(R.id.txt_sponsor_regular_jumin_2);
		txt_sponsor_regular_phone_2 		= (EditText)findViewById(R.id.txt_sponsor_regular_phone_2);
		txt_sponsor_regular_phone_3 		= (EditText)findViewById(R.id.txt_sponsor_regular_phone_3);
		txt_sponsor_regular_email_1			= (EditText)findViewById(R.id.txt_sponsor_regular_email_1);
		txt_sponsor_regular_email_2 		= (EditText)findViewById(R.id.txt_sponsor_regular_email_2);
		txt_sponsor_regular_addr_1 			= (EditText)findViewById(R.id.txt_sponsor_regular_addr_1);
		txt_sponsor_regular_addr_2 			= (EditText)findViewById(R.id.txt_sponsor_regular_addr_2);
		txt_sponsor_regular_addr_3 			= (EditText)findViewById(R.id.txt_sponsor_regular_addr_3);
		txt_sponsor_regular_card_number 	= (EditText)findViewById(R.id.txt_sponsor_regular_card_number);
		txt_sponsor_regular_card_juin 		= (EditText)findViewById(R.id.txt_sponsor_regular_card_juin);
		txt_sponsor_regular_card_jumin_1 	= (EditText)findViewById(R.id.txt_sponsor_regular_card_jumin_1);
		
		radio_sponsor_regular_issue 		= (RadioGroup)findViewById(R.id.radio_sponsor_regular_issue);
		radio_sponsor_regular_jumin 		= (RadioGroup)findViewById(R.id.radio_sponsor_regular_jumin);
		radio_sponsor_regular_bank 			= (RadioGroup)findViewById(R.id.radio_sponsor_regular_bank);
		radio_sponsor_regular_card_jumin 	= (RadioGroup)findViewById(R.id.radio_sponsor_regular_card_jumin);
		radio_sponsor_regular_bank_day 		= (RadioGroup)findViewById(R.id.radio_sponsor_regular_bank_day);
		rad_sponsor_regular_card_day 		= (RadioButton)findViewById(R.id.rad_sponsor_regular_card_day);
		
		spin_sponsor_regular_motive 		= (Spinner)findViewById(R.id.spin_sponsor_regular_motive);
		spin_sponsor_regular_phone_1 		= (Spinner)findViewById(R.id.spin_sponsor_regular_phone_1);
		spin_sponsor_regular_card_name 		= (Spinner)findViewById(R.id.spin_sponsor_regular_card_name);
		spin_sponsor_regular_card_gigan_year 	= (Spinner)findViewById(R.id.spin_sponsor_regular_card_gigan_year);
		spin_sponsor_regular_card_gigan_month 	= (Spinner)findViewById(R.id.spin_sponsor_regular_card_gigan_month);
		
		check_sponsor_regular_card_juin 	= (CheckBox)findViewById(R.id.check_sponsor_regular_card_juin);
		check_sponsor_regular_policy_1 		= (CheckBox)findViewById(R.id.check_sponsor_regular_policy_1);
		check_sponsor_regular_policy_2		= (CheckBox)findViewById(R.id.check_sponsor_regular_policy_2);
		
		img_sponsor_regular_policy_1		= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_policy_1);
		img_sponsor_regular_policy_2		= (ShinhanImageView)findViewById(R.id.img_sponsor_regular_policy_2);
		
		
		// Gives the single holder identifier box a numeric keyboard on every pass.
		txt_sponsor_regular_card_jumin_1.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		
		// Skins are set only on the first pass. A re-run keeps the drawables already in place.
		if(isFirstPass){
				img_sponsor_regular_background.setBackgroundResource(R.drawable.sub07_bg);
				img_sponsor_regular_reginum.setBackgroundResource(R.drawable.sub07_reginum);
				
				layout_sponsor_regular_bottom.setBackgroundColor(Color.TRANSPARENT);
				layout_sponsor_regular_content.setBackgroundColor(Color.TRANSPARENT);
				layout_sponsor_regular_card_bottom.setBackgroundResource(R.drawable.sub07_terms_box);
				
				btn_sponsor_regular_confirm.setBackgroundResource(R.drawable.sub07_btn03);
				btn_sponsor_regular_cancel.setBackgroundResource(R.drawable.sub07_btn04);
				
				btn_sponsor_regular_addr_zipcode.setBackgroundResource(R.drawable.sub07_text06_btn);
				
				btn_sponsor_regular_policy_1.setBackgroundResource(R.drawable.sub07_terms_btn01);
				btn_sponsor_regular_policy_2.setBackgroundResource(R.drawable.sub07_terms_btn01);
				
				img_sponsor_regular_policy_1.setBackgroundResource(R.drawable.sub07_terms_text01_01);
				img_sponsor_regular_policy_2.setBackgroundResource(R.drawable.sub07_terms_text02_02);
				
				img_sponsor_regular_01.setImageResource(R.drawable.sub07_tit_text01);
				img_sponsor_regular_02.setImageResource(R.drawable.sub07_line);
				img_sponsor_regular_03.setImageResource(R.drawable.sub07_text01);
				
				img_sponsor_regular_04.setImageResource(R.drawable.sub07_text02);
				img_sponsor_regular_05.setImageResource(R.drawable.sub07_text03);
				img_sponsor_regular_06.setImageResource(R.drawable.sub07_text03_1);
				
				img_sponsor_regular_07.setImageResource(R.drawable.sub07_text04);
				img_sponsor_regular_08.setImageResource(R.drawable.sub07_text05);
				img_sponsor_regular_09.setImageResource(R.drawable.sub07_text06);
				
				img_sponsor_regular_10.setImageResource(R.drawable.sub07_tit_text02);
				img_sponsor_regular_11.setImageResource(R.drawable.sub07_text08_02);
				img_sponsor_regular_12.setImageResource(R.drawable.sub07_text09_02);
				
				img_sponsor_regular_13.setImageResource(R.drawable.sub07_text12_02);
				img_sponsor_regular_14.setImageResource(R.drawable.sub07_text13_02);
				img_sponsor_regular_15.setImageResource(R.drawable.sub07_text11_02);
				img_sponsor_regular_16.setImageResource(R.drawable.sub07_text15_02);
				
				img_sponsor_regular_17.setImageResource(R.drawable.sub07_line);
				img_sponsor_regular_18.setImageResource(R.drawable.sub07_text16);
				img_sponsor_regular_19.setImageResource(R.drawable.sub07_text17);
				
				img_sponsor_regular_jumin_split.setImageResource(R.drawable.sub07_text_line);
				img_sponsor_regular_phone_split_1.setImageResource(R.drawable.sub07_text_line);
				img_sponsor_regular_phone_split_2.setImageResource(R.drawable.sub07_text_line);
				img_sponsor_regular_email_split.setImageResource(R.drawable.sub07_text05_01);
				img_sponsor_regular_card_gigan_year.setImageResource(R.drawable.sub07_text12_02_12);
				img_sponsor_regular_card_gigan_month.setImageResource(R.drawable.sub07_text12_02_14);
				
				spin_sponsor_regular_motive.setBackgroundResource(R.drawable.sub07_box_large_arrow);
				spin_sponsor_regular_phone_1.setBackgroundResource(R.drawable.sub07_box_small_arrow);
				spin_sponsor_regular_card_name.setBackgroundResource(R.drawable.sub07_box_year);
				spin_sponsor_regular_card_gigan_year.setBackgroundResource(R.drawable.sub07_box_year);
				spin_sponsor_regular_card_gigan_month.setBackgroundResource(R.drawable.sub07_box_month);
		}
		
		// From here on, sizes are applied again on every pass. Only the content height depends on
		// state: 2400 design units for the first issue option and 2400-276 = 2124 for the other,
		// which is 3186 pixels at pixelGab 150.
		layout_sponsor_regular_bottom.getLayoutParams().width 		= (int)((float)800*util.pixelGab/100);
		layout_sponsor_regular_bottom.getLayoutParams().height 		= (int)((float)190*util.pixelGab/100);

		layout_sponsor_regular_content.getLayoutParams().width 		= (int)((float)800*util.pixelGab/100);
		layout_sponsor_regular_content.getLayoutParams().height 	= (int)((float)(2400-nGab_Issue)*util.pixelGab/100);
		
		// The policy box is 690 by 316 design units, inside the 800-unit content width.
		layout_sponsor_regular_card_bottom.getLayoutParams().width = (int)((float)690*util.pixelGab/100);
		layout_sponsor_regular_card_bottom.getLayoutParams().height = (int)((float)316*util.pixelGab/100);
		
		// Confirm and cancel are 254 by 93 each. A 95-unit right margin on confirm, set further
		// down, separates them in the bottom row.
		btn_sponsor_regular_confirm.getLayoutParams().width 		= (int)((float)254*util.pixelGab/100);
		btn_sponsor_regular_confirm.getLayoutParams().height 		= (int)((float)93*util.pixelGab/100);
		
		btn_sponsor_regular_cancel.getLayoutParams().width 		= (int)((float)254*util.pixelGab/100);
		btn_sponsor_regular_cancel.getLayoutParams().height 		= (int)((float)93*util.pixelGab/100);
		
		btn_sponsor_regular_addr_zipcode.getLayoutParams().width 	= (int)((float)216*util.pixelGab/100);
		btn_sponsor_regular_addr_zipcode.getLayoutParams().height 	= (int)((float)49*util.pixelGab/100);
		
		btn_sponsor_regular_policy_1.getLayoutParams().width 	= (int)((float)148*util.pixelGab/100);
		btn_sponsor_regular_policy_1.getLayoutParams().height 	= (int)((float)47*util.pixelGab/100);
		
		btn_sponsor_regular_policy_2.getLayoutParams().width 	= (int)((float)148*util.pixelGab/100);
		btn_sponsor_regular_policy_2.getLayoutParams().height 	= (int)((float)47*util.pixelGab/100);
		
		// The reginum image spans the full 800-unit width, is 262 units tall and starts at design
		// y 384, behind the identifier section it belongs to.
		img_sponsor_regular_reginum.getLayoutParams().width 	= (int)((float)800*util.pixelGab/100);
		img_sponsor_regular_reginum.getLayoutParams().height 	= (int)((float)262*util.pixelGab/100);
		
		img_sponsor_regular_01.getLayoutParams().width 	= (int)((float)287*util.pixelGab/100);
		img_sponsor_regular_01.getLayoutParams().height 	= (int)((float)42*util.pixelGab/100);
		
		// Both divider lines, 02 and 17, are 722 by 2 design units. At pixelGab 150 that is 1083
		// by 3 pixels.
		img_sponsor_regular_02.getLayoutParams().width 	= (int)((float)722*util.pixelGab/100);
		img_sponsor_regular_02.getLayoutParams().height 	= (int)((float)2*util.pixelGab/100);
		
		img_sponsor_regular_03.getLayoutParams().width 	= (int)((float)669*util.pixelGab/100);
		img_sponsor_regular_03.getLayoutParams().height 	= (int)((float)82*util.pixelGab/100);
		
		img_sponsor_regular_04.getLayoutParams().width 	= (int)((float)77*util.pixelGab/100);
		img_sponsor_regular_04.getLayoutParams().height 	= (int)((float)29*util.pixelGab/100);

		img_sponsor_regular_05.getLayoutParams().width 	= (int)((float)187*util.pixelGab/100);
		img_sponsor_regular_05.getLayoutParams().height 	= (int)((float)67*util.pixelGab/100);
		
		img_sponsor_regular_06.getLayoutParams().width 	= (int)((float)106*util.pixelGab/100);
		img_sponsor_regular_06.getLayoutParams().height 	= (int)((float)30*util.pixelGab/100);
		
		img_sponsor_regular_07.getLayoutParams().width 	= (int)((float)135*util.pixelGab/100);
		img_sponsor_regular_07.getLayoutParams().height 	= (int)((float)29*util.pixelGab/100);

		img_sponsor_regular_08.getLayoutParams().width 	= (int)((float)79*util.pixelGab/100);
		img_sponsor_regular_08.getLayoutParams().height 	= (int)((float)29*util.pixelGab/100);

		img_sponsor_regular_09.getLayoutParams().width 	= (int)((float)78*util.pixelGab/100);
		img_sponsor_regular_09.getLayoutParams().height 	= (int)((float)28*util.pixelGab/100);
		
		img_sponsor_regular_10.getLayoutParams().width 	= (int)((float)147*util.pixelGab/100);
		img_sponsor_regular_10.getLayoutParams().height 	= (int)((float)42*util.pixelGab/100);
		
		img_sponsor_regular_11.getLayoutParams().width 	= (int)((float)79*util.pixelGab/100);
		img_sponsor_regular_11.getLayoutParams().height 	= (int)((float)30*util.pixelGab/100);
		
		img_sponsor_regular_12.getLayoutParams().width 	= (int)((float)108*util.pixelGab/100);
		img_sponsor_regular_12.getLayoutParams().height 	= (int)((float)29*util.pixelGab/100);
		
		img_sponsor_regular_13.getLayoutParams().width 	= (int)((float)109*util.pixelGab/100);
		img_sponsor_regular_13.getLayoutParams().height 	= (int)((float)29*util.pixelGab/100);
		
		img_sponsor_regular_14.getLayoutParams().width 	= (int)((float)81*util.pixelGab/100);
		img_sponsor_regular_14.getLayoutParams().height 	= (int)((float)29*util.pixelGab/100);
		
		img_sponsor_regular_15.getLayoutParams().width 	= (int)((float)108*util.pixelGab/100);
		img_sponsor_regular_15.getLayoutParams().height 	= (int)((float)70*util.pixelGab/100);
		
		img_sponsor_regular_16.getLayoutParams().width 	= (int)((float)142*util.pixelGab/100);
		img_sponsor_regular_16.getLayoutParams().height 	= (int)((float)30*util.pixelGab/100);
		
		img_sponsor_regular_17.getLayoutParams().width 	= (int)((float)722*util.pixelGab/100);
		img_sponsor_regular_17.getLayoutParams().height 	= (int)((float)2*util.pixelGab/100);
		
		img_sponsor_regular_18.getLayoutParams().width 	= (int)((float)114*util.pixelGab/100);
		img_sponsor_regular_18.getLayoutParams().height 	= (int)((float)30*util.pixelGab/100);
		
		img_sponsor_regular_19.getLayoutParams().width 	= (int)((float)125*util.pixelGab/100);
		img_sponsor_regular_19.getLayoutParams().height 	= (int)((float)24*util.pixelGab/100);
		
		// Dashes between input parts are 16 by 6 design units. The email separator is 24 by 21.
		img_sponsor_regular_jumin_split.getLayoutParams().width 	= (int)((float)16*util.pixelGab/100);
		img_sponsor_regular_jumin_split.getLayoutParams().height 	= (int)((float)6*util.pixelGab/100);
		
		img_sponsor_regular_phone_split_1.getLayoutParams().width 	= (int)((float)16*util.pixelGab/100);
		img_sponsor_regular_phone_split_1.getLayoutParams().height 	= (int)((float)6*util.pixelGab/100);
		
		img_sponsor_regular_phone_split_2.getLayoutParams().width 	= (int)((float)16*util.pixelGab/100);
		img_sponsor_regular_phone_split_2.getLayoutParams().height 	= (int)((float)6*util.pixelGab/100);
		
		img_sponsor_regular_email_split.getLayoutParams().width 	= (int)((float)24*util.pixelGab/100);
		img_sponsor_regular_email_split.getLayoutParams().height 	= (int)((float)21*util.pixelGab/100);
		
		img_sponsor_regular_card_gigan_year.getLayoutParams().width 	= (int)((float)22*util.pixelGab/100);
		img_sponsor_regular_card_gigan_year.getLayoutParams().height 	= (int)((float)27*util.pixelGab/100);
		
		img_sponsor_regular_card_gigan_month.getLayoutParams().width 	= (int)((float)24*util.pixelGab/100);
		img_sponsor_regular_card_gigan_month.getLayoutParams().height 	= (int)((float)27*util.pixelGab/100);
		
		// The edit box skins are outside the first-pass block, so they are set again on each
		// re-run.
		txt_sponsor_regular_name.setBackgroundResource(R.drawable.sub07_box_medium);
		txt_sponsor_regular_jumin_1.setBackgroundResource(R.drawable.sub07_box_medium);
		txt_sponsor_regular_jumin_2.setBackgroundResource(R.drawable.sub07_box_medium);
		txt_sponsor_regular_email_1.setBackgroundResource(R.drawable.sub07_box_medium);
		txt_sponsor_regular_email_2.setBackgroundResource(R.drawable.sub07_box_medium);
		txt_sponsor_regular_addr_1.setBackgroundResource(R.drawable.sub07_box_medium);
		txt_sponsor_regular_addr_2.setBackgroundResource(R.drawable.sub07_box_large);
		txt_sponsor_regular_addr_3.setBackgroundResource(R.drawable.sub07_box_large);
		txt_sponsor_regular_phone_2.setBackgroundResource(R.drawable.sub07_box_small);
		txt_sponsor_regular_phone_3.setBackgroundResource(R.drawable.sub07_box_small);
		txt_sponsor_regular_card_number.setBackgroundResource(R.drawable.sub07_box_large);
		txt_sponsor_regular_card_juin.setBackgroundResource(R.drawable.sub07_box_medium);
		txt_sponsor_regular_card_jumin_1.setBackgroundResource(R.drawable.sub07_box_medium);
		
		// The name, identifier, email, zipcode and holder boxes share 220 by 51 design units. The
		// address detail boxes and the number box are 475 wide.
		txt_sponsor_regular_name.getLayoutParams().width 	= (int)((float)220*util.pixelGab/100);
		txt_sponsor_regular_name.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_jumin_1.getLayoutParams().width 	= (int)((float)220*util.pixelGab/100);
		txt_sponsor_regular_jumin_1.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_jumin_2.getLayoutParams().width 	= (int)((float)220*util.pixelGab/100);
		txt_sponsor_regular_jumin_2.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_email_1.getLayoutParams().width 	= (int)((float)220*util.pixelGab/100);
		txt_sponsor_regular_email_1.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_email_2.getLayoutParams().width 	= (int)((float)220*util.pixelGab/100);
		txt_sponsor_regular_email_2.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_addr_1.getLayoutParams().width 	= (int)((float)220*util.pixelGab/100);
		txt_sponsor_regular_addr_1.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_addr_2.getLayoutParams().width 	= (int)((float)475*util.pixelGab/100);
		txt_sponsor_regular_addr_2.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_addr_3.getLayoutParams().width 	= (int)((float)475*util.pixelGab/100);
		txt_sponsor_regular_addr_3.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		// The motive spinner is 470 by 45 design units, slightly shorter than the 51-unit edit
		// boxes.
		spin_sponsor_regular_motive.getLayoutParams().width 	= (int)((float)470*util.pixelGab/100);
		spin_sponsor_regular_motive.getLayoutParams().height 	= (int)((float)45*util.pixelGab/100);
		
		// The phone row is three cells, each 140 wide: a spinner, the middle part and the last
		// part.
		spin_sponsor_regular_phone_1.getLayoutParams().width 	= (int)((float)140*util.pixelGab/100);
		spin_sponsor_regular_phone_1.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_phone_2.getLayoutParams().width 	= (int)((float)140*util.pixelGab/100);
		txt_sponsor_regular_phone_2.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_phone_3.getLayoutParams().width 	= (int)((float)140*util.pixelGab/100);
		txt_sponsor_regular_phone_3.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		spin_sponsor_regular_card_name.getLayoutParams().width 	= (int)((float)220*util.pixelGab/100);
		spin_sponsor_regular_card_name.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		spin_sponsor_regular_card_gigan_year.getLayoutParams().width 	= (int)((float)220*util.pixelGab/100);
		spin_sponsor_regular_card_gigan_year.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		spin_sponsor_regular_card_gigan_month.getLayoutParams().width 	= (int)((float)140*util.pixelGab/100);
		spin_sponsor_regular_card_gigan_month.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_card_juin.getLayoutParams().width 	= (int)((float)220*util.pixelGab/100);
		txt_sponsor_regular_card_juin.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_card_number.getLayoutParams().width 	= (int)((float)475*util.pixelGab/100);
		txt_sponsor_regular_card_number.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		txt_sponsor_regular_card_jumin_1.getLayoutParams().width 	= (int)((float)220*util.pixelGab/100);
		txt_sponsor_regular_card_jumin_1.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		// The holder checkbox is 350 wide and starts at design x 502, right of the 220-wide holder
		// box at x 265.
		check_sponsor_regular_card_juin.getLayoutParams().width 	= (int)((float)350*util.pixelGab/100);
		check_sponsor_regular_card_juin.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		
		// Radio groups get only a height here. Their widths come from the layout.
		radio_sponsor_regular_issue.getLayoutParams().height 	= (int)((float)46*util.pixelGab/100);
		radio_sponsor_regular_jumin.getLayoutParams().height 	= (int)((float)46*util.pixelGab/100);
		radio_sponsor_regular_bank.getLayoutParams().height 	= (int)((float)46*util.pixelGab/100);
		radio_sponsor_regular_card_jumin.getLayoutParams().height 	= (int)((float)46*util.pixelGab/100);
		radio_sponsor_regular_bank_day.getLayoutParams().height 	= (int)((float)46*util.pixelGab/100);
		
		
		// Radio button text padding depends on device maker, OS version and screen width
		if(Build.MODEL.indexOf("LG") > -1 || Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN){
			nPaddingLeft = (int)((float)50 * util.pixelGab / 100);
			nPaddingRight = (int)((float)15 * util.pixelGab / 100);
		}else{
			// The threshold is compared with whatever util.getDeviceWidth returns. Widths of 500
			// or more take the smallest left padding, 20 design units.
			if(util.getDeviceWidth() < 500){
				nPaddingLeft = (int)((float)45 * util.pixelGab / 100);
				nPaddingRight = (int)((float)15 * util.pixelGab / 100);
			}else{
				nPaddingLeft = (int)((float)20 * util.pixelGab / 100);
				nPaddingRight = (int)((float)15 * util.pixelGab / 100);
			}
		}
		
		// Four groups start on their first option, and only on the first pass. Checking a child
		// with setChecked also notifies its group, but no group listener is attached yet at this
		// point on that pass.
		if(isFirstPass){
			for(int i=0 ; i<radio_sponsor_regular_issue.getChildCount() ; i++){
				RadioButton rb = (RadioButton) radio_sponsor_regular_issue.getChildAt(i);
				rb.getLayoutParams().height	= (int)((float)46*util.pixelGab/100);
				rb.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
				
				if(i == 0)	rb.setChecked(true);
				else rb.setChecked(false);
			}
			
			for(int i=0 ; i<radio_sponsor_regular_bank.getChildCount() ; i++){
				RadioButton rb = (RadioButton) radio_sponsor_regular_bank.getChildAt(i);
				rb.getLayoutParams().height	= (int)((float)46*util.pixelGab/100);
				rb.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
				
				if(i == 0)	rb.setChecked(true);
				else rb.setChecked(false);
			}
			for(int i=0 ; i<radio_sponsor_regular_card_jumin.getChildCount() ; i++){
				RadioButton rb = (RadioButton) radio_sponsor_regular_card_jumin.getChildAt(i);
				rb.getLayoutParams().height	= (int)((float)46*util.pixelGab/100);
				rb.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
				
				if(i == 0)	rb.setChecked(true);
				else rb.setChecked(false);
			}
			for(int i=0 ; i<radio_sponsor_regular_bank_day.getChildCount() ; i++){
				RadioButton rb = (RadioButton) radio_sponsor_regular_bank_day.getChildAt(i);
				rb.getLayoutParams().height	= (int)((float)46*util.pixelGab/100);
				rb.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
				
				if(i == 0)	rb.setChecked(true);
				else rb.setChecked(false);
			}
			
		}
		
		// This group is outside the isFirstPass block. On every pass, including re-layouts from the
		// issue listener, the identifier choice goes back to its first option. Once the jumin
		// listener is attached, that change reaches it.
		for(int i=0 ; i<radio_sponsor_regular_jumin.getChildCount() ; i++){
			RadioButton rb = (RadioButton) radio_sponsor_regular_jumin.getChildAt(i);
			rb.getLayoutParams().height	= (int)((float)46*util.pixelGab/100);
			rb.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
			
			if(i == 0)	rb.setChecked(true);
			else rb.setChecked(false);
		}
		
		// The card-day radio is sized and padded on every pass. It uses its own 40-unit left
		// padding instead of nPaddingLeft.
		rad_sponsor_regular_card_day.getLayoutParams().height	= (int)((float)46*util.pixelGab/100);
		rad_sponsor_regular_card_day.setPadding((int)((float)40*util.pixelGab/100), 0, (int)((float)15*util.pixelGab/100), 0);
		
		// The holder checkbox shares that 40-unit left padding. The two policy checkboxes follow
		// the device-based padding.
		check_sponsor_regular_card_juin.setPadding((int)((float)40*util.pixelGab/100), 0, (int)((float)15*util.pixelGab/100), 0);
		check_sponsor_regular_policy_1.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
		check_sponsor_regular_policy_2.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
		
		// Both policy text images are 475 by 47 design units, the same width as the address detail
		// boxes.
		img_sponsor_regular_policy_1.getLayoutParams().width 	= (int)((float)475*util.pixelGab/100);
		img_sponsor_regular_policy_1.getLayoutParams().height 	= (int)((float)47*util.pixelGab/100);
		
		img_sponsor_regular_policy_2.getLayoutParams().width 	= (int)((float)475*util.pixelGab/100);
		img_sponsor_regular_policy_2.getLayoutParams().height 	= (int)((float)47*util.pixelGab/100);
		
		//1. 신청구분
		((RelativeLayout.LayoutParams)img_sponsor_regular_01.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)69*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)img_sponsor_regular_02.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)129*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_03.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)530*util.pixelGab/100), 0, 0);
		
		//1-1. 정기방식
		((RelativeLayout.LayoutParams)img_sponsor_regular_04.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)174*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)txt_sponsor_regular_name.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)164*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_05.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)264*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)radio_sponsor_regular_issue.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)259*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)img_sponsor_regular_reginum.getLayoutParams()).setMargins(0, (int)((float)384*util.pixelGab/100), 0, 0);
		
		//1-2. 정기후원자 식별번호
		((RelativeLayout.LayoutParams)img_sponsor_regular_06.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)404*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)radio_sponsor_regular_jumin.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)394*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_1.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)465*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_2.getLayoutParams()).setMargins((int)((float)519*util.pixelGab/100), (int)((float)465*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_jumin_split.getLayoutParams()).setMargins((int)((float)491*util.pixelGab/100), (int)((float)485*util.pixelGab/100), 0, 0);
		
		
		//1-3. 휴대전화
		((RelativeLayout.LayoutParams)img_sponsor_regular_07.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(680-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)spin_sponsor_regular_phone_1.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(670-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)img_sponsor_regular_phone_split_1.getLayoutParams()).setMargins((int)((float)407*util.pixelGab/100), (int)((float)(692-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_phone_2.getLayoutParams()).setMargins((int)((float)433*util.pixelGab/100), (int)((float)(670-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)img_sponsor_regular_phone_split_2.getLayoutParams()).setMargins((int)((float)576*util.pixelGab/100), (int)((float)(692-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_phone_3.getLayoutParams()).setMargins((int)((float)600*util.pixelGab/100), (int)((float)(670-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		
		//1-4. 이	메일
		((RelativeLayout.LayoutParams)img_sponsor_regular_08.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(770-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)txt_sponsor_regular_email_1.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(760-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)txt_sponsor_regular_email_2.getLayoutParams()).setMargins((int)((float)520*util.pixelGab/100), (int)((float)(760-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)img_sponsor_regular_email_split.getLayoutParams()).setMargins((int)((float)488*util.pixelGab/100), (int)((float)(780-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		
		//1-5. 주	소
		((RelativeLayout.LayoutParams)img_sponsor_regular_09.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(860-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)txt_sponsor_regular_addr_1.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(850-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)btn_sponsor_regular_addr_zipcode.getLayoutParams()).setMargins((int)((float)520*util.pixelGab/100), (int)((float)(850-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_addr_2.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(922-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)txt_sponsor_regular_addr_3.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(995-nGab_Issue)*util.pixelGab/100), 0, 0);

		
		((RelativeLayout.LayoutParams)img_sponsor_regular_18.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(1085-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)spin_sponsor_regular_motive.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(1075-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		
		//2. 자동이체신청
		((RelativeLayout.LayoutParams)img_sponsor_regular_10.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(1175-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_17.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(1235-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)radio_sponsor_regular_bank.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(1280-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		
		//2-1. 신용카드
		((RelativeLayout.LayoutParams)img_sponsor_regular_11.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(1374-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)spin_sponsor_regular_card_name.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(1366-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_12.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(1464-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)txt_sponsor_regular_card_number.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(1454-nGab_Issue)*util.pixelGab/100), 0, 0);
		

		((RelativeLayout.LayoutParams)img_sponsor_regular_13.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(1554-nGab_Issue+nGab_Issue_bank)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)spin_sponsor_regular_card_gigan_year.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(1545-nGab_Issue+nGab_Issue_bank)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)img_sponsor_regular_card_gigan_year.getLayoutParams()).setMargins((int)((float)492*util.pixelGab/100), (int)((float)(1554-nGab_Issue+nGab_Issue_bank)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)spin_sponsor_regular_card_gigan_month.getLayoutParams()).setMargins((int)((float)538*util.pixelGab/100), (int)((float)(1545-nGab_Issue+nGab_Issue_bank)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)img_sponsor_regular_card_gigan_month.getLayoutParams()).setMargins((int)((float)710*util.pixelGab/100), (int)((float)(1554-nGab_Issue+nGab_Issue_bank)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_14.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(1554-nGab_Issue-nGab_Issue_bank+nGab_Issue_card)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)txt_sponsor_regular_card_juin.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(1545-nGab_Issue-nGab_Issue_bank+nGab_Issue_card)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)check_sponsor_regular_card_juin.getLayoutParams()).setMargins((int)((float)502*util.pixelGab/100), (int)((float)(1545-nGab_Issue-nGab_Issue_bank+nGab_Issue_card)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_15.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(1644-nGab_Issue)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)radio_sponsor_regular_card_jumin.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(1636-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_card_jumin_1.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(1701-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_19.getLayoutParams()).setMargins((int)((float)250*util.pixelGab/100), (int)((float)(1711-nGab_Issue)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_16.getLayoutParams()).setMargins((int)((float)59*util.pixelGab/100), (int)((float)(nheight-nGab_Issue+nGab_Issue_card)*util.pixelGab/100), 0, 0);
		((RelativeLayout.LayoutParams)rad_sponsor_regular_card_day.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(1640-nGab_Issue+nGab_Issue_card)*util.pixelGab/100), 0, 0);
		
		((RelativeLayout.LayoutParams)radio_sponsor_regular_bank_day.getLayoutParams()).setMargins((int)((float)265*util.pixelGab/100), (int)((float)(1783-nGab_Issue-nGab_Issue_bank)*util.pixelGab/100), 0, 0);
		
		
		((LinearLayout.LayoutParams)btn_sponsor_regular_confirm.getLayoutParams()).setMargins(0, 0, (int)((float)95*util.pixelGab/100), 0);
		
		
		// Text padding is 4 design units for the motive spinner and 7 for the edit boxes and other
		// spinners. Inside the policy box it is 13, doubled to 26 on the left.
		int nPaddingText = (int)((float)4 * util.pixelGab / 100);
		spin_sponsor_regular_motive.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		
		nPaddingText = (int)((float)7 * util.pixelGab / 100);
		txt_sponsor_regular_name.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_jumin_1.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_jumin_2.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_addr_1.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_addr_2.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_addr_3.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		spin_sponsor_regular_phone_1.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_phone_2.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_phone_3.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_email_1.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_email_2.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		
		spin_sponsor_regular_card_name.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		spin_sponsor_regular_card_gigan_year.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		spin_sponsor_regular_card_gigan_month.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		
		txt_sponsor_regular_card_number.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_card_juin.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		txt_sponsor_regular_card_jumin_1.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		
			nPaddingText = (int)((float)13 * util.pixelGab / 100);
			layout_sponsor_regular_card_bottom.setPadding(nPaddingText*2, nPaddingText, nPaddingText, nPaddingText);
			
		// Policy image margins depend on width above 700 and on the same model/SDK test as the
		// radio padding. Only wide devices outside that case get the larger 28 and 45 gaps. Narrow
		// devices outside it get no vertical gap.
		if(util.getDeviceWidth() > 700){
			if(Build.MODEL.indexOf("LG") <= -1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_1.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)28 * util.pixelGab / 100), 0,(int)((float)45 * util.pixelGab / 100));
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_2.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)28 * util.pixelGab / 100), 0,0);
			}else{	
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_1.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)5 * util.pixelGab / 100), 0,(int)((float)20 * util.pixelGab / 100));
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_2.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)5 * util.pixelGab / 100), 0,0);
			}
		}else{	
			if(Build.MODEL.indexOf("LG") <= -1 && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN){
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_1.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), 0 , 0, 0);
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_2.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), 0 , 0,0);
			}else{	
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_1.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)5 * util.pixelGab / 100), 0,(int)((float)20 * util.pixelGab / 100));
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_2.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)5 * util.pixelGab / 100), 0,0);
			}
		}
		
		// Adapters are built once, so later passes keep the phone, motive and expiry selections.
		// The name spinner's list is replaced by setBankVisible regardless.
		if(isFirstPass){	
			ArrayAdapter<CharSequence> adapter_phone = ArrayAdapter.createFromResource(this, R.array.array_phone1, R.layout.spinner_textview);
			adapter_phone.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin_sponsor_regular_phone_1.setAdapter(adapter_phone);
			spin_sponsor_regular_phone_1.setSelection(0);
			
			ArrayAdapter<CharSequence> adapter_motive = ArrayAdapter.createFromResource(this, R.array.array_motive, R.layout.spinner_textview);
			adapter_motive.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin_sponsor_regular_motive.setAdapter(adapter_motive);
			spin_sponsor_regular_motive.setSelection(0);
			
			ArrayAdapter<CharSequence> adapter_card_name = ArrayAdapter.createFromResource(this, R.array.array_card_name, R.layout.spinner_textview);
			adapter_card_name.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin_sponsor_regular_card_name.setAdapter(adapter_card_name);
			spin_sponsor_regular_card_name.setSelection(0);
			
			ArrayAdapter<CharSequence> adapter_year = ArrayAdapter.createFromResource(this, R.array.array_year, R.layout.spinner_textview);
			adapter_year.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin_sponsor_regular_card_gigan_year.setAdapter(adapter_year);
			spin_sponsor_regular_card_gigan_year.setSelection(0);
			
			ArrayAdapter<CharSequence> adapter_month = ArrayAdapter.createFromResource(this, R.array.array_month, R.layout.spinner_textview);
			adapter_month.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			spin_sponsor_regular_card_gigan_month.setAdapter(adapter_month);
			spin_sponsor_regular_card_gigan_month.setSelection(0);
		}

		// Disabled, so the zipcode box is only filled from the search result.
		txt_sponsor_regular_addr_1.setEnabled(false);
		txt_sponsor_regular_addr_1.setOnClickListener(this);
		btn_sponsor_regular_addr_zipcode.setOnClickListener(this);
		btn_sponsor_regular_policy_1.setOnClickListener(this);
		btn_sponsor_regular_policy_2.setOnClickListener(this);
		
		btn_sponsor_regular_confirm.setOnClickListener(this);
		btn_sponsor_regular_cancel.setOnClickListener(this);
		
		// Lays the form out again for the chosen issue option. It sets the offsets from that
		// option and from check_bank as they are at this moment, turns off the first-pass work,
		// runs initContent again, then shows or hides the identifier section.
		radio_sponsor_regular_issue.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			RadioButton rb;
			
				// A RadioGroup keeps at most one child checked, so at most one branch runs per
				// change.
				for(int i = 0; i < group.getChildCount(); i++){
					rb = (RadioButton) group.getChildAt(i);
					
					if(rb.isChecked()) {
						if(i == 0) {
							nGab_Issue = 0;
							
							// For example, with the card option the card-day label lands at
							// 1644+90 = 1734 design units, the same spot that
							// setBankVisible(false) uses.
							if(check_bank) { nGab_Issue_bank = 0; nGab_Issue_card = 0; nheight = 1787;}
							else {nGab_Issue_bank = 90; nGab_Issue_card = 90; nheight = 1644;}

							// This must be cleared before the re-run. Otherwise initContent would
							// check the first option of each group again, this one included, which
							// fires this listener again. It would also attach the text watchers a
							// second time.
							isFirstPass=false;
							initContent();
							
            				// setIssueVisible(true) sets isJuminVisible and shows the two-part
            				// boxes without hiding the three-part ones. The setJuminVisible call
            				// below settles which set is visible.
            				setIssueVisible(true);
            				// The identifier type chosen before stays chosen, with its own fields.
            				setJuminVisible(((RadioButton) radio_sponsor_regular_jumin.getChildAt(0)).isChecked());
            				
            				txt_sponsor_regular_jumin_1.requestFocus();
						} 
						else{
							// 276 design units pull every row from the phone row down into the
							// space of the hidden identifier section. For example, the phone row
							// moves from 680 to 404.
							nGab_Issue = 276;
							
							// Same bank offsets as the first branch; only nGab_Issue differs. With
							// the card option, the card-day label lands at 1644-276+90 = 1458
							// design units.
							if(check_bank) { nGab_Issue_bank = 0; nGab_Issue_card = 0; nheight = 1787;}
							else {nGab_Issue_bank = 90; nGab_Issue_card = 90; nheight = 1644;}
							
							isFirstPass=false;
							initContent();
							
            				// Hides the whole identifier section and sets isJuminVisible to false.
            				// initContent has just checked the first identifier option again, so
            				// checkConfirm picks checkUserJumin, and the false flag makes it skip
            				// the identifier checks.
            				setIssueVisible(false);
            				
            				// With the identifier section hidden, focus goes to the name box.
            				txt_sponsor_regular_name.requestFocus();
						}
						
					}
				}
			}
		});
		
		// Switches between the two-part and three-part identifier boxes and focuses the first box
		// of the set now shown.
		radio_sponsor_regular_jumin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			RadioButton rb;
			
				for(int i = 0; i < group.getChildCount(); i++){
					rb = (RadioButton) group.getChildAt(i);
					
					if(rb.isChecked()) {
						if(i == 0) {
							setJuminVisible(true);
							txt_sponsor_regular_jumin_1.requestFocus();
						} 
						else {
							setJuminVisible(false);
							txt_sponsor_regular_jumin_add_1.requestFocus();
						}
					}
				}
			}
		});
		
		// Acts only while the first bank option is checked. With the card option it ignores the
		// change, leaving the holder identifier rows hidden by setRegiNumVisible(false).
		radio_sponsor_regular_card_jumin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			RadioButton rb;
			
				for(int i = 0; i < group.getChildCount(); i++){
					rb = (RadioButton) group.getChildAt(i);
					RadioButton rbtn1 = (RadioButton) radio_sponsor_regular_bank.getChildAt(0); 
					
					if(rbtn1.isChecked() && rb.isChecked()) {
						if(i == 0) {
							setCardJuminVisible(true);
							isBankJumin = true;
							txt_sponsor_regular_card_jumin_1.requestFocus();
						} 
						else {
							setCardJuminVisible(false);
							isBankJumin = false;
							txt_sponsor_regular_jumin_add_4.requestFocus();
						}
					}
				}
			}
		});
		
		// Records the payment choice in check_bank before calling setBankVisible, which reads it.
		// Both branches then focus the number box that setBankVisible has just cleared.
		radio_sponsor_regular_bank.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			RadioButton rb;
			
				for(int i = 0; i < group.getChildCount(); i++){
					rb = (RadioButton) group.getChildAt(i);
					
					if(rb.isChecked()) {
						if(i == 0) {
							check_bank = true;
							setBankVisible(true);
							txt_sponsor_regular_card_number.requestFocus();
						} 
						else{ 
							check_bank = false;
							setBankVisible(false);
							txt_sponsor_regular_card_number.requestFocus();
						}	
					}
				}
			}
		});
		
		// Runs on every pass. setChecked on a button that is already checked changes nothing.
		rad_sponsor_regular_card_day.setChecked(true);
		
		// When checked, copies the sponsor's name, and on some branches the identifier, into the
		// holder fields; when unchecked, clears them. For the first issue option it first points
		// the card_jumin choice at the identifier type in use. On the bank layout that change
		// reaches the card_jumin listener, which redraws the holder rows.
		check_sponsor_regular_card_juin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {  
				int i = 0;
				RadioButton rb,rb1;
				RadioButton rbtn1 = (RadioButton)radio_sponsor_regular_issue.getChildAt(0);
				
				if(rbtn1.isChecked()){
					for(i = 0; i < radio_sponsor_regular_card_jumin.getChildCount(); i++){
						rb1 = (RadioButton)radio_sponsor_regular_card_jumin.getChildAt(i);
						
						if(isJuminVisible)
						{
							if(i == 0) rb1.setChecked(true);
							else rb1.setChecked(false);
						}
						else
						{
							if(i == 1) rb1.setChecked(true);
							else rb1.setChecked(false);
						}
					}
				}

				// The checked issue option picks the branch. isJuminVisible and check_bank then
				// decide what is copied.
				for(i = 0; i < radio_sponsor_regular_issue.getChildCount(); i++){
					rb = (RadioButton)radio_sponsor_regular_issue.getChildAt(i);
					
					if (isChecked)
		        	{
		        		if(rb.isChecked()){
		        			if(i == 0){
		        				if(isJuminVisible){
		        					if(check_bank){
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				String jumin1 = txt_sponsor_regular_jumin_1.getText().toString();
				        				// The name goes into the holder box, which is then made
				        				// unfocusable, so touch cannot move focus into it while
				        				// the checkbox stays checked.
				        				txt_sponsor_regular_card_juin.setText(name);
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
				        				
				        				// Only the first identifier part is copied, into the
				        				// single six-character holder box. Setting six characters
				        				// fires watcher_jumin_3, which moves focus to the first
				        				// policy checkbox; the next line takes focus back.
				        				txt_sponsor_regular_card_jumin_1.setText(jumin1);
				        				txt_sponsor_regular_card_jumin_1.requestFocus();
		        					}else{
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				// On the card layout the name is the only thing copied.
				        				// Focus is requested before focusability is removed.
				        				txt_sponsor_regular_card_juin.requestFocus();
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
		        					}
		        				}else{
		        					if(check_bank){
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				String jumin1 = txt_sponsor_regular_jumin_add_1.getText().toString();
				        				String jumin2 = txt_sponsor_regular_jumin_add_2.getText().toString();
				        				String jumin3 = txt_sponsor_regular_jumin_add_3.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
				        				// The three identifier parts go into add_4..add_6. Setting
				        				// 3 and then 2 characters fires those watchers, which step
				        				// focus along; the last line settles it on add_6.
				        				txt_sponsor_regular_jumin_add_4.setText(jumin1);
				        				txt_sponsor_regular_jumin_add_5.setText(jumin2);
				        				txt_sponsor_regular_jumin_add_6.setText(jumin3);
				        				txt_sponsor_regular_jumin_add_6.requestFocus();
		        					}else{
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				txt_sponsor_regular_card_juin.requestFocus();
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
		        					}
		        				}
		        			}
		        			else{
		        				if(isJuminVisible){
		        					if(check_bank){
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				txt_sponsor_regular_card_juin.requestFocus();
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
				        				
				        				// Checks the first card_jumin option again, with a fixed
				        				// 20-unit padding on both sides instead of nPaddingLeft
				        				// and nPaddingRight.
				        				for(i = 0; i < radio_sponsor_regular_card_jumin.getChildCount(); i++){ 
				        					rb1 = (RadioButton) radio_sponsor_regular_card_jumin.getChildAt(i);        					
				            				rb1.getLayoutParams().height	= (int)((float)46*util.pixelGab/100);
				            				rb1.setPadding((int)((float)20*util.pixelGab/100), 0, (int)((float)20*util.pixelGab/100), 0);
				            				if(i == 0)	rb1.setChecked(true);
				            				else rb1.setChecked(false);
				        				}		        				
		        					}else{
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				txt_sponsor_regular_card_juin.requestFocus();
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
		        					}
		        				}else{
		        					if(check_bank){
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				txt_sponsor_regular_card_juin.requestFocus();
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
		        					}
		        					else{
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				txt_sponsor_regular_card_juin.requestFocus();
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
		        					}
		        				}
		        			}
		        			
		        		}
		        	} 
		        	else
		        	{
		        		// Unchecking undoes the copy. The holder box is cleared and made focusable
		        		// again, and the identifier boxes filled on the same branch are cleared as
		        		// well.
		        		if(rb.isChecked()){
		        			
		        			if(i == 0)
		        			{
		        				if(isJuminVisible)
		        				{
		        					if(check_bank)
		        					{
		        						txt_sponsor_regular_card_juin.setText("");
		        						txt_sponsor_regular_card_jumin_1.setText("");
		        						txt_sponsor_regular_card_juin.setFocusableInTouchMode(true);
		        						txt_sponsor_regular_card_juin.setFocusable(true);
				        				txt_sponsor_regular_card_juin.requestFocus();
		        					}
		        					else
		        					{
		        						txt_sponsor_regular_card_juin.setText("");
		        						txt_sponsor_regular_card_juin.setFocusableInTouchMode(true);
		        						txt_sponsor_regular_card_juin.setFocusable(true);
				        				txt_sponsor_regular_card_juin.requestFocus();
		        					}
		        				}
		        				else
		        				{
		        					if(check_bank)
		        					{
		        						txt_sponsor_regular_card_juin.setText("");
		        						txt_sponsor_regular_jumin_add_4.setText("");
		        						txt_sponsor_regular_jumin_add_5.setText("");
		        						txt_sponsor_regular_jumin_add_6.setText("");
		        						txt_sponsor_regular_card_juin.setFocusableInTouchMode(true);
		        						txt_sponsor_regular_card_juin.setFocusable(true);
				        				txt_sponsor_regular_card_juin.requestFocus();
		        					}
		        					else
		        					{
		        						txt_sponsor_regular_card_juin.setText("");
		        						txt_sponsor_regular_card_juin.setFocusableInTouchMode(true);
		        						txt_sponsor_regular_card_juin.setFocusable(true);
				        				txt_sponsor_regular_card_juin.requestFocus();
		        					}
		        				}
		        			}
		        			else
		        			{
		        				if(isJuminVisible)
		        				{
		        					if(check_bank)
		        					{
		        						txt_sponsor_regular_card_juin.setText("");
		        						txt_sponsor_regular_card_juin.setFocusableInTouchMode(true);
		        						txt_sponsor_regular_card_juin.setFocusable(true);
				        				txt_sponsor_regular_card_juin.requestFocus();
		        					}
		        					else
		        					{
		        						txt_sponsor_regular_card_juin.setText("");
		        						txt_sponsor_regular_card_juin.setFocusableInTouchMode(true);
		        						txt_sponsor_regular_card_juin.setFocusable(true);
				        				txt_sponsor_regular_card_juin.requestFocus();
		        					}
		        				}
		        				else
		        				{
		        					if(check_bank)
		        					{
		        						txt_sponsor_regular_card_juin.setText("");
		        						txt_sponsor_regular_card_juin.setFocusableInTouchMode(true);
		        						txt_sponsor_regular_card_juin.setFocusable(true);
				        				txt_sponsor_regular_card_juin.requestFocus();
		        					}
		        					else
		        					{
		        						txt_sponsor_regular_card_juin.setText("");
		        						txt_sponsor_regular_card_juin.setFocusableInTouchMode(true);
		        						txt_sponsor_regular_card_juin.setFocusable(true);
				        				txt_sponsor_regular_card_juin.requestFocus();
		        					}
		        				}
		        			}
		        		}
		        	} 		
				
				}} 
			});
		
		
		// Text watchers are attached to the identifier and phone fields, once: a later pass would
		// add each of them again.
		if (isFirstPass) {
			txt_sponsor_regular_jumin_1.addTextChangedListener(watcher_jumin_1);
			txt_sponsor_regular_jumin_2.addTextChangedListener(watcher_jumin_2);
			txt_sponsor_regular_card_jumin_1.addTextChangedListener(watcher_jumin_3);
			txt_sponsor_regular_phone_2.addTextChangedListener(watcher_phone_2);
			txt_sponsor_regular_phone_3.addTextChangedListener(watcher_phone_3);
		}
		
		// Runs last on every pass, after the offsets have been applied. With the bank option it
		// redraws the bank rows, rebuilds the name list at position 0 and clears the number box.
		// With the card option it only sets isBankVisible.
		setBankVisible(true);
	}
	
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		
		// The disabled zipcode box falls through to the search button's case. Both open the search
		// with request code 100, which onActivityResult handles.
		case R.id.txt_sponsor_regular_addr_1:
			
		case R.id.btn_sponsor_regular_addr_zipcode:
			intent = new Intent(this, AlertActivity.class);
			// NO_HISTORY keeps the opened screen off the back stack once the user leaves it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("type", "zipcode");
			startActivityForResult(intent, 100);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			break;
			
		// The two policy screens open the same way, each with its own type extra and request code.
		case R.id.btn_sponsor_regular_policy_1:
			intent = new Intent(this, AlertActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("type", "usepolicy");
			startActivityForResult(intent, 101);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			break;
			
		case R.id.btn_sponsor_regular_policy_2:
			intent = new Intent(this, AlertActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("type", "indivpolicy");
			startActivityForResult(intent, 102);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			break;
			
		case R.id.btn_sponsor_regular_confirm:
			
			// Submission starts only after the whole validation chain passes. Each failure has
			// already shown its alert.
			if(checkConfirm()){
				new regSponsorDataTask().execute();
			}
			break;
			
		case R.id.btn_sponsor_regular_cancel:
			// Cancel returns to SponsorActivity exactly as the left header button does.
			intent = new Intent(this, SponsorActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			finish();
			break;
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	switch(requestCode){
    	
    	// 우편번호 검색 결과
    	case 100:
    		// A cancelled search leaves all address fields as they were.
    		if(resultCode == RESULT_OK){
    			sido = data.getStringExtra("sido");
    			// This local, and addr2 below, shadow the fields of the same names. Those fields
    			// are set later from the edit boxes by the checks, while sido and addrResult are
    			// set here directly.
    			String zipcode = data.getStringExtra("zipcode");
    			addrResult = data.getStringExtra("addr");
    			String addr2 = data.getStringExtra("addr2");
    			
    			txt_sponsor_regular_addr_1.setText(zipcode);
    			// The second box shows sido and the street part separated by one space.
    			// checkUserJumin later sends that text as addr1.
    			txt_sponsor_regular_addr_2.setText(sido + " " + addrResult);
    			// A trailing space is appended to the detail part. The detail check trims before
    			// testing, so a lone space still fails it.
    			txt_sponsor_regular_addr_3.setText(addr2 + " ");
    			txt_sponsor_regular_addr_3.requestFocus();
    		}
    		break;
    	}
	}
    
    /**
     * Looks up and prepares the ten views of the two three-part rows, then hides them all until a
     * listener shows one set. Each lookup runs only while its field is null. Margins use
     * nGab_Issue as it is at call time, which is 0 from onCreate. Later moves come from
     * setBankVisible and setCardJuminVisible. The six watchers are added here, so a second call
     * would attach them twice.
     */
    private void addJuminView(){
    	
    	if(img_sponsor_regular_jumin_split_5 == null)
    		img_sponsor_regular_jumin_split_5 = (ShinhanImageView) this.findViewById(R.id.img_sponsor_regular_jumin_split_5);
    	
    	if(img_sponsor_regular_jumin_split_6 == null)
    		img_sponsor_regular_jumin_split_6 = (ShinhanImageView) this.findViewById(R.id.img_sponsor_regular_jumin_split_6);
    	
    	if(img_sponsor_regular_jumin_split_7 == null)
    		img_sponsor_regular_jumin_split_7 = (ShinhanImageView) this.findViewById(R.id.img_sponsor_regular_jumin_split_7);
    	
    	if(img_sponsor_regular_jumin_split_8 == null)
    		img_sponsor_regular_jumin_split_8 = (ShinhanImageView) this.findViewById(R.id.img_sponsor_regular_jumin_split_8);
    	
    	if(txt_sponsor_regular_jumin_add_1 == null)
    		txt_sponsor_regular_jumin_add_1 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_1);
    	
    	if(txt_sponsor_regular_jumin_add_2 == null)
    		txt_sponsor_regular_jumin_add_2 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_2);
    	
    	if(txt_sponsor_regular_jumin_add_3 == null)
    		txt_sponsor_regular_jumin_add_3 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_3);
    	
    	if(txt_sponsor_regular_jumin_add_4 == null)
    		txt_sponsor_regular_jumin_add_4 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_4);
    	
    	if(txt_sponsor_regular_jumin_add_5 == null)
    		txt_sponsor_regular_jumin_add_5 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_5);
    	
    	if(txt_sponsor_regular_jumin_add_6 == null)
    		txt_sponsor_regular_jumin_add_6 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_6);
    	
    	
		img_sponsor_regular_jumin_split_5.setImageResource(R.drawable.sub07_text_line);
		
		img_sponsor_regular_jumin_split_6.setImageResource(R.drawable.sub07_text_line);
		
		img_sponsor_regular_jumin_split_7.setImageResource(R.drawable.sub07_text_line);
		
		img_sponsor_regular_jumin_split_8.setImageResource(R.drawable.sub07_text_line);

		txt_sponsor_regular_jumin_add_1.setBackgroundResource(R.drawable.sub07_box_small);

		txt_sponsor_regular_jumin_add_2.setBackgroundResource(R.drawable.sub07_box_small);

		txt_sponsor_regular_jumin_add_3.setBackgroundResource(R.drawable.sub07_box_small);

		txt_sponsor_regular_jumin_add_4.setBackgroundResource(R.drawable.sub07_box_small);

		txt_sponsor_regular_jumin_add_5.setBackgroundResource(R.drawable.sub07_box_small);

		txt_sponsor_regular_jumin_add_6.setBackgroundResource(R.drawable.sub07_box_small);
    	
		// Each box is 140 by 51 design units and each dash 16 by 6, the same sizes as the phone
		// row's boxes and dashes.
		img_sponsor_regular_jumin_split_5.getLayoutParams().width = (int) (16 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_5.getLayoutParams().height = (int) (6 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_6.getLayoutParams().width = (int) (16 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_6.getLayoutParams().height = (int) (6 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_7.getLayoutParams().width = (int) (16 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_7.getLayoutParams().height = (int) (6 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_8.getLayoutParams().width = (int) (16 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_8.getLayoutParams().height = (int) (6 * util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_1.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_1.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_2.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_2.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_3.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_3.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_4.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_4.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_5.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_5.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_6.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_6.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_1.getLayoutParams()).setMargins((int) (265*util.pixelGab/100f), (int) ((465 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_jumin_split_5.getLayoutParams()).setMargins((int) (407*util.pixelGab/100f), (int) ((485 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_2.getLayoutParams()).setMargins((int) (433*util.pixelGab/100f), (int) ((465 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_jumin_split_6.getLayoutParams()).setMargins((int) (576*util.pixelGab/100f), (int) ((485 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_3.getLayoutParams()).setMargins((int) (600*util.pixelGab/100f), (int) ((465 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_4.getLayoutParams()).setMargins((int) (265*util.pixelGab/100f), (int) ((1791 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_jumin_split_7.getLayoutParams()).setMargins((int) (407*util.pixelGab/100f), (int) ((1811 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_5.getLayoutParams()).setMargins((int) (433*util.pixelGab/100f), (int) ((1791 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_jumin_split_8.getLayoutParams()).setMargins((int) (576*util.pixelGab/100f), (int) ((1811 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_6.getLayoutParams()).setMargins((int) (600*util.pixelGab/100f), (int) ((1791 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		// All ten views start hidden. setJuminVisible, setCardJuminVisible or setRegiNumVisible
		// later reveal one set.
		img_sponsor_regular_jumin_split_5.setVisibility(View.GONE);
		img_sponsor_regular_jumin_split_6.setVisibility(View.GONE);
		img_sponsor_regular_jumin_split_7.setVisibility(View.GONE);
		img_sponsor_regular_jumin_split_8.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_1.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_2.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_3.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_4.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_5.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_6.setVisibility(View.GONE);
		
		final int PADDING = (int) (7*util.pixelGab/100f);
		
		txt_sponsor_regular_jumin_add_1.setPadding(PADDING, PADDING, PADDING, PADDING);
		txt_sponsor_regular_jumin_add_2.setPadding(PADDING, PADDING, PADDING, PADDING);
		txt_sponsor_regular_jumin_add_3.setPadding(PADDING, PADDING, PADDING, PADDING);
		txt_sponsor_regular_jumin_add_4.setPadding(PADDING, PADDING, PADDING, PADDING);
		txt_sponsor_regular_jumin_add_5.setPadding(PADDING, PADDING, PADDING, PADDING);
		txt_sponsor_regular_jumin_add_6.setPadding(PADDING, PADDING, PADDING, PADDING);
		
		txt_sponsor_regular_jumin_add_1.addTextChangedListener(watcher_saup_1);
		txt_sponsor_regular_jumin_add_2.addTextChangedListener(watcher_saup_2);
		txt_sponsor_regular_jumin_add_3.addTextChangedListener(watcher_saup_3);
		txt_sponsor_regular_jumin_add_4.addTextChangedListener(watcher_saup_4);
		txt_sponsor_regular_jumin_add_5.addTextChangedListener(watcher_saup_5);
		txt_sponsor_regular_jumin_add_6.addTextChangedListener(watcher_saup_6);
		
    }
    
    /**
     * Shows or hides the whole identifier section and writes isJuminVisible, the same flag
     * setJuminVisible writes. Showing does not hide the three-part boxes, so the issue listener
     * calls setJuminVisible right after. Hiding removes both sets, their dashes, the section label
     * and its radio group.
     */
    private void setIssueVisible(boolean isVisible){
    	
		isJuminVisible = isVisible;
    	
    	if(isJuminVisible){
			img_sponsor_regular_reginum.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_1.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_2.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split.setVisibility(View.VISIBLE);

			// The label gets the same image and size that initContent gives it.
			img_sponsor_regular_06.setImageResource(R.drawable.sub07_text03_1);
			img_sponsor_regular_06.getLayoutParams().width = (int) (106 * util.pixelGab/100f);
			img_sponsor_regular_06.getLayoutParams().height = (int) (30 * util.pixelGab/100f);
			img_sponsor_regular_03.setVisibility(View.VISIBLE);
			img_sponsor_regular_06.setVisibility(View.VISIBLE);
			radio_sponsor_regular_jumin.setVisibility(View.VISIBLE);
    	}else{
			img_sponsor_regular_reginum.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_1.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_2.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_1.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_2.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_3.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_5.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_6.setVisibility(View.GONE);
			img_sponsor_regular_03.setVisibility(View.GONE);
			img_sponsor_regular_06.setVisibility(View.GONE);
			radio_sponsor_regular_jumin.setVisibility(View.GONE);
    	}

    }
    
    /**
     * Chooses between the two-part and three-part identifier boxes and records the choice in
     * isJuminVisible. The section label gets the same image and size in both branches.
     */
    private void setJuminVisible(boolean isVisible){
    	
		isJuminVisible = isVisible;
		
		if(isJuminVisible){
			txt_sponsor_regular_jumin_1.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_2.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_add_1.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_2.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_3.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_5.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_6.setVisibility(View.GONE);
			img_sponsor_regular_06.setImageResource(R.drawable.sub07_text03_1);
			img_sponsor_regular_06.getLayoutParams().width = (int) (106 * util.pixelGab/100f);
			img_sponsor_regular_06.getLayoutParams().height = (int) (30 * util.pixelGab/100f);
		}else{
			txt_sponsor_regular_jumin_1.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_2.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_1.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_add_2.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_add_3.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split_5.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split_6.setVisibility(View.VISIBLE);
			img_sponsor_regular_06.setImageResource(R.drawable.sub07_text03_1);
			img_sponsor_regular_06.getLayoutParams().width = (int) (106 * util.pixelGab/100f);
			img_sponsor_regular_06.getLayoutParams().height = (int) (30 * util.pixelGab/100f);
		}
    }
	
	/**
	 * Finds the checked identifier option and runs the matching chain. Index 0 goes to
	 * checkUserJumin. Any other index, or none checked (-1), goes to checkUserJumin2. Each chain
	 * stops at its first failure after one alert, so true means every field, the payment section
	 * and both policies passed, and the send fields are filled.
	 */
	private boolean checkConfirm() {
		int nJumin = -1;
		for (int i = 0; i < radio_sponsor_regular_jumin.getChildCount(); i++) {
			RadioButton rb = (RadioButton) radio_sponsor_regular_jumin
					.getChildAt(i);
			if (rb.isChecked()) {
				nJumin = i;
			}
		}
		if (nJumin == 0) {
			if (!checkUserJumin()) {
				return false;
			}
		} else {
			if (!checkUserJumin2()) {
				return false;
			}
		}
		return true;
	}

	//주민번호 하나 항목 처리를 위한 화면갱신. 
	private void setCardJuminVisible(boolean isVisible) {
		// true shows the single holder box and its trailing image; false shows add_4..add_6 with
		// dashes 7 and 8. In both cases the three-part row is then placed again.
		if (isVisible == true) {
			//하나 체크. 주민번호 하나만 보임.
			txt_sponsor_regular_card_jumin_1.setVisibility(View.VISIBLE);
			img_sponsor_regular_19.setVisibility(View.VISIBLE);
			
			txt_sponsor_regular_jumin_add_4.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_5.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_6.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_7.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_8.setVisibility(View.GONE);

			img_sponsor_regular_15
					.setImageResource(R.drawable.sub07_text11_02);
			img_sponsor_regular_15.getLayoutParams().width = (int) (util.pixelGab * 108 / 100);
			img_sponsor_regular_15.getLayoutParams().height = (int) (util.pixelGab * 70 / 100);

		} else {//하나 체크 아니면 6자리 구분. 
			txt_sponsor_regular_card_jumin_1.setVisibility(View.GONE);
			img_sponsor_regular_19.setVisibility(View.GONE);
			
			txt_sponsor_regular_jumin_add_4.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_add_5.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_add_6.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split_7.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split_8.setVisibility(View.VISIBLE);

			img_sponsor_regular_15
					.setImageResource(R.drawable.sub07_text11_02);
			img_sponsor_regular_15.getLayoutParams().width = (int) (util.pixelGab * 108 / 100);
			img_sponsor_regular_15.getLayoutParams().height = (int) (util.pixelGab * 70 / 100);
		}
		
		//주민번호(사업자번호) Text
		int nBankAddY = isBankVisible?(int) (util.pixelGab * 90 / 100) : (int) (util.pixelGab * 0 / 100); 
		// nBankAddY lifts the row by 90 design units while the bank layout is shown. With
		// nGab_Issue 0 the boxes land at 1791-90 = 1701, level with the single holder box;
		// otherwise they stay at 1791.
		RelativeLayout.LayoutParams txtParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_4
				.getLayoutParams();
		txtParams.setMargins((int) (util.pixelGab * 265 / 100),
				(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nBankAddY , 0, 0);
		
		//주민번호(사업자번호) 중간 '-' 이미지
		RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_jumin_split_7
				.getLayoutParams();
		imgParams.setMargins((int) (util.pixelGab * 407 / 100),
				(int) (util.pixelGab * (1811 - nGab_Issue) / 100) - nBankAddY, 0, 0);
		
		//주민번호(사업자번호) Text
		txtParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_5
				.getLayoutParams();
		txtParams.setMargins((int) (util.pixelGab * 433 / 100),
				(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nBankAddY, 0, 0);
		
		//주민번호(사업자번호) 중간 '-' 이미지
		imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_jumin_split_8
				.getLayoutParams();
		imgParams.setMargins((int) (util.pixelGab * 576 / 100),
				(int) (util.pixelGab * (1811 - nGab_Issue) / 100) - nBankAddY, 0, 0);
		
		//주민번호(사업자번호) Text
		txtParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_6
				.getLayoutParams();
		txtParams.setMargins((int) (util.pixelGab * 600 / 100),
				(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nBankAddY, 0, 0);
	}
	
	/**
	 * With true, shows the holder-identifier label and choice, plus the one-box or three-box row
	 * depending on whether the first card_jumin option is checked. With false, hides all of them.
	 * setBankVisible calls it with true for the bank layout and false for the card layout.
	 */
	private void setRegiNumVisible(boolean isVisible) {
		if (isVisible == true) {
			boolean bJuminChecked = ((RadioButton) radio_sponsor_regular_card_jumin
					.getChildAt(0)).isChecked(); 
					
			if(bJuminChecked){//하나 체크. 주민번호 하나만 보임.
				img_sponsor_regular_15.setVisibility(View.VISIBLE);
				radio_sponsor_regular_card_jumin
						.setVisibility(View.VISIBLE);
				txt_sponsor_regular_card_jumin_1.setVisibility(View.VISIBLE);
				img_sponsor_regular_19.setVisibility(View.VISIBLE);
			
				txt_sponsor_regular_jumin_add_4.setVisibility(View.GONE);
				txt_sponsor_regular_jumin_add_5.setVisibility(View.GONE);
				txt_sponsor_regular_jumin_add_6.setVisibility(View.GONE);
				img_sponsor_regular_jumin_split_7.setVisibility(View.GONE);
				img_sponsor_regular_jumin_split_8.setVisibility(View.GONE);
			}else{//하나 체크 아니면 6자리 구분. 
				img_sponsor_regular_15.setVisibility(View.VISIBLE);
				radio_sponsor_regular_card_jumin
						.setVisibility(View.VISIBLE);
				txt_sponsor_regular_card_jumin_1.setVisibility(View.GONE);
				img_sponsor_regular_19.setVisibility(View.GONE);
				
				txt_sponsor_regular_jumin_add_4.setVisibility(View.VISIBLE);
				txt_sponsor_regular_jumin_add_5.setVisibility(View.VISIBLE);
				txt_sponsor_regular_jumin_add_6.setVisibility(View.VISIBLE);
				img_sponsor_regular_jumin_split_7.setVisibility(View.VISIBLE);
				img_sponsor_regular_jumin_split_8.setVisibility(View.VISIBLE);
			}
		} else {
			img_sponsor_regular_15.setVisibility(View.GONE);
			radio_sponsor_regular_card_jumin.setVisibility(View.GONE);
			txt_sponsor_regular_card_jumin_1.setVisibility(View.GONE);
			img_sponsor_regular_19.setVisibility(View.GONE);
			
			txt_sponsor_regular_jumin_add_4.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_5.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_6.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_7.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_8.setVisibility(View.GONE);
		}
	}
	
	/**
	 * Redraws the payment rows for the current check_bank. Only two combinations act: true with
	 * check_bank true draws the bank layout, and false with check_bank false draws the card
	 * layout. The other two only record isBankVisible. Each redraw swaps label images, moves rows,
	 * toggles the bank-day and card-expiry rows, replaces the name spinner's list at position 0
	 * and clears the number box.
	 */
	private void setBankVisible(boolean isVisible) {
		isBankVisible = isVisible;
				
		if (isVisible == true) {//아래 항목들을 위로 올릴 간격을 미리 계산.
			// nGab is 90 design units in pixels. Rows below the hidden expiry row are placed at
			// their card positions minus this; for example, the holder label lands at 1644-90 =
			// 1554 design units with nGab_Issue 0.
			int nGab = (int) (util.pixelGab * 90 / 100);
					
			if (check_bank == true) { //은행구분이다. 
				img_sponsor_regular_11
						.setImageResource(R.drawable.sub07_text08_01);
				img_sponsor_regular_11.getLayoutParams().width = (int) (util.pixelGab * 79 / 100);
				img_sponsor_regular_11.getLayoutParams().height = (int) (util.pixelGab * 30 / 100);
				RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_11
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1374 - nGab_Issue) / 100), 0, 0);

				img_sponsor_regular_12
						.setImageResource(R.drawable.sub07_text09_01);
				img_sponsor_regular_12.getLayoutParams().width = (int) (util.pixelGab * 108 / 100);
				img_sponsor_regular_12.getLayoutParams().height = (int) (util.pixelGab * 29 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_12
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1464 - nGab_Issue) / 100), 0, 0);
				
				img_sponsor_regular_14
						.setImageResource(R.drawable.sub07_text10_01);
				img_sponsor_regular_14.getLayoutParams().width = (int) (util.pixelGab * 80 / 100);
				img_sponsor_regular_14.getLayoutParams().height = (int) (util.pixelGab * 29 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_14
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1644 - nGab_Issue) / 100) - nGab, 0, 0);
				
				RelativeLayout.LayoutParams txtParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_card_juin
						.getLayoutParams();
				txtParams.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1635 - nGab_Issue) / 100) - nGab, 0, 0);

				RelativeLayout.LayoutParams chkParams = (RelativeLayout.LayoutParams) check_sponsor_regular_card_juin
						.getLayoutParams();
				chkParams.setMargins((int) (util.pixelGab * 502 / 100),
						(int) (util.pixelGab * (1635 - nGab_Issue) / 100)- nGab, 0, 0);

				// Shows the holder identifier choice before it is placed. Which box set appears
				// depends on the card_jumin option already checked.
				setRegiNumVisible(true);
				img_sponsor_regular_15
						.setImageResource(R.drawable.sub07_text11_02);
				img_sponsor_regular_15.getLayoutParams().width = (int) (util.pixelGab * 108 / 100);
				img_sponsor_regular_15.getLayoutParams().height = (int) (util.pixelGab * 70 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_15
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1734 - nGab_Issue) / 100) - nGab, 0, 0);

				RelativeLayout.LayoutParams radioParams = (RelativeLayout.LayoutParams) radio_sponsor_regular_card_jumin
						.getLayoutParams();
				radioParams.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1726 - nGab_Issue) / 100) - nGab, 0, 0);
				
				RelativeLayout.LayoutParams juminParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_card_jumin_1
						.getLayoutParams();
				juminParams.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nGab, 0, 0);
				
				juminParams = (RelativeLayout.LayoutParams) img_sponsor_regular_19
						.getLayoutParams();
				// initContent places this image at design x 250. On the bank layout it moves to x
				// 501, just right of the single box, at y 1801-90 = 1711.
				juminParams.setMargins((int) (util.pixelGab * 501 / 100),
						(int) (util.pixelGab * (1801 - nGab_Issue) / 100) - nGab, 0, 0);

				img_sponsor_regular_16
						.setImageResource(R.drawable.sub07_text12);
				img_sponsor_regular_16.getLayoutParams().width = (int) (util.pixelGab * 140 / 100);
				img_sponsor_regular_16.getLayoutParams().height = (int) (util.pixelGab * 29 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_16
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1877 - nGab_Issue) / 100) - nGab, 0, 0);

				radioParams = (RelativeLayout.LayoutParams) radio_sponsor_regular_bank_day
						.getLayoutParams();
				radioParams.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1873 - nGab_Issue) / 100) - nGab, 0, 0);
				
				// The three-part holder row gets the same 90-unit lift. The null check skips it
				// while addJuminView has not assigned the boxes.
				if(txt_sponsor_regular_jumin_add_4 != null){
					RelativeLayout.LayoutParams txtParams2 = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_4
					.getLayoutParams();
					txtParams2.setMargins((int) (util.pixelGab * 265 / 100),
							(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nGab, 0, 0);
					
					RelativeLayout.LayoutParams juminParams2 = (RelativeLayout.LayoutParams) img_sponsor_regular_jumin_split_7
					.getLayoutParams();
					juminParams2.setMargins((int) (util.pixelGab * 407 / 100),
							(int) (util.pixelGab * (1811 - nGab_Issue) / 100) - nGab, 0, 0);
					
					txtParams2 = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_5
					.getLayoutParams();
					txtParams2.setMargins((int) (util.pixelGab * 433 / 100),
							(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nGab, 0, 0);
					
					juminParams2 = (RelativeLayout.LayoutParams) img_sponsor_regular_jumin_split_8
					.getLayoutParams();
					juminParams2.setMargins((int) (util.pixelGab * 576 / 100),
							(int) (util.pixelGab * (1811 - nGab_Issue) / 100) - nGab, 0, 0);
					
					txtParams2 = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_6
					.getLayoutParams();
					txtParams2.setMargins((int) (util.pixelGab * 600 / 100),
							(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nGab, 0, 0);
				}
				// The bank layout shows the bank-day choice and hides the card-day radio and the
				// whole expiry row.
				radio_sponsor_regular_bank_day.setVisibility(View.VISIBLE);
				rad_sponsor_regular_card_day.setVisibility(View.GONE);
				img_sponsor_regular_13.setVisibility(View.GONE);
				spin_sponsor_regular_card_gigan_year
						.setVisibility(View.GONE);
				img_sponsor_regular_card_gigan_year
						.setVisibility(View.GONE);
				spin_sponsor_regular_card_gigan_month
						.setVisibility(View.GONE);
				img_sponsor_regular_card_gigan_month
						.setVisibility(View.GONE);
				
				// The name spinner gets a new adapter of bank names each time. Its positions then
				// index array_bank_name_code in checkBank.
				ArrayAdapter<CharSequence> adaptersp = ArrayAdapter.createFromResource(
				        this, R.array.array_bank_name, R.layout.spinner_textview);
				adaptersp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spin_sponsor_regular_card_name.setAdapter(adaptersp);
				spin_sponsor_regular_card_name.setSelection(0);
				
				// Clearing the number box keeps a number typed for one payment method from being
				// kept for the other.
				txt_sponsor_regular_card_number.setText("");
			}
		} else {
			// Acts only when check_bank is false. With check_bank true, a false argument changes
			// nothing but isBankVisible.
			if (check_bank == false) { //카드구분이다. 
				img_sponsor_regular_11
						.setImageResource(R.drawable.sub07_text08_02);
				img_sponsor_regular_11.getLayoutParams().width = (int) (util.pixelGab * 79 / 100);
				img_sponsor_regular_11.getLayoutParams().height = (int) (util.pixelGab * 30 / 100);
				RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_11
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1374 - nGab_Issue) / 100), 0, 0);

				img_sponsor_regular_12
						.setImageResource(R.drawable.sub07_text09_02);
				img_sponsor_regular_12.getLayoutParams().width = (int) (util.pixelGab * 108 / 100);
				img_sponsor_regular_12.getLayoutParams().height = (int) (util.pixelGab * 29 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_12
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1464 - nGab_Issue) / 100), 0, 0);
				img_sponsor_regular_13.setVisibility(View.VISIBLE);
				
				img_sponsor_regular_14
						.setImageResource(R.drawable.sub07_text13_02);
				img_sponsor_regular_14.getLayoutParams().width = (int) (util.pixelGab * 81 / 100);
				img_sponsor_regular_14.getLayoutParams().height = (int) (util.pixelGab * 29 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_14
						.getLayoutParams();
				// The holder row sits at 1644 design units less nGab_Issue_card. That is 1644
				// before the issue listener has run, and 1554 after it has run with the card
				// option.
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1644 - nGab_Issue - nGab_Issue_card) / 100), 0, 0);
				
				RelativeLayout.LayoutParams txtParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_card_juin
						.getLayoutParams();
				txtParams.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1635 - nGab_Issue - nGab_Issue_card) / 100), 0, 0);
				
				RelativeLayout.LayoutParams chkParams = (RelativeLayout.LayoutParams) check_sponsor_regular_card_juin
						.getLayoutParams();
				chkParams.setMargins((int) (util.pixelGab * 502 / 100),
						(int) (util.pixelGab * (1635 - nGab_Issue - nGab_Issue_card) / 100), 0, 0);
				
				// checkCard reads no holder identifier, and this call hides that whole block.
				setRegiNumVisible(false);
				
				img_sponsor_regular_16
						.setImageResource(R.drawable.sub07_text15_02);
				img_sponsor_regular_16.getLayoutParams().width = (int) (util.pixelGab * 142 / 100);
				img_sponsor_regular_16.getLayoutParams().height = (int) (util.pixelGab * 30 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_16
						.getLayoutParams();
				// The card-day label and radio take the places of the bank-day rows, at 1734 and
				// 1730 design units less nGab_Issue.
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1734 - nGab_Issue) / 100), 0, 0);
				
				RelativeLayout.LayoutParams rdParams = (RelativeLayout.LayoutParams) rad_sponsor_regular_card_day
						.getLayoutParams();
				rdParams.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1730 - nGab_Issue) / 100), 0, 0);
				radio_sponsor_regular_bank_day.setVisibility(View.GONE);
				rad_sponsor_regular_card_day.setVisibility(View.VISIBLE);
				img_sponsor_regular_12.setVisibility(View.VISIBLE);
				spin_sponsor_regular_card_gigan_year
						.setVisibility(View.VISIBLE);
				img_sponsor_regular_card_gigan_year.setVisibility(View.VISIBLE);
				spin_sponsor_regular_card_gigan_month
						.setVisibility(View.VISIBLE);
				img_sponsor_regular_card_gigan_month
						.setVisibility(View.VISIBLE);

				// Card names replace bank names. Positions then index array_card_name_code in
				// checkCard.
				ArrayAdapter<CharSequence> adaptersp = ArrayAdapter.createFromResource(
				        this, R.array.array_card_name, R.layout.spinner_textview);
				adaptersp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spin_sponsor_regular_card_name.setAdapter(adaptersp);
				spin_sponsor_regular_card_name.setSelection(0);
				
				txt_sponsor_regular_card_number.setText("");
			}
		}
	}

	/**
	 * Validation chain for the first identifier option. Checks run in screen order: name, the two
	 * identifier parts (only while isJuminVisible), phone, email, address, motive, then checkBank
	 * or checkCard, and finally checkPolicy. The first failure shows its alert and the method
	 * returns false. The send fields are filled once payment passes and stay set even if the
	 * policy check then fails.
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
		// The second and third address boxes are read untrimmed. The second is sent as is, and the
		// third is trimmed only for the empty test.
		String S_addr_2 = txt_sponsor_regular_addr_2.getText().toString();
		String S_addr_1 = txt_sponsor_regular_addr_1.getText().toString().trim();
		String S_addr_3 = txt_sponsor_regular_addr_3.getText().toString();
		String S_motive = spin_sponsor_regular_motive.getSelectedItem().toString().trim();

		if(S_name.equals("")) {

			// Without a name no further check runs, and result stays false.
			showAlert(R.drawable.sub07_alert03_text_01, 0);
		}
		else {

			if(isJuminVisible) {

				// The first part must be exactly 6 characters and the second exactly 7. Alert type
				// 0 or 1 tells showAlert which of the two boxes to focus.
				if(S_jumin_1.equals("") || S_jumin_1.length() != 6) {

					showAlert(R.drawable.sub07_alert03_text_02, 0);

					// Identifier failures return at once. The other failures fall through to the
					// final return with result still false.
					return false;
				}
				else if(S_jumin_2.equals("") || S_jumin_2.length() != 7) {

					showAlert(R.drawable.sub07_alert03_text_02, 1);

					return false;
				}
			}

			// From here each check is an else-if, so only the first empty field gets an alert.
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

				// Position 0 of the motive list counts as no choice.
				if(spin_sponsor_regular_motive.getSelectedItemPosition() == 0) {

					showAlert(R.drawable.sub07_alert03_text_13, 0);
				}
				else {

					boolean isBankResult = false;

					RadioButton rb;

					int nBank = -1;

					// nBank stays -1 if no option is checked, and -1 goes to checkCard like any
					// index other than 0.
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

						// The PERSON record uses an empty company_name and an ssnid built from the
						// two parts. For example, parts of 6 and 7 digits give 14 characters with
						// the hyphen.
						state = "PERSON";
						partnertype = "1090000";

						person_name = S_name;
						company_name = "";
						addr1 = S_addr_2;
						addr2 = " " + S_addr_3;
						zipcode = S_addr_1;
						phone = S_phone_1 + "-" + S_phone_2 + "-" + S_phone_3;
						handphone = S_phone_1 + "-" + S_phone_2 + "-" + S_phone_3;
						email = S_email_1 + "@" + S_email_2;
						ssnid = S_jumin_1 + "-" + S_jumin_2;
						motive = S_motive;

						// The result is whatever checkPolicy returns, so an unchecked policy box
						// still fails the submission after the fields are set.
						result = checkPolicy();
					}
					else return false;
				}
			}
		}

		return result;
	}

	/**
	 * Same chain as checkUserJumin for the other identifier options. The differences: the three
	 * identifier parts are only tested for being non-empty, with no length rule, and the record is
	 * built as a COMPANY with the name in company_name.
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

			// The three-part boxes are checked only while isJuminVisible is false, the state that
			// setJuminVisible(false) leaves.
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

						// The COMPANY record leaves partnertype and person_name empty.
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
						// Three parts join with two hyphens. For example, parts of 3, 2 and 5
						// digits give a 12-character ssnid.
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
	 * Validates the bank-transfer rows and, if they pass, fills the bank fields and clears the
	 * card ones. The order is bank name, account number, holder name, then the holder identifier
	 * in the form the card_jumin choice selects. The first failure shows one alert and returns
	 * false.
	 */
	private boolean checkBank() {

		boolean result = false;

		RadioButton rb;

		String bank_number = txt_sponsor_regular_card_number.getText().toString().trim();
		String bank_juin = txt_sponsor_regular_card_juin.getText().toString().trim();
		String bank_jumin_1 = txt_sponsor_regular_card_jumin_1.getText().toString().trim();

		String bank_jumin2_1 = txt_sponsor_regular_jumin_add_4.getText().toString().trim();
		String bank_jumin2_2 = txt_sponsor_regular_jumin_add_5.getText().toString().trim();
		String bank_jumin2_3 = txt_sponsor_regular_jumin_add_6.getText().toString().trim();

		String bank_day_loc = "";

		// With no bank-day option checked, bank_day_loc stays empty and is sent that way.
		for(int i=0; i<radio_sponsor_regular_bank_day.getChildCount(); i++) {

			rb = ((RadioButton) radio_sponsor_regular_bank_day.getChildAt(i));

			if(rb.isChecked()) {

				if(i == 0) bank_day_loc = "10";
				else bank_day_loc = "25";
			}
		}

		// nCardJumin is -1 when no option is checked, which takes the three-part branch below.
		int nCardJumin = -1;

		for(int i=0; i<radio_sponsor_regular_card_jumin.getChildCount(); i++) {

			rb = ((RadioButton) radio_sponsor_regular_card_jumin.getChildAt(i));

			if(rb.isChecked()) nCardJumin = i;
		}

		// Position 0 of the bank list counts as no choice.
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

			if(nCardJumin == 0) {

				// The single holder identifier must be exactly 6 characters.
				if(bank_jumin_1.equals("") || bank_jumin_1.length() != 6) {

					showAlert(R.drawable.sub07_alert01_text_09, 0);

					return false;
				}
				else {

					// Stored as the six characters alone, with no hyphen.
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

					// For example, parts of 3, 2 and 5 digits give a 12-character owner_ssnid.
					owner_ssnid = bank_jumin2_1 + "-" + bank_jumin2_2 + "-" + bank_jumin2_3;
				}
			}

			// Codes are looked up by spinner position, so array_bank_name_code must match
			// array_bank_name entry by entry. A position past the end of the code array throws
			// ArrayIndexOutOfBoundsException.
			String[] array_bank_code = getResources().getStringArray(R.array.array_bank_name_code);

			bank = array_bank_code[spin_sponsor_regular_card_name.getSelectedItemPosition()];
			office_num = "0000";
			owner_name = bank_juin;
			account_num = bank_number;
			card_kind = "";
			card_num = "";
			period = "";
			// Values shared with checkCard: fb_id, project and child_sequence come from Constants.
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
	 * Validates the card rows in the order card name, card number, holder name. On success it
	 * fills the card fields and empties bank, office_num and account_num; owner_ssnid and bank_day
	 * are not assigned here.
	 */
	private boolean checkCard() {

		boolean result = false;

		String card_number = txt_sponsor_regular_card_number.getText().toString().trim();
		// Year and month are read as the spinners show them and are not validated.
		String card_year = spin_sponsor_regular_card_gigan_year.getSelectedItem().toString().trim();
		String card_month = spin_sponsor_regular_card_gigan_month.getSelectedItem().toString().trim();
		String card_juin = txt_sponsor_regular_card_juin.getText().toString().trim();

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

			bank = "";
			office_num = "";
			owner_name = card_juin;
			account_num = "";
			// As in checkBank, the code array must match array_card_name by position.
			card_kind = array_card_code[spin_sponsor_regular_card_name.getSelectedItemPosition()];
			card_num = card_number;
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
	 * Both agreement checkboxes must be checked. The first unchecked one gets its alert: policy 1
	 * before policy 2.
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
	 * Moves focus to the field the alert refers to and opens AlertActivity with the alert image
	 * and its size in design units, unscaled. type selects the field within a group, 0 for the
	 * first part. An image not listed below is sent with width and height 0 and moves no focus.
	 */
	private void showAlert(int res, Integer type) {

		int width = 0;
		int height = 0;

		switch (res) {

		case R.drawable.sub07_alert01_text_07:

			txt_sponsor_regular_card_number.requestFocus();
			width = 402;
			height = 38;
			break;
		case R.drawable.sub07_alert01_text_08:

			txt_sponsor_regular_card_juin.requestFocus();
			width = 367;
			height = 38;
			break;
		case R.drawable.sub07_alert01_text_09:

			// For this image, type 0 focuses the single holder box; any other value leaves focus
			// where it was.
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

			// Any type other than 0 focuses the second part.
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

			spin_sponsor_regular_card_name.requestFocus();
			width = 334;
			height = 38;
			break;
		case R.drawable.sub07_alert03_text_15:

			spin_sponsor_regular_card_name.requestFocus();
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

		// CLEAR_TOP with SINGLE_TOP reuses an AlertActivity already on the stack. The image
		// resource and size travel under the keys defined in Constants.
		Intent intent = new Intent(SponsorRegularActivity.this,AlertActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("type", "errormsg");
		intent.putExtra(Constants.EXTRA_ERROR_RES, res);
		intent.putExtra(Constants.EXTRA_ERROR_WIDTH, width);
		intent.putExtra(Constants.EXTRA_ERROR_HEIGHT, height);

		startActivity(intent);
		overridePendingTransition(R.anim.main_fade_in,R.anim.splashfade_out);
	}

	/********************************************************
	 *
	 * 후원하기 서버 데이터 전송 글로벌 후원 
	 *
	 ********************************************************/
	private void HttpGlobalSponPostData() {
		// A failed send leaves no reply, so no earlier one is taken for it.
		myResult = "";
		// Posts the shared form fields to the global endpoint as one URL-encoded body and stores
		// the reply in myResult. It runs on the AsyncTask's background thread and blocks there
		// until the reply has been read.
		HttpURLConnection http = null;
		try {

			URL url = new URL(Constants.WEB_SPON_GLOBAL_INFO);

			http = (HttpURLConnection) url.openConnection(); // 접속
			http.setDefaultUseCaches(false);
			http.setDoInput(true); // 서버에서 읽기 모드 지정
			http.setDoOutput(true); // 서버로 쓰기 모드 지정
			http.setRequestMethod("POST"); // 전송 방식은 POST

			// 서버에게 웹에서 <Form>으로 값이 넘어온 것과 같은 방식으로 처리하라고 알림
			http.setRequestProperty("content-type",
					"application/x-www-form-urlencoded");

			StringBuffer buffer = new StringBuffer();

			// Each value is URL-encoded as UTF-8, so an "&" or "=" inside a field cannot split a
			// pair. Pairs are joined with "&", and the last pair, tfdate, has none after it.
			buffer.append("state").append("=").append(URLEncoder.encode(state, "UTF-8")).append("&");

			buffer.append("partnertype").append("=").append(URLEncoder.encode(partnertype, "UTF-8")).append("&");
			buffer.append("person_name").append("=").append(URLEncoder.encode(person_name, "UTF-8")).append("&");
			buffer.append("company_name").append("=").append(URLEncoder.encode(company_name, "UTF-8")).append("&");
			buffer.append("addr1").append("=").append(URLEncoder.encode(addr1, "UTF-8")).append("&");
			buffer.append("addr2").append("=").append(URLEncoder.encode(addr2, "UTF-8")).append("&");
			buffer.append("zipcode").append("=").append(URLEncoder.encode(zipcode, "UTF-8")).append("&");
			buffer.append("sido").append("=").append(URLEncoder.encode(sido, "UTF-8")).append("&");
			
			
			buffer.append("phone").append("=").append(URLEncoder.encode(phone, "UTF-8")).append("&");
			buffer.append("handphone").append("=").append(URLEncoder.encode(handphone, "UTF-8")).append("&");
			buffer.append("email").append("=").append(URLEncoder.encode(email, "UTF-8")).append("&");
			buffer.append("ssnid").append("=").append(URLEncoder.encode(ssnid, "UTF-8")).append("&");
			// The global request sends the motive under the key "smotive"; the special request
			// uses "motive".
			buffer.append("smotive").append("=").append(URLEncoder.encode(motive, "UTF-8")).append("&");
			
			
			buffer.append("bank").append("=").append(URLEncoder.encode(bank, "UTF-8")).append("&");
			buffer.append("office_num").append("=").append(URLEncoder.encode(office_num, "UTF-8")).append("&");
			buffer.append("owner_name").append("=").append(URLEncoder.encode(owner_name, "UTF-8")).append("&");
			buffer.append("account_num").append("=").append(URLEncoder.encode(account_num, "UTF-8")).append("&");
			buffer.append("owner_ssnid").append("=").append(URLEncoder.encode(owner_ssnid, "UTF-8")).append("&");
			
			buffer.append("card_kind").append("=").append(URLEncoder.encode(card_kind, "UTF-8")).append("&");
			buffer.append("card_num").append("=").append(URLEncoder.encode(card_num, "UTF-8")).append("&");
			buffer.append("period").append("=").append(URLEncoder.encode(period, "UTF-8")).append("&");
			
			buffer.append("fb_id").append("=").append(URLEncoder.encode(fb_id, "UTF-8")).append("&");
			buffer.append("fb_img").append("=").append(URLEncoder.encode(fb_img, "UTF-8")).append("&");
			
			// project and child_sequence are sent only by this global request.
			buffer.append("project").append("=").append(URLEncoder.encode(project, "UTF-8")).append("&");
			buffer.append("child_sequence").append("=").append(URLEncoder.encode(child_sequence, "UTF-8")).append("&");
			buffer.append("tfdate").append("=").append(URLEncoder.encode(bank_day, "UTF-8"));

			OutputStreamWriter outStream = new OutputStreamWriter(
					http.getOutputStream(), "UTF-8");
			PrintWriter writer = new PrintWriter(outStream);
			// flush pushes the whole body out before the response is requested.
			writer.write(buffer.toString());
			writer.flush();
			// 주민번호, 카드번호 등이 포함되므로 내용은 로그에 남기지 않는다
			util.setLog("url buffer length ::: " + buffer.length());
			
			// Reading the response waits for the server's reply. It throws IOException on an HTTP
			// error status, which leaves myResult empty.
			InputStreamReader tmp = new InputStreamReader(
					http.getInputStream(), "UTF-8");
			BufferedReader reader = new BufferedReader(tmp);
			StringBuilder builder = new StringBuilder();
			String str;
			// readLine drops line breaks, so a multi-line reply is stored as one joined string.
			while ((str = reader.readLine()) != null) { // 라인단위로 읽는다
				builder.append(str);
			}

			myResult = builder.toString(); // 전송결과를 전역 변수에 저장
			util.setLog("HttpPostData result === " + myResult);

		} catch (MalformedURLException e) {
		} catch (IOException e) {
		} finally {
			// Runs after both success and failure, releasing the connection in either case.
			if (http != null) http.disconnect();
		}
	}

	/********************************************************
	 *
	 * 후원하기 서버 데이터 전송 스페셜 후원
	 *
	 *
	 ********************************************************/
	private void HttpSpecialSponPostData() {
		// A failed send leaves no reply, so no earlier one is taken for it.
		myResult = "";
		// Same request as HttpGlobalSponPostData but to the special endpoint. It leaves out
		// project and child_sequence and sends the motive as "motive".
		HttpURLConnection http = null;
		try {
			URL url = new URL(Constants.WEB_SPON_SPECIAL_INFO);

			http = (HttpURLConnection) url.openConnection(); // 접속
			http.setDefaultUseCaches(false);
			http.setDoInput(true); // 서버에서 읽기 모드 지정
			http.setDoOutput(true); // 서버로 쓰기 모드 지정
			http.setRequestMethod("POST"); // 전송 방식은 POST

			// 서버에게 웹에서 <Form>으로 값이 넘어온 것과 같은 방식으로 처리하라고 알림
			http.setRequestProperty("content-type",
					"application/x-www-form-urlencoded");

			StringBuffer buffer = new StringBuffer();

			buffer.append("state").append("=").append(URLEncoder.encode(state, "UTF-8")).append("&");

			buffer.append("partnertype").append("=").append(URLEncoder.encode(partnertype, "UTF-8")).append("&");
			buffer.append("person_name").append("=").append(URLEncoder.encode(person_name, "UTF-8")).append("&");
			buffer.append("company_name").append("=").append(URLEncoder.encode(company_name, "UTF-8")).append("&");
			buffer.append("addr1").append("=").append(URLEncoder.encode(addr1, "UTF-8")).append("&");
			buffer.append("addr2").append("=").append(URLEncoder.encode(addr2, "UTF-8")).append("&");
			buffer.append("zipcode").append("=").append(URLEncoder.encode(zipcode, "UTF-8")).append("&");
			buffer.append("sido").append("=").append(URLEncoder.encode(sido, "UTF-8")).append("&");
			
			
			buffer.append("phone").append("=").append(URLEncoder.encode(phone, "UTF-8")).append("&");
			buffer.append("handphone").append("=").append(URLEncoder.encode(handphone, "UTF-8")).append("&");
			buffer.append("email").append("=").append(URLEncoder.encode(email, "UTF-8")).append("&");
			buffer.append("ssnid").append("=").append(URLEncoder.encode(ssnid, "UTF-8")).append("&");
			buffer.append("motive").append("=").append(URLEncoder.encode(motive, "UTF-8")).append("&");
			
			
			buffer.append("bank").append("=").append(URLEncoder.encode(bank, "UTF-8")).append("&");
			buffer.append("office_num").append("=").append(URLEncoder.encode(office_num, "UTF-8")).append("&");
			buffer.append("owner_name").append("=").append(URLEncoder.encode(owner_name, "UTF-8")).append("&");
			buffer.append("account_num").append("=").append(URLEncoder.encode(account_num, "UTF-8")).append("&");
			buffer.append("owner_ssnid").append("=").append(URLEncoder.encode(owner_ssnid, "UTF-8")).append("&");
			
			buffer.append("card_kind").append("=").append(URLEncoder.encode(card_kind, "UTF-8")).append("&");
			buffer.append("card_num").append("=").append(URLEncoder.encode(card_num, "UTF-8")).append("&");
			buffer.append("period").append("=").append(URLEncoder.encode(period, "UTF-8")).append("&");
			
			
			
			buffer.append("fb_id").append("=").append(URLEncoder.encode(fb_id, "UTF-8")).append("&");
			buffer.append("fb_img").append("=").append(URLEncoder.encode(fb_img, "UTF-8")).append("&");
			
			buffer.append("tfdate").append("=").append(URLEncoder.encode(bank_day, "UTF-8"));

			OutputStreamWriter outStream = new OutputStreamWriter(
					http.getOutputStream(), "UTF-8");
			PrintWriter writer = new PrintWriter(outStream);
			writer.write(buffer.toString());
			writer.flush();
			// 주민번호, 카드번호 등이 포함되므로 내용은 로그에 남기지 않는다
			util.setLog("url buffer length ::: " + buffer.length());

			// As in the global request, an HTTP error status makes this read throw, and myResult
			// stays empty.
			InputStreamReader tmp = new InputStreamReader(
					http.getInputStream(), "UTF-8");
			BufferedReader reader = new BufferedReader(tmp);
			StringBuilder builder = new StringBuilder();
			String str;
			while ((str = reader.readLine()) != null) { // 라인단위로 읽는다
				builder.append(str);
			}
			
			myResult = builder.toString(); // 전송결과를 전역 변수에 저장
			util.setLog("HttpPostData result === " + myResult);

		} catch (MalformedURLException e) {
		} catch (IOException e) {
		} finally {
			if (http != null) http.disconnect();
		}
	}

	/**
	 * super.onBackPressed() finishes this activity by default. The code then also opens
	 * SponsorActivity, reusing it if it is on the stack, so back leads there.
	 */
	public void onBackPressed() {
		super.onBackPressed();

		Intent sponsor_intent = new Intent(SponsorRegularActivity.this,
				SponsorActivity.class);
		sponsor_intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(sponsor_intent);
		overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
		finish();

	}

	@Override
	protected void onDestroy() {
		removeImageDrawable();
		super.onDestroy();
		util.setLog(" call -------------------------------- SponsorRegularActivity ____ ondestroy");
	}

	/**
	 * Calls removeDrawable on each custom image view, button and layout held in a field. The null
	 * checks cover fields that were never looked up.
	 */
	private void removeImageDrawable() {
		if(img_sponsor_regular_background != null) { img_sponsor_regular_background.removeDrawable(); }
		if(img_sponsor_regular_reginum != null) { img_sponsor_regular_reginum.removeDrawable(); }
		if (img_sponsor_regular_01 != null) { img_sponsor_regular_01.removeDrawable(); }
		if (img_sponsor_regular_02 != null) { img_sponsor_regular_02.removeDrawable(); }
		if (img_sponsor_regular_03 != null) { img_sponsor_regular_03.removeDrawable(); }
		if (img_sponsor_regular_04 != null) { img_sponsor_regular_04.removeDrawable(); }
		if (img_sponsor_regular_05 != null) { img_sponsor_regular_05.removeDrawable(); }
		if (img_sponsor_regular_06 != null) { img_sponsor_regular_06.removeDrawable(); }
		if(img_sponsor_regular_07 != null) { img_sponsor_regular_07.removeDrawable(); }
		if(img_sponsor_regular_08 != null) { img_sponsor_regular_08.removeDrawable(); }
		if(img_sponsor_regular_09 != null) { img_sponsor_regular_09.removeDrawable(); }
		if(img_sponsor_regular_10 != null) { img_sponsor_regular_10.removeDrawable(); }
		if(img_sponsor_regular_11 != null) { img_sponsor_regular_11.removeDrawable(); }
		if(img_sponsor_regular_12 != null) { img_sponsor_regular_12.removeDrawable(); }
		if(img_sponsor_regular_13 != null) { img_sponsor_regular_13.removeDrawable(); }
		if(img_sponsor_regular_14 != null) { img_sponsor_regular_14.removeDrawable(); }
		if(img_sponsor_regular_15 != null) { img_sponsor_regular_15.removeDrawable(); }
		if(img_sponsor_regular_16 != null) { img_sponsor_regular_16.removeDrawable(); }
		if(img_sponsor_regular_17 != null) { img_sponsor_regular_17.removeDrawable(); }
		if(img_sponsor_regular_18 != null) { img_sponsor_regular_18.removeDrawable(); }
		if(img_sponsor_regular_19 != null) { img_sponsor_regular_19.removeDrawable(); }
		if (img_sponsor_regular_jumin_split != null) { img_sponsor_regular_jumin_split.removeDrawable(); }
		if (img_sponsor_regular_phone_split_1 != null) { img_sponsor_regular_phone_split_1.removeDrawable(); }
		if (img_sponsor_regular_phone_split_2 != null) { img_sponsor_regular_phone_split_2.removeDrawable(); }
		if (img_sponsor_regular_email_split != null) { img_sponsor_regular_email_split.removeDrawable(); }
		if (img_sponsor_regular_card_gigan_year != null) { img_sponsor_regular_card_gigan_year.removeDrawable(); }
		if (img_sponsor_regular_card_gigan_month != null) { img_sponsor_regular_card_gigan_month.removeDrawable(); }
		if (img_sponsor_regular_jumin_split_5 != null) { img_sponsor_regular_jumin_split_5.removeDrawable(); }
		if(img_sponsor_regular_jumin_split_6 != null) { img_sponsor_regular_jumin_split_6.removeDrawable(); }
		if(img_sponsor_regular_jumin_split_7 != null) { img_sponsor_regular_jumin_split_7.removeDrawable(); }
		if (img_sponsor_regular_jumin_split_8 != null) { img_sponsor_regular_jumin_split_8.removeDrawable(); }
		if (btn_sponsor_regular_confirm != null) { btn_sponsor_regular_confirm.removeDrawable(); }
		if (btn_sponsor_regular_cancel != null) { btn_sponsor_regular_cancel.removeDrawable(); }
		if (btn_sponsor_regular_addr_zipcode != null) { btn_sponsor_regular_addr_zipcode.removeDrawable(); }
		if (btn_sponsor_regular_policy_1 != null) { btn_sponsor_regular_policy_1.removeDrawable(); }
		if (btn_sponsor_regular_policy_2 != null) { btn_sponsor_regular_policy_2.removeDrawable(); }
		if (layout_sponsor_regular_background != null) { layout_sponsor_regular_background.removeDrawable(); }
		if (layout_sponsor_regular_content != null) { layout_sponsor_regular_content.removeDrawable(); }
		if (layout_sponsor_regular_bottom != null) { layout_sponsor_regular_bottom.removeDrawable(); }
		if (layout_sponsor_regular_card_bottom != null) { layout_sponsor_regular_card_bottom.removeDrawable(); }
        
	}

	/**
	 * Logs every key. The menu key also opens SettingActivity, and every key, the menu key
	 * included, still goes to the default handling.
	 */
	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		util.setLog("keycode ::: "+keycode+", event ::: "+event.toString());
		if (keycode == KeyEvent.KEYCODE_MENU) {
			Intent i = new Intent(this, SettingActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keycode, event);
	}

	/**
	 * Started only after a successful submission. It builds a KidsPacketDelete for this activity
	 * with a key from Constants, then posts message 0 to socketHandler after 10 ms.
	 */
	class FaceSocketThread extends Thread {

		public void run() {
			
			util.setLog("----------------- FaceSocketThread start");
			// The key joins projectCode, childCode and manageCode with hyphens. The leading ""
			// makes the first operand a string, so the parts are concatenated rather than added.
			new KidsPacketDelete(SponsorRegularActivity.this, "" + Constants.projectCode + "-" + Constants.childCode + "-" + Constants.manageCode);
			socketHandler.sendEmptyMessageDelayed(0, 10);
		}
	}
	

	/********************************************************
	 *
	 * 후원 데이터 서버 전송
	 *
	 ********************************************************/
	private class regSponsorDataTask extends AsyncTask<String, Void, Void> {

		/**
		 * Shows the wheel dialog on the UI thread before the send. The first submission creates
		 * it, and later ones show the kept instance again.
		 */
		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			if(progressDialog == null) {
				progressDialog = WheelProgressDialog.show(
					SponsorRegularActivity.this, "", "", true, true,
					null);
			} else {
				progressDialog.show();
			}
		}

		/**
		 * The request runs here, off the UI thread. The endpoint follows isCurrentTypeIsGlobal as
		 * it is at send time, and both senders report only through myResult.
		 */
		@Override
		protected Void doInBackground(String... params) {

			if (isCurrentTypeIsGlobal) {
				HttpGlobalSponPostData(); // 글로벌일 경우 데이터 전송
			} else {
				HttpSpecialSponPostData(); // 스페셜일 경우 데이터 전송
			}

			return null;
		}

		/**
		 * Back on the UI thread: closes the dialog if it is showing, then acts on the parsed
		 * reply.
		 */
		@Override
		protected void onPostExecute(Void result) {
			
			if(progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			util.setLog("myResult ::: " + myResult);

			
			try {
				// The JSONObject constructor throws JSONException for any body that is not a
				// single JSON object, including the empty body left by a failed send.
				JSONObject reply = new JSONObject(myResult);
				// optJSONObject returns null instead of throwing when "data" is missing or is not
				// an object.
				JSONObject data = reply.optJSONObject("data");
				
				if (data != null) {

					String mCode = util.getJsonTagStringValue("code", data);
					String mMessage = util.getJsonTagStringValue("message", data);

					// Only code "200" counts as success. Any other code, or no reply at all, shows a
					// toast and keeps this screen open with its input, and a reply without a "data"
					// object does nothing.
					if(mCode.equals("200")) {
						// The daemon thread is started before this screen finishes and runs
						// independently of it.
						FaceSocketThread t = new FaceSocketThread();
						t.setDaemon(true);
						t.start();

						// 결과 출력 Activity 호출
						Intent result_intent = new Intent(
								SponsorRegularActivity.this,
								SponsorResultActivity.class);
						// The result screen gets "global" or "special" to match the endpoint that
						// was used.
						result_intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);

						// 글로벌일 경우
						if (isCurrentTypeIsGlobal) {
							util.setLog("RESULT TYPE IS GLOBAL");
							result_intent.putExtra("type", "global");
						}
						// 스페셜일 경우
						else {
							util.setLog("RESULT TYPE IS SPECIAL");
							result_intent.putExtra("type", "special");
						}

						startActivity(result_intent);
						overridePendingTransition(R.anim.main_fade_in,
								R.anim.splashfade_out);
						finish();
						
						System.gc();
					} else {
						// The reply's message is only logged. The user sees a fixed toast text.
						Toast.makeText(SponsorRegularActivity.this, "서버 통신 및 데이터 등록 중 에러가 발생했습니다.", Toast.LENGTH_SHORT).show();
						util.setLog("spon 등록 중 에러 ::: " + mMessage);
					}
				}
				
			} catch (JSONException e) {
				// Parse failures print the stack trace and show the same toast as a code other
				// than "200".
				e.printStackTrace();
				Toast.makeText(SponsorRegularActivity.this, "서버 통신 및 데이터 등록 중 에러가 발생했습니다.", Toast.LENGTH_SHORT).show();
			}

			
		}
	}
}
