package com.selrilia.mykids.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The Class ShinhanButton.
 */
public class ShinhanButton extends Button {
	
	/** drawable */
	private Drawable backgroundDrawable = null;
	
	/**
	 * Instantiates a new shinhan button.
	 *
	 * @param context the context
	 */
	public ShinhanButton(Context context) {
		this(context, null);
	}

	/**
	 * Instantiates a new shinhan button.
	 *
	 * @param context the context
	 * @param as the as
	 */
	public ShinhanButton(Context context, AttributeSet as) {
		this(context, as, 0);
	}

	/**
	 * Instantiates a new shinhan button.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyle the def style
	 */
	public ShinhanButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.TextView#setBackgroundResource(int)
	 */
	@Override
	public void setBackgroundResource(int resid) {
		// Both setters record the drawable last handed to the view. This is why the resource is
		// loaded here rather than passed to the super resource setter.
		backgroundDrawable = getResources().getDrawable(resid);
		super.setBackgroundDrawable(backgroundDrawable);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.TextView#setBackgroundDrawable(android.graphics.drawable.Drawable)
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
		// Clears the field and the view background together, so they cannot disagree afterwards.
		backgroundDrawable = null;		
		super.setBackgroundDrawable(null);
	}
}
