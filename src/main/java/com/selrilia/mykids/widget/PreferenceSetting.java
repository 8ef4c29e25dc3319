/*
 * A preference row whose widget area shows the app's version name string, set each time the row's
 * view is bound.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import kr.or.calmetix.mykids.R;

/*
 * 버전정보
 */
public class PreferenceSetting extends Preference {	
	public PreferenceSetting(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWidgetLayoutResource(R.layout.preference_widget_setting);
	}
	
	@Override
	protected void onBindView(View view){
		super.onBindView(view);
		final TextView mView = (TextView)view.findViewById(R.id.preference_setting_widget);
		// If the bound row has no view with this id, the row shows without the version text
		// instead of failing.
		if (mView != null)
			mView.setText(getContext().getResources().getString(R.string.app_version_name));
	}
}
