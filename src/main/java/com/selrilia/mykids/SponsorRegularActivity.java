package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import com.selrilia.mykids.widget.HeadView;
import com.selrilia.mykids.widget.ShinhanButton;
import com.selrilia.mykids.widget.ShinhanImageView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;
import com.selrilia.mykids.widget.ShinhanRelativeLayout;
import com.selrilia.mykids.widget.WheelProgressDialog;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class SponsorRegularActivity extends Activity implements
		View.OnClickListener {

	private ShinhanLinearLayout layout_sponsor_regular_card_bottom;
	private ShinhanLinearLayout layout_sponsor_regular_bottom;
	private ShinhanRelativeLayout layout_sponsor_regular_background;
	private ShinhanRelativeLayout layout_sponsor_regular_content;
	private boolean isCurrentTypeIsGlobal = true;
	
	Utility util;
	private int nheight = 0;
	private int nGab_Issue = 0;
	private int nGab_Issue_bank = 0;
	private int nGab_Issue_card = 0;

	private ShinhanImageView img_sponsor_regular_jumin_split_5;
	private ShinhanImageView img_sponsor_regular_jumin_split_6;
	private ShinhanImageView img_sponsor_regular_jumin_split_7;
	private ShinhanImageView img_sponsor_regular_jumin_split_8;
	private int nPaddingLeft = 0;
	private int nPaddingRight = 0;

	String myResult = "";

	WheelProgressDialog progressDialog;
	
	public Handler socketHandler = new Handler() {
		public void handleMessage(Message msg) {
			

		}
	};
	
	private String state = "";
	private String partnertype = "";
	private String person_name = "";
	private String company_name = "";
	private String addr1 = "";
	private String addr2 = "";
	private String zipcode = "";
	private String sido = "";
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
	// Layout 설정값
	private Spinner spin_sponsor_regular_card_gigan_month;
	private Spinner spin_sponsor_regular_card_gigan_year;


	private ShinhanImageView img_sponsor_regular_card_gigan_month;
	private ShinhanImageView img_sponsor_regular_card_gigan_year;
	
	private ShinhanButton btn_sponsor_regular_addr_zipcode;

	private CheckBox check_sponsor_regular_card_juin;
	private CheckBox check_sponsor_regular_policy_1;
	private CheckBox check_sponsor_regular_policy_2;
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

	private EditText txt_sponsor_regular_jumin_add_1;
	private EditText txt_sponsor_regular_jumin_add_2;
	private EditText txt_sponsor_regular_jumin_add_3;
	
	private EditText txt_sponsor_regular_jumin_add_4;
	private EditText txt_sponsor_regular_jumin_add_5;
	private EditText txt_sponsor_regular_jumin_add_6;

	private EditText txt_sponsor_regular_card_number;
	private EditText txt_sponsor_regular_card_jumin_1;
	private EditText txt_sponsor_regular_card_juin;
	private RadioGroup radio_sponsor_regular_card_jumin;

	private Spinner spin_sponsor_regular_card_name;


	private RadioGroup radio_sponsor_regular_bank;
	private RadioGroup radio_sponsor_regular_bank_day;

	private RadioGroup radio_sponsor_regular_jumin;

	private RadioGroup radio_sponsor_regular_issue;

	private Spinner spin_sponsor_regular_phone_1;
	private EditText txt_sponsor_regular_phone_2;
	private EditText txt_sponsor_regular_phone_3;

	private Spinner spin_sponsor_regular_motive;

	private boolean check = true;
	private boolean check_bank = true;
	private String addrResult = "";

	boolean isIssueVisible = true;
	boolean isJuminVisible = true;
	private boolean isBankVisible = false;
	
	boolean isBankJumin = true;
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		HeadView hv = (HeadView)findViewById(R.id.header);
		
		if (hasFocus) {
			hv.showHomeVisible(false);
			hv.setVisibleCode(0);
		}
		
		hv.btnLeft.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SponsorRegularActivity.this, SponsorActivity.class);
				
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				
				startActivity(intent);
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
				finish();
				
				System.gc();
			}
		});
		
		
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
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsor_regular);
		
		util = Utility.getInstance(this);

		addJuminView();
		
		initContent();
	}
	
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
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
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

}
