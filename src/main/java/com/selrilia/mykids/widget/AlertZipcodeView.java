package com.selrilia.mykids.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrilia.mykids.AlertActivity;
import com.selrilia.mykids.adapter.ZipcodeDataItem;
import com.selrilia.mykids.adapter.ZipcodeDbAdapter;
import com.selrilia.mykids.adapter.ZipcodeListAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

/**
 * Postcode search popup. The typed keyword is looked up in the local zipcode DB and the rows fill
 * the list. A tapped row goes back to the parent AlertActivity as a RESULT_OK intent with "sido",
 * "zipcode", "addr" and "addr2" extras.
 */
public class AlertZipcodeView extends RelativeLayout implements View.OnClickListener
{
	private Utility util = null;
	private Context context = null;

	// 우편번호 adapter
	private ZipcodeDbAdapter dbAdapter;
	private ArrayList<ZipcodeDataItem> arrayPostcodeList = null;
	private ZipcodeListAdapter postcodeListAdapter = null;

	// alert activity 변수 지정
	private AlertActivity parentActivity = null;

	// 우편번호 검색 관련 멤버 변수들
	private ShinhanImageView img_zipcode_background = null;
	private ShinhanImageView img_zipcode_title = null;
	private ShinhanImageView img_zipcode_close = null;

	private ShinhanImageView img_zipcode_search_bg = null;
	private ShinhanImageView img_zipcode_search_title = null;
	private ShinhanImageView img_zipcode_search_btn = null;
	private ShinhanImageView img_zipcode_search_info = null;

	// 우편번호 검색 edittext
	private EditText txt_zipcode_search = null;

	// 우편번호 리시트 리스트뷰
	private ListView list_zipcode_result = null;

	// 우편번호 Alert layout: error msg.
	private ShinhanLinearLayout layout_zipcode_alert_background = null;

	// 검색 버튼 클릭하지 않고 입력된 값이 없이 완료 클릭시
	private AlertErrorMessageView errorMsgView = null;

	public AlertZipcodeView(Context context)
	{
		this(context, null);
	}

	// 받아오는 속성(AttributeSet)은 설정이 가지고 있는 특성 지정
	public AlertZipcodeView(Context context, AttributeSet attrs)
	{
		// attrs로 받아온 정보는 superview에 전달해서 view 그리기에 사용
		super(context, attrs);
		util = Utility.getInstance(context);
		this.context = context;
		// initialize
		init();

		// init() has already run at this point. The adapter wraps this same list instance, and
		// each search's rows replace its content in place, on the UI thread.
		if (arrayPostcodeList == null)
		{
			arrayPostcodeList = new ArrayList<ZipcodeDataItem>();
		} else
		    arrayPostcodeList.clear();
		if (postcodeListAdapter == null)
		{
			postcodeListAdapter = new ZipcodeListAdapter(context, arrayPostcodeList);
		}

		dbAdapter = new ZipcodeDbAdapter(context);
	}

	/**
	 * Close and row selection both check for a parent and do nothing without one, so this must be
	 * called before the popup is used.
	 */
	public void setParent(AlertActivity parent)
	{
		parentActivity = parent;
	}

