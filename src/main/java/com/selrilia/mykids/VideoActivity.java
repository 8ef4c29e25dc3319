/*
 * Plays one of two bundled videos and returns to CampaignActivity when playback ends or the user
 * backs out. onPause records the position and onResume seeks back to it through the shared mVideo
 * and savedPosition. A call-state listener is registered in onCreate and removed in onDestroy, so
 * the two calls stay paired.
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.VideoView;

import kr.or.calmetix.mykids.R;

public class VideoActivity extends Activity {
	/**
	 * Set to null by goback after playback stops, which makes later onPause and onResume checks
	 * skip the player.
	 */
	VideoView mVideo = null;
	/**
	 * -1 means nothing recorded; onResume seeks only for values above 0, so a position of 0 simply
	 * restarts.
	 */
	int savedPosition = -1;
	PhoneStateCheckListener phoneListener = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video);
		
		phoneListener = new PhoneStateCheckListener();
		((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE);
		
		mVideo = (VideoView)findViewById(R.id.video);
		mVideo.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				goback();
			}
		});
		// Without extras the screen leaves at once and the return skips setup; any "movie" value
		// other than "cf" plays the story video locked to portrait.
		Bundle b = getIntent().getExtras();
		if(b == null) {
			onBackPressed();
			return;
		}
		if(b.getString("movie").equals("cf")){
			Uri video = Uri.parse("android.resource://" + getPackageName() + "/raw/mykidscf");
			mVideo.setVideoURI(video);
			mVideo.start();
		}else{
			 setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			Uri video = Uri.parse("android.resource://" + getPackageName() + "/raw/mykidsstory");
			mVideo.setVideoURI(video);
			mVideo.start();
		}
	}
	private void goback(){
		if(mVideo != null){
			mVideo.stopPlayback();
			mVideo = null;
		}
		Intent intent  = new Intent(VideoActivity.this, CampaignActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity(intent);
		overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
		finish();
		System.gc();
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		goback();
	}

	@Override
	protected void onDestroy() {
		((TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE)).listen(phoneListener, PhoneStateListener.LISTEN_NONE);
		super.onDestroy();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (mVideo != null && !mVideo.isPlaying() ) {
			if( savedPosition > 0 ) mVideo.seekTo(savedPosition);
			mVideo.start();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		if(mVideo !=  null && mVideo.isPlaying()){
			savedPosition = mVideo.getCurrentPosition(); 
			mVideo.pause();
		}
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
	public class PhoneStateCheckListener extends PhoneStateListener{
		@Override
		public void onCallStateChanged(int state, String incomingNumber) { 

		}
	}
}
