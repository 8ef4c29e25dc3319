package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.selrilia.mykids.face.KidsPacketDelete;
import com.selrilia.mykids.widget.ShinhanButton;
import com.selrilia.mykids.widget.ShinhanImageView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;
import com.selrilia.mykids.widget.ShinhanRelativeLayout;
import com.selrilia.mykids.widget.WheelProgressDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;

import kr.branovo.utility.Constants;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

import org.json.JSONException;
import org.json.JSONObject;

public class SponsorRegularActivity extends Activity implements View.OnClickListener {

	/********************************************************
	 *
	 * 후원하기 정기후원
	 *
	 ********************************************************/
	private ShinhanButton btn_sponsor_regular_addr_zipcode;
	private ShinhanButton btn_sponsor_regular_cancel;
	private ShinhanButton btn_sponsor_regular_confirm;
	private ShinhanButton btn_sponsor_regular_policy_1;
	private ShinhanButton btn_sponsor_regular_policy_2;
	private ShinhanImageView img_sponsor_regular_01;
	private ShinhanImageView img_sponsor_regular_02;
	private ShinhanImageView img_sponsor_regular_03;
	private ShinhanImageView img_sponsor_regular_04;
	private ShinhanImageView img_sponsor_regular_05;
	private ShinhanImageView img_sponsor_regular_06;
	private ShinhanImageView img_sponsor_regular_07;
	private ShinhanImageView img_sponsor_regular_08;
	private ShinhanImageView img_sponsor_regular_09;
	private ShinhanImageView img_sponsor_regular_10;
	private ShinhanImageView img_sponsor_regular_11;
	private ShinhanImageView img_sponsor_regular_12;
	private ShinhanImageView img_sponsor_regular_13;
	private ShinhanImageView img_sponsor_regular_14;
	private ShinhanImageView img_sponsor_regular_15;
	private ShinhanImageView img_sponsor_regular_16;
	private ShinhanImageView img_sponsor_regular_17;
	private ShinhanImageView img_sponsor_regular_18;
	private ShinhanImageView img_sponsor_regular_19;
	private ShinhanImageView img_sponsor_regular_background;
	private ShinhanImageView img_sponsor_regular_card_gigan_month;
	private ShinhanImageView img_sponsor_regular_card_gigan_year;
	private ShinhanImageView img_sponsor_regular_email_split;
	private ShinhanImageView img_sponsor_regular_jumin_split;
	private ShinhanImageView img_sponsor_regular_jumin_split_5;
	private ShinhanImageView img_sponsor_regular_jumin_split_6;
	private ShinhanImageView img_sponsor_regular_jumin_split_7;
	private ShinhanImageView img_sponsor_regular_jumin_split_8;
	private ShinhanImageView img_sponsor_regular_phone_split_1;
	private ShinhanImageView img_sponsor_regular_phone_split_2;
	private ShinhanImageView img_sponsor_regular_reginum;
	private ShinhanRelativeLayout layout_sponsor_regular_background;
	private ShinhanLinearLayout layout_sponsor_regular_bottom;
	private ShinhanLinearLayout layout_sponsor_regular_card_bottom;
	private ShinhanRelativeLayout layout_sponsor_regular_content;

	WheelProgressDialog progressDialog;

	Utility util;

	// 글로벌 후원인지 스페셜 후원인지 구별하는 변수
	private boolean isCurrentTypeIsGlobal = true;

	String myResult 				= "";
	
	public Handler socketHandler = new Handler() {

		public void handleMessage(Message msg) {

		}
	};

