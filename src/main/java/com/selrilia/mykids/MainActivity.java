/*
 * Shows the start screen, where two menu buttons open the campaign screen and the find-my-kids
 * screen, and in the background compares the installed version name with the version a market
 * query reports. onCreate binds the views, wires the buttons and starts a background thread.
 * onResume loads every drawable and scales each layout size from fixed design pixels by
 * util.pixelGab percent, and onPause drops most drawable references. The thread logs in a
 * MarketSession, sets the device id from getAndroidId and sends a one-entry request. Its callback
 * compares versions and signals showAlertUpdateHandler, which opens AlertActivity with type
 * "update".
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.gc.android.market.api.MarketSession;
import com.gc.android.market.api.model.Market;
import com.selrilia.mykids.widget.ShinhanButton;
import com.selrilia.mykids.widget.ShinhanImageView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;
import com.selrilia.mykids.widget.ShinhanRelativeLayout;

import kr.branovo.utility.Constants;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

/**
 *  맨 처음 메인 액티비티 클래스
 */
public class MainActivity extends Activity {
	/**
	 * Shared helper from Utility.getInstance; supplies pixelGab for every size below and setLog
	 * for all logging.
	 */
	private Utility util;
	
	private ShinhanRelativeLayout layout_main_background;
	private ShinhanRelativeLayout layout_main_top;
	private ShinhanLinearLayout layout_main_bottom;
	private ShinhanLinearLayout layout_main_logo;
	private ShinhanRelativeLayout layout_main_buttons;
	
	private ShinhanImageView img_main_background;
	private ShinhanImageView img_main_top_logo;
	private ShinhanImageView img_main_top_text;
	private ShinhanImageView img_main_bottom;
	private ShinhanImageView img_main_logo;
	private ShinhanImageView img_main_text;
	private ShinhanButton btn_main_campaign;
	private ShinhanButton btn_main_findmykids;
	
	/**
	 * Drawables fetched from resources on each onResume and assigned to the views there; onPause
	 * sets most of these references back to null.
	 */
	Drawable				main_bg_01		= null;
	Drawable				main_top_bar  	= null;
	Drawable				main_top_bar_logo  	= null;
	Drawable				main_top_text  	= null;
	Drawable				main_footer_bar_logo = null;
	Drawable				main_footer_text  	= null;
	Drawable				main_logo		= null;
	Drawable				main_text   	= null;
	Drawable				main_menu_btn_01= null;
	Drawable				main_menu_btn_02= null;
	Drawable				main_bottom_bar= null;
	
	/**
	 * marketVersion is reset to "1.0" by getmarketVersionName and overwritten by the market
	 * callback; appVersion changes only when getVersion finds the package info.
	 */
	String marketVersion = "1.0";
	String appVersion = "1.0";
	
	/**
	 * Content URI and key that getAndroidId queries for the device id handed to the market
	 * session.
	 */
	private final Uri URI = Uri.parse("content://com.google.android.gsf.gservices");
	private final String ID_KEY = "android_id";
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The layout must be inflated before the findViewById calls below, otherwise they return
		// null.
		setContentView(R.layout.activity_main);		
		
		util = Utility.getInstance(this);
		
		overridePendingTransition(R.anim.hold, R.anim.hold);
		
		layout_main_background = (ShinhanRelativeLayout) findViewById(R.id.layout_main_background);
		layout_main_top = (ShinhanRelativeLayout) findViewById(R.id.layout_main_top);
		layout_main_bottom = (ShinhanLinearLayout) findViewById(R.id.layout_main_bottom);
		layout_main_logo = (ShinhanLinearLayout) findViewById(R.id.layout_main_logo);
		layout_main_buttons = (ShinhanRelativeLayout) findViewById(R.id.layout_main_buttons);
		
		img_main_background = (ShinhanImageView) findViewById(R.id.img_main_background);
		img_main_top_logo = (ShinhanImageView) findViewById(R.id.img_main_top_logo);
		img_main_top_text = (ShinhanImageView) findViewById(R.id.img_main_top_text);
		img_main_bottom = (ShinhanImageView) findViewById(R.id.img_main_bottom);
		img_main_logo = (ShinhanImageView) findViewById(R.id.img_main_logo);
		img_main_text = (ShinhanImageView) findViewById(R.id.img_main_text);
		btn_main_campaign = (ShinhanButton) findViewById(R.id.btn_main_campaign);
		btn_main_findmykids = (ShinhanButton) findViewById(R.id.btn_main_findmykids);
		

