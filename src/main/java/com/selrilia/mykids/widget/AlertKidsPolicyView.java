/*
 * Builds a fixed-size popup from drawable resources: a title, a close button and two text images
 * inside a scroll view. The constructor takes the shared Utility. It then runs init, which
 * inflates view_kidspolicy, binds its views and assigns their images. init also scales every
 * width, height and margin from design units by util.pixelGab / 100. The close button finishes the
 * activity handed in through setParent, so setParent must run before that button is tapped.
 * removeImageDrawable lets the owner drop the images afterwards.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.selrilia.mykids.AlertActivity;

import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class AlertKidsPolicyView extends RelativeLayout implements View.OnClickListener {
	// setParent로 받은 엑티비티...
	private AlertActivity parentActivity = null;

	/**
	 * Shared instance from getInstance; its pixelGab scales every size and margin in init.
	 */
	private Utility util = null;
	private Context context = null;

	private ShinhanImageView img_kidspolicy_background;
	private ShinhanImageView img_kidspolicy_title;
	private ShinhanImageView img_kidspolicy_close;
	private ShinhanImageView img_kidspolicy_text1;
	private ShinhanImageView img_kidspolicy_text2;
	private ScrollView scroll_kidspolicy_text;
	
	public AlertKidsPolicyView(Context context) {
		this(context, null);
	}

	public AlertKidsPolicyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		img_kidspolicy_background = null;
		img_kidspolicy_title = null;
		img_kidspolicy_close = null;
		img_kidspolicy_text1 = null;
		img_kidspolicy_text2 = null;
		scroll_kidspolicy_text = null;
		
		util = Utility.getInstance(context);
		this.context = context;
		// init runs inside the constructor, so the popup is fully built as soon as it is created,
		// whether from code or from XML.
		init();
	}
	
	@Override
	public void onClick(View v) {
	}
	
	public void setParent(AlertActivity parent) {
		parentActivity = parent;
	}

	/**
	 * Removes existing children first so a repeated call does not stack a second copy of the
	 * layout. The layout is inflated with a null root, so its root's own layout_ attributes are
	 * ignored and addView gives it RelativeLayout's default wrap-content params.
	 */
	private void init() {
		// remove all views
		if(getChildCount() > 0)
			removeAllViews();
		
		// add view
		addView(LayoutInflater.from(context).inflate(R.layout.view_kidspolicy, null));
		
		// Each id must exist in view_kidspolicy with the cast type. A wrong type throws
		// ClassCastException, and a missing id leaves null, which fails at the first
		// setImageResource below.
		img_kidspolicy_background = (ShinhanImageView)findViewById(R.id.img_kidspolicy_background);
		img_kidspolicy_title = (ShinhanImageView)findViewById(R.id.img_kidspolicy_title);
		img_kidspolicy_close = (ShinhanImageView)findViewById(R.id.img_kidspolicy_close);
		img_kidspolicy_text1 = (ShinhanImageView)findViewById(R.id.img_kidspolicy_text1);
		img_kidspolicy_text2 = (ShinhanImageView)findViewById(R.id.img_kidspolicy_text2);
		scroll_kidspolicy_text = (ScrollView)findViewById(R.id.scroll_kidspolicy_text);
		
		img_kidspolicy_background.setImageResource(R.drawable.sub07_pop01_box);
		img_kidspolicy_title.setImageResource(R.drawable.sub06_pop02_box_tit);
		img_kidspolicy_close.setImageResource(R.drawable.sub07_pop01_box_btn);
		img_kidspolicy_text1.setImageResource(R.drawable.sub06_pop02_box_text01);
		img_kidspolicy_text2.setImageResource(R.drawable.sub06_pop02_box_text02);
	
		// Sizes are design units times pixelGab / 100, truncated to int: with pixelGab 150 the 742
		// x 1044 background becomes 1113 x 1566 pixels. The params are changed in place before the
		// view is first laid out.
		img_kidspolicy_background.getLayoutParams().width = (int) (742 * util.pixelGab / 100);
		img_kidspolicy_background.getLayoutParams().height = (int) (1044 * util.pixelGab / 100);
		
		img_kidspolicy_title.getLayoutParams().width = (int) (206 * util.pixelGab / 100);
		img_kidspolicy_title.getLayoutParams().height = (int) (36 * util.pixelGab / 100);
		
		img_kidspolicy_close.getLayoutParams().width = (int) (47 * util.pixelGab / 100);
		img_kidspolicy_close.getLayoutParams().height = (int) (49 * util.pixelGab / 100);
	
		img_kidspolicy_text1.getLayoutParams().width = (int) (580 * util.pixelGab / 100);
		img_kidspolicy_text1.getLayoutParams().height = (int) (186 * util.pixelGab / 100);
		
		img_kidspolicy_text2.getLayoutParams().width = (int) (593 * util.pixelGab / 100);
		img_kidspolicy_text2.getLayoutParams().height = (int) (1064 * util.pixelGab / 100);
		
		// The scroll area is 800 units tall while text2 alone is 1064, so that text is taller than
		// the visible area.
		scroll_kidspolicy_text.getLayoutParams().width = (int) (660 * util.pixelGab / 100);
		scroll_kidspolicy_text.getLayoutParams().height = (int) (800 * util.pixelGab / 100);
		
		// The cast to RelativeLayout.LayoutParams requires these views' parent in view_kidspolicy
		// to be a RelativeLayout. The title gets 60-unit left and top margins.
		LayoutParams data = (LayoutParams)img_kidspolicy_title.getLayoutParams();
		data.setMargins((int)(60 * util.pixelGab / 100), (int)(60 * util.pixelGab / 100)
				, 0, 0);

		// The close button sits 950 units down with a 40-unit right margin, and the scroll view
		// gets 60-unit right and bottom margins.
		data = (LayoutParams)img_kidspolicy_close.getLayoutParams();
		data.setMargins(0, (int)(950 * util.pixelGab / 100), (int)(40 * util.pixelGab / 100), 0);
		
		data = (LayoutParams)scroll_kidspolicy_text.getLayoutParams();
		data.setMargins(0, 0, (int)(60 * util.pixelGab / 100), (int)(60 * util.pixelGab / 100));

		img_kidspolicy_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Depends on setParent having been called; while parentActivity is still null this
				// tap throws NullPointerException.
				parentActivity.finish();
			}});
		
		// Keeps the scrollbar drawn permanently instead of letting it fade, so the scrollable text
		// stays visibly scrollable.
		scroll_kidspolicy_text.setScrollbarFadingEnabled(false);
	}

	/**
	 * Calls removeDrawable on each bound image view, and the null checks skip any that were never
	 * bound. The scroll view itself is left alone.
	 */
	public void removeImageDrawable() {
		if(img_kidspolicy_background != null) {
			img_kidspolicy_background.removeDrawable();
		}
		if(img_kidspolicy_title != null) {
			img_kidspolicy_title.removeDrawable();
		}
		if(img_kidspolicy_close != null) {
			img_kidspolicy_close.removeDrawable();
		}
		if(img_kidspolicy_text1 != null) {
			img_kidspolicy_text1.removeDrawable();
		}
		if(img_kidspolicy_text2 != null) {
			img_kidspolicy_text2.removeDrawable();
		}
	}
}