	/**
	 * Every form field starts as "", so the encoder in both POST builders never receives null. A
	 * field that is never filled goes out as an empty value such as "phone=".
	 */
	private String state 			= "";
	private String partnertype		= ""; // 구분 (개인/ 단체)
	private String person_name	= ""; // 성명 or 대표자
	private String company_name	= ""; // 회사명
	private String addr1 			= ""; // 주소
	private String addr2 			= ""; // 상세주소
	private String zipcode 			= "";
	private String sido				= "";
	private String phone 			= "";
	private String handphone 		= "";
	private String email 			= "";
	private String ssnid 			= ""; // 주민번호
	private String motive 			= "";
	private String bank 			= "";
	private String office_num 		= "";
	private String owner_name 		= "";
	private String account_num 		= "";
	private String owner_ssnid 		= "";
	private String card_kind 		= "";
	private String card_num 		= "";
	private String period 			= "";
	private String fb_id 			= "";
	private String fb_img 			= "";
	private String project 			= "";
	private String child_sequence 	= "";
	private String bank_day 		= "";

	/********************************************************
	 *
	 * 후원하기 서버 데이터 전송 글로벌 후원 
	 *
	 ********************************************************/
	private void HttpGlobalSponPostData() {
		try {

			URL url = new URL(Constants.WEB_SPON_GLOBAL_INFO);

			HttpURLConnection http = (HttpURLConnection) url.openConnection(); // 접속
			http.setDefaultUseCaches(false);
			http.setDoInput(true); // 서버에서 읽기 모드 지정
			http.setDoOutput(true); // 서버로 쓰기 모드 지정
			http.setRequestMethod("POST"); // 전송 방식은 POST

			// 서버에게 웹에서 <Form>으로 값이 넘어온 것과 같은 방식으로 처리하라고 알림
			http.setRequestProperty("content-type",
					"application/x-www-form-urlencoded");

			StringBuffer buffer = new StringBuffer();

			// Each value is URL-encoded as UTF-8, so separators typed by the user cannot split a
			// pair; for example "a b&c" is sent as "a+b%26c".
			buffer.append("state").append("=").append(URLEncoder.encode(state, "UTF-8")).append("&");

			buffer.append("partnertype").append("=").append(URLEncoder.encode(partnertype, "UTF-8")).append("&");
			buffer.append("person_name").append("=").append(URLEncoder.encode(person_name, "UTF-8")).append("&");
			buffer.append("company_name").append("=").append(URLEncoder.encode(company_name, "UTF-8")).append("&");
			buffer.append("addr1").append("=").append(URLEncoder.encode(addr1, "UTF-8")).append("&");
			buffer.append("addr2").append("=").append(URLEncoder.encode(addr2, "UTF-8")).append("&");
			buffer.append("zipcode").append("=").append(URLEncoder.encode(zipcode, "UTF-8")).append("&");
			buffer.append("sido").append("=").append(URLEncoder.encode(sido, "UTF-8")).append("&");
			
			
			buffer.append("phone").append("=").append(URLEncoder.encode(phone, "UTF-8")).append("&");
			buffer.append("handphone").append("=").append(URLEncoder.encode(handphone, "UTF-8")).append("&");
			buffer.append("email").append("=").append(URLEncoder.encode(email, "UTF-8")).append("&");
			buffer.append("ssnid").append("=").append(URLEncoder.encode(ssnid, "UTF-8")).append("&");
			// The global form sends the motive under the key "smotive", while the special form
			// sends it as "motive". Each method builds its own key list, so renaming a key here
			// changes only the global request.
			buffer.append("smotive").append("=").append(URLEncoder.encode(motive, "UTF-8")).append("&");
			
			
			buffer.append("bank").append("=").append(URLEncoder.encode(bank, "UTF-8")).append("&");
			buffer.append("office_num").append("=").append(URLEncoder.encode(office_num, "UTF-8")).append("&");
			buffer.append("owner_name").append("=").append(URLEncoder.encode(owner_name, "UTF-8")).append("&");
			buffer.append("account_num").append("=").append(URLEncoder.encode(account_num, "UTF-8")).append("&");
			buffer.append("owner_ssnid").append("=").append(URLEncoder.encode(owner_ssnid, "UTF-8")).append("&");
			
			buffer.append("card_kind").append("=").append(URLEncoder.encode(card_kind, "UTF-8")).append("&");
			buffer.append("card_num").append("=").append(URLEncoder.encode(card_num, "UTF-8")).append("&");
			buffer.append("period").append("=").append(URLEncoder.encode(period, "UTF-8")).append("&");
			
			buffer.append("fb_id").append("=").append(URLEncoder.encode(fb_id, "UTF-8")).append("&");
			buffer.append("fb_img").append("=").append(URLEncoder.encode(fb_img, "UTF-8")).append("&");
			
			buffer.append("project").append("=").append(URLEncoder.encode(project, "UTF-8")).append("&");
			buffer.append("child_sequence").append("=").append(URLEncoder.encode(child_sequence, "UTF-8")).append("&");
			// tfdate carries bank_day and is the last pair, so it alone has no trailing "&". Any
			// pair added after it needs an "&" in front.
			buffer.append("tfdate").append("=").append(URLEncoder.encode(bank_day, "UTF-8"));

			OutputStreamWriter outStream = new OutputStreamWriter(
					http.getOutputStream(), "UTF-8");
			PrintWriter writer = new PrintWriter(outStream);
			writer.write(buffer.toString());
			// flush pushes the whole body through the writer before the response is requested.
			writer.flush();
			// 주민번호, 카드번호 등이 포함되므로 내용은 로그에 남기지 않는다
			util.setLog("url buffer length ::: " + buffer.length());
			
			// Reading the response waits for the server's reply. It throws IOException on an HTTP
			// error status, which leaves myResult as it was.
			InputStreamReader tmp = new InputStreamReader(
					http.getInputStream(), "UTF-8");
			BufferedReader reader = new BufferedReader(tmp);
			StringBuilder builder = new StringBuilder();
			String str;
			// readLine drops line breaks, so a reply spread over several lines is joined into one
			// string. That does not affect the JSON parse in onPostExecute.
			while ((str = reader.readLine()) != null) { // 라인단위로 읽는다
				builder.append(str);
			}

			// This field is written on the background thread and read in onPostExecute. AsyncTask
			// makes the write visible to the UI thread by then.
			myResult = builder.toString(); // 전송결과를 전역 변수에 저장
			util.setLog("HttpPostData result === " + myResult);

		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
	}

	/********************************************************
	 *
	 * 후원하기 서버 데이터 전송 스페셜 후원
	 *
	 *
	 ********************************************************/
	private void HttpSpecialSponPostData() {
		try {
			URL url = new URL(Constants.WEB_SPON_SPECIAL_INFO);

			HttpURLConnection http = (HttpURLConnection) url.openConnection(); // 접속
			http.setDefaultUseCaches(false);
			http.setDoInput(true); // 서버에서 읽기 모드 지정
			http.setDoOutput(true); // 서버로 쓰기 모드 지정
			http.setRequestMethod("POST"); // 전송 방식은 POST

			// 서버에게 웹에서 <Form>으로 값이 넘어온 것과 같은 방식으로 처리하라고 알림
			http.setRequestProperty("content-type",
					"application/x-www-form-urlencoded");

			StringBuffer buffer = new StringBuffer();

			buffer.append("state").append("=").append(URLEncoder.encode(state, "UTF-8")).append("&");

			buffer.append("partnertype").append("=").append(URLEncoder.encode(partnertype, "UTF-8")).append("&");
			buffer.append("person_name").append("=").append(URLEncoder.encode(person_name, "UTF-8")).append("&");
			buffer.append("company_name").append("=").append(URLEncoder.encode(company_name, "UTF-8")).append("&");
			buffer.append("addr1").append("=").append(URLEncoder.encode(addr1, "UTF-8")).append("&");
			buffer.append("addr2").append("=").append(URLEncoder.encode(addr2, "UTF-8")).append("&");
			buffer.append("zipcode").append("=").append(URLEncoder.encode(zipcode, "UTF-8")).append("&");
			buffer.append("sido").append("=").append(URLEncoder.encode(sido, "UTF-8")).append("&");
			
			
			buffer.append("phone").append("=").append(URLEncoder.encode(phone, "UTF-8")).append("&");
			buffer.append("handphone").append("=").append(URLEncoder.encode(handphone, "UTF-8")).append("&");
			buffer.append("email").append("=").append(URLEncoder.encode(email, "UTF-8")).append("&");
			buffer.append("ssnid").append("=").append(URLEncoder.encode(ssnid, "UTF-8")).append("&");
			buffer.append("motive").append("=").append(URLEncoder.encode(motive, "UTF-8")).append("&");
			
			
			buffer.append("bank").append("=").append(URLEncoder.encode(bank, "UTF-8")).append("&");
			buffer.append("office_num").append("=").append(URLEncoder.encode(office_num, "UTF-8")).append("&");
			buffer.append("owner_name").append("=").append(URLEncoder.encode(owner_name, "UTF-8")).append("&");
			buffer.append("account_num").append("=").append(URLEncoder.encode(account_num, "UTF-8")).append("&");
			buffer.append("owner_ssnid").append("=").append(URLEncoder.encode(owner_ssnid, "UTF-8")).append("&");
			
			buffer.append("card_kind").append("=").append(URLEncoder.encode(card_kind, "UTF-8")).append("&");
			buffer.append("card_num").append("=").append(URLEncoder.encode(card_num, "UTF-8")).append("&");
			buffer.append("period").append("=").append(URLEncoder.encode(period, "UTF-8")).append("&");
			
			
			
			buffer.append("fb_id").append("=").append(URLEncoder.encode(fb_id, "UTF-8")).append("&");
			buffer.append("fb_img").append("=").append(URLEncoder.encode(fb_img, "UTF-8")).append("&");
			
			// Unlike the global form, the special form sends no project or child_sequence. tfdate
			// again closes the body without a trailing "&".
			buffer.append("tfdate").append("=").append(URLEncoder.encode(bank_day, "UTF-8"));

			OutputStreamWriter outStream = new OutputStreamWriter(
					http.getOutputStream(), "UTF-8");
			PrintWriter writer = new PrintWriter(outStream);
			writer.write(buffer.toString());
			writer.flush();
			// 주민번호, 카드번호 등이 포함되므로 내용은 로그에 남기지 않는다
			util.setLog("url buffer length ::: " + buffer.length());

			InputStreamReader tmp = new InputStreamReader(
					http.getInputStream(), "UTF-8");
			BufferedReader reader = new BufferedReader(tmp);
			StringBuilder builder = new StringBuilder();
			String str;
			while ((str = reader.readLine()) != null) { // 라인단위로 읽는다
				builder.append(str);
			}
			
			myResult = builder.toString(); // 전송결과를 전역 변수에 저장
			util.setLog("HttpPostData result === " + myResult);

		} catch (MalformedURLException e) {
		} catch (IOException e) {
		}
	}

	public void onBackPressed() {
		super.onBackPressed();

		// super.onBackPressed() already finishes this activity. The intent then brings
		// SponsorActivity to the front, reusing an existing instance and clearing everything above
		// it.
		Intent sponsor_intent = new Intent(SponsorRegularActivity.this,
				SponsorActivity.class);
		sponsor_intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(sponsor_intent);
		overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
		finish();

	}

	@Override
	protected void onDestroy() {
		removeImageDrawable();
		super.onDestroy();
		util.setLog(" call -------------------------------- SponsorRegularActivity ____ ondestroy");
	}

	/**
	 * Each view is null-checked, so this works even if a view field was never assigned. The order
	 * of release does not matter.
	 */
	private void removeImageDrawable() {
		if(img_sponsor_regular_background != null) { img_sponsor_regular_background.removeDrawable(); }
		if(img_sponsor_regular_reginum != null) { img_sponsor_regular_reginum.removeDrawable(); }
		if (img_sponsor_regular_01 != null) { img_sponsor_regular_01.removeDrawable(); }
		if (img_sponsor_regular_02 != null) { img_sponsor_regular_02.removeDrawable(); }
		if (img_sponsor_regular_03 != null) { img_sponsor_regular_03.removeDrawable(); }
		if (img_sponsor_regular_04 != null) { img_sponsor_regular_04.removeDrawable(); }
		if (img_sponsor_regular_05 != null) { img_sponsor_regular_05.removeDrawable(); }
		if (img_sponsor_regular_06 != null) { img_sponsor_regular_06.removeDrawable(); }
		if(img_sponsor_regular_07 != null) { img_sponsor_regular_07.removeDrawable(); }
		if(img_sponsor_regular_08 != null) { img_sponsor_regular_08.removeDrawable(); }
		if(img_sponsor_regular_09 != null) { img_sponsor_regular_09.removeDrawable(); }
		if(img_sponsor_regular_10 != null) { img_sponsor_regular_10.removeDrawable(); }
		if(img_sponsor_regular_11 != null) { img_sponsor_regular_11.removeDrawable(); }
		if(img_sponsor_regular_12 != null) { img_sponsor_regular_12.removeDrawable(); }
		if(img_sponsor_regular_13 != null) { img_sponsor_regular_13.removeDrawable(); }
		if(img_sponsor_regular_14 != null) { img_sponsor_regular_14.removeDrawable(); }
		if(img_sponsor_regular_15 != null) { img_sponsor_regular_15.removeDrawable(); }
		if(img_sponsor_regular_16 != null) { img_sponsor_regular_16.removeDrawable(); }
		if(img_sponsor_regular_17 != null) { img_sponsor_regular_17.removeDrawable(); }
		if(img_sponsor_regular_18 != null) { img_sponsor_regular_18.removeDrawable(); }
		if(img_sponsor_regular_19 != null) { img_sponsor_regular_19.removeDrawable(); }
		if (img_sponsor_regular_jumin_split != null) { img_sponsor_regular_jumin_split.removeDrawable(); }
		if (img_sponsor_regular_phone_split_1 != null) { img_sponsor_regular_phone_split_1.removeDrawable(); }
		if (img_sponsor_regular_phone_split_2 != null) { img_sponsor_regular_phone_split_2.removeDrawable(); }
		if (img_sponsor_regular_email_split != null) { img_sponsor_regular_email_split.removeDrawable(); }
		if (img_sponsor_regular_card_gigan_year != null) { img_sponsor_regular_card_gigan_year.removeDrawable(); }
		if (img_sponsor_regular_card_gigan_month != null) { img_sponsor_regular_card_gigan_month.removeDrawable(); }
		if (img_sponsor_regular_jumin_split_5 != null) { img_sponsor_regular_jumin_split_5.removeDrawable(); }
		if(img_sponsor_regular_jumin_split_6 != null) { img_sponsor_regular_jumin_split_6.removeDrawable(); }
		if(img_sponsor_regular_jumin_split_7 != null) { img_sponsor_regular_jumin_split_7.removeDrawable(); }
		if (img_sponsor_regular_jumin_split_8 != null) { img_sponsor_regular_jumin_split_8.removeDrawable(); }
		if (btn_sponsor_regular_confirm != null) { btn_sponsor_regular_confirm.removeDrawable(); }
		if (btn_sponsor_regular_cancel != null) { btn_sponsor_regular_cancel.removeDrawable(); }
		if (btn_sponsor_regular_addr_zipcode != null) { btn_sponsor_regular_addr_zipcode.removeDrawable(); }
		if (btn_sponsor_regular_policy_1 != null) { btn_sponsor_regular_policy_1.removeDrawable(); }
		if (btn_sponsor_regular_policy_2 != null) { btn_sponsor_regular_policy_2.removeDrawable(); }
		if (layout_sponsor_regular_background != null) { layout_sponsor_regular_background.removeDrawable(); }
		if (layout_sponsor_regular_content != null) { layout_sponsor_regular_content.removeDrawable(); }
		if (layout_sponsor_regular_bottom != null) { layout_sponsor_regular_bottom.removeDrawable(); }
		if (layout_sponsor_regular_card_bottom != null) { layout_sponsor_regular_card_bottom.removeDrawable(); }
        
	}

	@Override
	public boolean onKeyDown(int keycode, KeyEvent event) {
		util.setLog("keycode ::: "+keycode+", event ::: "+event.toString());
		// The menu key opens settings, but the event still goes on to super so the default key
		// handling is kept.
		if (keycode == KeyEvent.KEYCODE_MENU) {
			Intent i = new Intent(this, SettingActivity.class);
			startActivity(i);
		}
		return super.onKeyDown(keycode, event);
	}

	class FaceSocketThread extends Thread {

		public void run() {
			
			util.setLog("----------------- FaceSocketThread start");
			// The key is the project, child and manage codes joined by dashes; for example 123, 45
			// and 6 give "123-45-6".
			new KidsPacketDelete(SponsorRegularActivity.this, "" + Constants.projectCode + "-" + Constants.childCode + "-" + Constants.manageCode);
			socketHandler.sendEmptyMessageDelayed(0, 10);
		}
	}
	

	/********************************************************
	 *
	 * 후원 데이터 서버 전송
	 *
	 ********************************************************/
	private class regSponsorDataTask extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {

			super.onPreExecute();
			// The dialog is created once and reused, so running the task again only shows it.
			if(progressDialog == null) {
				progressDialog = WheelProgressDialog.show(
					SponsorRegularActivity.this, "", "", true, true,
					null);
			} else {
				progressDialog.show();
			}
		}

		@Override
		protected Void doInBackground(String... params) {

			// The same flag picks the endpoint here and the "type" extra in onPostExecute, so it
			// must not change while the task runs.
			if (isCurrentTypeIsGlobal) {
				HttpGlobalSponPostData(); // 글로벌일 경우 데이터 전송
			} else {
				HttpSpecialSponPostData(); // 스페셜일 경우 데이터 전송
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			
			// Dismiss only when it is still showing, since it may already have been closed.
			if(progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}

			util.setLog("myResult ::: " + myResult);

			
			try {
				JSONObject let = new JSONObject(myResult);
				JSONObject data = let.optJSONObject("data");
				
				if (data != null) {

					String mCode = util.getJsonTagStringValue("code", data);
					String mMessage = util.getJsonTagStringValue("message", data);

					// Only code "200" counts as success. Any other code shows a toast and keeps
					// this screen open with its input, and a reply without a "data" object does
					// nothing.
					if(mCode.equals("200")) {
						FaceSocketThread t = new FaceSocketThread();
						// The thread is a daemon, so it cannot keep the process alive. It starts
						// before finish() and uses this activity as its context until it ends.
						t.setDaemon(true);
						t.start();

						// 결과 출력 Activity 호출
						Intent result_intent = new Intent(
								SponsorRegularActivity.this,
								SponsorResultActivity.class);
						// CLEAR_TOP with SINGLE_TOP reuses a SponsorResultActivity already in the
						// task and removes the activities above it instead of stacking a second
						// copy.
						result_intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
								| Intent.FLAG_ACTIVITY_CLEAR_TOP);

						// 글로벌일 경우
						if (isCurrentTypeIsGlobal) {
							util.setLog("RESULT TYPE IS GLOBAL");
							result_intent.putExtra("type", "global");
						}
						// 스페셜일 경우
						else {
							util.setLog("RESULT TYPE IS SPECIAL");
							result_intent.putExtra("type", "special");
						}

						startActivity(result_intent);
						overridePendingTransition(R.anim.main_fade_in,
								R.anim.splashfade_out);
						finish();
						
						// System.gc() is only a hint to the runtime, and nothing here depends on
						// it running.
						System.gc();
					} else {
						Toast.makeText(SponsorRegularActivity.this, "서버 통신 및 데이터 등록 중 에러가 발생했습니다.", Toast.LENGTH_SHORT).show();
						util.setLog("spon 등록 중 에러 ::: " + mMessage);
					}
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}

			
		}
	}
}
