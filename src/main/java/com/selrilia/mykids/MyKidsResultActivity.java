/*
 * Shows the result of a child lookup. A background thread fetches the child's details from a web
 * endpoint into static fields on Constants. A handler on the main thread then inflates the result
 * panel, fills it from those fields, and counts a progress bar and a percentage label up to
 * Constants.percents. The confirm button stays disabled until the panel's entry animation
 * finishes, and it opens the sponsor screen only when a child name was found; otherwise it shows
 * an error dialog. Cancel, back and the header's left button return to the search screen, and the
 * custom views' drawables are released when the activity is destroyed.
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrilia.mykids.widget.HeadView;
import com.selrilia.mykids.widget.ShinhanButton;
import com.selrilia.mykids.widget.ShinhanImageView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;
import com.selrilia.mykids.widget.ShinhanRelativeLayout;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

import kr.branovo.utility.Constants;
import kr.branovo.utility.DrawableManager;
import kr.branovo.utility.Utility;
import kr.branovo.utility.ViewSwitcher;
import kr.or.calmetix.mykids.R;

import org.json.JSONException;
import org.json.JSONObject;

public class MyKidsResultActivity extends Activity {
	private ShinhanImageView img_find_result_background = null;
	private ShinhanRelativeLayout 	layout_find_result_bottom;
	private ShinhanLinearLayout 	layout_find_result_content;
	private ShinhanButton 			btnfind_result_confirm;
	private ShinhanButton 			btnfind_result_cancel;
	private ProgressBar 			progress_find_result_view_index = null;
	private TextView tvPer = null;
	private Utility util = null;
	private View layout = null;
	private ShinhanLinearLayout 	layout_find_result_view_top = 	null;
	private ShinhanLinearLayout 	layout_find_result_view_bottom = 	null;
	private ShinhanImageView 		img_find_result_view_picture_adult = null;
	private ShinhanImageView 		img_find_result_view_title = null;
	private ShinhanImageView 		img_find_result_view_index = null;
	private ShinhanImageView 		img_find_result_view_picture_child = null;
	private ShinhanImageView 		img_find_result_view_child_name = null;
	private ShinhanImageView 		img_find_result_view_child_nation = null;
	private ShinhanImageView 		img_find_result_view_child_info = null;
	private ShinhanButton 			btn_find_result_view_child_info = null;
	private TextView 				tvName = null;
	private TextView 				tvNation = null;
	private ShinhanImageView 		img1 = null;
	private ShinhanImageView 		img2 = null;
	/**
	 * Created during field initialisation on the main thread, so runnables posted to it run on the
	 * main thread; the click handlers use it to show the error dialog.
	 */
	Handler mHandler = new Handler();	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mykids_result);
		// The utility singleton supplies the pixelGab scale factor and the logger used throughout;
		// the drawable manager is shared through Constants and created only if no earlier screen
		// created it.
		util = Utility.getInstance(this);
		if( Constants.dManager == null ){
			Constants.dManager = new DrawableManager(this);
        }				
		// Must run before the listeners below are attached, because it is what assigns the button
		// fields.
		initView();

		// Starts the server lookup as a daemon thread so it cannot keep the process alive; its
		// result comes back through socketHandler, which builds the result panel on the main
		// thread.
		MainThead t = new MainThead();
		t.setDaemon(true);
		t.start();
		
		/**
		 * 확인 버튼: 아동 정보가 있으면 후원 화면으로 이동한다.
		 */
		btnfind_result_confirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// An empty name is what getKidsInfo leaves after the server answers with any code
				// other than "200", so the sponsor screen is reached only for a child the server
				// recognised.
				if(Constants.childName.equals("")){
					mHandler.post(new Runnable(){
						public void run() {
							AlertDialog error = ErrorDialog();
							error.show();
						}
					});
				}else{
					Intent intent = new Intent(MyKidsResultActivity.this , SponsorActivity.class);
					// CLEAR_TOP with SINGLE_TOP reuses an existing instance of the target screen
					// in the task and finishes every activity above it, instead of stacking a new
					// copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
					startActivity(intent);
					MyKidsResultActivity.this.finish();
					System.gc();
					overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out );
				}
			}
		});
		
		// Returns to the search screen without checking the lookup result.
		btnfind_result_cancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent intent 	= new Intent( MyKidsResultActivity.this, FindMyKidsActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity( intent );
				overridePendingTransition( R.anim.main_fade_in, R.anim.splashfade_out );
				finish();
				System.gc();
				overridePendingTransition( R.anim.main_fade_in, R.anim.splashfade_out );
			}
		
		});

	}
	/**
	 * Whatever activity another screen stored in Constants.tempActivity is finished once this
	 * screen is in front, so it is no longer on the back stack.
	 */
	protected void onResume() {
		super.onResume();
		if( Constants.tempActivity != null )
			Constants.tempActivity.finish();		
	}
	
	/**
	 * 기본 View의 초기할당을 한다.
	 */
	private void initView() {
		// Every size below is a design value scaled by pixelGab and divided by 100, with the cast
		// truncating; for example, with pixelGab 50 the 800-unit content width becomes 400 px and
		// the 236-unit button height becomes 118 px.
		layout_find_result_bottom = (ShinhanRelativeLayout)findViewById(R.id.layout_find_result_bottom);
		layout_find_result_content = (ShinhanLinearLayout)findViewById(R.id.layout_find_result_content);		
		btnfind_result_confirm = (ShinhanButton)findViewById(R.id.btnfind_result_confirm);
		btnfind_result_cancel = (ShinhanButton)findViewById(R.id.btnfind_result_cancel);
		img_find_result_background = (ShinhanImageView)findViewById(R.id.img_find_result_background);		
		
        // The background drawable is cached in a static field, so it is loaded from resources only
        // by the first screen that needs it and shared afterwards.
        if( Constants.BACKGROUND_01 == null )
        	Constants.BACKGROUND_01 	= getResources().getDrawable( R.drawable.sub01_bg ); 	    
		img_find_result_background.setImageDrawable( Constants.BACKGROUND_01 );		
        
		layout_find_result_content.setBackgroundColor( Color.TRANSPARENT );
		btnfind_result_confirm.setBackgroundResource( R.drawable.sub05_btn01 );
		btnfind_result_cancel.setBackgroundResource( R.drawable.sub05_btn02 );
			
		layout_find_result_content.getLayoutParams().width 			= (int) ( (800*util.pixelGab)/100 );
		layout_find_result_content.getLayoutParams().height 		= (int) ( (860*util.pixelGab)/100 );
		btnfind_result_confirm.getLayoutParams().width 				= (int) ( (292*util.pixelGab)/100 );
		btnfind_result_confirm.getLayoutParams().height 			= (int) ( (236*util.pixelGab)/100 );
		btnfind_result_cancel.getLayoutParams().width 				= (int) ( (292*util.pixelGab)/100 );
		btnfind_result_cancel.getLayoutParams().height 				= (int) ( (236*util.pixelGab)/100 );

		// This 80-unit value sets the outer side margins of both buttons and is also reused below
		// as the content's top margin on mid-width devices.
		int nMargin = (int) (( 80*util.pixelGab )/100);
		((RelativeLayout.LayoutParams) btnfind_result_confirm.getLayoutParams()).setMargins(nMargin, 0, 0, 0);
		((RelativeLayout.LayoutParams) btnfind_result_cancel.getLayoutParams()).setMargins(0, 0, nMargin, 0);
		
		// Only widths strictly between 500 and 750 px take this branch: a 720 px device gets a
		// 346-unit bottom bar and keeps the 80-unit top margin, while 480 px or 1080 px devices
		// get a 305-unit bar and a 20-unit margin.
		if( util.getDeviceWidth() < 750 &&  util.getDeviceWidth() > 500 ){
			layout_find_result_bottom.getLayoutParams().width 			= (int) ( (800*util.pixelGab)/100 );
			layout_find_result_bottom.getLayoutParams().height 			= (int) ( (346*util.pixelGab)/100 );			
		}else{
			nMargin = (int) (( 20*util.pixelGab )/100);
			layout_find_result_bottom.getLayoutParams().width 			= (int) ( (800*util.pixelGab)/100 );
			layout_find_result_bottom.getLayoutParams().height 			= (int) ( (305*util.pixelGab)/100 );
		}
		((RelativeLayout.LayoutParams) layout_find_result_content.getLayoutParams()).setMargins(0, nMargin, 0, 0);
		// Stays disabled until the result panel's entry animation reports it has finished.
		btnfind_result_confirm.setEnabled(false);
	}
	/**
	 * 동적으로 추가된 View의 Drawable을 해제한다. 
	 */
	private void removeDataContentView() {
		// Each field is checked because these views exist only after setDataContentView has run;
		// the activity can be destroyed before the lookup finishes, when all of them are still
		// null.
		if( img_find_result_view_picture_adult != null )
			img_find_result_view_picture_adult.removeDrawable();
		if( img_find_result_view_title != null )
			img_find_result_view_title.removeDrawable();
		if( img_find_result_view_index != null )
			img_find_result_view_index.removeDrawable();
		if( img_find_result_view_picture_child != null )
			img_find_result_view_picture_child.removeDrawable();
		if( img_find_result_view_child_name != null )
			img_find_result_view_child_name.removeDrawable();
		if( img_find_result_view_child_nation != null )
			img_find_result_view_child_nation.removeDrawable();
		if( img_find_result_view_child_info != null )
			img_find_result_view_child_info.removeDrawable();

		if( img1 != null )
			img1.removeDrawable();
		if( img2 != null )
			img2.removeDrawable();	
		if( btn_find_result_view_child_info != null )
			btn_find_result_view_child_info.removeDrawable();
		if( layout_find_result_view_top != null )
			layout_find_result_view_top.removeDrawable();
		if( layout_find_result_view_bottom != null )
			layout_find_result_view_bottom.removeDrawable();
	}
	/**
	 * 조회 결과 View를 구성한다. 
	 */
	private void setDataContentView(){
		// Runs on the main thread from socketHandler, after getKidsInfo has either updated the
		// child fields on Constants or left them unchanged.
		util.setLog("socketHandler start");	
		LayoutInflater inflater = LayoutInflater.from(this);	
		// If a panel was already built, its drawables are released before a fresh one is inflated.
		if( layout != null ){
			removeDataContentView();
			layout = null;
		}
		// Inflated with no parent, so the root's XML layout parameters are ignored; the size comes
		// from the params passed to addView further down.
		layout = inflater.inflate(R.layout.view_mykids_result, null);
		layout_find_result_view_top = 	(ShinhanLinearLayout) layout.findViewById(R.id.layout_find_result_view_top);
		layout_find_result_view_bottom = 	(ShinhanLinearLayout) layout.findViewById(R.id.layout_find_result_view_bottom);
		img_find_result_view_picture_adult = 	(ShinhanImageView)layout.findViewById(R.id.img_find_result_view_picture_adult);
		img_find_result_view_title = 	(ShinhanImageView)layout.findViewById(R.id.img_find_result_view_title);
		img_find_result_view_index = 	(ShinhanImageView)layout.findViewById(R.id.img_find_result_view_index);
		img_find_result_view_picture_child = 	(ShinhanImageView)layout.findViewById(R.id.img_find_result_view_picture_child);
		img_find_result_view_child_name = 	(ShinhanImageView)layout.findViewById(R.id.img_find_result_view_child_name);
		img_find_result_view_child_nation = 	(ShinhanImageView)layout.findViewById(R.id.img_find_result_view_child_nation);
		img_find_result_view_child_info = 	(ShinhanImageView)layout.findViewById(R.id.img_find_result_view_child_info);
		btn_find_result_view_child_info = 	(ShinhanButton)layout.findViewById( R.id.btn_find_result_view_child_info );
		progress_find_result_view_index = 	(ProgressBar)layout.findViewById( R.id.progress_find_result_view_index );
		tvName = 	(TextView)layout.findViewById( R.id.txt_find_result_view_child_name );
		tvNation = 	(TextView)layout.findViewById( R.id.txt_find_result_view_child_nation );
		tvPer = 	(TextView)layout.findViewById( R.id.txt_find_result_view_index );

		try {
			// The adult photo comes from a saved image path; when there is none, or decoding
			// returns null, the view is left empty with a transparent background.
			if( Constants.savedAdultPhotoImage != null ){
				Constants.savedAdultPhoto = util.getBitmapFile( Constants.savedAdultPhotoImage, 205, 273, 1 );
				if( Constants.savedAdultPhoto != null )
					img_find_result_view_picture_adult.setImageBitmap( Constants.savedAdultPhoto ) ;
				else
					img_find_result_view_picture_adult.setBackgroundColor( Color.TRANSPARENT );				
			}
			else
				img_find_result_view_picture_adult.setBackgroundColor( Color.TRANSPARENT );				
		} catch (FileNotFoundException e1) {
			// A missing file is only logged, and the panel is still built with the adult view as
			// inflated.
			e1.printStackTrace();
		}
		// The child photo is handed to the shared drawable manager together with its target view,
		// rather than being decoded here.
		Constants.dManager.fetchDrawableOnThreadforURL(Constants.findingChildPhotoURL, img_find_result_view_picture_child);
		img_find_result_view_title.setImageResource( R.drawable.sub05_text01 );
		img_find_result_view_index.setImageResource( R.drawable.sub05_text02 );
		img_find_result_view_child_name.setImageResource( R.drawable.sub05_name );
		img_find_result_view_child_nation.setImageResource( R.drawable.sub05_nation );
		img_find_result_view_child_info.setImageResource( R.drawable.sub05_text03 );
		btn_find_result_view_child_info.setBackgroundResource( R.drawable.sub05_btn03 );
		tvName.setText( util.getText( Constants.childName ) );
		tvNation.setText( util.getText( Constants.childNation ) );
		tvPer.setGravity( Gravity.BOTTOM );
		// The percentage label and the progress bar both start at 0; numberHandler then counts
		// them up.
		tvPer.setText( util.getText(String.valueOf(0) ,"HelveticaNeueLT Black") );
		
		img_find_result_view_picture_adult.getLayoutParams().width 			= (int) ( (273*util.pixelGab)/100 );
		img_find_result_view_picture_adult.getLayoutParams().height 		= (int) ( (273*util.pixelGab)/100 );
		img_find_result_view_picture_child.getLayoutParams().width 			= (int) ( (273*util.pixelGab)/100 );	
		img_find_result_view_picture_child.getLayoutParams().height 		= (int) ( (273*util.pixelGab)/100 );
		img_find_result_view_title.getLayoutParams().width 					= (int) ( (195*util.pixelGab)/100 );
		img_find_result_view_title.getLayoutParams().height 				= (int) ( (40*util.pixelGab)/100 );
		img_find_result_view_index.getLayoutParams().width 					= (int) ( (73*util.pixelGab)/100 );
		img_find_result_view_index.getLayoutParams().height 				= (int) ( (65*util.pixelGab)/100 );
		img_find_result_view_child_name.getLayoutParams().width 			= (int) ( (76*util.pixelGab)/100 );
		img_find_result_view_child_name.getLayoutParams().height 			= (int) ( (36*util.pixelGab)/100 );
		img_find_result_view_child_nation.getLayoutParams().width 			= (int) ( (76*util.pixelGab)/100 );
		img_find_result_view_child_nation.getLayoutParams().height			= (int) ( (35*util.pixelGab)/100 );
		img_find_result_view_child_info.getLayoutParams().width 			= (int) ( (232*util.pixelGab)/100 );
		img_find_result_view_child_info.getLayoutParams().height 			= (int) ( (93*util.pixelGab)/100 );
		btn_find_result_view_child_info.getLayoutParams().width 			= (int) ( (202*util.pixelGab)/100 );
		btn_find_result_view_child_info.getLayoutParams().height 			= (int) ( (47*util.pixelGab)/100 );
		progress_find_result_view_index.getLayoutParams().width 			= (int) ( (312*util.pixelGab)/100 );
		progress_find_result_view_index.getLayoutParams().height 			= (int) ( (18*util.pixelGab)/100 );
		
		progress_find_result_view_index.setProgressDrawable(getResources().getDrawable(R.drawable.drawable_progressbar));
		progress_find_result_view_index.setProgress(0);
		
		
		/**
		 * 성인, 아동 사진 사이 간격 및
		 * 사진과 텍스트 간 간격. 
		 */

		int nMarginRight = (int) (( 35*util.pixelGab )/100);
		((LinearLayout.LayoutParams) img_find_result_view_picture_adult.getLayoutParams()).setMargins(0,0,nMarginRight,0);
		nMarginRight = (int) (( 30*util.pixelGab )/100);
		((LinearLayout.LayoutParams) img_find_result_view_picture_child.getLayoutParams()).setMargins(0,0,nMarginRight,0);

		int nMarginTop = (int) (( 15*util.pixelGab )/100);
		
		((LinearLayout.LayoutParams) img_find_result_view_child_name.getLayoutParams()).setMargins(0,nMarginTop,0,0);
		((LinearLayout.LayoutParams) tvName.getLayoutParams()).setMargins((int) (( 15*util.pixelGab )/100), (int) (( 12*util.pixelGab )/100), 0, 0);
		((LinearLayout.LayoutParams) img_find_result_view_child_nation.getLayoutParams()).setMargins(0,nMarginTop,0,0);
		((LinearLayout.LayoutParams) tvNation.getLayoutParams()).setMargins((int) (( 15*util.pixelGab )/100), (int) (( 12*util.pixelGab )/100), 0, 0);
		((LinearLayout.LayoutParams) img_find_result_view_child_info.getLayoutParams()).setMargins(0,nMarginTop,0,0);
		((LinearLayout.LayoutParams) btn_find_result_view_child_info.getLayoutParams()).setMargins(0,nMarginTop,0,0);
		((LinearLayout.LayoutParams) tvPer.getLayoutParams()).setMargins(0,0,0,0);
		((LinearLayout.LayoutParams) img_find_result_view_index.getLayoutParams()).setMargins(0,0,0,0);
		((LinearLayout.LayoutParams) progress_find_result_view_index.getLayoutParams()).setMargins(0,0,0,0);
				
		// These values size the inflated panel at 800 by 752 units and set its inner insets: 60
		// units on most sides, with a 113-unit left inset for the lower block.
		int width = (int) ( (800*util.pixelGab)/100 );
		int height = (int) ( (752*util.pixelGab)/100 );
		int padding = (int) (( 60*util.pixelGab )/100);
		int paddingLeft = (int) (( 113*util.pixelGab )/100);

	    android.view.ViewGroup.LayoutParams lp2 = 
	            new ViewGroup.LayoutParams(width, height);
		// The two background images are sized to 725 by 376 units; the cover further down uses the
		// same size so that it exactly overlays the lower image.
		RelativeLayout layout_mykindresult_top = (RelativeLayout)layout.findViewById(R.id.layout_mykindresult_top);
		RelativeLayout layout_mykindresult_bottom = (RelativeLayout)layout.findViewById(R.id.layout_mykindresult_bottom);
		img1 = (ShinhanImageView)layout.findViewById(R.id.img_mykindresult_background_top);
		layout_mykindresult_top.getLayoutParams().width 		= (int) ( (800*util.pixelGab)/100 );
		layout_mykindresult_bottom.getLayoutParams().width 		= (int) ( (800*util.pixelGab)/100 );
		img1.getLayoutParams().width 		= (int) ( (725*util.pixelGab)/100 );
		img1.getLayoutParams().height 		= (int) ( (376*util.pixelGab)/100 );
		img1.setImageResource(R.drawable.sub05_bg_01);
		img2 = (ShinhanImageView)layout.findViewById(R.id.img_mykindresult_background_bottom);
		img2.getLayoutParams().width 		= (int) ( (725*util.pixelGab)/100 );
		img2.getLayoutParams().height 		= (int) ( (376*util.pixelGab)/100 );
		img2.setImageResource(R.drawable.sub05_bg_02);
	
		((RelativeLayout.LayoutParams) layout_find_result_view_top.getLayoutParams()).setMargins(padding, padding, padding, 0);
		((RelativeLayout.LayoutParams) layout_find_result_view_bottom.getLayoutParams()).setMargins(paddingLeft, 0, padding, padding);
		// Because these are plain ViewGroup params, the container converts them into its own
		// LinearLayout params when adding the view; that conversion is what the LinearLayout cast
		// for the top margin below relies on.
		layout_find_result_content.addView(layout, lp2);
		layout_find_result_content.setGravity(Gravity.CENTER_HORIZONTAL);
		nMarginTop = (int) (( 42*util.pixelGab )/100);
		((LinearLayout.LayoutParams) layout.getLayoutParams()).setMargins(0,nMarginTop,0,0);
		util.setLog("socketHandler end");	
		
		
		// The details button also refuses to proceed without a name; otherwise it opens the alert
		// screen in "kids" mode with request code 100, and NO_HISTORY keeps that screen off the
		// back stack once the user leaves it.
		btn_find_result_view_child_info.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(Constants.childName.equals("")){
					mHandler.post(new Runnable(){
						public void run() {
							AlertDialog error = ErrorDialog();
							error.show();
						}
					});
				}else{
					Intent intent = new Intent(MyKidsResultActivity.this, AlertActivity.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					intent.putExtra("type", "kids");
					startActivityForResult(intent ,100);
					 overridePendingTransition( R.anim.main_fade_in, R.anim.splashfade_out );
				}
			}
		});
		
		// Looked up inside the lower section, which is the view the entry animation moves.
		LinearLayout cover = (LinearLayout)layout_mykindresult_bottom.findViewById(R.id.layout_cover);
		cover.getLayoutParams().width 				= (int) ( (725*util.pixelGab)/100 );
		cover.getLayoutParams().height 				= (int) ( (376*util.pixelGab)/100 );
		// The confirm button is enabled only in this callback, so the user cannot move on to
		// sponsorship while the result is still animating in.
		ViewSwitcher.animationIn(layout_mykindresult_bottom,  getWindowManager(), new ViewSwitcher.AnimationFinishedListener() {
			@Override
			public void onAnimationFinished() {
				btnfind_result_confirm.setEnabled(true);
			}
		});
		

		// This thread only posts the first value; all further counting happens on the main thread
		// inside numberHandler.
		NumberThread nt = new NumberThread();
		nt.setDaemon(true);
		nt.start();
	}
	/**
	 * 해당아동 서버 조회
	 */
	private void getKidsInfo() throws FileNotFoundException {
		// Both codes must be decimal integers: a parse failure is thrown out of this method before
		// any request is made and is caught in MainThead. Parsing also drops leading zeros, so a
		// code of "0123" is sent as cs=123.
		int ch_code = Integer.parseInt( Constants.childCode );
		int pj_code = Integer.parseInt( Constants.projectCode );
		
		String urlString = Constants.WEB_KIDS_INFO + "?cs=" + Integer.toString( ch_code ) 	+ "&p=" + Integer.toString( pj_code );
		util.setLog("urlString : " + urlString );
		StringBuffer content = new StringBuffer();
		OutputStreamWriter wr = null;
		BufferedReader bfr = null;
		HttpURLConnection http = null;
	    try {

	    	
	    	 // The body written is empty; setting doOutput makes HttpURLConnection send the
	    	 // request as a POST instead of a GET.
	    	 String data = "";
	    	
	    	    // Send data
	    	    URL url = new URL(urlString);
	    	    // Https URLs get an HttpsURLConnection, but both kinds are used only through the
	    	    // HttpURLConnection interface afterwards.
	    	    if( url.getProtocol().toLowerCase().equals("https") ){
	    	    	HttpsURLConnection https = (HttpsURLConnection) url.openConnection();
	    	    	http = https;
	    	    } else {
	    	        http = (HttpURLConnection) url.openConnection();
	    	    }

	    	    http.setDoOutput(true);

	    	    wr = new OutputStreamWriter(http.getOutputStream());
	    	    wr.write(data);
	    	    wr.flush();

	    	    bfr = new BufferedReader(new InputStreamReader(http.getInputStream()));

	    	    // Each line read is appended with a newline until readLine returns null at the end
	    	    // of the stream.
	    	    while(true){
	    	        String line = bfr.readLine();
	    	        if(line == null)
	    	            break;
	    	        content.append(line + "\n");
	    	    }
	    	    wr.close();
	    	    bfr.close();
	    	    
	    } catch (Exception e) {
	    	// Any network or I/O failure is only logged; the content collected so far is kept, and
	    	// when it is empty the Constants fields are left as they were.
	    	e.printStackTrace();
	    } finally {
	    	// Closing here covers the failure paths; close errors are ignored and the connection
	    	// is released in every case.
	    	try { if (wr != null) wr.close(); if (bfr != null) bfr.close(); } catch (IOException e) {}
	    	if (http != null) http.disconnect();
	    }
	    util.setLog(content.toString());
		if( !content.toString().equals("")){
		    JSONObject data;
			try {
				// The reply must be a JSON object with a "data" object inside. optString returns
				// "" for missing keys and converts numbers to text, so a code sent either as 200
				// or as "200" matches.
				data = new JSONObject(content.toString()).optJSONObject("data");
			    if (data.optString("code").equals("200") ){
			    	Constants.childName = data.optString("name");
			    	Constants.childName_KR = data.optString("krname");
					Constants.childNation = data.optString("country");
					Constants.birthday 			= data.optString("birthday");
					Constants.gender 			= data.optString("gender");					
					Constants.hobby 			= data.optString("hobby");
					Constants.favorite_subject 	= data.optString("favorite_subject");
			    }
			    else{
			    	// Any other code clears every child field, and the empty name then makes both
			    	// the confirm and the details buttons show the error dialog.
			    	Constants.childName 			= "";
			    	Constants.childName_KR 			= "";
			    	Constants.birthday 				= "";
			    	Constants.childNation 			= "";
			    	Constants.gender 				= "";
			    	Constants.hobby 				= "";
			    	Constants.favorite_subject 		= "";
			    }
			    
			} catch (JSONException e) {
				// A malformed reply is only logged, leaving the child fields unchanged.
				e.printStackTrace();
			}
		}
	}

	/**
	 * 아동 정보 조회 완료 후 결과 View를 구성한다. 
	 */
	Handler socketHandler = new Handler(){

		public void handleMessage(Message msg) {
			util.setLog("socketHandler start");	
			setDataContentView();
			util.setLog("socketHandler start");	
		}
	};	
	/**
	 * The message is sent outside the try block, so the result panel is built even when
	 * getKidsInfo throws.
	 */
	class MainThead extends Thread{
		public void run() {
			try {
				util.setLog("MainThead start");	
				getKidsInfo();
				util.setLog("MainThead end");	
			} catch (Exception e) {
				e.printStackTrace();
			}
			socketHandler.sendEmptyMessage(0);

		}
	}
	
	/**
	 * Builds a new dialog on each call, titled with the app name and showing a fixed message; the
	 * positive button's empty listener is enough, because dialog buttons dismiss the dialog by
	 * default.
	 */
	public AlertDialog ErrorDialog()
    {
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(MyKidsResultActivity.this);
		  
		alertBuilder.setTitle( getResources().getString( R.string.app_name) );
		alertBuilder.setMessage( "해당 아동에 대한 정보를 찾을 수가 없습니다.\n다른 사진으로 아동찾기를 해주십시오." );
		alertBuilder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
		
			public void onClick(DialogInterface dialog, int which) {
			}   
		});
		
		return alertBuilder.create();
	}
	
	/**
	 * 아동찾기 화면으로 돌아간다. 
	 */
    public void onBackPressed() {
	    super.onBackPressed();
		Intent intent 	= new Intent( MyKidsResultActivity.this, FindMyKidsActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		startActivity( intent );
		overridePendingTransition( R.anim.main_fade_in, R.anim.splashfade_out );
		finish();
		System.gc();
    }
	/**
	 * 액티비티 삭제시
	 */
	protected void onDestroy() {
		// Releases the drawables of the inflated panel first and then those of the views assigned
		// in initView, before the base class tears the activity down.
		util.setLog( "==================== FindMyKidsActivity called onDestroy" );

		removeDataContentView();
		if( img_find_result_background != null )
			img_find_result_background.removeDrawable();
		if( btnfind_result_confirm != null )
			btnfind_result_confirm.removeDrawable();
		if( btnfind_result_cancel != null )
			btnfind_result_cancel.removeDrawable();
		if( layout_find_result_bottom != null )
			layout_find_result_bottom.removeDrawable();
		if( layout_find_result_content != null )
			layout_find_result_content.removeDrawable();
		super.onDestroy();
	}
	
	/**
	 * 메뉴 키 입력 시 설정 화면으로 이동
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		util.setLog( "keycode ::: " + keyCode + ", event ::: " + event.toString() );
		if( keyCode == KeyEvent.KEYCODE_MENU ){
			Intent i = new Intent( MyKidsResultActivity.this, SettingActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keyCode, event);
    }

	/**
	 * Keeps a stored integer and its displayed text in step: each setNumber call updates both, and
	 * the constructor routes through setNumber so they agree from the start.
	 */
	public class NumberTextView extends TextView {
		public NumberTextView(Context context, int number) {
			super(context);

			setNumber(number);

			setTextColor(Color.BLACK);
			setBackgroundColor(Color.WHITE);
			setGravity(Gravity.CENTER);
		}

		public int getNumber() {
			return number;
		}

		public void setNumber(int number) {
			this.number = number;
			setText(String.valueOf(number));
		}

		@Override
		public String toString() {
			return "NumberTextView: " + number;
		}

		private int number;
	}
	
	/**
     * Sets the current value.
     */
	Handler numberHandler = new Handler()
	{
		// The message's what field carries the value to show. Each step re-sends what + 1 while
		// Constants.percents is larger, so a percents value of 3 shows 0, 1, 2 and 3 and then
		// stops, and a value of 0 or less shows only 0; sending each step as a separate message
		// lets the screen redraw between values.
		public void handleMessage(android.os.Message msg)
		{
			int iNumber = msg.what;
			progress_find_result_view_index.setProgress(iNumber);
			tvPer.setText( util.getText( String.valueOf(iNumber), "HelveticaNeueLT Black" ) );
			if( Constants.percents > iNumber ){
				numberHandler.sendEmptyMessage(iNumber + 1);
			}
		};
	};
	/**
	 * Its only job is to post the starting value 0.
	 */
	class NumberThread extends Thread{
		public void run() {
			numberHandler.sendEmptyMessage(0);
		}
	}

	/**
	 * The header is looked up again on every focus change; the home button is hidden and the
	 * visible code set only when focus is gained, while both button listeners are reattached on
	 * every change, including loss of focus.
	 */
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		
		final HeadView hv = (HeadView)findViewById( R.id.header );
		if( hasFocus ){
			hv.showHomeVisible( false );
			hv.setVisibleCode( 0 );					
		}
		/**
		 * 맨좌측 돌아가기 버튼 
		 */
		hv.btnLeft.setOnClickListener( new View.OnClickListener() {
			// Returns to the search screen, just like the cancel button.
			public void onClick(View view) {
				Intent intent 	= new Intent( MyKidsResultActivity.this, FindMyKidsActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity( intent );
				overridePendingTransition( R.anim.main_fade_in, R.anim.splashfade_out );
				finish();
				System.gc();
			}
		});
		/**
		 * 맨우측 이후화면 버튼 
		 */
		hv.btnRight.setOnClickListener( new View.OnClickListener() {
			// Opens the campaign screen and finishes this one, with the same flags and transition
			// as the other navigation actions.
			public void onClick(View view) {
	    		Intent intent = new Intent( MyKidsResultActivity.this, CampaignActivity.class );
	    		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
	    	    startActivity( intent );	    	    
	    	    overridePendingTransition( R.anim.main_fade_in, R.anim.splashfade_out );
	    	    finish();
	    	    System.gc();
			}
		});
	}
	
}
