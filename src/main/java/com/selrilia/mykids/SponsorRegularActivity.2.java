package com.selrilia.mykids;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.InputType;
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
import com.selrilia.mykids.widget.ShinhanButton;
import com.selrilia.mykids.widget.ShinhanImageView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;
import com.selrilia.mykids.widget.ShinhanRelativeLayout;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

/**
 * Form screen for regular sponsorship. Every widget is sized and placed in fixed design units
 * scaled by util.pixelGab. Rows below the identifier section move up or down as the issue and bank
 * choices change, and initContent is run again to apply the new offsets.
 */
public class SponsorRegularActivity extends Activity implements View.OnClickListener {
	/**
	 * initContent reads util.pixelGab on almost every line and also calls util.getDeviceWidth().
	 * util must therefore be assigned before the first call, or initContent fails on its first
	 * sizing line.
	 */
	Utility util;
	
	private ShinhanRelativeLayout layout_sponsor_regular_background;
	private ShinhanRelativeLayout layout_sponsor_regular_content;
	private ShinhanLinearLayout layout_sponsor_regular_bottom;
	private ShinhanLinearLayout layout_sponsor_regular_card_bottom;
	
	private ShinhanButton btn_sponsor_regular_confirm;
	private ShinhanButton btn_sponsor_regular_cancel;
	private ShinhanButton btn_sponsor_regular_addr_zipcode;
	private ShinhanButton btn_sponsor_regular_policy_1;
	private ShinhanButton btn_sponsor_regular_policy_2;
	
	private ShinhanImageView img_sponsor_regular_background;
	private ShinhanImageView img_sponsor_regular_01;
	private ShinhanImageView img_sponsor_regular_reginum;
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
	private ShinhanImageView img_sponsor_regular_jumin_split;
	private ShinhanImageView img_sponsor_regular_phone_split_1;
	private ShinhanImageView img_sponsor_regular_phone_split_2;
	private ShinhanImageView img_sponsor_regular_email_split;
	private ShinhanImageView img_sponsor_regular_card_gigan_year;
	private ShinhanImageView img_sponsor_regular_card_gigan_month;
	private ShinhanImageView img_sponsor_regular_policy_1;
	private ShinhanImageView img_sponsor_regular_policy_2;
	
	private EditText txt_sponsor_regular_name;
	private EditText txt_sponsor_regular_jumin_1;
	private EditText txt_sponsor_regular_jumin_2;
	private EditText txt_sponsor_regular_jumin_add_1;
	private EditText txt_sponsor_regular_jumin_add_2;
	private EditText txt_sponsor_regular_jumin_add_3;
	private EditText txt_sponsor_regular_jumin_add_4;
	private EditText txt_sponsor_regular_jumin_add_5;
	private EditText txt_sponsor_regular_jumin_add_6;
	private EditText txt_sponsor_regular_phone_2;
	private EditText txt_sponsor_regular_phone_3;
	private EditText txt_sponsor_regular_email_1;
	private EditText txt_sponsor_regular_email_2;
	private EditText txt_sponsor_regular_addr_1;
	private EditText txt_sponsor_regular_addr_2;
	private EditText txt_sponsor_regular_addr_3;
	private EditText txt_sponsor_regular_card_number;
	private EditText txt_sponsor_regular_card_juin;
	private EditText txt_sponsor_regular_card_jumin_1;
	
	private RadioGroup radio_sponsor_regular_issue;
	private RadioGroup radio_sponsor_regular_jumin;
	private RadioGroup radio_sponsor_regular_bank;
	private RadioGroup radio_sponsor_regular_card_jumin;
	private RadioGroup radio_sponsor_regular_bank_day;
	private RadioButton rad_sponsor_regular_card_day;
	
	private Spinner spin_sponsor_regular_motive;
	private Spinner spin_sponsor_regular_phone_1;
	private Spinner spin_sponsor_regular_card_name;
	private Spinner spin_sponsor_regular_card_gigan_year;
	private Spinner spin_sponsor_regular_card_gigan_month;
	
	private CheckBox check_sponsor_regular_card_juin;
	private CheckBox check_sponsor_regular_policy_1;
	private CheckBox check_sponsor_regular_policy_2;
	