		// Each menu button starts its screen with CLEAR_TOP and SINGLE_TOP, so an existing
		// instance in the task is reused and activities above it are removed. It then finishes
		// this activity, so back does not return to this screen.
		btn_main_campaign.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,CampaignActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);    			
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
				finish();
			}
		});
		btn_main_findmykids.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this,FindMyKidsActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);    			
				overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);	
				finish();
			}
		});
		// The market login and request block on the network, so they run on a separate thread
		// instead of the UI thread; the thread reaches the UI only through showAlertUpdateHandler.
		showMarketVersion t = new showMarketVersion();
		t.setDaemon(true);
		t.start();
		
	}



	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		{
						
			// Fetched again on every resume because onPause nulls these fields.
			main_bg_01	= getResources().getDrawable(R.drawable.main_bg_01);
			main_top_bar	= getResources().getDrawable(R.drawable.main_top_bar);
			main_top_bar_logo	= getResources().getDrawable(R.drawable.main_top_logo);
			main_top_text	= getResources().getDrawable(R.drawable.main_top_bar_text);
			main_footer_text	= getResources().getDrawable(R.drawable.main_footer_text);
			main_logo	= getResources().getDrawable(R.drawable.main_logo);
			main_text	= getResources().getDrawable(R.drawable.main_text);
			main_menu_btn_01	= getResources().getDrawable(R.drawable.main_menu_btn_01);
			main_menu_btn_02	= getResources().getDrawable(R.drawable.main_menu_btn_02);
			main_bottom_bar = getResources().getDrawable(R.drawable.main_bottom_bar);
							
			img_main_background.setImageDrawable(main_bg_01);
			layout_main_background.setBackgroundColor(Color.TRANSPARENT);
			layout_main_top.setBackgroundDrawable(main_top_bar);
			layout_main_logo.setBackgroundColor(Color.TRANSPARENT);
			layout_main_buttons.setBackgroundColor(Color.TRANSPARENT);
			img_main_top_logo.setImageDrawable(main_top_bar_logo);
			img_main_top_text.setImageDrawable(main_top_text);
			img_main_bottom.setImageDrawable(main_footer_text);
			img_main_logo.setImageDrawable(main_logo);
			img_main_text.setImageDrawable(main_text);
			layout_main_bottom.setBackgroundDrawable(main_bottom_bar);
			btn_main_campaign.setBackgroundDrawable(main_menu_btn_01);
			btn_main_findmykids.setBackgroundDrawable(main_menu_btn_02);
			
			
			// 사이즈 width 에 맞춰서 화면에 꽉채움..
			
			//상단바 영역 조정
			layout_main_top.getLayoutParams().width = (int)(((float)800 * util.pixelGab)/100);
			// Each size is design pixels times util.pixelGab divided by 100, truncated to int.
			// With pixelGab 150 this top bar becomes 1200 wide and 136 high, since 91 * 150 / 100
			// = 136.5.
			layout_main_top.getLayoutParams().height = (int)(((float)91 * util.pixelGab)/100);
			layout_main_logo.getLayoutParams().width = (int)(((float)800 * util.pixelGab)/100);
			layout_main_logo.getLayoutParams().height = (int)(((float)375 * util.pixelGab)/100);
			layout_main_buttons.getLayoutParams().width = (int)(((float)800 * util.pixelGab)/100);
			layout_main_buttons.getLayoutParams().height = (int)(((float)320 * util.pixelGab)/100);
			layout_main_bottom.getLayoutParams().width = (int)(((float)800 * util.pixelGab)/100);
			layout_main_bottom.getLayoutParams().height = (int)(((float)91 * util.pixelGab)/100);
			img_main_top_logo.getLayoutParams().width = (int)(((float)186 * util.pixelGab)/100);
			img_main_top_logo.getLayoutParams().height = (int)(((float)73 * util.pixelGab)/100);
			img_main_top_text.getLayoutParams().width = (int)(((float)438 * util.pixelGab)/100);
			img_main_top_text.getLayoutParams().height = (int)(((float)25 * util.pixelGab)/100);
			img_main_bottom.getLayoutParams().width = (int)(((float)440 * util.pixelGab)/100);
			img_main_bottom.getLayoutParams().height = (int)(((float)69 * util.pixelGab)/100);
			img_main_logo.getLayoutParams().width = (int)(((float)485 * util.pixelGab)/100);
			img_main_logo.getLayoutParams().height = (int)(((float)169 * util.pixelGab)/100);
			img_main_text.getLayoutParams().width = (int)(((float)347 * util.pixelGab)/100);
			img_main_text.getLayoutParams().height = (int)(((float)68 * util.pixelGab)/100);
			
			// Only the background height is scaled; its width is left to the layout file.
			img_main_background.getLayoutParams().height = (int)(((float)1235 * util.pixelGab)/100);
						
			//버튼 영역 조정
			btn_main_campaign.getLayoutParams().width = (int)(((float)400 * util.pixelGab)/100);
			btn_main_campaign.getLayoutParams().height = (int)(((float)260 * util.pixelGab)/100);
			btn_main_findmykids.getLayoutParams().width = (int)(((float)400 * util.pixelGab)/100);
			btn_main_findmykids.getLayoutParams().height = (int)(((float)260 * util.pixelGab)/100);
			
			// The cast requires img_main_top_text's parent in activity_main to be a
			// RelativeLayout, otherwise it throws ClassCastException; the margin uses the same
			// percent scaling.
			int nLeftGab = (int)(((float)35 * util.pixelGab)/100);
			((RelativeLayout.LayoutParams)img_main_top_text.getLayoutParams()).setMargins(nLeftGab, 0,0,0);
		
			// This cast needs a LinearLayout parent; the scaled top margin separates the main text
			// from the logo above it.
			int ntextGab = (int)(((float)20 * util.pixelGab)/100);
			((LinearLayout.LayoutParams)img_main_text.getLayoutParams()).setMargins(0, ntextGab, 0,0);
						
			// Both buttons get the same scaled top margin, e.g. 90 pixels when pixelGab is 150.
			int nButtonGab = (int)(((float)60 * util.pixelGab)/100);
			((RelativeLayout.LayoutParams)btn_main_campaign.getLayoutParams()).setMargins(0, nButtonGab, 0,0);
			((RelativeLayout.LayoutParams)btn_main_findmykids.getLayoutParams()).setMargins(0, nButtonGab, 0,0);
			// Scaled bottom margin that lifts the footer text off the screen edge.
			int nBottomGab = (int)(((float)5 * util.pixelGab)/100);
			((LinearLayout.LayoutParams)img_main_bottom.getLayoutParams()).setMargins(0, 0, 0,nBottomGab);
		}
	}



	/* (non-Javadoc)
	 * @see android.app.Activity#onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		{	// Resource Clear
			// Only the field references are cleared; the views keep the drawables that were set on
			// them in onResume.
			main_bg_01	= null;
			main_top_bar = null;
			main_top_bar_logo = null;
			main_top_text = null;
			main_footer_bar_logo = null;
			main_footer_text = null;
			main_logo = null;
			main_text = null;
			main_menu_btn_01 = null;
			main_menu_btn_02 = null;
		}
	}
	
	/**
	 * Called from onDestroy, before super.onDestroy, so each custom image, button and layout view
	 * runs its own removeDrawable while the views still exist.
	 */
	private void removeImageDrawable(){
		img_main_background.removeDrawable();
		img_main_top_logo.removeDrawable();
		img_main_top_text.removeDrawable();
		img_main_bottom.removeDrawable();
		img_main_logo.removeDrawable();
		img_main_text.removeDrawable();
		btn_main_campaign.removeDrawable();
		btn_main_findmykids.removeDrawable();
		
		layout_main_background.removeDrawable();
		layout_main_buttons.removeDrawable();
		layout_main_top.removeDrawable();
		layout_main_bottom.removeDrawable();
		layout_main_logo.removeDrawable();
	}
	
	@Override
	protected void onDestroy() {		
		removeImageDrawable();
		
		super.onDestroy();
		// After the activity is torn down, background processes of this package are killed through
		// ActivityManager.
		ActivityManager am = (ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);
		am.killBackgroundProcesses(getPackageName());
	}
	
	/* (non-Javadoc)
	 * @see android.app.Activity#onBackPressed()
	 *  백버튼 눌렀을때 현재 액티비티 종료처리..
	 */
	@Override
	public void onBackPressed() {
		// Finishes the activity held in Constants.tempActivity before super.onBackPressed finishes
		// this one, then kills this package's background processes.
		callRemoveApp();
		super.onBackPressed();
		ActivityManager am = (ActivityManager)getSystemService(Activity.ACTIVITY_SERVICE);
		am.killBackgroundProcesses(getPackageName());
	}

	/**
	 * 현재 최상위 엑티비티 종료 처리
	 */
	private void callRemoveApp(){				
		// tempActivity is a shared static field set elsewhere; when it is null there is nothing
		// else to finish.
		if(Constants.tempActivity != null){
			Constants.tempActivity.finish();
		}
	}	

	/* (non-Javadoc)
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		util.setLog("keycode ::: " + keyCode + ", event ::: " + event.toString());
		// The menu key opens SettingActivity, and the key is still passed to super afterward.
		if(keyCode==KeyEvent.KEYCODE_MENU){
			Intent i = new Intent(MainActivity.this, SettingActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
	}
	 
	/**
	 * 현재 앱 버전 구하기
	 * @param context
	 * @return
	 */
    private String getVersion(Context context) {
        // Returns "-1" when the package lookup fails, which leaves appVersion unchanged and makes
        // the later comparison differ from any real market version.
        String version = "-1";
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            version = pInfo.versionName;	
            appVersion = version;
        } catch (PackageManager.NameNotFoundException e) {
        }
        
        return version;
    }
    
	/**
	 * The alert is not started here but posted to showAlertUpdateHandler, which was created with
	 * the activity on the main thread, so startActivity runs there.
	 */
	MarketSession.Callback<Market.AppsResponse> responseCallback = new MarketSession.Callback<Market.AppsResponse>() {
		@Override
		public void onResult(Market.ResponseContext context, Market.AppsResponse response) {

			if(response != null)
			{							
				// TAG is empty, so each log line shows only the raw value.
				String TAG = "";
				
				util.setLog(TAG + "-------------------");
				util.setLog(TAG + response.getApp(0).getTitle()); // get Title
				util.setLog(TAG + response.getApp(0).getRating());
				util.setLog(TAG + response.getApp(0).getRatingsCount());
				util.setLog(TAG + response.getApp(0).getPrice());
				util.setLog(TAG + response.getApp(0).getPriceCurrency());
				util.setLog(TAG + response.getApp(0).getPriceMicros());
				util.setLog(TAG + response.getApp(0).getSerializedSize());
				util.setLog(TAG + response.getApp(0).getVersion());
				util.setLog(TAG + response.getApp(0).getExtendedInfo().getDownloadsCountText());
				util.setLog(TAG + response.getApp(0).getPackageName());
				
				// Only the first app is read, matching the request's entry count of 1.
				marketVersion = response.getApp(0).getVersion(); 
				util.setLog(TAG + "-------------------");
								
				String curr = getVersion(MainActivity.this);
				util.setLog("curr version ::: " + curr);
				util.setLog("market version ::: " + marketVersion);
				
				// Plain string inequality: any difference, such as "1.0.1" installed against "1.0"
				// on the market, triggers the alert, not only a newer market version.
				if(!curr.equals(marketVersion)){
					//업데이트 필요.
					//팝업창 띄워서 마켓으로 연결.
					showAlertUpdateHandler.sendEmptyMessage(0);
				}
				
			}else{
				util.setLog("-------NULL------------");
			}
		}
	};
    
	/**
	 * Thread body for the version check started from onCreate.
	 */
	class showMarketVersion extends Thread{
		@Override
		public void run() {
			util.setLog("---call-------getmarketVersionName---------");
			getmarketVersionName(MainActivity.this);
		}		
	}
	
	/**
	 * Queries the content URI with ID_KEY as the selection argument, reads column 1 as a decimal
	 * long and returns it in hex, so "255" becomes "ff". Returns null when there is no row, fewer
	 * than two columns, or a value that is not a decimal long.
	 */
	String getAndroidId(Context ctx) {
		String s = null;
		String[] params = { ID_KEY };
		Cursor c = ctx.getContentResolver().query(URI, null, null, params, null);
		try {
			if (!c.moveToFirst() || c.getColumnCount() < 2)
				return s;
			s = Long.toHexString(Long.parseLong(c.getString(1)));
		} catch (NumberFormatException e) {
		} finally {
			// Runs on every path, including the early return, so the cursor is always closed.
			c.close();
		}
		return s;
	}
	
	/**
	 * Logs in, sets the device id, sends a one-entry request for this package and flushes. Any
	 * exception is logged and swallowed, so a failed login or request just skips the update check.
	 * The return value is the field as it stands after flush: "1.0" unless the callback has set it
	 * by then.
	 */
	String getmarketVersionName(Context context) {
		// store app ver or google play ver
		marketVersion = "1.0";
		try {
			MarketSession session = new MarketSession();
			
			// The account and password come from JVM system properties; System.getProperty gives
			// null for either when it is not set.
			session.login(System.getProperty("mykids.market.account"), System.getProperty("mykids.market.password"));//마켓 계정 삽입
			session.getContext().setAndroidId(getAndroidId(context));//디바이스 핸드폰 Id 구하기

			String query = "kr.or.calmetix.mykids";//app  packge name
			
			// Asks for a single entry, newest first, matching the package name, with no extended
			// info.
			Market.AppsRequest appsRequest = Market.AppsRequest.newBuilder().setQuery(query)
					.setStartIndex(0).setEntriesCount(1)
					.setOrderType(Market.AppsRequest.OrderType.NEWEST)
					.setWithExtendedInfo(false).build();

			util.setLog("----------getmarketVersionName---------");
			session.append(appsRequest, responseCallback);
			session.flush();			
		} catch (Exception e) {
			util.setLog(e.getMessage());
			e.printStackTrace();
		}

		return marketVersion;
	}
	
	
	/**
	 * Ignores the message contents; NO_HISTORY keeps the update alert out of the back stack once
	 * the user leaves it.
	 */
	public Handler showAlertUpdateHandler = new Handler(){
		public void handleMessage(Message msg){
			Intent intent = new Intent(MainActivity.this,AlertActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("type", "update");
			startActivity(intent);    			
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);		
		}
	};	
	
}
