/*
 * Shows an alert box with one message image and a confirm button, built from view_error in init.
 * init wires the button and then calls showMessage with a fixed message; showMessage is public, so
 * an owner can show a different message later. On confirm, an activity given to setParent is
 * replaced by SponsorRegularActivity in "special" mode. A view given to setParentView is hidden,
 * and both happen when both are set.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selrilia.mykids.AlertActivity;
import com.selrilia.mykids.SponsorRegularActivity;

import kr.branovo.utility.Constants;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class AlertSpecialAgreeView extends RelativeLayout implements View.OnClickListener {
	// setParent로 받은 엑티비티...
	private AlertActivity parentActivity = null;
	/**
	 * View hidden on confirm, set through setParentView; it may stay null.
	 */
	private View parentView = null;

	private Utility util = null;
	private Context context = null;
	
	private ShinhanImageView img_error_background;
	private ShinhanImageView img_error_message;
	private ShinhanButton btn_error_confirm;
	
	public AlertSpecialAgreeView(Context context) {
		this(context, null);
	}

	public AlertSpecialAgreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		img_error_background = null;
		img_error_message = null;
		btn_error_confirm = null;
		
		util = Utility.getInstance(context);
		this.context = context;
		init();
	}
	
	@Override
	public void onClick(View v) {
	}
	
	public void setParent(AlertActivity parent) {
		parentActivity = parent;
	}
	
	public void setParentView(View view) {
		parentView = view;
	}

	private void init() {
		// remove all views
		if(getChildCount() > 0)
			removeAllViews();
		
		// view_error is inflated without a root, so addView gives it RelativeLayout's default
		// params.
		addView(LayoutInflater.from(context).inflate(R.layout.view_error, null));
		
		img_error_background = (ShinhanImageView)findViewById(R.id.img_error_background);
		img_error_message = (ShinhanImageView)findViewById(R.id.img_error_message);
		btn_error_confirm = (ShinhanButton)findViewById(R.id.btn_error_confirm);
		
		btn_error_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With an activity set, SponsorRegularActivity starts with type "special".
				// CLEAR_TOP together with SINGLE_TOP reuses an existing instance in the task and
				// closes the activities above it. Then Constants.tempActivity, if present, and the
				// hosting activity are finished.
				if(parentActivity != null) {
					Intent i = new Intent(context, SponsorRegularActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					i.putExtra("type", "special");
					context.startActivity(i);
					
					if(Constants.tempActivity != null) {
						Constants.tempActivity.finish();
					}
					parentActivity.finish();
					System.gc();
				}
				
				// Checked independently of the branch above, so a view hosted without an activity
				// just hides itself.
				if(parentView != null) {
					parentView.setVisibility(View.GONE);
				}
			}
		});

		// This message is 90 units high, at least 40, so showMessage places it with the 85-unit
		// top margin.
		showMessage(R.drawable.sub06_alert_text_02, 323, 90);
	}
	
	/**
	 * Re-applies the background and button images each call and scales them by pixelGab / 100.
	 * Here the background is 582 x 332 units and the button 248 x 84, 195 units down. width and
	 * height are the message image's design size.
	 */
	public void showMessage(int resid, int width, int height) {

		img_error_background.setImageResource(R.drawable.sub04_alert_box);
		btn_error_confirm.setBackgroundResource(R.drawable.sub04_alert_btn);

		img_error_background.getLayoutParams().width = (int) (582 * util.pixelGab / 100);
		img_error_background.getLayoutParams().height = (int) (332 * util.pixelGab / 100);
		btn_error_confirm.getLayoutParams().width = (int) (248 * util.pixelGab / 100);
		btn_error_confirm.getLayoutParams().height = (int) (84 * util.pixelGab / 100);
		LayoutParams data = (LayoutParams)btn_error_confirm.getLayoutParams();
		data.setMargins(0, (int)(195 * util.pixelGab / 100), 0, 0);

		// 한 줄 메시지는 아래쪽, 여러 줄 메시지는 위쪽부터 배치
		if(height < 40) {
			img_error_message.setImageResource(resid);
			img_error_message.getLayoutParams().width = (int) (width * util.pixelGab / 100);
			img_error_message.getLayoutParams().height = (int) (height * util.pixelGab / 100);
			data = (LayoutParams)img_error_message.getLayoutParams();
			// Both branches size the message identically; only the top margin differs, 110 units
			// versus 85.
			data.setMargins(0, (int)(110 * util.pixelGab / 100), 0, 0);
		} else {
			img_error_message.setImageResource(resid);
			img_error_message.getLayoutParams().width = (int) (width * util.pixelGab / 100);
			img_error_message.getLayoutParams().height = (int) (height * util.pixelGab / 100);
			data = (LayoutParams)img_error_message.getLayoutParams();
			data.setMargins(0, (int)(85 * util.pixelGab / 100), 0, 0);
		}
	}

	/**
	 * Clears the background, message and button drawables, and the null checks skip any view that
	 * was never bound.
	 */
	public void removeImageDrawable() {
		if(img_error_background != null) {
			img_error_background.removeDrawable();
		}
		if(img_error_message != null) {
			img_error_message.removeDrawable();
		}
		if(btn_error_confirm != null) {
			btn_error_confirm.removeDrawable();
		}
	}
}
