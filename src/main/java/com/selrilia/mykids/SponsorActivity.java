/*
 * Shows a sponsorship screen for the child picked earlier and routes the user to the next steps.
 * onCreate binds every view, sets fixed drawables and starts loading the child's photo from a URL
 * kept in Constants. It then scales each size and margin from an 800-unit design grid by
 * util.pixelGab. onResume refreshes the child's name from the shared Constants.childName. onClick
 * opens AlertActivity with a "type" extra for each button, and the two apply buttons require the
 * policy checkbox first. The header buttons, the back key and the menu key lead to other
 * activities, and onDestroy releases the drawables of each custom view.
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrilia.mykids.widget.HeadView;
import com.selrilia.mykids.widget.ShinhanButton;
import com.selrilia.mykids.widget.ShinhanImageView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;
import com.selrilia.mykids.widget.ShinhanRelativeLayout;

import kr.branovo.utility.Constants;
import kr.branovo.utility.DrawableManager;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

/**
 * Handles its own clicks: the five clickable views registered in initContent all report to onClick
 * below.
 */
public class SponsorActivity extends Activity implements OnClickListener {

	/**
	 * Shared helper taken in onCreate; it supplies pixelGab, the device width and logging. It must
	 * be set before initContent runs, because all sizing there reads it.
	 */
	private Utility util;

	// 레이아웃
	private ShinhanRelativeLayout layout_sponsor_background; // 전체 배경이미지 등록할 레이아웃
	private ShinhanRelativeLayout layout_sponsor_child_info; // 첫번째 상단 배너
	private ShinhanRelativeLayout layout_sponsor_middle_global; // 왼쪽 해외결연 배너
	private ShinhanRelativeLayout layout_sponsor_middle_special; // 오른쪽 특별가정 배너

	private ShinhanImageView img_sponsor_background; // 전체 배경
	private ShinhanImageView img_sponsor_child_picture; // 선택된 어린이의 초상화
	private TextView txt_sponsor_child_name; // 선택된 아이의 이름
	private ShinhanImageView img_sponsor_title_01; // sub06_tit_text01 (해외아동결연 vs
													// 국내특별가정후원
	private ShinhanImageView img_sponsor_title_02; // sub06_tit_line
	private ShinhanImageView img_sponsor_title_03; // sub06_tit_text02

	private ShinhanImageView img_sponsor_middle_global_icon; // 해외 아동 아이콘
	private ShinhanImageView img_sponsor_middle_global_1; // 해외 아동 텍스트 아이콘
	private ShinhanImageView img_sponsor_middle_global_2; // 해외 아동 텍스트 아이콘 1
	private ShinhanImageView img_sponsor_middle_global_3; // 버튼1 - 해외아동 결연가이드 버튼
	private ShinhanImageView img_sponsor_middle_special_icon; // 특별 가정 아이콘
	private ShinhanImageView img_sponsor_middle_special_1; // 특별 가정 텍스트 아이콘
	private ShinhanImageView img_sponsor_middle_special_2; // 특별 가정 텍스트 아이콘1
	private ShinhanImageView img_sponsor_middle_special_3; // 버튼2 - 결연 신청 안내

	private ShinhanLinearLayout layout_sponsor_top; // top 레이아웃
	private ShinhanLinearLayout layout_sponsor_middle; // middle 레이아웃
	private ShinhanLinearLayout layout_sponsor_bottom; // bottom 레이아웃

	private ShinhanButton btn_sponsor_policy; // 어린이 정책 자세히 보기 버튼
	private ShinhanButton btn_sponsor_middle_global; // 해외아동결연 신청 버튼
	private ShinhanButton btn_sponsor_middle_special; // 특별가정후원 신청 버튼
	/**
	 * Only read, in the two apply branches of onClick; nothing here sets or resets it, so its
	 * state is whatever the user left.
	 */
	private CheckBox check_sponsor_policy; // 체크박스

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		// Looked up on every call; the cast requires R.id.header in activity_sponsor to be a
		// HeadView.
		HeadView hv = (HeadView) findViewById(R.id.header);

		if (hasFocus) {

			// 홈 버튼 숨김
			hv.showHomeVisible(false); // imgHome
			hv.setVisibleCode(0);
		}

