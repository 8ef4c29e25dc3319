/*
 * Shows the privacy-policy popup: a box image, a title image, a close button, and the policy text
 * from R.string.indivpolicy inside a scroll view. The constructor inflates the layout, assigns the
 * images and text, and sizes and places the views from design values scaled by util.pixelGab /
 * 100. The close button calls finish on the activity passed to setParent, so setParent must be
 * called before the popup can be tapped. removeImageDrawable releases only the three images.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrilia.mykids.AlertActivity;

import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class AlertIndivPolicyView extends RelativeLayout implements View.OnClickListener {

	/**
	 * Must be set through setParent before the close button is tapped, because the close listener
	 * uses it directly.
	 */
	private AlertActivity parentActivity 						= null; // 부모 액티비티
	private Utility util                        				= null; // 유틸 클래스
	private Context context                     				= null; // 컨텍스트

	private ShinhanImageView img_indiv_background 				= null; // 개인정보방침(배경)
	private ShinhanImageView img_indiv_title 		  			= null; // 개인정보방침(타이틀)
	private ShinhanImageView img_indiv_close 					= null; // 개인정보방침(닫기버튼)

	
	private TextView txt_indiv_info								= null; // 개인정보 정책 표시
	private ScrollView scroll_indiv_text						= null; // 개인정보 스크롤	
	
	public AlertIndivPolicyView(Context context) {
		this(context, null);
	}

	public AlertIndivPolicyView(Context context, AttributeSet attrs) {
		super(context, attrs);

		util = Utility.getInstance(context); 	// 유틸 클래스 초기화
		this.context = context;

		init(); 								// 뷰 초기화
	}
	
	@Override
	public void onClick(View v) {
	}

	// 부모 액티비티 설정
	public void setParent(AlertActivity activity) {
		this.parentActivity = activity;
	}
	
	private void init() {
		// Removes existing children so only one copy of the policy layout is attached.
		if (getChildCount() > 0) {
			removeAllViews();
		}
		
		addView(LayoutInflater.from(context).inflate(R.layout.view_indivpolicy, null));
		
		// 이미지뷰 설정
		img_indiv_background = (ShinhanImageView) findViewById(R.id.img_indiv_background);
		img_indiv_title 	 = (ShinhanImageView) findViewById(R.id.img_indiv_title);
		img_indiv_close 	 = (ShinhanImageView) findViewById(R.id.img_indiv_close);
		
		txt_indiv_info = (TextView) findViewById(R.id.txt_indiv_info);
		
		scroll_indiv_text 	 = (ScrollView) findViewById(R.id.scroll_indiv_text);
		
		img_indiv_background.setImageResource(R.drawable.sub07_pop01_box);
		img_indiv_title.setImageResource(R.drawable.sub07_pop01_box_tit);
		img_indiv_close.setImageResource(R.drawable.sub07_pop01_box_btn);
		
		// The transparent background lets the box image behind the text show through.
		txt_indiv_info.setBackgroundColor(Color.TRANSPARENT);
		
		// 이미지뷰 크기 설정
		img_indiv_background.getLayoutParams().width 	= (int) (742 * util.pixelGab /100);
		// The box is 742 by 1044 units. The 800-unit-high scroll area and the close button at top
		// 950 (plus its 49-unit height, 999) both fit inside it.
		img_indiv_background.getLayoutParams().height 	= (int) (1044 * util.pixelGab /100);
		img_indiv_title.getLayoutParams().width 		= (int) (406 * util.pixelGab /100);
		img_indiv_title.getLayoutParams().height 		= (int) (37 * util.pixelGab /100);
		img_indiv_close.getLayoutParams().width 		= (int) (47 * util.pixelGab /100);
		img_indiv_close.getLayoutParams().height 		= (int) (49 * util.pixelGab /100);
		
		scroll_indiv_text.getLayoutParams().width			= (int) (660 * util.pixelGab /100);
		// At 660 by 800 units, the scroll area keeps long policy text inside the box. The close
		// and scroll margins that follow set right and bottom offsets rather than left ones. The
		// text's margin cast needs its parent to be a LinearLayout.
		scroll_indiv_text.getLayoutParams().height 			= (int) (800 * util.pixelGab /100);
		
		((LayoutParams) img_indiv_title.getLayoutParams()).setMargins((int) (60 * util.pixelGab /100), (int) (60 * util.pixelGab /100), 0, 0);
		((LayoutParams) img_indiv_close.getLayoutParams()).setMargins(0, (int) (950 * util.pixelGab /100), (int) (40 * util.pixelGab /100), 0);
	
		((LayoutParams) scroll_indiv_text.getLayoutParams()).setMargins(0, 0, (int) (100 * util.pixelGab /100), (int) (60 * util.pixelGab /100));
		
		((LinearLayout.LayoutParams) txt_indiv_info.getLayoutParams()).setMargins(0, 0, (int) (30 * util.pixelGab /100), 0);
		
		// The listener has no null check, so the parent activity has to be set before this can be
		// tapped.
		img_indiv_close.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				parentActivity.finish();
			}
		});
		
		// The policy string is loaded after sizing and drawn in black over the transparent
		// background.
		txt_indiv_info.setText(R.string.indivpolicy);
		txt_indiv_info.setTextColor(Color.BLACK);
		// Keeps the scrollbar visible instead of letting it fade after scrolling.
		scroll_indiv_text.setScrollbarFadingEnabled(false);
	}
	
	/**
	 * The text view and scroll view keep their content; only the three image views are cleared,
	 * and any that were not found are skipped.
	 */
	public void removeImageDrawable() {
		if (img_indiv_background != null) {
			img_indiv_background.removeDrawable();
		}
		if (img_indiv_title != null) {
			img_indiv_title.removeDrawable();
		}
		if (img_indiv_close != null) {
			img_indiv_close.removeDrawable();
		}
	}
}
