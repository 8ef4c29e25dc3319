package com.selrilia.mykids.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The Class ShinhanRelativeLayout.
 */
public class ShinhanRelativeLayout extends RelativeLayout {

	/** drawable */
	private Drawable backgroundDrawable = null;

	/**
	 * Instantiates a new Shinhan relative layout.
	 *
	 * @param context the context
	 */
	public ShinhanRelativeLayout(Context context) {
		// Every constructor ends in the three-argument form, with null attrs and defStyle 0 where
		// none are given.
		this(context, null);
	}
	
	/**
	 * Instantiates a new shinhan relative layout.
	 *
	 * @param context the context
	 * @param as the as
	 */
	public ShinhanRelativeLayout(Context context, AttributeSet as) {
		this(context, as, 0);
	}

	/**
	 * Instantiates a new shinhan relative layout.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyle the def style
	 */
	public ShinhanRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	 
	/* (non-Javadoc)
	 * @see android.view.View#setBackgroundResource(int)
	 */
	@Override
	public void setBackgroundResource(int resid) {
		// Loaded here so backgroundDrawable records the drawable handed to the view; the super
		// resource setter would skip the field.
		backgroundDrawable = getResources().getDrawable(resid);
		super.setBackgroundDrawable(backgroundDrawable);
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#setBackgroundDrawable(android.graphics.drawable.Drawable)
	 */
	@Override
	public void setBackgroundDrawable(Drawable d) {
		backgroundDrawable = d;
		super.setBackgroundDrawable(backgroundDrawable);
	}
	
	/**
	 * Removes the drawable.
	 */
	public void removeDrawable() {
		// The field and the view background are cleared together.
		backgroundDrawable = null;
		super.setBackgroundDrawable(null);		
	}
}