	// 사용할 뷰레이아웃 가져와서 셋팅한다
	private void init()
	{
		addView(LayoutInflater.from(context).inflate(R.layout.view_zipcode, null));

		// =================================================================

		img_zipcode_background = (ShinhanImageView) findViewById(R.id.img_zipcode_background);
		img_zipcode_title = (ShinhanImageView) findViewById(R.id.img_zipcode_title);
		img_zipcode_close = (ShinhanImageView) findViewById(R.id.img_zipcode_close);

		img_zipcode_search_bg = (ShinhanImageView) findViewById(R.id.img_zipcode_search_bg);
		img_zipcode_search_title = (ShinhanImageView) findViewById(R.id.img_zipcode_search_title);
		img_zipcode_search_btn = (ShinhanImageView) findViewById(R.id.img_zipcode_search_btn);
		img_zipcode_search_info = (ShinhanImageView) findViewById(R.id.img_zipcode_search_info);

		txt_zipcode_search = (EditText) findViewById(R.id.txt_zipcode_search);

		list_zipcode_result = (ListView) findViewById(R.id.list_zipcode_result);

		// =================================================================

		img_zipcode_background.setImageResource(R.drawable.sub07_pop_box);
		img_zipcode_title.setImageResource(R.drawable.sub07_pop_box_text);
		img_zipcode_close.setImageResource(R.drawable.sub07_pop_btn);

		img_zipcode_search_bg.setImageResource(R.drawable.sub07_pop_namebox_bg);
		img_zipcode_search_title.setImageResource(R.drawable.sub07_pop_namebox_text);
		img_zipcode_search_btn.setImageResource(R.drawable.sub07_pop_namebox_btn);
		img_zipcode_search_info.setImageResource(R.drawable.sub07_pop_text_01);

		txt_zipcode_search.setBackgroundResource(R.drawable.sub07_pop_namebox);

		list_zipcode_result.setBackgroundResource(R.drawable.sub07_pop_box_bg);

		// =================================================================

		img_zipcode_background.getLayoutParams().width = (int) ((582 * util.pixelGab) / 100F);
		img_zipcode_background.getLayoutParams().height = (int) ((814 * util.pixelGab) / 100F);

		img_zipcode_title.getLayoutParams().width = (int) ((239 * util.pixelGab) / 100F);
		img_zipcode_title.getLayoutParams().height = (int) ((41 * util.pixelGab) / 100F);

		img_zipcode_close.getLayoutParams().width = (int) ((47 * util.pixelGab) / 100F);
		img_zipcode_close.getLayoutParams().height = (int) ((49 * util.pixelGab) / 100F);

		img_zipcode_search_bg.getLayoutParams().width = (int) ((483 * util.pixelGab) / 100F);
		img_zipcode_search_bg.getLayoutParams().height = (int) ((87 * util.pixelGab) / 100F);

		img_zipcode_search_title.getLayoutParams().width = (int) ((97 * util.pixelGab) / 100F);
		img_zipcode_search_title.getLayoutParams().height = (int) ((30 * util.pixelGab) / 100F);

		img_zipcode_search_btn.getLayoutParams().width = (int) ((82 * util.pixelGab) / 100F);
		img_zipcode_search_btn.getLayoutParams().height = (int) ((45 * util.pixelGab) / 100F);

		img_zipcode_search_info.getLayoutParams().width = (int) ((468 * util.pixelGab) / 100F);
		img_zipcode_search_info.getLayoutParams().height = (int) ((26 * util.pixelGab) / 100F);

		txt_zipcode_search.getLayoutParams().width = (int) ((225 * util.pixelGab) / 100F);
		txt_zipcode_search.getLayoutParams().height = (int) ((51 * util.pixelGab) / 100F);

		list_zipcode_result.getLayoutParams().width = (int) ((484 * util.pixelGab) / 100F);
		list_zipcode_result.getLayoutParams().height = (int) ((400 * util.pixelGab) / 100F);

		// =================================================================

		((LayoutParams) img_zipcode_title.getLayoutParams()).setMargins((int) ((50 * util.pixelGab) / 100F), (int) ((35 * util.pixelGab) / 100F), 0, 0);
		((LayoutParams) img_zipcode_close.getLayoutParams()).setMargins((int) ((495 * util.pixelGab) / 100F), (int) ((30 * util.pixelGab) / 100F), 0, 0);

		((LayoutParams) img_zipcode_search_bg.getLayoutParams()).setMargins((int) ((50 * util.pixelGab) / 100F), (int) ((140 * util.pixelGab) / 100F), 0, 0);
		((LayoutParams) img_zipcode_search_title.getLayoutParams()).setMargins((int) ((65 * util.pixelGab) / 100F), (int) ((168 * util.pixelGab) / 100F), 0, 0);
		((LayoutParams) img_zipcode_search_btn.getLayoutParams()).setMargins((int) ((430 * util.pixelGab) / 100F), (int) ((165 * util.pixelGab) / 100F), 0, 0);
		((LayoutParams) img_zipcode_search_info.getLayoutParams()).setMargins((int) ((55 * util.pixelGab) / 100F), (int) ((260 * util.pixelGab) / 100F), 0, 0);

		((LayoutParams) txt_zipcode_search.getLayoutParams()).setMargins((int) ((178 * util.pixelGab) / 100F), (int) ((160 * util.pixelGab) / 100F), 0, 0);

		((LayoutParams) list_zipcode_result.getLayoutParams()).setMargins((int) ((50 * util.pixelGab) / 100F), (int) ((330 * util.pixelGab) / 100F), 0, 0);

		// =================================================================

		img_zipcode_search_btn.setOnClickListener(this);
		img_zipcode_close.setOnClickListener(this);
		list_zipcode_result.setOnItemClickListener(listviewOnItemClickListener);

		// Padding is 7 units on every side. With pixelGab 100 that is 7 px.
		int nPaddingText = (int) ((7 * util.pixelGab) / 100F);
		txt_zipcode_search.setPadding(nPaddingText, nPaddingText, nPaddingText, nPaddingText);
		// The keyboard shows a search key, and its action arrives as IME_ACTION_SEARCH below.
		txt_zipcode_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
		txt_zipcode_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
			{
				// Only the search action is consumed. Any other action returns false so the
				// default handling still runs. Empty or blank text still consumes the event but
				// starts no search.
				boolean result = false;
				switch (actionId)
				{
				case EditorInfo.IME_ACTION_SEARCH:
					// 엔터 키 누른 경우
					result = true;

					// 아무것도 입력하지 않은 경우 아무 동작을 안함.
					if (txt_zipcode_search.length() != 0)
					{
						// 받아오는 뷰가 지정하고 있는 내용 닫기 - 키보드 닫기
						if (keyboard != null)
						    keyboard.hideSoftInputFromWindow(v.getWindowToken(), 0);

						try
						{
							// 입력한 내용 받아오기.
							String strKeyword = txt_zipcode_search.getText().toString();

							// 입력하지 않고 엔터 친 경우 : 아무것도 안함.
							if (strKeyword.trim().length() > 0)
							{
								// 입력된 내용 조회
								setPostcodeData();
							}
						} catch (Exception e)
						{
							
						}
					}
					break;
				}

				return result;
			}
		});

		// This overlay holds the error message view. Colour 0 makes its own background fully
		// transparent, and a tap on it hides it (see onClick).
		layout_zipcode_alert_background = (ShinhanLinearLayout) findViewById(R.id.layout_zipcode_alert_background);
		layout_zipcode_alert_background.setBackgroundColor(0);
		layout_zipcode_alert_background.setOnClickListener(this);
	}

	// 에러 메시지 뷰를 처음 한 번만 만들어서 돌려준다
	private View getErrorView(int res, int width, int height)
	{
		// The view is built once and reused. res, width and height only take effect on the first
		// call, and later calls return the same view unchanged.
		if (errorMsgView == null)
		{
			errorMsgView = new AlertErrorMessageView(context);

			errorMsgView.setLayoutParams(new RelativeLayout.LayoutParams((int) ((583 * util.pixelGab) / 100F), (int) ((357 * util.pixelGab) / 100F)));

			errorMsgView.setParentView(layout_zipcode_alert_background);
			errorMsgView.showMessage(res, width, height);
		}

		return errorMsgView;
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged(visibility);

		if (visibility == View.VISIBLE)
		{
			util.setLog("AlertZipCodeView ::: visible");
		} else
		{
			util.setLog("AlertZipCodeView ::: not visible");
		}
	}

	// 클릭 이벤트 핸들러
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		// Close finishes the parent without setting a result.
		case R.id.img_zipcode_close:
			// 닫기가 클릭된 경우
			if (parentActivity != null)
			{
				parentActivity.finish();
			}
			break;

		case R.id.img_zipcode_search_btn:
			// 검색 클릭한 경우
			String strKeyword = txt_zipcode_search.getText().toString();

			// 엔터를 쳤을 때 아무것도 입력하지 않고 다음을 눌렀을 때 : 아무것도 안함.
			if (strKeyword.trim().length() > 0)
			{
				// 입력된 내용 조회
				setPostcodeData();
			}
			break;

		// Tapping the error overlay dismisses it.
		case R.id.layout_zipcode_alert_background:
			// error message 가 있는 경우 클릭시 여기로 옴. 보이지 않도록 한다.
			layout_zipcode_alert_background.setVisibility(GONE);
			break;
		}
	}

	// 입력한 텍스트가 있는지 체크하고 없는 경우 오류 메시지 표시
	private boolean checkSearch()
	{
		// Returns true only when the trimmed text is non-empty. Otherwise any earlier error view
		// is removed first, so repeated errors never stack, and the overlay is shown.
		boolean result = false;

		// 텍스트 box가 비어있는 경우 체크
		if (txt_zipcode_search.getText().toString().trim().equals(""))
		{
			// 이전의 오류 메시지 view가 있는 경우 지워 준다. - 여러번 오류가 날 수 도 있기 때문에
			if (layout_zipcode_alert_background.getChildCount() > 0)
			    layout_zipcode_alert_background.removeAllViews();

			// 오류 메시지 view 추가
			layout_zipcode_alert_background.addView(getErrorView(R.drawable.sub07_pop_text_01, 468, 26));

			// 오류 메시지 표시
			layout_zipcode_alert_background.setVisibility(VISIBLE);

		} else
		{
			result = true;
		}

		return result;
	}

	// 입력한 주소값으로 db에서 우편번호 뽑아오는 스레드 생성
	private void setPostcodeData()
	{
		// The Handler binds to the thread that calls this, which is the UI thread for both the
		// search key and the button, so the ListView is only touched there. With zero rows
		// setAdapter is skipped.
		Handler handler = new Handler() {
			@Override
			@SuppressWarnings("unchecked")
			public void handleMessage(Message msg)
			{
				arrayPostcodeList.clear();
				arrayPostcodeList.addAll((ArrayList<ZipcodeDataItem>) msg.obj);
				postcodeListAdapter.notifyDataSetChanged();

				if (arrayPostcodeList != null && arrayPostcodeList.size() > 0)
				{
					// 우편번호 검색 결과를 리스트에 표시한다.
					list_zipcode_result.setAdapter(postcodeListAdapter);
				}
			}
		};

		// The DB query runs off the UI thread. Every search starts its own new thread.
		Thread t = new Thread(new Runnable() {
			@Override
			public void run()
			{
				// 우편번호 DB 접속해서 지역 이름으로 찾아온다.
				handler.obtainMessage(0, queryZipCodes()).sendToTarget();
			}
		});

		t.start();
	}

	/**
	 * Runs on the worker thread. It opens the DB, queries by the current keyword, returns the rows
	 * of the cursor (none when the query fails), then closes the cursor and the DB in that order.
	 */
	private ArrayList<ZipcodeDataItem> queryZipCodes()
	{
		Cursor result = null;
		ArrayList<ZipcodeDataItem> rows = new ArrayList<ZipcodeDataItem>();

		util.setLog("dbAdapter.open()");
		dbAdapter.open();

		// 검색어 로그용 인코딩에서 UnsupportedEncodingException 이 날 수 있다.
		try
		{
			// The keyword is encoded as KSC5601 only for logging. fetchZipCode sits in the same
			// try, so the query runs only if that encoding succeeds.
			util.setLog(URLEncoder.encode(txt_zipcode_search.getText().toString(), "KSC5601"));

			// 우편번호 조회 메서드
			result = dbAdapter.fetchZipCode(txt_zipcode_search.getText().toString());
		} catch (SQLException e)
		{
			{
				e.printStackTrace();
			}
		} catch (UnsupportedEncodingException e1)
		{
			// 없는 인코딩시 encode 예외 발생
			e1.printStackTrace();
		}

		if (result == null)
		{
			dbAdapter.close();
			return rows;
		}

		util.setLog("dbAdapter.open() : " + result.getCount());

		result.moveToFirst();

		// 리스트에 담는다.
		while (!result.isAfterLast())
		{
			ZipcodeDataItem data = new ZipcodeDataItem();
			// db database에서 우편번호 +
			// 주소는 우편번호 시도 구군 동 리 빌딩 시작번지 끝번지 순으로 왔습니다.
			data.zipcode = text(result, 0);
			data.sido = text(result, 1);
			data.gugun = text(result, 2);
			data.dong = text(result, 3);
			data.ri = text(result, 4);
			data.bldg = text(result, 5);
			data.st_bunji = text(result, 6);
			data.ed_bunji = text(result, 7);

			rows.add(data);
			result.moveToNext();
		}

		// The cursor is closed before the adapter, so it is not read after its DB is closed.
		result.close();

		dbAdapter.close();
		util.setLog("dbAdapter.close()");
		return rows;
	}

	/** A column's text, empty for a SQL NULL or the text "null". */
	private static String text(Cursor result, int column)
	{
		return result.isNull(column) || "null".equals(result.getString(column)) ? "" : result.getString(column);
	}

	/**
	 * Frees the drawables of the popup images and empties the error overlay. The null checks let
	 * this run whether or not init() completed.
	 */
	public void removeImageDrawable()
	{
		if (img_zipcode_background != null)
		    img_zipcode_background.removeDrawable();

		if (img_zipcode_title != null)
		    img_zipcode_title.removeDrawable();

		if (img_zipcode_close != null)
		    img_zipcode_close.removeDrawable();

		if (img_zipcode_search_bg != null)
		    img_zipcode_search_bg.removeDrawable();

		if (img_zipcode_search_title != null)
		    img_zipcode_search_title.removeDrawable();

		if (img_zipcode_search_btn != null)
		    img_zipcode_search_btn.removeDrawable();

		if (img_zipcode_search_info != null)
		    img_zipcode_search_info.removeDrawable();

		if (layout_zipcode_alert_background != null)
		{
			layout_zipcode_alert_background.removeAllViews();
			layout_zipcode_alert_background.removeDrawable();
		}
	}

	// 리스트 항목을 선택하면 우편번호와 주소를 결과로 돌려주고 닫는다
	AdapterView.OnItemClickListener listviewOnItemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id)
		{
			// 리스트 아이템 클릭된 위치 데이터
			ZipcodeDataItem data = arrayPostcodeList.get(position);

			if (data != null)
			{
				// 우편번호가 없으면 "-"
				String zipcode = data.zipcode == null ? "-" : data.zipcode;

				StringBuffer addr = new StringBuffer();
				// 클릭된 지역값
				StringBuffer bldg = new StringBuffer();

				if (data.sido != null && data.sido.length() > 0)
				    addr.append("");
				if (data.gugun != null && data.gugun.length() > 0)
				    addr.append(data.gugun);
				if (data.dong != null && data.dong.length() > 0)
				    addr.append(" " + data.dong);
				if (data.ri != null && data.ri.length() > 0)
				    bldg.append(data.ri);
				if (data.bldg != null && data.bldg.length() > 0)
				    bldg.append(" " + data.bldg);

				if (parentActivity != null)
				{
					// 결과를 번들에 묶어서 intent에 싣는다.
					Bundle b = new Bundle();
					b.putString("sido", data.sido);
					b.putString("zipcode", zipcode);
					b.putString("addr", addr.toString());
					b.putString("addr2", bldg.toString());

					Intent intent = new Intent();
					// bundle을 담아서 전송
					intent.putExtras(b);

					// The result must be set before finish() so the caller receives RESULT_OK with
					// the bundle.
					parentActivity.setResult(Activity.RESULT_OK, intent);

					parentActivity.finish();
				}
			}
		}
	};
}