	/**
	 * Design-unit top margin of img_sponsor_regular_16. It stays 0 until the issue listener sets
	 * it to 1787 (first bank option) or 1644 (other bank option). On the first pass that row is
	 * therefore placed at margin 0.
	 */
	private int nheight = 0;
	/**
	 * Design units by which every row from the phone row down is moved up. It is 0 for the first
	 * issue option and 276 for the other. The rows above the phone row never use it.
	 */
	private int nGab_Issue = 0;
	/**
	 * Set together with nGab_Issue_card by the issue listener, always to the same value: 0 when
	 * check_bank is true, 90 otherwise. Rows that add one and subtract the other therefore do not
	 * move when the bank choice changes.
	 */
	private int nGab_Issue_bank = 0;
	private int nGab_Issue_card = 0;
	/**
	 * Left and right padding shared by the radio buttons and policy checkboxes. They are
	 * recomputed on every initContent pass from the device model, SDK level and device width.
	 */
	private int nPaddingLeft = 0;
	private int nPaddingRight = 0;
	/**
	 * True only for the first initContent pass. The issue listener clears it before re-running
	 * initContent. This skips the one-time work on later passes: drawables, default radio
	 * selections and spinner adapters.
	 */
	private boolean check = true;
	/**
	 * True while the first bank radio option is chosen. It only moves rows when the issue listener
	 * next re-runs initContent. Changing the bank choice alone does not re-layout.
	 */
	private boolean check_bank = true;
	
	/**
	 * Read by the card-holder checkbox listener. It picks the card_jumin radio option (index 0
	 * when true, index 1 when false). It also picks which identifier fields are copied: jumin_1,
	 * or jumin_add_1..3.
	 */
	boolean isJuminVisible = true;
	/**
	 * Written only by the card_jumin listener. Index 0 there sets it true and index 1 sets it
	 * false.
	 */
	boolean isBankJumin = true;
	
