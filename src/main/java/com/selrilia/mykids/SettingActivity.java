package com.selrilia.mykids;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import kr.or.calmetix.mykids.R;

/**
 * Settings screen opened by the menu key: shows the app version.
 */
public class SettingActivity extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.activity_setting);
	}
}
