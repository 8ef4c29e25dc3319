package com.selrilia.mykids.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The Class ShinhanLinearLayout.
 */
public class ShinhanLinearLayout extends LinearLayout {
	
	/** drawable */
	private Drawable backgroundDrawable = null;

	/**
	 * Instantiates a new shinhan linear layout.
	 *
	 * @param context the context
	 */
	public ShinhanLinearLayout(Context context) {
		// Only two constructors exist. The one-argument form delegates with null attrs, and no
		// defStyle is taken.
		this(context, null);
	}

	/**
	 * Instantiates a new shinhan linear layout.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 */
	public ShinhanLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#setBackgroundResource(int)
	 */
	@Override
	public void setBackgroundResource(int resid) {
		// The resource is turned into a drawable first, so backgroundDrawable holds what the view
		// shows.
		backgroundDrawable = getResources().getDrawable(resid);
		super.setBackgroundDrawable(backgroundDrawable);
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#setBackgroundDrawable(android.graphics.drawable.Drawable)
	 */
	@Override
	public void setBackgroundDrawable(Drawable d) {
		backgroundDrawable = d;
		// Passing null here clears both the field and the view background, the same as
		// removeDrawable.
		super.setBackgroundDrawable(backgroundDrawable);
	}

	/**
	 * Removes the drawable.
	 */
	public void removeDrawable() {
		backgroundDrawable = null;		
		super.setBackgroundDrawable(null);
	}
}
