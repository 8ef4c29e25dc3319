/*
 * Shows a result screen that pairs an adult photo with a child image and a headline, in one of two
 * variants chosen by the intent's "type" extra. onCreate binds the views once and sizes them by
 * scaling fixed pixel values with util.pixelGab, with extra branches for narrow devices. onResume
 * and onNewIntent then call setSubtitle to pick the variant, load the images and lay out the
 * child-name subtitle. The header buttons are wired each time window focus changes, and every exit
 * path leaves with CLEAR_TOP|SINGLE_TOP for MainActivity or CampaignActivity. onDestroy releases
 * drawables from the bound image and layout views.
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrilia.mykids.widget.HeadView;
import com.selrilia.mykids.widget.ShinhanImageView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;
import com.selrilia.mykids.widget.ShinhanRelativeLayout;

import java.io.FileNotFoundException;

import kr.branovo.utility.Constants;
import kr.branovo.utility.DrawableManager;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class SponsorResultActivity extends Activity {
	
	// layout & imageview
	private ShinhanRelativeLayout layout_sponsor_result_background, layout_sponsor_result_subtitle_01, layout_sponsor_result_subtitle_02;
	/**
	 * Container views looked up once in initContent; their layout params are resized there, and
	 * their drawables are released in removeImageDrawable.
	 */
	private ShinhanLinearLayout layout_sponsor_result_top, layout_sponsor_result_bottom, layout_sponsor_result_middle, 
	layout_sponsor_result_middle_1, layout_sponsor_result_middle_2, 
	layout_sponsor_result_middle_1_sub_1, layout_sponsor_result_middle_1_sub_2;
	/**
	 * Image views also bound in initContent; setSubtitle later swaps the title, text and child
	 * images for the chosen variant, so they must be bound before the first onResume.
	 */
	private ShinhanImageView img_sponsor_result_background,img_sponsor_result_title, img_sponsor_result_adult, img_sponsor_result_split, img_sponsor_result_child,
	img_sponsor_result_text, img_sponsor_result_subtitle_04;
	/**
	 * This label and the images on the next line are not bound in initContent but looked up inside
	 * layout_sponsor_result_subtitle_01 on every setSubtitle call, so they stay null until the
	 * first onResume.
	 */
	private TextView txt_subtitle_childname;
	private ShinhanImageView img_subtitle_iv1,img_subtitle_iv2, img_subtitle_iv3, img_subtitle_iv4;
	/**
	 * Shared helper from Utility.getInstance; it supplies pixelGab for every size calculation and
	 * the device width that selects the layout branches.
	 */
	private Utility util;
	/**
	 * Intent last read in onResume or received in onNewIntent; setSubtitle reads its "type" extra,
	 * and a null intent falls through to the regular variant.
	 */
	private Intent intent;
	
	@Override
	public void onWindowFocusChanged(boolean focus) {
		super.onWindowFocusChanged(focus);
		
		HeadView hv = (HeadView) findViewById(R.id.header);
		hv.showHomeVisible(true);
		hv.setVisibleCode(0);
		hv.btnLeft.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view)
			{
				// The left header button reuses this activity's own back handling, which leads to
				// MainActivity.
				SponsorResultActivity.this.onBackPressed();
			}
		});
		hv.btnRight.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View view)
			{
				Intent intent  = new Intent(SponsorResultActivity.this, CampaignActivity.class);
				// CLEAR_TOP|SINGLE_TOP brings back an existing CampaignActivity in the task and
				// finishes the activities above it instead of stacking a new one; this activity is
				// then finished explicitly as well.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				SponsorResultActivity.this.startActivity(intent);
				SponsorResultActivity.this.overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
				finish();
				System.gc();
			}
		});
	}
	
	// 초기화
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sponsor_result);		
		util = Utility.getInstance(this);
		// The DrawableManager is created here if absent because the regular branch of setSubtitle
		// uses Constants.dManager, and onResume, which calls setSubtitle, always follows onCreate.
		if (Constants.dManager == null)
			Constants.dManager = new DrawableManager(this);
		
		initContent();	
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on every resume; because onNewIntent calls setIntent, getIntent returns the
		// latest intent rather than the one that first created the activity.
		intent = getIntent();
		this.setSubtitle();
			
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent becomes the activity's intent and the subtitle is rebuilt at once, because
		// this activity can be brought back with CLEAR_TOP|SINGLE_TOP instead of being recreated.
		setIntent(intent);
		this.intent = intent;
		this.setSubtitle();
	}
	
	// 이미지해상도 initalize
	private void initContent(){
		
		// Each lookup assumes activity_sponsor_result holds this id with this view type; otherwise
		// the cast throws or the later getLayoutParams calls hit null.
		layout_sponsor_result_background = (ShinhanRelativeLayout) findViewById(R.id.layout_sponsor_result_background);
		layout_sponsor_result_subtitle_01 = (ShinhanRelativeLayout) findViewById(R.id.layout_sponsor_result_subtitle_01);
		layout_sponsor_result_subtitle_02 = (ShinhanRelativeLayout) findViewById(R.id.layout_sponsor_result_subtitle_02);
		layout_sponsor_result_top = (ShinhanLinearLayout) findViewById(R.id.layout_sponsor_result_top);
		layout_sponsor_result_bottom = (ShinhanLinearLayout) findViewById(R.id.layout_sponsor_result_bottom);
		layout_sponsor_result_middle = (ShinhanLinearLayout) findViewById(R.id.layout_sponsor_result_middle);
		layout_sponsor_result_middle_1 = (ShinhanLinearLayout) findViewById(R.id.layout_sponsor_result_middle_1);
		layout_sponsor_result_middle_2 = (ShinhanLinearLayout) findViewById(R.id.layout_sponsor_result_middle_2);
		layout_sponsor_result_middle_1_sub_1 = (ShinhanLinearLayout) findViewById(R.id.layout_sponsor_result_middle_1_sub_1);
		layout_sponsor_result_middle_1_sub_2 = (ShinhanLinearLayout) findViewById(R.id.layout_sponsor_result_middle_1_sub_2);
		img_sponsor_result_background = (ShinhanImageView) findViewById(R.id.img_sponsor_result_background);
		img_sponsor_result_title = (ShinhanImageView) findViewById(R.id.img_sponsor_result_title);
		img_sponsor_result_adult = (ShinhanImageView) findViewById(R.id.img_sponsor_result_adult);
		img_sponsor_result_split = (ShinhanImageView) findViewById(R.id.img_sponsor_result_split);
		img_sponsor_result_child = (ShinhanImageView) findViewById(R.id.img_sponsor_result_child);
		img_sponsor_result_text = (ShinhanImageView) findViewById(R.id.img_sponsor_result_text);
		img_sponsor_result_subtitle_04 = (ShinhanImageView) findViewById(R.id.img_sponsor_result_subtitle_04);
		
		// The background is cached in Constants.BACKGROUND_01 and loaded only the first time, so
		// later instances share the same Drawable object.
		if (Constants.BACKGROUND_01 == null)
			Constants.BACKGROUND_01 = this.getResources().getDrawable(R.drawable.sub01_bg);
		img_sponsor_result_background.setImageDrawable(Constants.BACKGROUND_01);
		
		layout_sponsor_result_subtitle_01.setBackgroundColor(Color.TRANSPARENT);
		layout_sponsor_result_subtitle_02.setBackgroundColor(Color.TRANSPARENT);
		layout_sponsor_result_middle.setBackgroundResource(R.drawable.sub10_box);
		// These are the regular-variant images; setSubtitle sets the title and text images again,
		// so the values here hold only until the first onResume.
		img_sponsor_result_title.setImageResource(R.drawable.sub08_tit_text);
		img_sponsor_result_adult.setBackgroundColor(Color.TRANSPARENT);
		img_sponsor_result_split.setImageResource(R.drawable.sub08_box_line);
		img_sponsor_result_child.setBackgroundColor(Color.TRANSPARENT);
		img_sponsor_result_text.setImageResource(R.drawable.sub10_tit_text_02);
		img_sponsor_result_subtitle_04.setImageResource(R.drawable.sub09_tit_text_01);
		
		//화면에 맞게 리사이징
		img_sponsor_result_title.getLayoutParams().width = (int) (466 * util.pixelGab / 100);
		// Each size is a design pixel value scaled by util.pixelGab as a percentage: with pixelGab
		// 50, the title's 466 by 219 becomes 233 by 109, the 109.5 being cut down by the int cast.
		img_sponsor_result_title.getLayoutParams().height = (int) (219 * util.pixelGab / 100);
		layout_sponsor_result_middle.getLayoutParams().width = (int) (712 * util.pixelGab / 100);
		layout_sponsor_result_middle.getLayoutParams().height = (int) (619 * util.pixelGab / 100);
		layout_sponsor_result_middle_1.getLayoutParams().width = (int) (722 * util.pixelGab / 100);
		layout_sponsor_result_middle_1.getLayoutParams().height = (int) (300 * util.pixelGab / 100);
		layout_sponsor_result_middle_2.getLayoutParams().width = (int) (722 * util.pixelGab / 100);
		layout_sponsor_result_middle_2.getLayoutParams().height = (int) (237 * util.pixelGab / 100);
		layout_sponsor_result_middle_1_sub_1.getLayoutParams().width = (int) (273 * util.pixelGab / 100);
		layout_sponsor_result_middle_1_sub_1.getLayoutParams().height = (int) (273 * util.pixelGab / 100);
		layout_sponsor_result_middle_1_sub_2.getLayoutParams().width = (int) (273 * util.pixelGab / 100);
		layout_sponsor_result_middle_1_sub_2.getLayoutParams().height = (int) (273 * util.pixelGab / 100);
		
		//화면에 맞게 리사이징
		img_sponsor_result_text.getLayoutParams().width = (int) (595 * util.pixelGab / 100);
		img_sponsor_result_text.getLayoutParams().height = (int) (151 * util.pixelGab / 100);

		//화면에 맞게 리사이징
		img_sponsor_result_adult.getLayoutParams().width = (int) (273 * util.pixelGab / 100);
		img_sponsor_result_adult.getLayoutParams().height = (int) (273 * util.pixelGab / 100);
		// The split line is 38 wide and 287 tall, slightly taller than the 273-square adult and
		// child images.
		img_sponsor_result_split.getLayoutParams().width = (int) (38 * util.pixelGab / 100);
		img_sponsor_result_split.getLayoutParams().height = (int) (287 * util.pixelGab / 100);
		img_sponsor_result_child.getLayoutParams().width = (int) (273 * util.pixelGab / 100);
		img_sponsor_result_child.getLayoutParams().height = (int) (273 * util.pixelGab / 100);
		
		//화면에 맞게 리사이징
		img_sponsor_result_subtitle_04.getLayoutParams().width = (int) (554 * util.pixelGab / 100);
		img_sponsor_result_subtitle_04.getLayoutParams().height = (int) (66 * util.pixelGab / 100);
		// This cast requires the subtitle image's parent to be a RelativeLayout; the scaled
		// 20-unit top margin goes into the same params object that already holds its size.
		RelativeLayout.LayoutParams img_sponsor_result_subtitle_04Params = (RelativeLayout.LayoutParams) img_sponsor_result_subtitle_04.getLayoutParams();
		img_sponsor_result_subtitle_04Params.setMargins(0, (int)(20 * util.pixelGab / 100), 0, 0);
		
		
		// Devices narrower than 750 pixels by util.getDeviceWidth get a taller bottom bar (140
		// instead of 100) and twice the top margin on both subtitle containers (50 instead of 25);
		// the title margin and middle padding match in both branches.
		if(util.getDeviceWidth() < 750 ) {
			
			layout_sponsor_result_bottom.getLayoutParams().width = (int) (800 * util.pixelGab / 100);
			layout_sponsor_result_bottom.getLayoutParams().height = (int) (140 * util.pixelGab / 100);

			((LinearLayout.LayoutParams) img_sponsor_result_title.getLayoutParams()).setMargins(0, (int) (50 * util.pixelGab / 100), 0, 0);
			((LinearLayout.LayoutParams) layout_sponsor_result_subtitle_01.getLayoutParams()).setMargins(0, (int) (50 * util.pixelGab / 100), 0, 0);
			((LinearLayout.LayoutParams) layout_sponsor_result_subtitle_02.getLayoutParams()).setMargins(0, (int) (50 * util.pixelGab / 100), 0, 0);
			layout_sponsor_result_middle.setPadding(0, (int) (10 * util.pixelGab / 100), 0, 0);
			
		}else{
			
			layout_sponsor_result_bottom.getLayoutParams().width = (int) (800 * util.pixelGab / 100);
			layout_sponsor_result_bottom.getLayoutParams().height = (int) (100 * util.pixelGab / 100);

			((LinearLayout.LayoutParams) img_sponsor_result_title.getLayoutParams()).setMargins(0, (int) (50 * util.pixelGab / 100), 0, 0);
			((LinearLayout.LayoutParams) layout_sponsor_result_subtitle_01.getLayoutParams()).setMargins(0, (int) (25 * util.pixelGab / 100), 0, 0);
			((LinearLayout.LayoutParams) layout_sponsor_result_subtitle_02.getLayoutParams()).setMargins(0, (int) (25 * util.pixelGab / 100), 0, 0);
			layout_sponsor_result_middle.setPadding(0, (int) (10 * util.pixelGab / 100), 0, 0);
			
		}
		
		((LinearLayout.LayoutParams) img_sponsor_result_split.getLayoutParams()).setMargins((int) (10 * util.pixelGab / 100), 0, (int) (29 * util.pixelGab / 100), 0);

		// Below 500 pixels the middle box gets new RelativeLayout params placing it under the top
		// layout, centred horizontally, with its children stacked vertically and centred; this
		// case also passed through the under-750 branch above.
		if(util.getDeviceWidth() < 500) {
			
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			lp.addRule(RelativeLayout.BELOW, R.id.layout_sponsor_result_top);
			lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			layout_sponsor_result_middle.setLayoutParams(lp);
			layout_sponsor_result_middle.setGravity(Gravity.CENTER);
			layout_sponsor_result_middle.setOrientation(LinearLayout.VERTICAL);
			// The width and height set earlier belonged to the replaced params object, so they are
			// applied again; without this the box would keep MATCH_PARENT by WRAP_CONTENT.
			layout_sponsor_result_middle.getLayoutParams().width = (int) (712 * util.pixelGab / 100);
			layout_sponsor_result_middle.getLayoutParams().height = (int) (619 * util.pixelGab / 100);

			RelativeLayout.LayoutParams topparams = (RelativeLayout.LayoutParams) layout_sponsor_result_top.getLayoutParams();
			// Only the top layout's bottom margin changes, adding a scaled 50-unit gap above the
			// relocated middle box.
			topparams.setMargins(0, 0, 0, (int) (50 * util.pixelGab / 100));
			
		}
	}
	
	/**
	 * Only the exact string "special" in the "type" extra selects the special branch; a missing
	 * intent or extra gives the regular one. It runs on every resume and new intent, so each
	 * branch sets every view the other branch changes.
	 */
	private void setSubtitle(){
		if (intent != null && intent.getStringExtra("type") != null && intent.getStringExtra("type").equals("special")){
			
			// Each branch sets both subtitle containers, so exactly one of them is visible
			// afterwards.
			layout_sponsor_result_subtitle_01.setVisibility(View.GONE);
			layout_sponsor_result_subtitle_02.setVisibility(View.VISIBLE);
			
			img_sponsor_result_child.setImageResource(R.drawable.sub09_img_area_02);
			img_sponsor_result_title.setImageResource(R.drawable.sub09_tit_text);
			img_sponsor_result_text.setImageResource(R.drawable.sub10_tit_text_02);
			
			//화면에 맞게 리사이징
			img_sponsor_result_title.getLayoutParams().width = (int) (466 * util.pixelGab / 100);
			img_sponsor_result_title.getLayoutParams().height = (int) (221 * util.pixelGab / 100);
			img_sponsor_result_text.getLayoutParams().width = (int) (595 * util.pixelGab / 100);
			img_sponsor_result_text.getLayoutParams().height = (int) (151 * util.pixelGab / 100);
			
			
			
		} else {
			
			layout_sponsor_result_subtitle_01.setVisibility(View.VISIBLE);
			layout_sponsor_result_subtitle_02.setVisibility(View.GONE);
			
			// The regular variant fetches the child photo from Constants.findingChildPhotoURL
			// through the shared DrawableManager that onCreate ensures is non-null.
			Constants.dManager.fetchDrawableOnThreadforURL(Constants.findingChildPhotoURL, img_sponsor_result_child);
			img_sponsor_result_title.setImageResource(R.drawable.sub08_tit_text);
			img_sponsor_result_text.setImageResource(R.drawable.sub10_tit_text_03);

			//화면에 맞게 리사이징
			img_sponsor_result_title.getLayoutParams().width = (int) (466 * util.pixelGab / 100);
			img_sponsor_result_title.getLayoutParams().height = (int) (219 * util.pixelGab / 100);
			// The text image is sized 598 by 183 here against 595 by 151 in the special branch, so
			// switching variants on a new intent resizes it as well.
			img_sponsor_result_text.getLayoutParams().width = (int) (598 * util.pixelGab / 100);
			img_sponsor_result_text.getLayoutParams().height = (int) (183 * util.pixelGab / 100);
			
		}
		
		// These lookups are scoped to subtitle_01 and repeat on every call; the views are sized
		// even in the special variant, where their container is GONE.
		img_subtitle_iv1 = (ShinhanImageView) layout_sponsor_result_subtitle_01.findViewById(R.id.img_sponsor_result_subtitle_01);
		img_subtitle_iv2 = (ShinhanImageView) layout_sponsor_result_subtitle_01.findViewById(R.id.img_sponsor_result_subtitle_02);
		img_subtitle_iv3 = (ShinhanImageView) layout_sponsor_result_subtitle_01.findViewById(R.id.img_sponsor_result_subtitle_03);
		txt_subtitle_childname = (TextView) layout_sponsor_result_subtitle_01.findViewById(R.id.txt_sponsor_result_childname);
		
		img_subtitle_iv1.setImageResource(R.drawable.sub08_tit_text_01_01);
		img_subtitle_iv1.getLayoutParams().width = (int) (96 * util.pixelGab / 100);
		img_subtitle_iv1.getLayoutParams().height = (int) (26 * util.pixelGab / 100);
		// The child's name comes from Constants.childName passed through util.getText.
		txt_subtitle_childname.setText(util.getText(Constants.childName));
		img_subtitle_iv2.setImageResource(R.drawable.sub08_tit_text_01_02);
		img_subtitle_iv2.getLayoutParams().width = (int) (64 * util.pixelGab / 100);
		img_subtitle_iv2.getLayoutParams().height = (int) (29 * util.pixelGab / 100);
		img_subtitle_iv3.setImageResource(R.drawable.sub08_tit_text_01_03);
		img_subtitle_iv3.getLayoutParams().width = (int) (238 * util.pixelGab / 100);
		img_subtitle_iv3.getLayoutParams().height = (int) (30 * util.pixelGab / 100);


		// These casts require the three views to sit directly in a RelativeLayout; the margins go
		// into the params already holding the scaled sizes.
		RelativeLayout.LayoutParams lvp1 = (RelativeLayout.LayoutParams) img_subtitle_iv1.getLayoutParams();
		lvp1.setMargins(0, (int) (15 * util.pixelGab / 100), (int) (6 * util.pixelGab / 100), 0);
		RelativeLayout.LayoutParams lvp2 = (RelativeLayout.LayoutParams) txt_subtitle_childname.getLayoutParams();
		lvp2.setMargins((int) (12 * util.pixelGab / 100), (int) (6 * util.pixelGab / 100), (int) (12 * util.pixelGab / 100), 0);
		RelativeLayout.LayoutParams lvp3 = (RelativeLayout.LayoutParams) img_subtitle_iv2.getLayoutParams();
		lvp3.setMargins((int) (6 * util.pixelGab / 100), (int) (15 * util.pixelGab / 100), 0, 0);

		layout_sponsor_result_subtitle_01.setPadding(0, 0, (int) (33 * util.pixelGab / 100), 0);
		// Unlike the sizes around it, the minimum width of 100 is not scaled by pixelGab; the name
		// is right-aligned within that width.
		txt_subtitle_childname.setMinWidth(100);
		txt_subtitle_childname.setGravity(Gravity.RIGHT);
		
		// The adult photo is decoded from Constants.savedAdultPhotoImage by util.getBitmapFile at
		// 205 by 273 and stored back in Constants.savedAdultPhoto; a null path or null bitmap
		// leaves the view with a transparent background.
		try {
			// adult photo 셋팅
			if (Constants.savedAdultPhotoImage != null){
				Constants.savedAdultPhoto = util.getBitmapFile(Constants.savedAdultPhotoImage, 205, 273, 1);
				if (Constants.savedAdultPhoto != null) {
					img_sponsor_result_adult.setImageBitmap(Constants.savedAdultPhoto);
				} else {
					img_sponsor_result_adult.setBackgroundColor(Color.TRANSPARENT);
				}
			} else
				img_sponsor_result_adult.setBackgroundColor(Color.TRANSPARENT);
			
		} catch (FileNotFoundException e) {
			// A FileNotFoundException is only printed, so the adult view keeps whatever it showed
			// before and the rest of the screen is already set up.
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void onBackPressed() {
		// super.onBackPressed finishes this activity by default; the header is then hidden and
		// MainActivity is brought forward, with CLEAR_TOP|SINGLE_TOP removing any activities above
		// an existing instance.
		super.onBackPressed();
		HeadView hv = (HeadView) findViewById(R.id.header);
		hv.setHeadVisibleGone();
		Intent intent  = new Intent(SponsorResultActivity.this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
		SponsorResultActivity.this.overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
	}

	@Override
	protected void onDestroy() {
		// Drawables are released before super.onDestroy, while the view fields are still set.
		removeImageDrawable();
		super.onDestroy();
	}	

	/**
	 * Each field is null-checked because destruction can come before binding; the subtitle images
	 * in particular are assigned only once setSubtitle has run.
	 */
	private void removeImageDrawable(){
		if (img_sponsor_result_background != null) img_sponsor_result_background.removeDrawable();
		if (img_sponsor_result_title != null) img_sponsor_result_title.removeDrawable();
		if (img_sponsor_result_adult != null) img_sponsor_result_adult .removeDrawable();
		if (img_sponsor_result_split != null) img_sponsor_result_split.removeDrawable();
		if (img_sponsor_result_child != null) img_sponsor_result_child .removeDrawable();
		if (img_sponsor_result_text != null) img_sponsor_result_text .removeDrawable();
		if (img_sponsor_result_subtitle_04  != null) img_sponsor_result_subtitle_04 .removeDrawable();
		if (img_subtitle_iv1 != null) img_subtitle_iv1 .removeDrawable();
		if (img_subtitle_iv2 != null) img_subtitle_iv2 .removeDrawable();
		if (img_subtitle_iv3 != null) img_subtitle_iv3 .removeDrawable();
		if (img_subtitle_iv4 != null) img_subtitle_iv4 .removeDrawable();
		if (layout_sponsor_result_background != null) layout_sponsor_result_background .removeDrawable();
		if (layout_sponsor_result_subtitle_01 != null) layout_sponsor_result_subtitle_01 .removeDrawable();
		if (layout_sponsor_result_subtitle_02 != null) layout_sponsor_result_subtitle_02 .removeDrawable();
		if (layout_sponsor_result_top != null) layout_sponsor_result_top .removeDrawable();
		if (layout_sponsor_result_bottom != null) layout_sponsor_result_bottom .removeDrawable();
		if (layout_sponsor_result_middle != null) layout_sponsor_result_middle .removeDrawable();
		if (layout_sponsor_result_middle_1 != null) layout_sponsor_result_middle_1 .removeDrawable();
		if (layout_sponsor_result_middle_2 != null) layout_sponsor_result_middle_2 .removeDrawable();
		if (layout_sponsor_result_middle_1_sub_1 != null) layout_sponsor_result_middle_1_sub_1 .removeDrawable();
		if (layout_sponsor_result_middle_1_sub_2 != null) layout_sponsor_result_middle_1_sub_2 .removeDrawable();
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Every key press is logged; the menu key also opens SettingActivity, and the event still
		// reaches super.onKeyDown so default key handling applies.
		util.setLog("keycode ::: " + keyCode + ", event ::: " + event.toString());
		if(keyCode == KeyEvent.KEYCODE_MENU){
			Intent i = new Intent(this,SettingActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}
}
