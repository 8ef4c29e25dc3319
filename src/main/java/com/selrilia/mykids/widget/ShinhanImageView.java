package com.selrilia.mykids.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The Class ShinhanImageView.
 */
public class ShinhanImageView extends ImageView{
	
	/** drawable */
	private Drawable imageDrawable = null;
	
	/** drawable */
	private Drawable backgroundDrawable = null;

	/**
	 * Instantiates a new shinhan image view.
	 *
	 * @param context the context
	 */
	public ShinhanImageView(Context context) {
		// All constructors end in the three-argument form, with null attrs and defStyle 0 where
		// none are given.
		this(context, null);
	}

	/**
	 * Instantiates a new shinhan image view.
	 *
	 * @param context the context
	 * @param as the as
	 */
	public ShinhanImageView(Context context, AttributeSet as) {
		this(context, as, 0);
	}

	/**
	 * Instantiates a new shinhan image view.
	 *
	 * @param context the context
	 * @param attrs the attrs
	 * @param defStyle the def style
	 */
	public ShinhanImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.ImageView#setImageResource(int)
	 */
	@Override
	public void setImageResource(int resid) {
		// Loaded here and passed to the drawable setter so imageDrawable matches what the view
		// shows. The super resource setter would not update the field.
		imageDrawable = getResources().getDrawable(resid);
		super.setImageDrawable(imageDrawable);
	}
	
	/* (non-Javadoc)
	 * @see android.widget.ImageView#setImageDrawable(android.graphics.drawable.Drawable)
	 */
	@Override
	public void setImageDrawable(Drawable d) {
		imageDrawable = d;
		super.setImageDrawable(imageDrawable);
	}
	
	/* (non-Javadoc)
	 * @see android.view.View#setBackgroundResource(int)
	 */
	@Override
	public void setBackgroundResource(int resid) {
		// Follows the same pattern for the background: the field and the view get the same
		// drawable.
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
		// Clears image and background both. MenuRightButton calls this before setting each new
		// image.
		imageDrawable = null;
		backgroundDrawable = null;
		
		super.setBackgroundDrawable(null);		
		super.setImageDrawable(null);
	}
}