		// Left header button: the same navigation as onBackPressed, back to the result screen.
		hv.btnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(SponsorActivity.this, MyKidsResultActivity.class);
				// With CLEAR_TOP plus SINGLE_TOP, an existing MyKidsResultActivity in the task is
				// brought forward. Activities above it are removed and that instance gets the
				// intent instead of a new copy being created.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // 액티비티
																									// 2-3개
																									// 겹치지
																									// 않게
				startActivity(intent);
				
				// Animation
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
				// Finishing after the start keeps this screen out of the back stack; onDestroy
				// then frees its drawables.
				finish();
				// Only a request to the VM; collection is not guaranteed.
				System.gc();
			}
		});
		
		// Right header button: moves on to CampaignActivity with the same flags, transition and
		// finish as the left one.
		hv.btnRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(SponsorActivity.this, CampaignActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // 액티비티
																									// 2-3개
																									// 겹치지
																									// 않게
				startActivity(intent);
				
				// Animation
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
				finish();
				System.gc();

			}
			
		});
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Order matters: the content view must exist before initContent's findViewById calls, and
		// util and the drawable manager must exist before initContent uses them.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsor);

		// 객체 생성자를 불러옴
		util = Utility.getInstance(SponsorActivity.this);

		// 이미지 뿌리기 클래스 초기화
		if (Constants.dManager == null) {
			// Static manager shared across screens, created once by whichever activity gets here
			// first and built with that activity as its context.
			Constants.dManager = new DrawableManager(SponsorActivity.this);
		}

		initContent();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The name is read fresh from the shared Constants on every resume, so a name changed
		// while another screen was in front shows on return.
		txt_sponsor_child_name.setText(Constants.childName);
	}

	/**
	 * activity 레이아웃을 구성한다.
	 */
	private void initContent() {

		// 먼저 각 View 개체를 정의한다.
		layout_sponsor_background = (ShinhanRelativeLayout) findViewById(R.id.layout_sponsor_background);
		// Each cast assumes the matching XML element is of that custom type; a mismatch throws
		// ClassCastException here.
		layout_sponsor_child_info = (ShinhanRelativeLayout) findViewById(R.id.layout_sponsor_child_info);
		layout_sponsor_middle_global = (ShinhanRelativeLayout) findViewById(R.id.layout_sponsor_middle_global);
		layout_sponsor_middle_special = (ShinhanRelativeLayout) findViewById(R.id.layout_sponsor_middle_special);
		layout_sponsor_top = (ShinhanLinearLayout) findViewById(R.id.layout_sponsor_top);
		layout_sponsor_bottom = (ShinhanLinearLayout) findViewById(R.id.layout_sponsor_bottom);
		layout_sponsor_middle = (ShinhanLinearLayout) findViewById(R.id.layout_sponsor_middle);

		img_sponsor_background = (ShinhanImageView) findViewById(R.id.img_sponsor_background);
		img_sponsor_child_picture = (ShinhanImageView) findViewById(R.id.img_sponsor_child_picture);
		img_sponsor_title_01 = (ShinhanImageView) findViewById(R.id.img_sponsor_title_01);
		img_sponsor_title_02 = (ShinhanImageView) findViewById(R.id.img_sponsor_title_02);
		txt_sponsor_child_name = (TextView) findViewById(R.id.txt_sponsor_child_name);
		img_sponsor_title_03 = (ShinhanImageView) findViewById(R.id.img_sponsor_title_03);

		img_sponsor_middle_global_icon = (ShinhanImageView) findViewById(R.id.img_sponsor_middle_global_icon);
		img_sponsor_middle_global_1 = (ShinhanImageView) findViewById(R.id.img_sponsor_middle_global_1);
		img_sponsor_middle_global_2 = (ShinhanImageView) findViewById(R.id.img_sponsor_middle_global_2);
		img_sponsor_middle_global_3 = (ShinhanImageView) findViewById(R.id.img_sponsor_middle_global_3);
		img_sponsor_middle_special_icon = (ShinhanImageView) findViewById(R.id.img_sponsor_middle_special_icon);
		img_sponsor_middle_special_1 = (ShinhanImageView) findViewById(R.id.img_sponsor_middle_special_1);
		img_sponsor_middle_special_2 = (ShinhanImageView) findViewById(R.id.img_sponsor_middle_special_2);
		img_sponsor_middle_special_3 = (ShinhanImageView) findViewById(R.id.img_sponsor_middle_special_3);
		btn_sponsor_policy = (ShinhanButton) findViewById(R.id.btn_sponsor_policy);
		btn_sponsor_middle_global = (ShinhanButton) findViewById(R.id.btn_sponsor_middle_global);
		btn_sponsor_middle_special = (ShinhanButton) findViewById(R.id.btn_sponsor_middle_special);

		check_sponsor_policy = (CheckBox) findViewById(R.id.check_sponsor_policy);

		// 투명 설정을 한다.
		layout_sponsor_child_info.setBackgroundColor(Color.TRANSPARENT);
		// The two middle boxes get their own box artwork, while the other containers are made
		// transparent so the full-screen background image shows through.
		layout_sponsor_middle_global.setBackgroundResource(R.drawable.sub06_box01);
		layout_sponsor_middle_special.setBackgroundResource(R.drawable.sub06_box02);
		layout_sponsor_top.setBackgroundColor(Color.TRANSPARENT);
		layout_sponsor_bottom.setBackgroundColor(Color.TRANSPARENT);
		layout_sponsor_middle.setBackgroundColor(Color.TRANSPARENT);

		// 이미지를 set 한다.
		if (Constants.BACKGROUND_01 == null) {
			// Cached in a static field: loaded once and then reused by every later creation of
			// this screen instead of reloading the resource.
			Constants.BACKGROUND_01 = getResources().getDrawable(R.drawable.sub01_bg);// backgrounds
		}

		img_sponsor_background.setImageDrawable(Constants.BACKGROUND_01);
		// The photo is not set here; the shared manager receives the URL from
		// Constants.findingChildPhotoURL and the target view, and it fills the view.
		Constants.dManager.fetchDrawableOnThreadforURL(Constants.findingChildPhotoURL, img_sponsor_child_picture);

		img_sponsor_title_01.setImageResource(R.drawable.sub06_tit_text01);
		img_sponsor_title_02.setImageResource(R.drawable.sub06_tit_line);
		txt_sponsor_child_name.setBackgroundColor(Color.TRANSPARENT);
		img_sponsor_title_03.setImageResource(R.drawable.sub06_tit_text02);

		img_sponsor_middle_global_icon.setImageResource(R.drawable.sub06_box01_icon);
		img_sponsor_middle_global_1.setImageResource(R.drawable.sub06_box01_text);
		img_sponsor_middle_global_2.setImageResource(R.drawable.sub06_box01_text01);
		img_sponsor_middle_global_3.setImageResource(R.drawable.sub06_box01_btn_1);
		img_sponsor_middle_special_icon.setImageResource(R.drawable.sub06_box02_icon);
		img_sponsor_middle_special_1.setImageResource(R.drawable.sub06_box02_text);
		img_sponsor_middle_special_2.setImageResource(R.drawable.sub06_box02_text01);
		img_sponsor_middle_special_3.setImageResource(R.drawable.sub06_box02_btn_1);
		btn_sponsor_middle_global.setBackgroundResource(R.drawable.sub06_box01_btn);
		btn_sponsor_middle_special.setBackgroundResource(R.drawable.sub06_box02_btn);
		btn_sponsor_policy.setBackgroundResource(R.drawable.sub06_btn);

		// Pixel Gab에 따른 width! height 설정한다.
		layout_sponsor_top.getLayoutParams().width = (int) ((800 * util.pixelGab) / 100);
		layout_sponsor_top.getLayoutParams().height = (int) (((300 * util.pixelGab) / 100));
		layout_sponsor_bottom.getLayoutParams().width = (int) (((800 * util.pixelGab) / 100));
		layout_sponsor_bottom.getLayoutParams().height = (int) (((120 * util.pixelGab) / 100));
		layout_sponsor_middle.getLayoutParams().width = (int) (((800 * util.pixelGab) / 100));
		layout_sponsor_middle.getLayoutParams().height = (int) (((600 * util.pixelGab) / 100));

		// The child block is 600 of the 800 design units, next to the 273-unit square picture set
		// below.
		layout_sponsor_child_info.getLayoutParams().width = (int) (((600 * util.pixelGab) / 100));
		layout_sponsor_child_info.getLayoutParams().height = (int) (((300 * util.pixelGab) / 100));
		// Both boxes are 324×536 design units, so the two together take 648 of the middle row's
		// 800.
		layout_sponsor_middle_global.getLayoutParams().width = (int) (((324 * util.pixelGab) / 100));
		layout_sponsor_middle_global.getLayoutParams().height = (int) (((536 * util.pixelGab) / 100));
		layout_sponsor_middle_special.getLayoutParams().width = (int) (((324 * util.pixelGab) / 100));
		layout_sponsor_middle_special.getLayoutParams().height = (int) (((536 * util.pixelGab) / 100));
		img_sponsor_child_picture.getLayoutParams().width = (int) (((273 * util.pixelGab) / 100));
		img_sponsor_child_picture.getLayoutParams().height = (int) (((273 * util.pixelGab) / 100));

		img_sponsor_title_01.getLayoutParams().width = (int) (((227 * util.pixelGab) / 100));
		img_sponsor_title_01.getLayoutParams().height = (int) (((138 * util.pixelGab) / 100));
		img_sponsor_title_02.getLayoutParams().width = (int) (((345 * util.pixelGab) / 100));
		// At 5 design units this line truncates to 0 pixels whenever pixelGab is below 20 (for
		// example 5×19/100 = 0.95 → 0).
		img_sponsor_title_02.getLayoutParams().height = (int) (((5 * util.pixelGab) / 100));
		txt_sponsor_child_name.getLayoutParams().width = (int) (((300 * util.pixelGab) / 100));
		txt_sponsor_child_name.getLayoutParams().height = (int) (((65 * util.pixelGab) / 100));
		img_sponsor_title_03.getLayoutParams().width = (int) (((234 * util.pixelGab) / 100));
		img_sponsor_title_03.getLayoutParams().height = (int) (((30 * util.pixelGab) / 100));

		img_sponsor_middle_global_icon.getLayoutParams().width = (int) (((95 * util.pixelGab) / 100));
		img_sponsor_middle_global_icon.getLayoutParams().height = (int) (((84 * util.pixelGab) / 100));
		img_sponsor_middle_global_1.getLayoutParams().width = (int) (((209 * util.pixelGab) / 100));
		img_sponsor_middle_global_1.getLayoutParams().height = (int) (((103 * util.pixelGab) / 100));
		img_sponsor_middle_global_2.getLayoutParams().width = (int) (((182 * util.pixelGab) / 100));
		img_sponsor_middle_global_2.getLayoutParams().height = (int) (((35 * util.pixelGab) / 100));
		img_sponsor_middle_global_3.getLayoutParams().width = (int) (((159 * util.pixelGab) / 100));
		img_sponsor_middle_global_3.getLayoutParams().height = (int) (((48 * util.pixelGab) / 100));
		img_sponsor_middle_special_icon.getLayoutParams().width = (int) (((99 * util.pixelGab) / 100));
		img_sponsor_middle_special_icon.getLayoutParams().height = (int) (((87 * util.pixelGab) / 100));
		img_sponsor_middle_special_1.getLayoutParams().width = (int) (((165 * util.pixelGab) / 100));
		img_sponsor_middle_special_1.getLayoutParams().height = (int) (((103 * util.pixelGab) / 100));
		img_sponsor_middle_special_2.getLayoutParams().width = (int) (((182 * util.pixelGab) / 100));
		img_sponsor_middle_special_2.getLayoutParams().height = (int) (((35 * util.pixelGab) / 100));
		img_sponsor_middle_special_3.getLayoutParams().width = (int) (((159 * util.pixelGab) / 100));
		img_sponsor_middle_special_3.getLayoutParams().height = (int) (((48 * util.pixelGab) / 100));
		btn_sponsor_policy.getLayoutParams().width = (int) (((167 * util.pixelGab) / 100));
		btn_sponsor_policy.getLayoutParams().height = (int) (((56 * util.pixelGab) / 100));
		// Both apply buttons share one size, 195×93 design units.
		btn_sponsor_middle_global.getLayoutParams().width = (int) (((195 * util.pixelGab) / 100));
		btn_sponsor_middle_global.getLayoutParams().height = (int) (((93 * util.pixelGab) / 100));
		btn_sponsor_middle_special.getLayoutParams().width = (int) (((195 * util.pixelGab) / 100));
		btn_sponsor_middle_special.getLayoutParams().height = (int) (((93 * util.pixelGab) / 100));
		// --------------------

		// 특별한 간격 준풀 margin 을 둘 때에는 RelativeLayout.LayoutParams 을 사용해야 한다. 다른
		// 레이아웃에는 적용이 안된다.
		int nMargin;
		// Top offset of the whole layout, in three width ranges. Above 800 it is a plain scaled
		// 75. From 701 to 800 it adds half the shortfall from 800: at 720, dd = 40 and the base
		// becomes 115. At 700 or less it adds an eighth: at 480, dd = (800-480)/8 = 40, also 115.
		// At exactly 800, dd = 0, matching the first branch. Between 701 (dd 49, base 124) and 700
		// (dd 12, base 87) the value drops.
		if (util.getDeviceWidth() > 800) {
			nMargin = ((int) (((75 * util.pixelGab) / 100)));
		} else {
			if (util.getDeviceWidth() > 700) {
				int dd = (800 - util.getDeviceWidth())/2;
				nMargin = ((int) (((75+dd) * util.pixelGab) / 100));
			} else {
				
				// 480의 WVGA는 이정도로 해야 그럭저럭
				int dd = (800 - util.getDeviceWidth())/8;
				nMargin = ((int) (((75+dd) * util.pixelGab) / 100));
			}
		}
		
		// Margins need RelativeLayout.LayoutParams, so this cast and the later ones require each
		// view's parent in the XML to be a RelativeLayout; any other parent throws
		// ClassCastException.
		RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) layout_sponsor_top.getLayoutParams();
		lp1.setMargins(0, nMargin, 0, 0); // left, top, right, bottom

		// nMargin is reused for unrelated values; each assignment replaces the last before it is
		// applied.
		nMargin = (int) (((15 * util.pixelGab) / 100));
		RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) img_sponsor_child_picture.getLayoutParams();
		lp2.setMargins(0, 0, nMargin, 0);
		
		nMargin = ((int) (((30 * util.pixelGab) / 100)));
		int nMarginSide = ((int) (((5 * util.pixelGab) / 100)));
		// The extra 10 and 7 are added after scaling, so they stay fixed pixel counts on every
		// screen while the rest of the padding scales.
		layout_sponsor_middle_global.setPadding(nMarginSide, nMargin+10, nMarginSide, nMargin);
		layout_sponsor_middle_special.setPadding(nMarginSide, nMargin+7, nMarginSide, nMargin);

		RelativeLayout.LayoutParams lp5 = (RelativeLayout.LayoutParams) img_sponsor_middle_global_2.getLayoutParams();
		// The text lines and buttons inside both boxes use matching offsets: 15 units above the
		// second text and 20 above the guide button, on both sides.
		lp5.setMargins(0, ((int) (((15 * util.pixelGab) / 100))), 0, 0); // left,
																			// top,
																			// right,
																			// bottom

		RelativeLayout.LayoutParams lp6 = (RelativeLayout.LayoutParams) img_sponsor_middle_global_3.getLayoutParams();
		lp6.setMargins(0, ((int) (((20 * util.pixelGab) / 100))), 0, 0); // left,
																			// top,
																			// right,
																			// bottom

		RelativeLayout.LayoutParams lp7 = (RelativeLayout.LayoutParams) img_sponsor_middle_special_2.getLayoutParams();
		lp7.setMargins(0, ((int) (((15 * util.pixelGab) / 100))), 0, 0); // left,
																			// top,
																			// right,
																			// bottom

		RelativeLayout.LayoutParams lp8 = (RelativeLayout.LayoutParams) img_sponsor_middle_special_3.getLayoutParams();
		lp8.setMargins(0, ((int) (((20 * util.pixelGab) / 100))), 0, 0); // left,
																			// top,
																			// right,
																			// bottom

		btn_sponsor_policy.setOnClickListener(this);
		btn_sponsor_middle_global.setOnClickListener(this);
		btn_sponsor_middle_special.setOnClickListener(this);

		RelativeLayout.LayoutParams lp9 = (RelativeLayout.LayoutParams) img_sponsor_title_02.getLayoutParams();
		lp9.setMargins(0, ((int) (((20 * util.pixelGab) / 100))), 0, 0); // left,
																			// top,
																			// right,
																			// bottom

		RelativeLayout.LayoutParams lp10 = (RelativeLayout.LayoutParams) txt_sponsor_child_name.getLayoutParams();
		lp10.setMargins(0, ((int) (((5 * util.pixelGab) / 100))), 0, 0); // left,
																			// top,
																			// right,
																			// bottom

		RelativeLayout.LayoutParams lp11 = (RelativeLayout.LayoutParams) img_sponsor_title_03.getLayoutParams();
		lp11.setMargins(0, ((int) (((5 * util.pixelGab) / 100))), 0, 0); // left,
																			// top,
																			// right,
																			// bottom

		img_sponsor_middle_global_3.setOnClickListener(this);
		img_sponsor_middle_special_3.setOnClickListener(this);

		// Only horizontal padding is set (40 units left, 15 right), scaled like the rest.
		check_sponsor_policy.setPadding(((int) (((40 * util.pixelGab) / 100))), 0, ((int) (((15 * util.pixelGab) / 100))), 0);
		
		nMargin = (int) (((45 * util.pixelGab) / 100));
		RelativeLayout.LayoutParams lp12 = (RelativeLayout.LayoutParams) layout_sponsor_middle.getLayoutParams();
		// Insets the middle row by 45 scaled units on each side.
		lp12.setMargins(nMargin, 0, nMargin, 0); // left, top, right, bottom
		
		// --------------------
	}

	@Override
	public void onClick(View v) {

		Intent intent;

		switch (v.getId()) {
		// Shows the child policy text with no precondition.
		case R.id.btn_sponsor_policy: // 어린이 정책 자세히 보기
			intent = new Intent(SponsorActivity.this, AlertActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("type", "kidspolicy");
			startActivity(intent);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);

			break;

		case R.id.img_sponsor_middle_global_3: // 해외아동결연 가이드 버튼
			intent = new Intent(SponsorActivity.this, AlertActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("type", "global");
			startActivity(intent);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);

			break;

		case R.id.btn_sponsor_middle_global: // 체크박스 체크여부 확인 - 글로벌

			// Without the checkbox ticked, an error alert is shown instead of the agreement. The
			// drawable id and its 469×39 size are passed unscaled for AlertActivity to use.
			if (!check_sponsor_policy.isChecked()) {
				intent = new Intent(SponsorActivity.this, AlertActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.putExtra("type", "errormsg");
				intent.putExtra(Constants.EXTRA_ERROR_RES, R.drawable.sub06_alert_text);
				intent.putExtra(Constants.EXTRA_ERROR_WIDTH, 469);
				intent.putExtra(Constants.EXTRA_ERROR_HEIGHT, 39);

				startActivity(intent);
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			} else {
				// 현재 actvitity가 무엇인지 구분해놓는다.
				Constants.tempActivity = SponsorActivity.this;

				intent = new Intent(SponsorActivity.this, AlertActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.putExtra("type", "globalagree");
				startActivity(intent);
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			}
			break;

		// This branch alone uses CLEAR_TOP plus SINGLE_TOP instead of NO_HISTORY, and like the
		// global guide it needs no checkbox.
		case R.id.img_sponsor_middle_special_3: // 결연신청안내
			intent = new Intent(SponsorActivity.this, AlertActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // 액티비티 2-3개
																								// 겹치지 않게
			intent.putExtra("type", "special");
			startActivity(intent);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);

			break;

		// Mirrors the global apply branch; only the "specialagree" type differs.
		case R.id.btn_sponsor_middle_special: // 체크박스 체크여부 확인 - 스페셜

			if (!check_sponsor_policy.isChecked()) {
				intent = new Intent(SponsorActivity.this, AlertActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.putExtra("type", "errormsg");
				intent.putExtra(Constants.EXTRA_ERROR_RES, R.drawable.sub06_alert_text);
				intent.putExtra(Constants.EXTRA_ERROR_WIDTH, 469);
				intent.putExtra(Constants.EXTRA_ERROR_HEIGHT, 39);

				startActivity(intent);
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			} else {
				// 현재 actvitity가 무엇인지 구분해놓는다.
				Constants.tempActivity = SponsorActivity.this;

				intent = new Intent(SponsorActivity.this, AlertActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				intent.putExtra("type", "specialagree");
				startActivity(intent);
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			}

			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Runs before super.onDestroy, while the views are still attached to this activity.
		removeImageDrawable();

		super.onDestroy();
		util.setLog("============================== SponsorActivity onDestroy()");
	}

	@Override
	public void onBackPressed() {

		// The default back handling already finishes this activity; the result screen is then
		// started on top of that, and the later finish() repeats the finish.
		super.onBackPressed();

		Intent intent = new Intent(SponsorActivity.this, MyKidsResultActivity.class);
		// Same flags as the left header button, so an existing result screen is reused rather than
		// stacked.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // 액티비티
																							// 2-3개
																							// 겹치지
																							// 않게
		startActivity(intent);
		
		// Animation
		overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
		finish();
		System.gc();
	}

	// 이미지뷰 drawable 제거하는 메소드
	private void removeImageDrawable() {
		// Each field is checked for null because it stays null if initContent never ran. The
		// TextView and CheckBox are left out since they are plain widgets without removeDrawable.
		if (img_sponsor_background != null) {
			img_sponsor_background.removeDrawable();
		}

		if (img_sponsor_child_picture != null) {
			img_sponsor_child_picture.removeDrawable();
		}

		if (img_sponsor_title_01 != null) {
			img_sponsor_title_01.removeDrawable();
		}

		if (img_sponsor_title_02 != null) {
			img_sponsor_title_02.removeDrawable();
		}

		if (img_sponsor_title_03 != null) {
			img_sponsor_title_03.removeDrawable();
		}

		if (img_sponsor_middle_global_icon != null) {
			img_sponsor_middle_global_icon.removeDrawable();
		}

		if (img_sponsor_middle_global_1 != null) {
			img_sponsor_middle_global_1.removeDrawable();
		}

		if (img_sponsor_middle_global_2 != null) {
			img_sponsor_middle_global_2.removeDrawable();
		}

		if (img_sponsor_middle_global_3 != null) {
			img_sponsor_middle_global_3.removeDrawable();
		}

		if (img_sponsor_middle_special_icon != null) {
			img_sponsor_middle_special_icon.removeDrawable();
		}

		if (img_sponsor_middle_special_1 != null) {
			img_sponsor_middle_special_1.removeDrawable();
		}

		if (img_sponsor_middle_special_2 != null) {
			img_sponsor_middle_special_2.removeDrawable();
		}

		if (img_sponsor_middle_special_3 != null) {
			img_sponsor_middle_special_3.removeDrawable();
		}

		if (btn_sponsor_policy != null) {
			btn_sponsor_policy.removeDrawable();
		}

		if (btn_sponsor_middle_global != null) {
			btn_sponsor_middle_global.removeDrawable();
		}

		if (btn_sponsor_middle_special != null) {
			btn_sponsor_middle_special.removeDrawable();
		}

		if (layout_sponsor_background != null) {
			layout_sponsor_background.removeDrawable();
		}

		if (layout_sponsor_child_info != null) {
			layout_sponsor_child_info.removeDrawable();
		}

		if (layout_sponsor_middle_global != null) {
			layout_sponsor_middle_global.removeDrawable();
		}

		if (layout_sponsor_middle_special != null) {
			layout_sponsor_middle_special.removeDrawable();
		}

		if (layout_sponsor_top != null) {
			layout_sponsor_top.removeDrawable();
		}

		if (layout_sponsor_bottom != null) {
			layout_sponsor_bottom.removeDrawable();
		}
		
		if (layout_sponsor_middle != null) {
			layout_sponsor_middle.removeDrawable();
		}		
	}

	// 하드웨어 MENU 키가 눌릴경우 실행
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent i;

		// Every key press is logged with its code and event before any handling.
		util.setLog("keycode ::: " + keyCode + ", event ::: " + event.toString());

		// 메뉴 버튼일 경우 화면을 Setting Activity로 전환
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			// The menu key opens SettingActivity without finishing this screen, so back returns
			// here.
			i = new Intent(SponsorActivity.this, SettingActivity.class);
			startActivity(i);
		}
		// Always passed on to the default handling, including after the menu branch, so back and
		// other keys keep their usual behaviour.
		return super.onKeyDown(keyCode, event);
	}
}
