/*
 * Wraps a lone ProgressBar in a dialog styled by R.style.WheelDialog; the static show builds the
 * dialog, sets its title and cancel handling, adds the wheel, displays it and returns it so the
 * caller can dismiss it later.
 */
package com.selrilia.mykids.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface.OnCancelListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.ProgressBar;

import kr.or.calmetix.mykids.R;

/**
 * A spinning wheel shown alone on a transparent dialog while the app waits for a server.
 */
public class WheelProgressDialog extends Dialog {

	public WheelProgressDialog(Context context) {
		super(context, R.style.WheelDialog);
	}

	public static WheelProgressDialog show(Context context, CharSequence title, CharSequence message,
			boolean indeterminate, boolean cancelable, OnCancelListener cancelListener) {
		WheelProgressDialog dialog = new WheelProgressDialog(context);
		dialog.setTitle(title);
		dialog.setCancelable(cancelable);
		dialog.setOnCancelListener(cancelListener);
		ProgressBar wheel = new ProgressBar(context);
		wheel.setIndeterminate(indeterminate);
		// WRAP_CONTENT keeps the dialog only as large as the wheel itself.
		dialog.addContentView(wheel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		dialog.show();
		return dialog;
	}
}
