/*
 * Shows one of several popup panels on a transparent container, chosen by the string extra "type"
 * of the current intent. onResume and onNewIntent both store the intent and call showAlert.
 * showAlert resets the container's gravity and padding, removes any child, and adds the panel
 * returned by a lazy getter. Each getter builds its panel once per activity instance, sizes it by
 * scaling fixed design values with util.pixelGab divided by 100, and hands the activity to it
 * through setParent. The cached panels are reused across intents until onDestroy releases their
 * content and drops the references.
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.selrilia.mykids.widget.AlertErrorMessageView;
import com.selrilia.mykids.widget.AlertGlobalAgreeView;
import com.selrilia.mykids.widget.AlertGlobalView;
import com.selrilia.mykids.widget.AlertIdentityPolicyView;
import com.selrilia.mykids.widget.AlertIndivPolicyView;
import com.selrilia.mykids.widget.AlertKidsPolicyView;
import com.selrilia.mykids.widget.AlertKidsView;
import com.selrilia.mykids.widget.AlertSpecialAgreeView;
import com.selrilia.mykids.widget.AlertSpecialView;
import com.selrilia.mykids.widget.AlertUpdateMessageView;
import com.selrilia.mykids.widget.AlertUsePolicyView;
import com.selrilia.mykids.widget.AlertZipcodeView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;

import kr.branovo.utility.Constants;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class AlertActivity extends Activity {
	
	/**
	 * Intent currently being shown; refreshed from getIntent() on each resume and replaced by
	 * onNewIntent.
	 */
	private Intent intent = null;
	/**
	 * Shared helper obtained in onCreate; its pixelGab value scales every panel size, so no getter
	 * may run before onCreate has set this field.
	 */
	private Utility util = null;
	
	/**
	 * Container that holds at most one panel at a time, because showAlert empties it before each
	 * add.
	 */
	private ShinhanLinearLayout layout_alert_background = null;
	
	/**
	 * Lazily created panels, one per type; each stays null until its type is first shown and is
	 * set back to null in onDestroy.
	 */
	private AlertZipcodeView zipcodeView = null;
	private AlertErrorMessageView errorMsgView = null;
	private AlertGlobalView globalView = null;
	private AlertIndivPolicyView indivPolicyView = null;
	private AlertKidsPolicyView kidsPolicyView = null;

	private AlertKidsView kidsView = null;
	private AlertSpecialView specialView = null;
	private AlertUsePolicyView usePolicyView = null;
	private AlertGlobalAgreeView globalagreeView = null;
	private AlertSpecialAgreeView specialagreeView = null;
	private AlertIdentityPolicyView identityPolicyView = null;
	private AlertUpdateMessageView updateMsgView = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alert);
		
		// Must come before any getter, since every getter reads util.pixelGab.
		util = Utility.getInstance(this);
		
		layout_alert_background = (ShinhanLinearLayout)findViewById(R.id.layout_alert_background);
		// Transparent so the container itself paints nothing around the panel it hosts.
		layout_alert_background.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reading the intent here rather than in onCreate means the panel follows the current
		// extras each time the activity returns to the foreground.
		intent = getIntent();
		showAlert();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent becomes the activity's intent, so the resume that follows shows it too.
		setIntent(intent);
		// Stored in the field as well, because showAlert reads this field and not getIntent().
		this.intent = intent;
		showAlert();
	}
	
	/**
	 * Dispatches on the "type" extra with exact, case-sensitive string comparison. A missing
	 * intent or missing type closes the activity at once. Every known type first restores centered
	 * gravity and zero padding, then empties the container, then adds its panel; for example
	 * "usepolicy" shows the panel sized 743 by 1045 design units.
	 */
	private void showAlert() {
		if (this.intent == null) {			// null check.
			finish();
		} else if (this.intent.getStringExtra("type") == null) {
			finish();
		} else if (this.intent.getStringExtra("type").equals("zipcode")) {		// zipcode.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			// Removal is needed because panels are cached: adding a view that still has a parent
			// throws IllegalStateException, which would happen when the same type is shown twice,
			// such as onNewIntent followed by onResume.
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			// Returns the same zipcode panel object on every show, so any state inside it carries
			// over between intents.
			layout_alert_background.addView(getZipcodeView());
			
		} else if (this.intent.getStringExtra("type").equals("usepolicy")) {
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			layout_alert_background.addView(getUsePolicyView());
			
		} else if (this.intent.getStringExtra("type").equals("indivpolicy")) {
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			layout_alert_background.addView(getIndivPolicyView());

		} else if (this.intent.getStringExtra("type").equals("errormsg")) {		// error message.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			// Missing extras fall back to 0 for the resource, width and height, and are passed
			// unchanged to the error panel.
			layout_alert_background.addView(getErrorView(
					intent.getIntExtra(Constants.EXTRA_ERROR_RES, 0), 
					intent.getIntExtra(Constants.EXTRA_ERROR_WIDTH, 0), 
					intent.getIntExtra(Constants.EXTRA_ERROR_HEIGHT, 0)));	
			
		} else if (this.intent.getStringExtra("type").equals("global")) {		// global campaign.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			layout_alert_background.addView(getCampaignGlobalView());
			
		} else if (this.intent.getStringExtra("type").equals("kidspolicy")) {	// kids policy.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			layout_alert_background.addView(getKidsPolicyView());
			
		} else if (this.intent.getStringExtra("type").equals("kids")) {		// kids.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			// getKidsView changes gravity and padding itself, so this call must stay after the
			// reset above or the reset would undo it.
			layout_alert_background.addView(getKidsView());
			
		} else if (this.intent.getStringExtra("type").equals("special")) {	// special campaign.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			layout_alert_background.addView(getCampaignSpecialView());
			
		} else if (this.intent.getStringExtra("type").equals("globalagree")) {	// global agree.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			layout_alert_background.addView(getGlobalAgreeView());			
		} else if (this.intent.getStringExtra("type").equals("specialagree")) {	// special agree.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			layout_alert_background.addView(getSpecialAgreeView());		
			
		} else if (this.intent.getStringExtra("type").equals("identitypolicy")) { // identity policy.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			layout_alert_background.addView(getIdentityPolicyView());		
		
		} else if (this.intent.getStringExtra("type").equals("update")) { // update message.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
			
			layout_alert_background.addView(getUpdateMsgView());		
		} else {	// unknown type: clear only.
			
			layout_alert_background.setGravity(Gravity.CENTER);
			layout_alert_background.setPadding(0, 0, 0, 0);
			if (layout_alert_background.getChildCount() > 0)
				layout_alert_background.removeAllViews();
		}

	}
	
	/**
	 * Builds the panel only on the first request; later calls skip sizing and setParent and return
	 * the cached instance.
	 */
	private View getZipcodeView() {
		if (zipcodeView == null) {
			zipcodeView = new AlertZipcodeView(this);
			// Size is design units times pixelGab over 100, truncated to int: with pixelGab 150
			// the width is 583 * 150 / 100 = 874.5, stored as 874 px.
			zipcodeView.setLayoutParams(new ViewGroup.LayoutParams((int) (583.0F * util.pixelGab / 100.0F), (int) (815.0F * util.pixelGab / 100.0F)));
			zipcodeView.setParent(this);
		}
		return zipcodeView;
	}
	
	private View getUsePolicyView() {
		if (usePolicyView == null) {
			usePolicyView = new AlertUsePolicyView(this);
			usePolicyView.setLayoutParams(new ViewGroup.LayoutParams((int) (743.0F * util.pixelGab / 100.0F), (int) (1045.0F * util.pixelGab / 100.0F)));
			usePolicyView.setParent(this);
		}
		return usePolicyView;
	}	
	
	private View getIndivPolicyView() {
		if (indivPolicyView == null) {
			indivPolicyView = new AlertIndivPolicyView(this);
			indivPolicyView.setLayoutParams(new ViewGroup.LayoutParams((int) (743.0F * util.pixelGab / 100.0F), (int) (1045.0F * util.pixelGab / 100.0F)));
			indivPolicyView.setParent(this);
		}
		return indivPolicyView;
	}	

	private View getKidsView() {
		if (kidsView == null) {
			kidsView = new AlertKidsView(this);
			kidsView.setLayoutParams(new ViewGroup.LayoutParams((int) (743.0F * util.pixelGab / 100.0F), (int) (1001.0F * util.pixelGab / 100.0F)));
			kidsView.setParent(this);
		}
		
		// Runs on every call, not only at creation, and overrides the centered layout showAlert
		// just set: the kids panel is pinned to the top and pushed down by 158 design units, for
		// example 158 px when pixelGab is 100.
		layout_alert_background.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
		layout_alert_background.setPadding(0, (int) (158.0F * util.pixelGab / 100.0F), 0, 0);
		
		return kidsView;
	}
	
	private View getErrorView(int res, int width, int height) {
		if (errorMsgView == null) {
			errorMsgView = new AlertErrorMessageView(this);
			// Created at a fixed 583 by 357 size; the width and height extras go to showMessage,
			// not to these layout params.
			errorMsgView.setLayoutParams(new ViewGroup.LayoutParams((int) (583.0F * util.pixelGab / 100.0F), (int) (357.0F * util.pixelGab / 100.0F)));
			errorMsgView.setParent(this);
		}
		// The extras are applied on every show, so a later "errormsg" intent shows its own message.
		errorMsgView.showMessage(res, width, height);
		return errorMsgView;
	}
	
	private View getCampaignGlobalView() {
		if (globalView == null) {
			globalView = new AlertGlobalView(this);
			globalView.setLayoutParams(new ViewGroup.LayoutParams((int) (583.0F * util.pixelGab / 100.0F), (int) (389.0F * util.pixelGab / 100.0F)));
			globalView.setParent(this);
		}
		return globalView;
	}
	
	private View getCampaignSpecialView() {
		if (specialView == null) {
			specialView = new AlertSpecialView(this);
			specialView.setLayoutParams(new ViewGroup.LayoutParams((int) (583.0F * util.pixelGab / 100.0F), (int) (389.0F * util.pixelGab / 100.0F)));
			specialView.setParent(this);
		}
		return specialView;
	}	
	
	private View getKidsPolicyView() {
		if (kidsPolicyView == null) {
			kidsPolicyView = new AlertKidsPolicyView(this);
			kidsPolicyView.setLayoutParams(new ViewGroup.LayoutParams((int) (743.0F * util.pixelGab / 100.0F), (int) (1045.0F * util.pixelGab / 100.0F)));
			// The panel's own gravity is set once at creation, so it stays in place whenever the
			// cached panel is reused.
			kidsPolicyView.setGravity(Gravity.TOP);
			kidsPolicyView.setParent(this);
		}
		return kidsPolicyView;
	}

	private View getGlobalAgreeView() {
		if (globalagreeView == null) {
			globalagreeView = new AlertGlobalAgreeView(this);
			globalagreeView.setLayoutParams(new ViewGroup.LayoutParams((int) (583.0F * util.pixelGab / 100.0F), (int) (357.0F * util.pixelGab / 100.0F)));
			// Same 583 by 357 size as the error panel, with its content gravity set to the top.
			globalagreeView.setGravity(Gravity.TOP);
			globalagreeView.setParent(this);
		}
		return globalagreeView;
	}
	
	private View getSpecialAgreeView() {
		if (specialagreeView == null) {
			specialagreeView = new AlertSpecialAgreeView(this);
			specialagreeView.setLayoutParams(new ViewGroup.LayoutParams((int) (583.0F * util.pixelGab / 100.0F), (int) (357.0F * util.pixelGab / 100.0F)));
			specialagreeView.setGravity(Gravity.TOP);
			specialagreeView.setParent(this);
		}
		return specialagreeView;
	}	
	
	private View getIdentityPolicyView() {
		if (identityPolicyView == null) {
			identityPolicyView = new AlertIdentityPolicyView(this);
			// Shares the 743 policy width but is only 343 design units tall.
			identityPolicyView.setLayoutParams(new ViewGroup.LayoutParams((int) (743.0F * util.pixelGab / 100.0F), (int) (343.0F * util.pixelGab / 100.0F)));
			identityPolicyView.setGravity(Gravity.TOP);
			identityPolicyView.setParent(this);
		}
		return identityPolicyView;
	}
		
	private View getUpdateMsgView() {
		if (updateMsgView == null) {
			updateMsgView = new AlertUpdateMessageView(this);
			// Sized 582 by 382, which differs from the 583-wide message panels.
			updateMsgView.setLayoutParams(new ViewGroup.LayoutParams((int) (582.0F * util.pixelGab / 100.0F), (int) (382.0F * util.pixelGab / 100.0F)));
			updateMsgView.setGravity(Gravity.TOP);
			updateMsgView.setParent(this);
		}
		return updateMsgView;
	}

	@Override
	protected void onDestroy() {
		
		// The first eight panels release their images through removeImageDrawable, while the last
		// four only drop their child views.
		if (zipcodeView != null)
			zipcodeView.removeImageDrawable();
		if (errorMsgView != null)
			errorMsgView.removeImageDrawable();
		if (globalView != null)
			globalView.removeImageDrawable();
		if (indivPolicyView != null)
			indivPolicyView.removeImageDrawable();
		if (kidsPolicyView != null)
			kidsPolicyView.removeImageDrawable();		
		if (kidsView != null)
			kidsView.removeImageDrawable();
		if (specialView != null)
			specialView.removeImageDrawable();
		if (usePolicyView != null)
			usePolicyView.removeImageDrawable();
		if (globalagreeView != null)
			globalagreeView.removeAllViews();
		if (specialagreeView != null)
			specialagreeView.removeAllViews();		
		if (identityPolicyView != null)
			identityPolicyView.removeAllViews();
		if (updateMsgView != null)
			updateMsgView.removeAllViews();
		
		// Every reference is cleared so a new activity instance rebuilds each panel from scratch
		// through its getter.
		zipcodeView = null;
		errorMsgView = null;
		globalView = null;
		indivPolicyView = null;
		kidsPolicyView = null;
		kidsView = null;
		specialView = null;
		usePolicyView = null;
		globalagreeView = null;
		specialagreeView = null;
		identityPolicyView = null;
		updateMsgView = null;
		
		super.onDestroy();
		
		// Logging and container cleanup run after super.onDestroy; util and the container field
		// are still set at this point.
		util.setLog("AlertActivity called onDestroy.");
		
		// Child removal and removeDrawable on the container happen only when a panel is still
		// attached; with an empty container, as after an unknown type, neither call runs.
		if (layout_alert_background.getChildCount() > 0) { 
			layout_alert_background.removeAllViews();
			layout_alert_background.removeDrawable();
		}
	}
}
