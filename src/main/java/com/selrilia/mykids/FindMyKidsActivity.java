/*
 * Runs a two-step screen for choosing how to supply a child's face photo. The first step shows
 * three gender tiles; tapping one writes a code into the static Constants.GENDER_CODE and
 * setSelGender(true) swaps in camera and album buttons plus a bottom info panel. Choosing a source
 * starts a system capture or pick intent, and onActivityResult retargets the returned intent to
 * FacePhotoActivity. Every view size is a reference value scaled by util.pixelGab, so onCreate
 * must set util and the content view before initContent runs. Header buttons lead back to
 * MainActivity or on to CampaignActivity, and onDestroy releases every drawable the screen loaded.
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrilia.mykids.widget.HeadView;
import com.selrilia.mykids.widget.ShinhanImageView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;
import com.selrilia.mykids.widget.ShinhanRelativeLayout;

import kr.branovo.utility.Constants;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class FindMyKidsActivity extends Activity {

	/**
	 * Request codes passed to startActivityForResult; onActivityResult switches on them to tell a
	 * camera capture, an album pick and a crop result apart.
	 */
	private final static int PICK_FROM_CAMERA = 10;
	private final static int PICK_FROM_ALBUM = 11;
	private final static int CROP_FROM_CAMERA = 12;

	/**
	 * Records which photo source the user tapped; each source's click handler sets it just before
	 * launching that source.
	 */
	private enum PictureMode {
		NONE, CAMERA, ALBUM
	}

	private PictureMode pictureMode = PictureMode.NONE;
	private Uri mImageCaptureUri;
	private String sd = Environment.getExternalStorageDirectory()
			.getAbsolutePath();
	/**
	 * Assigned in onCreate from Utility.getInstance; it supplies the pixelGab scale factor and the
	 * logger, so anything using it must run after onCreate's assignment.
	 */
	private Utility util = null;
	/**
	 * View references bound once in initContent, sized there from reference values, and released
	 * in onDestroy; the same fields are also passed to removeImageDrawable.
	 */
	private ShinhanRelativeLayout layout_find_background, layout_find_camera,
			layout_find_album, layout_find_irr, layout_find_male,
			layout_find_female, layout_find_bottom_1, layout_find_bottom_2,
			layout_find_bottom_3, layout_find_bottom_4;
	private ShinhanImageView img_find_background, img_find_logo,
			img_find_optimum, img_find_bottom_top, img_find_camera,
			img_find_camera_text, img_find_album, img_find_album_text,
			img_find_irr, img_find_male, img_find_female, img_find_split_3,
			img_find_split_4, img_find_split_5, img_find_middle_top_text,
			img_find_bottom_1, img_find_bottom_2, img_find_bottom_3,
			img_find_bottom_4;
	private ShinhanLinearLayout layout_find_middle_top, layout_find_middle,
			layout_find_bottom, layout_find_top, layout_find_bottom_top;

	/**
	 * Divisor that turns util.pixelGab, a percentage, into a scale factor; with pixelGab 150 a
	 * reference width of 800 becomes 800 * 150 / 100 = 1200, and with pixelGab 75 a height of 266
	 * becomes 199.5, truncated to 199 by the cast.
	 */
	private final static int PIXELGAB = 100;
	private int nWidth = 0;
	private int nHeight = 0;

	/**
	 * Runs on both gaining and losing focus; the header is made visible only on gain, but both
	 * header listeners are replaced on every call, so whichever listener was set last wins.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		final HeadView hv = (HeadView) findViewById(R.id.header);

		if (hasFocus) {
			hv.showHomeVisible(true);
			hv.setVisibleCode(0);
		}

		// The left header button reuses onBackPressed, so it behaves exactly like the hardware
		// back key.
		hv.btnLeft.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// CLEAR_TOP with SINGLE_TOP brings an existing CampaignActivity in the task to the front
		// and clears the activities above it, instead of stacking a second copy.
		hv.btnRight.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(FindMyKidsActivity.this,
						CampaignActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				overridePendingTransition(R.anim.main_fade_in,
						R.anim.splashfade_out);
				// The header is hidden before this activity finishes, matching what onBackPressed
				// does when leaving.
				hv.setHeadVisibleGone();
				finish();

				// Only a request to the collector, made after finish() so this screen's released
				// images can be reclaimed.
				System.gc();
				
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be inflated before initContent, because every findViewById there would
		// otherwise return null.
		setContentView(R.layout.activity_findmykids);

		// 사이즈를 얻기 위해 유틸 클래스를 생성한다.
		util = Utility.getInstance(this);

		// Must follow the util assignment, since initContent multiplies every size by
		// util.pixelGab.
		initContent();

		// Each gender tile stores its code in the static Constants.GENDER_CODE, which keeps its
		// value after this activity ends, and then advances the screen to the photo-source step.
		layout_find_irr.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Constants.GENDER_CODE = "A";
				setSelGender(true);
			}
		});

		layout_find_male.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Constants.GENDER_CODE = "M";
				setSelGender(true);
			}
		});

		layout_find_female.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Constants.GENDER_CODE = "F";
				setSelGender(true);
			}
		});

		// The activity is stored in the static Constants.tempActivity before the external app is
		// launched, so the reference is in place by the time a result comes back.
		layout_find_camera.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Constants.tempActivity = FindMyKidsActivity.this;
				pictureMode = PictureMode.CAMERA;
				initCamera();
			}
		});

		layout_find_album.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Constants.tempActivity = FindMyKidsActivity.this;
				pictureMode = PictureMode.ALBUM;
				initAlbum();
			}
		});
	}
	
	/**
	 * Reapplies the header state every time the activity returns to the front, for example after
	 * the camera or gallery app closes.
	 */
	@Override
	protected void onResume() {
		super.onResume();

		HeadView hv = (HeadView)findViewById(R.id.header);
		hv.showHomeVisible(true);
		hv.setVisibleCode(0);
	}

	/**
	 * Custom removeDrawable calls run first, then each background and image is set to null, and
	 * super.onDestroy comes last so the views are still bound while they are cleared.
	 */
	@Override
	protected void onDestroy() {
		removeImageDrawable();
		util.setLog("==================== FindMyKidsActivity called onDestroy");
		layout_find_background.setBackgroundDrawable(null);
		layout_find_camera.setBackgroundDrawable(null);
		layout_find_album.setBackgroundDrawable(null);
		layout_find_irr.setBackgroundDrawable(null);
		layout_find_male.setBackgroundDrawable(null);
		layout_find_female.setBackgroundDrawable(null);
		layout_find_bottom_1.setBackgroundDrawable(null);
		layout_find_bottom_2.setBackgroundDrawable(null);
		layout_find_bottom_3.setBackgroundDrawable(null);
		layout_find_bottom_4.setBackgroundDrawable(null);
		img_find_background.setImageDrawable(null);

		layout_find_top.setBackgroundDrawable(null);
		img_find_logo.setImageDrawable(null);
		img_find_optimum.setImageDrawable(null);

		layout_find_middle.setBackgroundDrawable(null);
		img_find_camera.setImageDrawable(null);
		img_find_camera_text.setImageDrawable(null);
		img_find_album.setImageDrawable(null);
		img_find_album_text.setImageDrawable(null);
		img_find_irr.setImageDrawable(null);
		img_find_male.setImageDrawable(null);
		img_find_female.setImageDrawable(null);

		layout_find_middle_top.setBackgroundDrawable(null);
		layout_find_bottom.setBackgroundDrawable(null);
		layout_find_bottom_top.setBackgroundDrawable(null);
		img_find_middle_top_text.setImageDrawable(null);
		img_find_bottom_top.setImageDrawable(null);
		img_find_split_3.setImageDrawable(null);
		img_find_split_4.setImageDrawable(null);
		img_find_split_5.setImageDrawable(null);
		img_find_bottom_1.setImageDrawable(null);
		img_find_bottom_2.setImageDrawable(null);
		img_find_bottom_3.setImageDrawable(null);
		img_find_bottom_4.setImageDrawable(null);
		super.onDestroy();
	}

	/**
	 * No EXTRA_OUTPUT is given, so the camera app reports its result through the Intent delivered
	 * to onActivityResult rather than writing to a chosen file.
	 */
	private void initCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(intent, PICK_FROM_CAMERA);
		overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
	}

	/**
	 * ACTION_PICK with the image content type lets the user choose one stored image; the returned
	 * Intent carries that item's URI as its data.
	 */
	private void initAlbum() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType(MediaStore.Images.Media.CONTENT_TYPE);
		startActivityForResult(intent, PICK_FROM_ALBUM);
		overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
	}

	/**
	 * Any result other than RESULT_OK, such as the user cancelling, returns early and leaves the
	 * screen on the photo-source step.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode != RESULT_OK)
			return;

		switch (requestCode) {

		case PICK_FROM_CAMERA:
			// The returned Intent is reused with only its target class changed, so its data URI
			// and extras reach FacePhotoActivity unchanged; NO_HISTORY keeps FacePhotoActivity out
			// of the back stack once the user leaves it.
			data.setClass(this, FacePhotoActivity.class);
			data.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(data);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			
			break;

		// Same forwarding as the camera case; here the payload is the picked image's URI.
		case PICK_FROM_ALBUM:
			data.setClass(this, FacePhotoActivity.class);
			data.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			startActivity(data);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			
			break;

		// A crop result is forwarded only when it carries extras; with no extras nothing is
		// started and the screen stays as it is.
		case CROP_FROM_CAMERA:

			util.setLog("==========forresult CROP_FROM_CAMERA========");

			final Bundle extras = data.getExtras();

			if (extras != null) {
				data.setClass(this, FacePhotoActivity.class);
				data.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				startActivity(data);
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			}
			break;
		}
	}

	/**
	 * Binds every view, scales sizes, margins and padding, assigns backgrounds and images, and
	 * finally calls setSelGender(false), so the screen always opens on the gender step.
	 */
	private void initContent() {
		layout_find_background = (ShinhanRelativeLayout) findViewById(R.id.layout_find_background);
		layout_find_camera = (ShinhanRelativeLayout) findViewById(R.id.layout_find_camera);
		layout_find_album = (ShinhanRelativeLayout) findViewById(R.id.layout_find_album);
		layout_find_irr = (ShinhanRelativeLayout) findViewById(R.id.layout_find_irr);
		layout_find_male = (ShinhanRelativeLayout) findViewById(R.id.layout_find_male);
		layout_find_female = (ShinhanRelativeLayout) findViewById(R.id.layout_find_female);
		layout_find_bottom_1 = (ShinhanRelativeLayout) findViewById(R.id.layout_find_bottom_1);
		layout_find_bottom_2 = (ShinhanRelativeLayout) findViewById(R.id.layout_find_bottom_2);
		layout_find_bottom_3 = (ShinhanRelativeLayout) findViewById(R.id.layout_find_bottom_3);
		layout_find_bottom_4 = (ShinhanRelativeLayout) findViewById(R.id.layout_find_bottom_4);
		img_find_background = (ShinhanImageView) findViewById(R.id.img_find_background);

		layout_find_middle_top = (ShinhanLinearLayout) findViewById(R.id.layout_find_middle_top);
		layout_find_middle = (ShinhanLinearLayout) findViewById(R.id.layout_find_middle);
		layout_find_bottom = (ShinhanLinearLayout) findViewById(R.id.layout_find_bottom);
		layout_find_top = (ShinhanLinearLayout) findViewById(R.id.layout_find_top);
		layout_find_bottom_top = (ShinhanLinearLayout) findViewById(R.id.layout_find_bottom_top);

		img_find_logo = (ShinhanImageView) findViewById(R.id.img_find_logo);
		img_find_optimum = (ShinhanImageView) findViewById(R.id.img_find_optimum);
		img_find_bottom_top = (ShinhanImageView) findViewById(R.id.img_find_bottom_top);

		img_find_camera = (ShinhanImageView) findViewById(R.id.img_find_camera);
		img_find_camera_text = (ShinhanImageView) findViewById(R.id.img_find_camera_text);
		img_find_album = (ShinhanImageView) findViewById(R.id.img_find_album);
		img_find_album_text = (ShinhanImageView) findViewById(R.id.img_find_album_text);
		img_find_irr = (ShinhanImageView) findViewById(R.id.img_find_irr);
		img_find_male = (ShinhanImageView) findViewById(R.id.img_find_male);
		img_find_female = (ShinhanImageView) findViewById(R.id.img_find_female);
		img_find_split_3 = (ShinhanImageView) findViewById(R.id.img_find_split_3);
		img_find_split_4 = (ShinhanImageView) findViewById(R.id.img_find_split_4);
		img_find_split_5 = (ShinhanImageView) findViewById(R.id.img_find_split_5);
		img_find_middle_top_text = (ShinhanImageView) findViewById(R.id.img_find_middle_top_text);
		img_find_bottom_1 = (ShinhanImageView) findViewById(R.id.img_find_bottom_1);
		img_find_bottom_2 = (ShinhanImageView) findViewById(R.id.img_find_bottom_2);
		img_find_bottom_3 = (ShinhanImageView) findViewById(R.id.img_find_bottom_3);
		img_find_bottom_4 = (ShinhanImageView) findViewById(R.id.img_find_bottom_4);

		// Sizes are given for the reference layout and scaled by util.pixelGab (percent)
		layout_find_middle_top.getLayoutParams().width = (int) (800 * util.pixelGab / PIXELGAB);
		// Each dimension follows the pattern reference value times pixelGab over PIXELGAB;
		// changing a size means editing the reference number and leaving the formula alone.
		layout_find_middle_top.getLayoutParams().height = (int) (40 * util.pixelGab / PIXELGAB);
		layout_find_middle.getLayoutParams().width = (int) (800 * util.pixelGab / PIXELGAB);
		layout_find_middle.getLayoutParams().height = (int) (300 * util.pixelGab / PIXELGAB);
		layout_find_bottom.getLayoutParams().width = (int) (712 * util.pixelGab / PIXELGAB);
		layout_find_bottom.getLayoutParams().height = (int) (279 * util.pixelGab / PIXELGAB);
		layout_find_camera.getLayoutParams().width = (int) (325 * util.pixelGab / PIXELGAB);
		layout_find_camera.getLayoutParams().height = (int) (266 * util.pixelGab / PIXELGAB);
		layout_find_album.getLayoutParams().width = (int) (325 * util.pixelGab / PIXELGAB);
		layout_find_album.getLayoutParams().height = (int) (266 * util.pixelGab / PIXELGAB);
		layout_find_irr.getLayoutParams().width = (int) (251 * util.pixelGab / PIXELGAB);
		layout_find_irr.getLayoutParams().height = (int) (250 * util.pixelGab / PIXELGAB);
		layout_find_male.getLayoutParams().width = (int) (251 * util.pixelGab / PIXELGAB);
		layout_find_male.getLayoutParams().height = (int) (250 * util.pixelGab / PIXELGAB);
		layout_find_female.getLayoutParams().width = (int) (251 * util.pixelGab / PIXELGAB);
		layout_find_female.getLayoutParams().height = (int) (250 * util.pixelGab / PIXELGAB);
		layout_find_bottom_1.getLayoutParams().width = (int) (164 * util.pixelGab / PIXELGAB);
		layout_find_bottom_1.getLayoutParams().height = (int) (200 * util.pixelGab / PIXELGAB);
		layout_find_bottom_2.getLayoutParams().width = (int) (164 * util.pixelGab / PIXELGAB);
		layout_find_bottom_2.getLayoutParams().height = (int) (200 * util.pixelGab / PIXELGAB);
		layout_find_bottom_3.getLayoutParams().width = (int) (164 * util.pixelGab / PIXELGAB);
		layout_find_bottom_3.getLayoutParams().height = (int) (200 * util.pixelGab / PIXELGAB);
		layout_find_bottom_4.getLayoutParams().width = (int) (164 * util.pixelGab / PIXELGAB);
		layout_find_bottom_4.getLayoutParams().height = (int) (200 * util.pixelGab / PIXELGAB);

		img_find_camera.getLayoutParams().width = (int) (101 * util.pixelGab / PIXELGAB);
		img_find_camera.getLayoutParams().height = (int) (78 * util.pixelGab / PIXELGAB);
		img_find_album.getLayoutParams().width = (int) (95 * util.pixelGab / PIXELGAB);
		img_find_album.getLayoutParams().height = (int) (94 * util.pixelGab / PIXELGAB);
		img_find_camera_text.getLayoutParams().width = (int) (92 * util.pixelGab / PIXELGAB);
		img_find_camera_text.getLayoutParams().height = (int) (35 * util.pixelGab / PIXELGAB);
		img_find_album_text.getLayoutParams().width = (int) (121 * util.pixelGab / PIXELGAB);
		img_find_album_text.getLayoutParams().height = (int) (35 * util.pixelGab / PIXELGAB);
		img_find_irr.getLayoutParams().width = (int) (236 * util.pixelGab / PIXELGAB);
		img_find_irr.getLayoutParams().height = (int) (235 * util.pixelGab / PIXELGAB);
		img_find_male.getLayoutParams().width = (int) (236 * util.pixelGab / PIXELGAB);
		img_find_male.getLayoutParams().height = (int) (235 * util.pixelGab / PIXELGAB);
		img_find_female.getLayoutParams().width = (int) (236 * util.pixelGab / PIXELGAB);
		img_find_female.getLayoutParams().height = (int) (235 * util.pixelGab / PIXELGAB);
		img_find_middle_top_text.getLayoutParams().width = (int) (566 * util.pixelGab / PIXELGAB);
		img_find_middle_top_text.getLayoutParams().height = (int) (31 * util.pixelGab / PIXELGAB);
		img_find_bottom_top.getLayoutParams().width = (int) (614 * util.pixelGab / PIXELGAB);
		img_find_bottom_top.getLayoutParams().height = (int) (23 * util.pixelGab / PIXELGAB);
		img_find_bottom_1.getLayoutParams().width = (int) (113 * util.pixelGab / PIXELGAB);
		img_find_bottom_1.getLayoutParams().height = (int) (170 * util.pixelGab / PIXELGAB);
		img_find_bottom_2.getLayoutParams().width = (int) (100 * util.pixelGab / PIXELGAB);
		img_find_bottom_2.getLayoutParams().height = (int) (156 * util.pixelGab / PIXELGAB);
		img_find_bottom_3.getLayoutParams().width = (int) (119 * util.pixelGab / PIXELGAB);
		img_find_bottom_3.getLayoutParams().height = (int) (152 * util.pixelGab / PIXELGAB);
		img_find_bottom_4.getLayoutParams().width = (int) (145 * util.pixelGab / PIXELGAB);
		img_find_bottom_4.getLayoutParams().height = (int) (170 * util.pixelGab / PIXELGAB);

		img_find_split_3.getLayoutParams().width = (int) (11 * util.pixelGab / PIXELGAB);
		img_find_split_3.getLayoutParams().height = (int) (129 * util.pixelGab / PIXELGAB);
		img_find_split_4.getLayoutParams().width = (int) (11 * util.pixelGab / PIXELGAB);
		img_find_split_4.getLayoutParams().height = (int) (129 * util.pixelGab / PIXELGAB);
		img_find_split_5.getLayoutParams().width = (int) (11 * util.pixelGab / PIXELGAB);
		img_find_split_5.getLayoutParams().height = (int) (129 * util.pixelGab / PIXELGAB);

		layout_find_top.getLayoutParams().width = (int) (800 * util.pixelGab / PIXELGAB);
		layout_find_top.getLayoutParams().height = (int) (400 * util.pixelGab / PIXELGAB);
		img_find_logo.getLayoutParams().width = (int) (418 * util.pixelGab / PIXELGAB);
		img_find_logo.getLayoutParams().height = (int) (256 * util.pixelGab / PIXELGAB);
		img_find_optimum.getLayoutParams().width = (int) (574 * util.pixelGab / PIXELGAB);
		img_find_optimum.getLayoutParams().height = (int) (96 * util.pixelGab / PIXELGAB);
		// Each cast must match the type of the view's parent in the layout file; moving a view
		// into a different kind of parent without changing its cast throws ClassCastException
		// here.
		int nMargin = (int) (60 * util.pixelGab / PIXELGAB);
		((RelativeLayout.LayoutParams) layout_find_top.getLayoutParams()).setMargins(0, nMargin, 0, 0);
		nMargin = (int) (23 * util.pixelGab / PIXELGAB);
		((LinearLayout.LayoutParams) layout_find_bottom_top.getLayoutParams()).setMargins(0, nMargin, 0, nMargin);
		nMargin = (int) (40 * util.pixelGab / PIXELGAB);
		((RelativeLayout.LayoutParams) layout_find_middle.getLayoutParams()).setMargins(0, 0, 0, nMargin);
		nMargin = (int) (40 * util.pixelGab / PIXELGAB);
		((RelativeLayout.LayoutParams) layout_find_middle_top.getLayoutParams()).setMargins(nMargin, 0, 0, 0);
		nMargin = (int) (30 * util.pixelGab / PIXELGAB);
		((LinearLayout.LayoutParams) layout_find_camera.getLayoutParams()).setMargins(0, 0, nMargin, 0);
		nMargin = (int) (30 * util.pixelGab / PIXELGAB);
		((LinearLayout.LayoutParams) layout_find_album.getLayoutParams()).setMargins(nMargin, 0, 0, 0);
		// The camera and album buttons share a bottom padding of 62 reference units but use
		// different top padding, 66 for camera and 53 for album.
		int nPaddingTop = (int) (66 * util.pixelGab / PIXELGAB);
		int nPaddingBottom = (int) (62 * util.pixelGab / PIXELGAB);
		layout_find_camera.setPadding(0, nPaddingTop, 0, nPaddingBottom);
		nPaddingTop = (int) (53 * util.pixelGab / PIXELGAB);
		layout_find_album.setPadding(0, nPaddingTop, 0, nPaddingBottom);

		// background
		layout_find_background.setBackgroundColor(Color.TRANSPARENT);
		layout_find_camera.setBackgroundColor(Color.TRANSPARENT);
		layout_find_album.setBackgroundColor(Color.TRANSPARENT);
		layout_find_irr.setBackgroundColor(Color.TRANSPARENT);
		layout_find_male.setBackgroundColor(Color.TRANSPARENT);
		layout_find_female.setBackgroundColor(Color.TRANSPARENT);
		layout_find_middle_top.setBackgroundColor(Color.TRANSPARENT);
		layout_find_middle.setBackgroundColor(Color.TRANSPARENT);

		// These resource backgrounds replace the transparent colours set just above for the camera
		// and album buttons, so only the bottom panel and those two buttons end up with images.
		layout_find_bottom.setBackgroundResource(R.drawable.sub03_box);
		layout_find_camera.setBackgroundResource(R.drawable.sub03_btn01);
		layout_find_album.setBackgroundResource(R.drawable.sub03_btn01);

		// The background drawable is loaded once into the static Constants.BACKGROUND_01 and
		// reused by later instances instead of being decoded again each time.
		if (Constants.BACKGROUND_01 == null) {
			Constants.BACKGROUND_01 = getResources().getDrawable(R.drawable.sub01_bg);
		}
		img_find_background.setImageDrawable(Constants.BACKGROUND_01);

		img_find_split_3.setImageResource(R.drawable.sub03_btn_line);
		img_find_split_4.setImageResource(R.drawable.sub03_btn_line);
		img_find_split_5.setImageResource(R.drawable.sub03_btn_line);

		img_find_camera.setImageResource(R.drawable.sub03_btn01_icon);
		img_find_camera_text.setImageResource(R.drawable.sub03_btn01_text);
		img_find_album.setImageResource(R.drawable.sub03_btn02_icon);
		img_find_album_text.setImageResource(R.drawable.sub03_btn02_text);
		img_find_irr.setImageResource(R.drawable.sub03_01_btn01);
		img_find_male.setImageResource(R.drawable.sub03_01_btn02);
		img_find_female.setImageResource(R.drawable.sub03_01_btn03);
		img_find_middle_top_text.setImageResource(R.drawable.sub03_01_middle_top_text);
		// The tag records the resource id of the image currently shown, so code holding the view
		// can tell which text it displays; setSelGender updates image and tag together.
		img_find_middle_top_text.setTag(R.drawable.sub03_01_middle_top_text);

		img_find_bottom_1.setImageResource(R.drawable.sub03_box_text01);
		img_find_bottom_2.setImageResource(R.drawable.sub03_box_text02);
		img_find_bottom_3.setImageResource(R.drawable.sub03_box_text03);
		img_find_bottom_4.setImageResource(R.drawable.sub03_box_text04);

		img_find_logo.setImageResource(R.drawable.sub03_text_01);
		img_find_optimum.setImageResource(R.drawable.sub03_text_02);
		img_find_bottom_top.setImageResource(R.drawable.sub03_text);

		// Starts in the gender step, with the photo-source buttons hidden.
		setSelGender(false);
	}

	/**
	 * true shows the photo-source step: camera and album visible, gender tiles GONE, bottom panel
	 * visible, header text 633 units wide; false reverses this and narrows the text to 566 units.
	 */
	private void setSelGender(boolean isVisible) {
		if (isVisible) {
			layout_find_camera.setVisibility(View.VISIBLE);
			layout_find_album.setVisibility(View.VISIBLE);
			layout_find_irr.setVisibility(View.GONE);
			layout_find_male.setVisibility(View.GONE);
			layout_find_female.setVisibility(View.GONE);
			// The image and its tag are always changed together so the tag keeps matching what is
			// displayed.
			img_find_middle_top_text.setImageResource(R.drawable.sub03_middle_top_text);
			img_find_middle_top_text.setTag(R.drawable.sub03_middle_top_text);

			layout_find_bottom.setVisibility(View.VISIBLE);
			img_find_middle_top_text.getLayoutParams().width = (int) (633 * util.pixelGab / PIXELGAB);
			img_find_middle_top_text.getLayoutParams().height = (int) (31 * util.pixelGab / PIXELGAB);
		} else {
			layout_find_camera.setVisibility(View.GONE);
			layout_find_album.setVisibility(View.GONE);
			layout_find_irr.setVisibility(View.VISIBLE);
			layout_find_male.setVisibility(View.VISIBLE);
			layout_find_female.setVisibility(View.VISIBLE);
			img_find_middle_top_text.setImageResource(R.drawable.sub03_01_middle_top_text);
			img_find_middle_top_text.setTag(R.drawable.sub03_01_middle_top_text);

			// INVISIBLE rather than GONE keeps the bottom panel's space reserved, so the middle
			// area does not move when the panel is hidden during the gender step.
			layout_find_bottom.setVisibility(View.INVISIBLE);
			img_find_middle_top_text.getLayoutParams().width = (int) (566 * util.pixelGab / PIXELGAB);
			img_find_middle_top_text.getLayoutParams().height = (int) (31 * util.pixelGab / PIXELGAB);
		}
	}

	/**
	 * Does not call super; instead it hides the header, brings MainActivity to the front with
	 * CLEAR_TOP and SINGLE_TOP, and finishes this screen.
	 */
	@Override
	public void onBackPressed() {
		HeadView hv = (HeadView)findViewById(R.id.header);
		hv.setHeadVisibleGone();
		Intent intent = new Intent(FindMyKidsActivity.this, MainActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		finish();
		// Called after finish(), so the fade animations apply to this screen's exit transition.
		overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
	}

	/**
	 * Passes every bound image view and layout to its own removeDrawable; onDestroy calls this
	 * before it nulls the drawables directly.
	 */
	private void removeImageDrawable() {
		img_find_background.removeDrawable();
		img_find_logo.removeDrawable();
		img_find_optimum.removeDrawable();
		img_find_bottom_top.removeDrawable();
		img_find_camera.removeDrawable();
		img_find_camera_text.removeDrawable();
		img_find_album.removeDrawable();
		img_find_album_text.removeDrawable();
		img_find_irr.removeDrawable();
		img_find_male.removeDrawable();
		img_find_female.removeDrawable();
		img_find_split_3.removeDrawable();
		img_find_split_4.removeDrawable();
		img_find_split_5.removeDrawable();
		img_find_middle_top_text.removeDrawable();
		img_find_bottom_1.removeDrawable();
		img_find_bottom_2.removeDrawable();
		img_find_bottom_3.removeDrawable();
		img_find_bottom_4.removeDrawable();

		layout_find_background.removeDrawable();
		layout_find_camera.removeDrawable();
		layout_find_album.removeDrawable();
		layout_find_irr.removeDrawable();
		layout_find_male.removeDrawable();
		layout_find_female.removeDrawable();
		layout_find_bottom_1.removeDrawable();
		layout_find_bottom_2.removeDrawable();
		layout_find_bottom_3.removeDrawable();
		layout_find_bottom_4.removeDrawable();
		layout_find_middle_top.removeDrawable();
		layout_find_middle.removeDrawable();
		layout_find_bottom.removeDrawable();
		layout_find_top.removeDrawable();
		layout_find_bottom_top.removeDrawable();
	}

	/**
	 * Every key press is logged; the Menu key also opens SettingActivity, and the event still goes
	 * to super so default key handling, including back, continues.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		util.setLog("keycode ::: " + keyCode + ", event ::: " + event.toString());
		if (keyCode == KeyEvent.KEYCODE_MENU) {
			Intent i = new Intent(FindMyKidsActivity.this, SettingActivity.class);
			startActivity(i);
		}

		return super.onKeyDown(keyCode, event);
	}
}
