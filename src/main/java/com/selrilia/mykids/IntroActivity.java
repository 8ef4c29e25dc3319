/*
 * Splash screen: lays out the logo and spinner scaled by util.pixelGab, animates the spinner, and
 * after 2 seconds opens MainActivity and finishes. Meanwhile a background thread prepares the
 * zipcode database from a raw resource, and an IxmenexCpeReward is started with a callback that
 * only logs its result. onDestroy stops both handlers and releases the image drawables.
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RelativeLayout;

import com.selrilia.mykids.widget.ShinhanImageView;

import kr.co.ixmenex.api.IxmenexCpeReward;
import kr.branovo.utility.DBManager;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

/**
 * Activity class for MyKids Application.
 * This Activity is Splash
 */
public class IntroActivity extends Activity {
	
	ShinhanImageView backImageView;
	ShinhanImageView logoImageView;
	ShinhanImageView loadingImageView;
	/**
	 * Holds the spinner frame being shown; cleared in onDestroy.
	 */
	Drawable drawable_loading;
	
	Utility util;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_intro);
		
		util = Utility.getInstance(this);
		
		ZipCodeDbThread zipcodeThread = new ZipCodeDbThread();
		zipcodeThread.setDaemon(true);
		zipcodeThread.start();
		
		backImageView = (ShinhanImageView)findViewById(R.id.img_intro_background);
		backImageView.setImageResource(R.drawable.loading_bg);
		logoImageView = (ShinhanImageView)findViewById(R.id.img_intro_logo);
		logoImageView.setImageResource(R.drawable.loading_logo);
		loadingImageView = (ShinhanImageView)findViewById(R.id.img_intro_loading);
				
		// Design sizes are scaled by pixelGab as a percentage: at 150 the logo becomes 727x253,
		// since 485*1.5=727.5 and 169*1.5=253.5 are truncated.
		logoImageView.getLayoutParams().width = (int) (485f * util.pixelGab / 100f);
		logoImageView.getLayoutParams().height = (int) (169f * util.pixelGab / 100f);
		
		loadingImageView.getLayoutParams().width = (int) (45f * util.pixelGab / 100f);
		loadingImageView.getLayoutParams().height = (int) (45f * util.pixelGab / 100f);
		
		// Only the logo gets a top margin, scaled the same way.
		int nMarginTop = (int) (155f * util.pixelGab / 100f);
		((RelativeLayout.LayoutParams)logoImageView.getLayoutParams()).setMargins(0, nMarginTop, 0, 0);
				
		// delayHandler fires once after 2000 ms, while loadingHandler starts at frame 0 and
		// reschedules itself.
		delayHandler.sendEmptyMessageDelayed(0, 2000);
		loadingHandler.sendEmptyMessage(0);
		
        IxmenexCpeReward appdiscroCpeReward = new IxmenexCpeReward(this); 
        appdiscroCpeReward.setIxmenexCpeRewardCallback(new IxmenexCpeReward.IxmenexCpeRewardCallback(){ 
 
            @Override 
            public void onResult(boolean result, Integer rewardStep, String message) { 
                Log.d("runadlattetest start", "========= result boolean : " + result + " ====== result message : " + message
                        + " ======= result step : " + rewardStep); 
            } 
        }); 
        appdiscroCpeReward.start();
	}
	
	Handler delayHandler = new Handler() {
		public void handleMessage(Message msg) {
			Intent intent = new Intent(IntroActivity.this, MainActivity.class);
			// With SINGLE_TOP and CLEAR_TOP an existing MainActivity is brought back and gets the
			// intent instead of a new instance being stacked.
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			// Finishing removes the splash so Back does not return to it.
			finish();
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
		}
	};
        
	// cycles through the 12 loading frames, the frame index travels in msg.what
	Handler loadingHandler = new Handler() {
		public void handleMessage(Message msg) {
			
			int nNum = msg.what;
			
			drawable_loading = getImageResource(nNum);
			loadingImageView.setImageDrawable(drawable_loading);
			nNum++;
			
			// Index 11 shows the twelfth frame and then wraps to 0, so at 50 ms per frame one
			// cycle takes 600 ms.
			if (nNum > 11)
				nNum = 0;

			// This loop never stops on its own; onDestroy removes the pending message.
			loadingHandler.sendEmptyMessageDelayed(nNum, 50);
		}
	};
	
	class ZipCodeDbThread extends Thread {
		public void run() {
			// Runs on its own thread so preparing the database does not hold up the splash.
			DBManager dbm = new DBManager(IntroActivity.this);
			
			if (!dbm.checkDB("zipcode.db")) {
				dbm.dumpDB(R.raw.zipcode);
			}
			
			dbm.dumpDB(R.raw.zipcode);
		}
	}
	
	@Override
	protected void onDestroy() {
		// Pending messages are removed first, so neither the frame loop nor the delayed launch
		// touches views after destroy.
		loadingHandler.removeCallbacksAndMessages(null);
		delayHandler.removeCallbacksAndMessages(null);
		removeImageDrawable();
		drawable_loading = null;
		super.onDestroy();		
	}
	
	private void removeImageDrawable() {
		backImageView.removeDrawable();
		logoImageView.removeDrawable();
		loadingImageView.removeDrawable();
	}
	
	/**
	 * Maps frame index 0 to 11 onto the twelve drawables; any other value falls back to the first.
	 */
	private Drawable getImageResource(int number) {
		Drawable d;
		switch(number) {
			case 0: d = getResources().getDrawable(R.drawable.loarding_on_1); break;
			case 1: d = getResources().getDrawable(R.drawable.loarding_on_2); break;
			case 2: d = getResources().getDrawable(R.drawable.loarding_on_3); break;
			case 3: d = getResources().getDrawable(R.drawable.loarding_on_4); break;
			case 4: d = getResources().getDrawable(R.drawable.loarding_on_5); break;
			case 5: d = getResources().getDrawable(R.drawable.loarding_on_6); break;
			case 6: d = getResources().getDrawable(R.drawable.loarding_on_7); break;
			case 7: d = getResources().getDrawable(R.drawable.loarding_on_8); break;
			case 8: d = getResources().getDrawable(R.drawable.loarding_on_9); break;
			case 9: d = getResources().getDrawable(R.drawable.loarding_on_10); break;
			case 10: d = getResources().getDrawable(R.drawable.loarding_on_11); break;
			case 11: d = getResources().getDrawable(R.drawable.loarding_on_12); break;
			default: d = getResources().getDrawable(R.drawable.loarding_on_1); break;
		}
		
		return d;
	}
}