	/**
	 * Looks up, skins, sizes, positions and wires every widget of the form. It runs once at setup
	 * and again from the issue listener each time the issue option changes. It is therefore
	 * re-entrant: anything outside the check blocks is redone on every pass. It needs the content
	 * view already set, because each findViewById result is cast and used directly.
	 */
	private void initContent() {
		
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
		
		
		// The card identifier field takes digits only, so the keyboard opens in number mode.
		txt_sponsor_regular_card_jumin_1.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		
		// One-time skinning. On later passes the drawables set here stay in place, and only sizes,
		// margins and padding are recomputed below.
		if(check){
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
		
		// Every size and margin follows one rule: design value times util.pixelGab divided by 100,
		// truncated toward zero by the int cast. For example, with pixelGab 135 the 800-unit width
		// becomes 1080 and the 93-unit button height becomes 125 (125.55 truncated).
		layout_sponsor_regular_bottom.getLayoutParams().width 		= (int)((float)800*util.pixelGab/100);
		layout_sponsor_regular_bottom.getLayoutParams().height 		= (int)((float)190*util.pixelGab/100);

		layout_sponsor_regular_content.getLayoutParams().width 		= (int)((float)800*util.pixelGab/100);
		// The content shrinks by the same amount the lower rows move up. With the second issue
		// option, 2400 - 276 = 2124 design units, or 2124 px at pixelGab 100.
		layout_sponsor_regular_content.getLayoutParams().height 	= (int)((float)(2400-nGab_Issue)*util.pixelGab/100);
		
		layout_sponsor_regular_card_bottom.getLayoutParams().width = (int)((float)690*util.pixelGab/100);
		layout_sponsor_regular_card_bottom.getLayoutParams().height = (int)((float)316*util.pixelGab/100);
		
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
		
		img_sponsor_regular_reginum.getLayoutParams().width 	= (int)((float)800*util.pixelGab/100);
		img_sponsor_regular_reginum.getLayoutParams().height 	= (int)((float)262*util.pixelGab/100);
		
		img_sponsor_regular_01.getLayoutParams().width 	= (int)((float)287*util.pixelGab/100);
		img_sponsor_regular_01.getLayoutParams().height 	= (int)((float)42*util.pixelGab/100);
		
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
		
		spin_sponsor_regular_motive.getLayoutParams().width 	= (int)((float)470*util.pixelGab/100);
		spin_sponsor_regular_motive.getLayoutParams().height 	= (int)((float)45*util.pixelGab/100);
		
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
		
		check_sponsor_regular_card_juin.getLayoutParams().width 	= (int)((float)350*util.pixelGab/100);
		check_sponsor_regular_card_juin.getLayoutParams().height 	= (int)((float)51*util.pixelGab/100);
		
		
		// All five radio groups share the 46-unit row height, matching the height given to each of
		// their buttons below.
		radio_sponsor_regular_issue.getLayoutParams().height 	= (int)((float)46*util.pixelGab/100);
		radio_sponsor_regular_jumin.getLayoutParams().height 	= (int)((float)46*util.pixelGab/100);
		radio_sponsor_regular_bank.getLayoutParams().height 	= (int)((float)46*util.pixelGab/100);
		radio_sponsor_regular_card_jumin.getLayoutParams().height 	= (int)((float)46*util.pixelGab/100);
		radio_sponsor_regular_bank_day.getLayoutParams().height 	= (int)((float)46*util.pixelGab/100);
		
		
		// Radio button text padding depends on device maker, OS version and screen width
		if(Build.MODEL.indexOf("LG") > -1 || Build.VERSION.SDK_INT <= 16){
			nPaddingLeft = (int)((float)50 * util.pixelGab / 100);
			nPaddingRight = (int)((float)15 * util.pixelGab / 100);
		}else{
			if(util.getDeviceWidth() < 500){
				nPaddingLeft = (int)((float)45 * util.pixelGab / 100);
				nPaddingRight = (int)((float)15 * util.pixelGab / 100);
			}else{
				nPaddingLeft = (int)((float)20 * util.pixelGab / 100);
				nPaddingRight = (int)((float)15 * util.pixelGab / 100);
			}
		}
		
		// Default selections run only on the first pass. The issue listener re-runs initContent
		// from inside its own callback. Re-checking child 0 there would override the option the
		// user has just picked.
		if(check){
			// Each child is cast to RadioButton. Any other view type inside these groups would
			// make the cast throw.
			for(int i=0 ; i<radio_sponsor_regular_issue.getChildCount() ; i++){
				RadioButton rb = (RadioButton) radio_sponsor_regular_issue.getChildAt(i);
				rb.getLayoutParams().height	= (int)((float)46*util.pixelGab/100);
				rb.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
				
				// Child 0 is checked and all others unchecked, so each group starts on its first
				// option.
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
		
		// This group is outside the check block. On every pass, including re-layouts from the
		// issue listener, the identifier choice goes back to its first option. Once the jumin
		// listener is attached, that change reaches it.
		for(int i=0 ; i<radio_sponsor_regular_jumin.getChildCount() ; i++){
			RadioButton rb = (RadioButton) radio_sponsor_regular_jumin.getChildAt(i);
			rb.getLayoutParams().height	= (int)((float)46*util.pixelGab/100);
			rb.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
			
			if(i == 0)	rb.setChecked(true);
			else rb.setChecked(false);
		}
		
		// This single radio button uses a fixed 40/15 padding instead of the device-dependent
		// nPaddingLeft/nPaddingRight.
		rad_sponsor_regular_card_day.getLayoutParams().height	= (int)((float)46*util.pixelGab/100);
		rad_sponsor_regular_card_day.setPadding((int)((float)40*util.pixelGab/100), 0, (int)((float)15*util.pixelGab/100), 0);
		
		// The card-holder checkbox also uses the fixed 40/15 padding. The two policy checkboxes
		// below follow the radio padding.
		check_sponsor_regular_card_juin.setPadding((int)((float)40*util.pixelGab/100), 0, (int)((float)15*util.pixelGab/100), 0);
		check_sponsor_regular_policy_1.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
		check_sponsor_regular_policy_2.setPadding(nPaddingLeft, 0, nPaddingRight, 0);
		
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
		
		
		// The motive spinner gets 4 units of inner padding and the other inputs get 7. At pixelGab
		// 100 that is 4 px and 7 px, and at 150 it is 6 px and 10 px.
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
		
			// The left padding is twice the others. With 13 units at pixelGab 100, that gives 26
			// px left and 13 px top, right and bottom.
			nPaddingText = (int)((float)13 * util.pixelGab / 100);
			layout_sponsor_regular_card_bottom.setPadding(nPaddingText*2, nPaddingText, nPaddingText, nPaddingText);
			
		// Policy text margins depend on width first, then on the same LG / SDK 16 split used for
		// radio padding. Wide non-LG devices above SDK 16 get 28 top and 45 bottom. Narrow ones
		// get no vertical margin. LG or SDK 16 and below get 5 top and 20 bottom at any width.
		if(util.getDeviceWidth() > 700){
			if(Build.MODEL.indexOf("LG") <= -1 && Build.VERSION.SDK_INT > 16){
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_1.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)28 * util.pixelGab / 100), 0,(int)((float)45 * util.pixelGab / 100));
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_2.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)28 * util.pixelGab / 100), 0,0);
			}else{	
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_1.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)5 * util.pixelGab / 100), 0,(int)((float)20 * util.pixelGab / 100));
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_2.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)5 * util.pixelGab / 100), 0,0);
			}
		}else{	
			if(Build.MODEL.indexOf("LG") <= -1 && Build.VERSION.SDK_INT > 16){
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_1.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), 0 , 0, 0);
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_2.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), 0 , 0,0);
			}else{	
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_1.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)5 * util.pixelGab / 100), 0,(int)((float)20 * util.pixelGab / 100));
				((LinearLayout.LayoutParams)img_sponsor_regular_policy_2.getLayoutParams()).setMargins((int)((float)43 * util.pixelGab / 100), (int)((float)5 * util.pixelGab / 100), 0,0);
			}
		}
		
		// Adapters are attached only on the first pass. Re-layouts from the issue listener
		// therefore keep whatever the user already selected in these spinners.
		if(check){	
			// Each spinner's items come from a string-array resource. The closed spinner shows
			// spinner_textview, and the open list uses the platform dropdown item layout.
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

		// The first address field cannot be typed into. Both it and the zipcode button are routed
		// to this activity's onClick.
		txt_sponsor_regular_addr_1.setEnabled(false);
		txt_sponsor_regular_addr_1.setOnClickListener(this);
		btn_sponsor_regular_addr_zipcode.setOnClickListener(this);
		btn_sponsor_regular_policy_1.setOnClickListener(this);
		btn_sponsor_regular_policy_2.setOnClickListener(this);
		
		btn_sponsor_regular_confirm.setOnClickListener(this);
		btn_sponsor_regular_cancel.setOnClickListener(this);
		
		// Switching the issue option recomputes all row offsets and re-runs initContent. The first
		// option keeps every row in place. The other option moves the lower rows up by 276 units.
		radio_sponsor_regular_issue.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			RadioButton rb;
			
				// The checked child's position decides the behaviour, not checkedId. Reordering
				// the buttons in the layout swaps which option shifts the rows.
				for(int i = 0; i < group.getChildCount(); i++){
					rb = (RadioButton) group.getChildAt(i);
					
					if(rb.isChecked()) {
						if(i == 0) {
							// First option: no vertical shift, so the identifier section stays
							// above the phone row.
							nGab_Issue = 0;
							
							// Bank offsets are taken from check_bank here, so a bank change only
							// shows after the next issue change. Worked example with check_bank
							// false: the expiry row goes from 1554 to 1644 and the card-day radio
							// from 1640 to 1730. img_sponsor_regular_16 lands at 1644 + 90 = 1734.
							// The card-holder row stays at 1554 - 90 + 90 = 1554.
							if(check_bank) { nGab_Issue_bank = 0; nGab_Issue_card = 0; nheight = 1787;}
							else {nGab_Issue_bank = 90; nGab_Issue_card = 90; nheight = 1644;}

							// Cleared before initContent so the one-time block is skipped.
							// Otherwise the default-selection loop would re-check child 0 of this
							// group during this callback.
							check=false;
							initContent();
							
            				// Visibility is applied after initContent, because initContent itself
            				// ends by calling setBankVisible(true).
            				setIssueVisible(true);
            				
            				txt_sponsor_regular_jumin_1.requestFocus();
						} 
						else{
							// Second option: the lower rows move up by 276 units. The phone row's
							// 680 becomes 404, the same top the identifier row uses.
							nGab_Issue = 276;
							
							if(check_bank) { nGab_Issue_bank = 0; nGab_Issue_card = 0; nheight = 1787;}
							else {nGab_Issue_bank = 90; nGab_Issue_card = 90; nheight = 1644;}
							
							check=false;
							initContent();
							
            				setIssueVisible(false);
            				
            				txt_sponsor_regular_name.requestFocus();
						}
						
					}
				}
			}
		});
		
		// Choosing the identifier type switches which input set is shown. Focus goes to the first
		// field of that set: jumin_1 for index 0, jumin_add_1 otherwise.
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
		
		// Acts only while the first bank option is checked. With any other bank option this
		// listener changes neither the fields nor isBankJumin.
		radio_sponsor_regular_card_jumin.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
			RadioButton rb;
			
				for(int i = 0; i < group.getChildCount(); i++){
					rb = (RadioButton) group.getChildAt(i);
					// The bank group's first child is read on every iteration. The loop does
					// nothing unless both that child and the current card_jumin child are checked.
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
		
		// Records the bank choice and toggles the bank section. Focus goes to the card number
		// field for either option. Row offsets for the choice are applied only when the issue
		// listener next re-runs initContent.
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
		
		// Checked on every pass, so a re-layout always leaves the card-day option selected.
		rad_sponsor_regular_card_day.setChecked(true);
		
		// Card-holder checkbox. When checked, it copies the name (and, in some cases, the
		// identifier) into the card section and locks the name field. When unchecked, it clears
		// those fields and unlocks the name field.
		check_sponsor_regular_card_juin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {  
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {  
				int i = 0;
				RadioButton rb,rb1;
				// The card_jumin radio is synced to the identifier type only when the first issue
				// option is active. Each setChecked below can trigger the card_jumin listener.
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

				// The checked issue option, the isJuminVisible flag and check_bank together select
				// one of eight branches for checked, and eight for unchecked.
				for(i = 0; i < radio_sponsor_regular_issue.getChildCount(); i++){
					rb = (RadioButton)radio_sponsor_regular_issue.getChildAt(i);
					
					if (isChecked)
		        	{
		        		if(rb.isChecked()){
		        			if(i == 0){
		        				if(isJuminVisible){
		        					if(check_bank){
		        						// First issue option, first identifier type and first bank
		        						// option: the name and jumin_1 are copied. This is the
		        						// only case that fills txt_sponsor_regular_card_jumin_1.
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				String jumin1 = txt_sponsor_regular_jumin_1.getText().toString();
				        				String jumin2 = txt_sponsor_regular_jumin_2.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				// The copied name is made unfocusable so it cannot be
				        				// edited while the checkbox stays checked.
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
				        				
				        				txt_sponsor_regular_card_jumin_1.setText(jumin1);
				        				txt_sponsor_regular_card_jumin_1.requestFocus();
		        					}else{
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				txt_sponsor_regular_card_juin.requestFocus();
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
		        					}
		        				}else{
		        					// Other identifier type with the first bank option: the three
		        					// jumin_add fields are copied one-to-one into jumin_add_4..6.
		        					// Focus then goes to the last of them.
		        					if(check_bank){
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				String jumin1 = txt_sponsor_regular_jumin_add_1.getText().toString();
				        				String jumin2 = txt_sponsor_regular_jumin_add_2.getText().toString();
				        				String jumin3 = txt_sponsor_regular_jumin_add_3.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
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
		        				// Second issue option: only the name is copied. With the first
		        				// identifier type and first bank option, the card_jumin radio is
		        				// also reset to its first option.
		        				if(isJuminVisible){
		        					if(check_bank){
		        						String name = txt_sponsor_regular_name.getText().toString();
				        				txt_sponsor_regular_card_juin.setText(name);
				        				txt_sponsor_regular_card_juin.requestFocus();
				        				txt_sponsor_regular_card_juin.setFocusableInTouchMode(false);
				        				txt_sponsor_regular_card_juin.setFocusable(false);
				        				
				        				// Resets the card_jumin buttons to a fixed 20/20 padding
				        				// and checks index 0, instead of using the
				        				// device-dependent padding from initContent.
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
		        		// Unchecked: each branch reverses its checked counterpart. Fields filled
		        		// there are cleared, and the name field becomes focusable again.
		        		if(rb.isChecked()){
		        			
		        			if(i == 0)
		        			{
		        				if(isJuminVisible)
		        				{
		        					if(check_bank)
		        					{
		        						// Clears the identifier copied in the first-issue,
		        						// first-bank, first-type case, together with the name.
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
		        						// Clears the three identifier fields copied in the
		        						// other-type, first-bank case.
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
		
		
		// Text watchers are attached to the identifier and phone fields. This runs on every
		// initContent pass.
		txt_sponsor_regular_jumin_1.addTextChangedListener(watcher_jumin_1);
		txt_sponsor_regular_jumin_2.addTextChangedListener(watcher_jumin_2);
		txt_sponsor_regular_card_jumin_1.addTextChangedListener(watcher_jumin_3);
		txt_sponsor_regular_phone_2.addTextChangedListener(watcher_phone_2);
		txt_sponsor_regular_phone_3.addTextChangedListener(watcher_phone_3);
		
		// Runs on every pass, including re-layouts from the issue listener. The bank section is
		// set for the first option regardless of check_bank.
		setBankVisible(true);
	}
	
	


}
