package kr.branovo.utility;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeoutException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 공통으로 사용하는 유틸리티 성 함수를 제공합니다.<br>
 * 이 Class는 singleton으로 제작이 되었습니다.<br>
 * singleton 객체를 얻기 위해서는 getInstance()함수를 통해 얻을 수 있습니다.
 */
public class Utility {
	/**
	 * Being false and final, this makes every setLog and setStaticLog call do nothing.
	 */
	private static final boolean isLogView = false;	// Log View 여부
	private static String LOG_TAG = Utility.class.getSimpleName();
	private static Utility singleton = null; 				// Singleton 객체
	private static Context context = null;					// Context
	private static int deviceWidth = -1;					// device Widht
	private static int deviceHeight = -1;					// device Height

	// ScreenSize에 따른 픽셀 값 계산을 위한 변수
	private Display display = null;
	/**
	 * This initializer runs inside the constructor and reads the static context, so getInstance
	 * must assign context before creating the instance. The arithmetic is integer: a width of 480
	 * gives 48000 / 800 = 60.
	 */
	public float pixelGab = (getDeviceWidth()* 100 / 800);

	/**
	 * 이 함수는 화면 가로폭을 수행하는 flag함수입니다.
	 */
	public int getDeviceWidth() {
		if (deviceWidth < 0) {
			if (display == null) {
				display = ((WindowManager) context.getSystemService(
						Context.WINDOW_SERVICE)).getDefaultDisplay();
			}
			// The shorter side is taken as the width whatever the current orientation, and it is
			// cached in a static field after the first call.
			deviceWidth = (display.getWidth() > display.getHeight()) ?
					display.getHeight() : display.getWidth();
		}
	    // pixelGab is recomputed on every call from the cached width.
	    pixelGab = (deviceWidth* 100 / 800);

		return deviceWidth;
	}

	/**
	 * 이 함수는 화면 세로폭을 수행하는 flag함수입니다.
	 */
	public int getDeviceHeight() {
		if (deviceHeight < 0) {
			if (display == null) {
				display = ((WindowManager) context.getSystemService(
						Context.WINDOW_SERVICE)).getDefaultDisplay();
			}
			// The longer side is taken as the height, cached the same way.
			deviceHeight = (display.getWidth() > display.getHeight()) ?
					display.getWidth() : display.getHeight();
		}
		return deviceHeight;
	}

	/**
	 * Singleton 함수 정의 (초기화 한 이력이 없으면 새로 생성을 하고<br>
	 * 이미 초기화 한 이력이 있으면 생성을 하지 않고 이전 생성되었던 객체를 리턴합니다.)<br>
	 * @param 	Context context
	 * @return 	Utility 객체
	 */
	public static Utility getInstance(Context c) {
		// Every call replaces the shared context, even when the instance already exists, so later
		// dialogs, toasts and preferences use the most recently passed context.
		context = c;
		// LOG_TAG switches from the class name to the package name on the first call.
		LOG_TAG = context.getPackageName();

		if (singleton == null) {
			singleton = new Utility();
		}
		return singleton;
	}

	/**
	 * Log 를 출력합니다. Log Tag는 class Name입니다.
	 * @param 	message
	 */
	public void setLog(String message) {
		if (isLogView) {
			Log.e(LOG_TAG, message);
		}
	}

	public void setLog(Integer message) {
		if (isLogView) {
			Log.e(LOG_TAG, String.valueOf(message));
		}
	}

	/**
	 * Log 를 출력합니다. Log Tag는 class Name입니다.
	 * @param message
	 */
	public static void setStaticLog(String message) {
		if (isLogView) {
			Log.e(LOG_TAG, message);
		}
	}

	public void showAlert(String title, String msg) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle(title);
		alertDialog.setMessage(msg);
		alertDialog.setPositiveButton("확인",
		new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});

		alertDialog.show();
	}

	public void showAlertFinished(final Activity activity, String title, String msg) {
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
		alertDialog.setTitle(title);
		alertDialog.setMessage(msg);
		alertDialog.setPositiveButton("확인",
				new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				// The activity is finished only after the user presses the button.
				activity.finish();
			}
		});
		alertDialog.show();
	}

	/* State Variable Start */
	private boolean isConnectedWIFI = false;
	private boolean isConnectedMobile = false;
	/* State Variable End */

	/**
	 * 현재 단말의 WIFI 상태가 연결이 되었는지의 여부를 반환합니다.
	 * @param 	void
	 * @return 	boolean isConnectedWIFI
	 */
	public boolean isConnectedWIFI() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(
				Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

		// Only the currently active network counts; with none active, both checks report false.
		if ((activeNetInfo != null)
				&& (activeNetInfo.getType() == cm.TYPE_WIFI)) {
			isConnectedWIFI = true;
		}
		else {
			isConnectedWIFI = false;
		}
		return isConnectedWIFI;
	}

	/**
	 * 현재 단말의 Mobile 통신 상태가 연결이 되었는지의 여부를 반환합니다.
	 * @param 	void
	 * @return 	boolean isConnectedMobile
	 */
	public boolean isConnectedMobile() {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();

		if ((activeNetInfo != null)
				&& (activeNetInfo.getType() == cm.TYPE_MOBILE)) {
			isConnectedMobile = true;
		}
		else {
			isConnectedMobile = false;
		}
		return isConnectedMobile;
	}

	/**
	 * 현재 단말의 Network 통신 상태가 연결이 되었는지의 여부를 반환합니다.
	 * (WIFI 또는 3G 연결과 같은 네트워크 통신상태가 연결되었는지 여부를 말하는 것입니다.)
	 * @param 	void
	 * @return 	boolean
	 */
	public boolean isConnectedNetwork() {
		return (isConnectedWIFI() || isConnectedMobile());
	}

	/**
	 * 현재 Date, Time 을 format 형식의 String값으로 반환합니다.
	 * @param 	format
	 * @return 	String(현재 Date String)
	 */
	public String getNowDateString(String format) {
		// Locale.KOREA sets the language of any month or day names in the pattern.
		SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.KOREA);
		return formatter.format(new Date());
	}

	/**
	 * String 타입의 날짜형식을 일반적인 날짜 형식으로 변환해 주는 함수입니다.<br>
	 * ex) "20120123" 값을 (2012년01월23일) 형식으로 변환합니다.
	 * @param String
	 * @return String
	 */
	public String getDate(String s) {
		try {
			String result = "";
			if (s != null && s.length() > 0) {
				// Accepts either plain "yyyyMMdd" or a value wrapped as "Date(...)", taking the
				// text up to the first ")". "/Date(20120123)/" becomes "2012년01월23일". Strings too
				// short to cut throw and come back as "-".
				int start = s.indexOf("Date(");
				if (start < 0) {
					result = s.substring(0, 4) + "년"
					+ s.substring(4, 6) + "월"
					+ s.substring(6, 8) + "일";
				}
				else {
					int end = s.indexOf(")");
					result = s.substring(start+5, end);
					result = result.substring(0, 4) + "년"
					+ result.substring(4, 6) + "월"
					+ result.substring(6, 8) + "일";
				}
			}
			else {
				setLog("String is null or length is zero!");
				result = "-";
			}
			return result;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return "-";
	}

	/**
	 * String타입의 날짜형식과 시간형식을 일반적인 형식으로 변환해 주는 함수입니다.<br>
	 * ex) "200909241453"을 (2009-09-24 14:53) 형식으로 변환합니다.
	 * @param String
	 * @return String
	 */
	public String getDateTime(String s) {
		try {
			String result;
			// Needs at least twelve characters; anything after the twelfth is ignored.
			if (s != null && s.length() >= 12) {
				result = s.substring(0, 4) + "-"
				+ s.substring(4, 6) + "-"
				+ s.substring(6, 8) + " "
				+ s.substring(8, 10) + ":"
				+ s.substring(10, 12);
			}
			else {
				setLog("String is null or length is zero!");
				result = "-";
			}
			return result;
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		return "-";
	}

	/**
	 * 오늘의 요일 정보를 (X) 형식으로 리턴합니다.
	 * @return String - (X)
	 */
	public String getTodayWeekName() {
		String retName = "";
		// Uses the device's default time zone.
		Calendar cal = Calendar.getInstance();
	    	int day_of_week = cal.get(Calendar.DAY_OF_WEEK);
	    	if (day_of_week == Calendar.SUNDAY) {        // 일요일
	    	    retName = "(일)";
	    	} else if (day_of_week == Calendar.MONDAY) { // 월요일
	    	    retName = "(월)";
	    	} else if (day_of_week == Calendar.TUESDAY) { // 화요일
	    	    retName = "(화)";
	    	} else if (day_of_week == Calendar.WEDNESDAY) { // 수요일
	    	    retName = "(수)";
	    	} else if (day_of_week == Calendar.THURSDAY) { // 목요일
	    	    retName = "(목)";
	    	} else if (day_of_week == Calendar.FRIDAY) { // 금요일
	    	    retName = "(금)";
	    	} else if (day_of_week == Calendar.SATURDAY) { // 토요일
	    	    retName = "(토)";
	    	}
		return retName;
	}

	/**
	 * String 타입의 날짜를 변환하여 날짜간의 차이를 계산하는 함수입니다.<br>
	 * (날짜간의 차이를 계산하기 때문에 시간정보는 패스합니다.)
	 * @param String str1
	 * @param String str2
	 * @return Integer
	 */
	public int GetDifferenceOfDateString(String str1, String str2) {
		int i = 0;
		try {
			// Unparsable fields fall back to these defaults, while a string shorter than eight
			// characters throws and the method returns 0.
			int nYear1 = getInt(str1.substring(0, 4), 2010);
			int nMonth1 = getInt(str1.substring(4, 6), 12);
			int nDate1 = getInt(str1.substring(6, 8), 1);
			int nYear2 = getInt(str2.substring(0, 4), 2010);
			int nMonth2 = getInt(str2.substring(4, 6), 12);
			int nDate2 = getInt(str2.substring(6, 8), 1);

			i = this.GetDifferenceOfDate(nYear1, nMonth1, nDate1, nYear2, nMonth2, nDate2);
		}
		catch (Exception e) {}
		return i;
	}

	/**
	 * Date간의 차이를 계산하는 함수입니다.<br>
	 * @param int nYear1(년도1)
	 * @param int nMonth1(월)
	 * @param int nDate1(일)
	 * @param int nYear2(년도2)
	 * @param int nMonth2(월)
	 * @param int nDate2(일)
	 * @return Integer
	 */
	public int GetDifferenceOfDate( int nYear1, int nMonth1, int nDate1, 
																int nYear2, int nMonth2, int nDate2)	{
	    Calendar cal = Calendar.getInstance();    
	    int nTotalDate1 = 0;
	    int nTotalDate2 = 0;
	    int nDiffOfYear = 0;
	    int nDiffOfDay = 0;

	
	    // The full years between the two dates are added to whichever date is later, so both
	    // totals count from 1 January of the earlier year. For 2013-01-01 against 2012-12-31,
	    // total1 is 366 + 1 = 367 and total2 is 366, giving 1.
	    if (nYear1 > nYear2)	{
	        for (int i = nYear2; i < nYear1; i++) {    
	            // Month 12 with day 0 rolls over leniently to 31 December of year i, so
	            // DAY_OF_YEAR yields the length of that year, 365 or 366.
	            cal.set(i, 12, 0);
	            nDiffOfYear += cal.get(Calendar.DAY_OF_YEAR);
	        }
	        nTotalDate1 += nDiffOfYear;
	    }
	    else if (nYear1 < nYear2) {
	        for (int i = nYear1; i < nYear2; i++) {    
	            cal.set(i, 12, 0);
	            nDiffOfYear += cal.get(Calendar.DAY_OF_YEAR);
	        }
	        nTotalDate2 += nDiffOfYear;
	    }
	
	    cal.set(nYear1, nMonth1 - 1, nDate1);
	    nDiffOfDay = cal.get(Calendar.DAY_OF_YEAR);
	    nTotalDate1 += nDiffOfDay;
	
	    cal.set(nYear2, nMonth2 - 1, nDate2);
	    nDiffOfDay = cal.get(Calendar.DAY_OF_YEAR);
	    nTotalDate2 += nDiffOfDay;
	
	    // The result is positive when the first date is later than the second.
	    return nTotalDate1 - nTotalDate2;
	}

	/**
	 * String 타입의 문자열을 integer 변환합니다.
	 * @param String
	 * @return Integer Type
	 */
	public int getInt(String s) {
		// A parse failure and a real "0" both give 0; the two-argument form tells them apart.
		int i = 0;
		try {
			i = Integer.parseInt(s);
		} catch (Exception e) {}

		return i;
	}

	public int getInt(String s, int defaultValue) {
		int i;
		try {
			i = Integer.parseInt(s);
		} catch (Exception e) {
			i = defaultValue;
		}
		return i;
	}

	/**
	 * 문자열(String값) 이 Integer 값인지 여부를 판단합니다.
	 * @param String
	 * @return Boolean Type
	 */
	public boolean isInteger(String str) {
		boolean BooleanReturn = false;

		// str must not be null. Only the emptiness test trims; the parse uses the untrimmed
		// string, so " 12" is rejected.
		if(!str.trim().equals("")) {
			try {
				Long.parseLong(str);
				BooleanReturn = true;
			}
			catch (Exception e) {}
		}

		return BooleanReturn;
	}

	/**
	 * String 타입의 문자열을 double 변환합니다.
	 * @param String
	 * @param defaultValue
	 * @return Double Type
	 */
	public double getDouble(String s, double defaultValue) {
		double i;
		try {
			i = Double.parseDouble(s);
		} catch (Exception e) {
			i = defaultValue;
		}
		return i;		
	}
	
	/**
	 * 문자열(String값) 이 Double 값인지 여부를 판단합니다.
	 * @param String
	 * @return Boolean Type
	 */
	public boolean isDouble(String str) {
		boolean BooleanReturn = false;

		if(!str.trim().equals("")) {
			try {
				Double.parseDouble(str);
				BooleanReturn = true;
			}
			catch (Exception e) {}
		}

		return BooleanReturn;
	}
	
	/**
	 * String 타입의 Integer값 에 Comma를 붙여서 반환해 줍니다.
	 * @param 	String str
	 * @return 	String
	 */
	public String getCommaString(String str) {
		String result = "0";
		if (isInteger(str)) {
			// Groups digits from the right by reversing, cutting every three characters and
			// reversing back: "1234567" becomes "7654321", then "765,432,1", then "1,234,567".
			// Anything isInteger rejects yields "0".
			String temp = new StringBuffer(str).reverse().toString();
			result = "";
			for (int i=0; i<temp.length(); i+=3) {
				if ((i+3) < temp.length() && Character.isDigit(temp.charAt(i+3))) {
					result += temp.substring(i, i+3) + ",";
				}
				else {
					result += temp.substring(i);
					break;
				}
			}
			result = new StringBuffer(result).reverse().toString();										
		}
		return result;		
	}
	
	/**
	 * int 값에 자리수 별로 Comma를 붙여서 반환해 줍니다.
	 * @param 	int v
	 * @return  String
	 */
	public String getCommaString(int v) {		
		String result;
		try {
			DecimalFormat df = new DecimalFormat("###,###");
			result = df.format(v);
		} catch (Exception e) {
			result = ""+v;
		}
		return result;
	}
	
	/**
	 * String 타입의 Integer값 에 Comma를 붙여서 반환해 줍니다.
	 * @param 	String str
	 * @return 	String
	 */
	public String getCommaPerDigitString(String str, int digit) {
		String result = "0";
		if (isInteger(str)) {
			// A digit below 1 falls back to groups of three; digit 4 turns "123456789" into
			// "1,2345,6789".
			if (digit < 1) {
				result = getCommaString(str);
			}
			else {
				String temp = new StringBuffer(str).reverse().toString();
				result = "";
				for (int i=0; i<temp.length(); i+=digit) {
					if ((i+digit) < temp.length() && Character.isDigit(temp.charAt(i+digit))) {
						result += temp.substring(i, i+digit) + ",";
					}
					else {
						result += temp.substring(i);
						break;
					}
				}
				result = new StringBuffer(result).reverse().toString();
			}
		}
		return result;		
	}	
		
	/**
	 * Email 전송 함수
	 * @param String mailto(받는사람), String mailcc(참조), String subject(메일제목), String message(내용), ArrayListFilePath
	 */
	public void sendEmail(String mailto, String mailcc, String subject, String message, List<String> filePath) {		
		// The multiple-send action is used even when there are no attachments.
		Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND_MULTIPLE);
		emailIntent.setType("plain/text");
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] {mailto});
		emailIntent.putExtra(android.content.Intent.EXTRA_CC, new String[] {mailcc});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, message);

		if (filePath != null && filePath.size() > 0) {
			ArrayList<Uri> uris = new ArrayList<Uri>();
			for (String file : filePath) {
				File fileIn = new File(file);
				Uri u = Uri.fromFile(fileIn);
				uris.add(u);
			}
			emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
		}
		context.startActivity(Intent.createChooser(emailIntent, "Send mail..."));
	}

	/**
	 * App의 preferences로 부터 stringValue(문자열)값들을 세팅합니다.
	 * @param key
	 * @param value
	 */
	public void setAppPreferences(String key, String value) {
		// All preference helpers share one private file named after the package plus "_shared";
		// commit writes synchronously.
		SharedPreferences.Editor prefEditor = context.getSharedPreferences(
				context.getPackageName() + "_shared", Context.MODE_PRIVATE).edit();
		prefEditor.putString(key, value);
		prefEditor.commit();
	}
	/**
	 * App의 preferences로 부터 stringValue(문자열)값을 가져옵니다.
	 * @param key
	 * @param defaultValue
	 * @return stringValue
	 */
	public String getAppPreferences_stringValue(String key,	String defaultValue) {
		String returnValue = defaultValue;
		SharedPreferences pref = context.getSharedPreferences(context
				.getPackageName() + "_shared", Context.MODE_PRIVATE);
		// The default applies only when the key is absent; a stored value of another type makes
		// getString throw ClassCastException.
		if (pref != null && pref.contains(key)) {
			returnValue = pref.getString(key, "");
		}
		return returnValue;
	}

	/**
	 * App의 preferences로 부터 intValue(정수)값들을 세팅합니다.
	 * @param key
	 * @param value
	 */
	public void setAppPreferences(String key, int value) {
		SharedPreferences.Editor prefEditor = context.getSharedPreferences(
				context.getPackageName() + "_shared", Context.MODE_PRIVATE).edit();
		prefEditor.putInt(key, value);
		prefEditor.commit();
	}

	/**
	 * App의 preferences로 부터 intValue(정수)값를 가져옵니다.
	 * @param key
	 * @param defaultValue
	 * @return intValue
	 */
	public int getAppPreferences_intValue(String key, int defaultValue) {
		int returnValue = defaultValue;
		SharedPreferences pref = context.getSharedPreferences(context
				.getPackageName() + "_shared", Context.MODE_PRIVATE);
		if (pref != null) {
			if (pref.contains(key)) {
				returnValue = pref.getInt(key, 0);
			}
		}
		return returnValue;
	}

	/**
	 * App의 preferences로 부터 longValue(Long)값들을 세팅합니다.
	 * @param key
	 * @param value
	 */
	public void setAppPreferences(String key, long value) {
		SharedPreferences.Editor prefEditor = context.getSharedPreferences(
			context.getPackageName() + "_shared", Context.MODE_PRIVATE).edit();
		prefEditor.putLong(key, value);
		prefEditor.commit();
	}

	/**
	 * App의 preferences로 부터 longValue(Long)값를 가져옵니다.
	 * @param key
	 * @param defaultValue
	 * @return longValue
	 */
	public long getAppPreferences_longValue(String key, long defaultValue) {
		long returnValue = defaultValue;
		SharedPreferences pref = context.getSharedPreferences(context
				.getPackageName() + "_shared", Context.MODE_PRIVATE);
		if (pref != null) {
			if (pref.contains(key)) {
				returnValue = pref.getLong(key, 0);
			}
		}

		return returnValue;
	}

	public boolean getAppContains(String id) {
		SharedPreferences sp = context.getSharedPreferences(context
				.getPackageName()
				+ "_shared", Context.MODE_PRIVATE);

		return sp.contains(id);
	}

	// -------------------------------------------------------------------------
	// Resource 파일로 부터 Image 또는 Text 등을 가져오거나<br>
	// Sd Card에서 이미지나 텍스트를 읽어와서 변환을 시켜줍니다.<br>
	// -------------------------------------------------------------------------
	/**
	 * Resource(Image) > BitmapDrawable 변환
	 * @param res
	 * @param resource
	 * @return BitmapDrawable Type
	 */
	public BitmapDrawable getResourceFromStream(Resources res, int resource) {
		InputStream is = res.openRawResource(resource);
		BitmapDrawable bitmap = new BitmapDrawable(is);
		return bitmap;
	}

	public Drawable getDrawableFile(String filepath) throws FileNotFoundException {
		return Drawable.createFromPath(filepath);
	}

	public Bitmap getBitmapFile(String filepath) throws FileNotFoundException {
		return BitmapFactory.decodeFile(filepath);
	}

	public Bitmap getResourceFromDrawable(Resources res, int resource) {
		return BitmapFactory.decodeResource(res, resource);
	}
	
	public Bitmap getBitmapFile(String filepath, int sizeX, int sizeY, int sampleSize) throws FileNotFoundException {
		BitmapFactory.Options options = new BitmapFactory.Options();
		if (sampleSize > 0) {
			options.inSampleSize = sampleSize;
		}
		else {
			options.inSampleSize = 4;
		}
		Bitmap bmp = BitmapFactory.decodeFile(filepath, options);
		if (bmp == null) {
			return null;
		}
		else {
			Bitmap newBmp = Bitmap.createScaledBitmap(bmp, sizeX, sizeY, true);
			// The full decoded bitmap is recycled once scaled, so only the scaled copy is
			// returned; at the asked size it is itself that copy. A sampleSize of zero or less
			// means 4.
			if (newBmp != bmp)
				bmp.recycle();
			return newBmp;
		}
	}

	public Bitmap getBitmapFile(Bitmap src, int sizeX, int sizeY, int sampleSize) throws FileNotFoundException {
		if (src == null) {
			return null;
		}
		else {
			BitmapFactory.Options options = new BitmapFactory.Options();
			if (sampleSize > 0) {
				options.inSampleSize = sampleSize;
			}
			else {
				options.inSampleSize = 4;
			}
			// src is left untouched; the caller still owns it.
			Bitmap newBmp = Bitmap.createScaledBitmap(src, sizeX, sizeY, true);
			return newBmp;
		}
	}

	/**
	 * InputStream 으로 부터 String 읽기
	 * @param InputStream
	 * @return String
	 * @throws IOException
	 */
	public String getStringFromInputStream(InputStream stream) throws IOException {
		char[] buffer = new char[1024];
		StringBuffer sb = new StringBuffer();

		// Decodes as UTF-8 in 1024-character chunks. The stream is not closed here; the caller
		// owns it.
		InputStreamReader isr = new InputStreamReader(stream, "UTF-8");
		BufferedReader br = new BufferedReader(isr);

		int n = 0;
		while ((n = br.read(buffer)) != -1) {
			sb.append(buffer, 0, n);
		}
		return sb.toString();
	}

	/**
	 * SDCard로 부터 String 읽기
	 * @param String Filepath
	 * @return String
	 */
	public String getStringFromSDcard(String filepath) {
		FileInputStream fileStream = null;	// text file's stream
		InputStreamReader isr = null;		// Stream 읽기
		BufferedReader br = null;
		String buf = null;

		try {
			File file = new File(filepath);

			fileStream = new FileInputStream(file);
			// buf stays null if the file cannot be opened or read.
			buf = getStringFromInputStream(fileStream);		// input stream 을 문자열로 읽기
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		finally {
			try {
				if (fileStream != null) {
					fileStream.close();
					fileStream = null;
				}
				if (isr != null) {
					isr.close();
					isr = null;
				}
				if (br != null) {
					br.close();
					br = null;
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return buf;
	}

	/**
	 * JSON 파싱을 위한 String 추출함수
	 * @param source
	 * @param jObject
	 * @return String
	 */
	public String getJsonTagStringValue(String source, JSONObject jObject) {
		// optString yields an empty string when the key is missing.
		return jObject.optString(source);
	}

	/**
	 * JSON 파싱을 위한 int 추출함수
	 * @param source
	 * @param jObject
	 * @return Integer
	 */
	public int getJsonTagIntegerValue(String source, JSONObject jObject) {
		int i = 0;
		try {
			// A missing key or a value that cannot be read as an int gives 0.
			i = jObject.getInt(source);
		} catch (JSONException e) {}

		return i;
	}

	/**
	 * 인터넷으로 부터 text contents 읽어오기
	 * @param String URLString
	 * @return String Type
	 * @throws TimeoutException
	 */
	public String getContents(String urlString) throws TimeoutException {
		String result = "";
		URL url;
		HttpURLConnection http = null;
		HttpsURLConnection https = null;
		InputStream httpInputStream = null;

		setLog("============= 1 ==================");
		try {
			url = new URL(urlString);
			// Both branches leave http pointing at the connection; the https branch only adds the
			// host name verifier.
			if (url.getProtocol().toLowerCase().equals("https")) {
				https = (HttpsURLConnection) url.openConnection();
				https.setHostnameVerifier(DEFAULT_HOSTNAME_VERIFIER);
				http = https;
			} else {
				http = (HttpURLConnection) url.openConnection();
			}

			setLog("============= 2 ==================");

			// Only the connect phase is bounded here, at ten seconds.
			http.setConnectTimeout(10000);

			setLog("============= 3 ==================" + http.getResponseCode());

			StringBuilder builder = new StringBuilder();
			httpInputStream = http.getInputStream();
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					httpInputStream));

			String line = null;
			// readLine drops line terminators, so the lines are joined with no separator. Any
			// failure leaves result as "".
			while ((line = reader.readLine()) != null) {
				builder.append(line);
			}

			setLog("============= 4 ================== " + builder.length());
			result = builder.toString();
		} catch (OutOfMemoryError oome) {
			oome.printStackTrace();
		} catch (FileNotFoundException fe) {
			fe.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (httpInputStream != null) {
				try {
					httpInputStream.close();
					httpInputStream = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	// 기본 hostname 검증을 사용합니다.
	final HostnameVerifier DEFAULT_HOSTNAME_VERIFIER = new HostnameVerifier() {
		public boolean verify(String hostname, SSLSession session) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
		}
	};

	/**
	 * x 의 y승(x^y)을 구합니다.
	 * @param Integer(x), Integer(y)
	 * @return Integer
	 */
	public int power(int x, int y) {
		// An exponent of zero or less returns 1; results past the int range wrap.
		int result = 1;
		for (int i=0; i<y; i++)
			result = result * x;
		return result;
	}

	/**
	 * Toast 생성
	 * @param String
	 */
	public void showToast(String text) {
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}

	/**
	 * Toast 생성
	 * @param String
	 */
	public void showToast(String text, int length) {
		Toast.makeText(context, text, length).show();
	}

	/**
	 * Toast 생성
	 * @param int
	 */
	public void showToast(int text) {
		Toast.makeText(context, text + "", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Toast 생성
	 * @param int
	 */
	public void showToast(int text, int length) {
		Toast.makeText(context, text + "", length).show();
	}

	/**
	 * 파일이름 구하기
	 * @param String urlString
	 * @return String result
	 */
	public String getFileName(String urlString) {
		String result = "";
		int s = urlString.lastIndexOf("/");
		if (s > 0) {
			result = urlString.substring(s);
		}
		else {
			result = "null";
		}
		return result;
	}

	public String[] getFileNames(String urlString) {
		String[] fileName = new String[2];
		int s = urlString.lastIndexOf("/");
		int e = urlString.lastIndexOf(".");

		// Both parts keep the leading "/": ".../pic.jpg" gives {"/pic", "jpg"}. Without a dot
		// after the last slash the extension is "".
		if (s < e) {
			fileName[0] = urlString.substring(s, e);
			fileName[1] = urlString.substring(e+1);
		}
		else {
			fileName[0] = urlString.substring(s);
			fileName[1] = "";
		}
		return fileName;
	}

	/**
	 * 파일여부 검사
	 * @param path
	 * @return if (file) true;
	 * 							if (!file) false;
	 */
	public boolean checkFileName(String fileName) {
		File file = new File(fileName);
		return file.exists();
	}

	/**
	 * DOUBLE Type 의 거리 구하기
	 * @param eX1, eX2, eY1, eY2
	 * @return double distance
	 */
	public double getDistance(float eX1, float eX2, float eY1, float eY2) {
		return Math.sqrt(((eX1 - eX2) * (eX1 - eX2)) + ((eY1 - eY2) * (eY1 - eY2)));
	}
	
	public boolean setFileDownload(String src, String target) {
		InputStream in = null;
		OutputStream out = null;

		try {
			in = new BufferedInputStream(new URL(src).openStream());
			// The target is created before copying, so an interrupted download leaves a partial
			// file. A failure is logged and returns false.
			out = new BufferedOutputStream(new FileOutputStream(target));
			
			while (true) {
				int data = in.read();
				if(data==-1) break;
				out.write(data);
			}

			in.close();
			out.close();

			setLog("download ok");
			return true;
		} 
		catch(FileNotFoundException fe) {
			setLog("aa");

		} 
		catch (IOException e) {
			setLog("bb");
		} 
		finally {
			if(in != null) {
				try {
					setLog("cc");
					in.close();
				} catch (IOException e) {
					setLog("dd");
				}
			}
			if(out != null) {
				try {
					out.close();
				} catch (IOException e) {}
			}
		}
		return false;
	}
	
	private long lAllMemorySize = 0;
	private long lFreeMemorySize = 0;	
	private void getSDCardMemory() {
		lAllMemorySize = 0;
		lFreeMemorySize = 0;
		
		final String state = Environment.getExternalStorageState();
		if(Environment.MEDIA_MOUNTED.equals(state)) {
			// We can read and write the media
			File sdF = Environment.getExternalStorageDirectory();
			StatFs statFs = new StatFs(sdF.getAbsolutePath());
			
			if (statFs != null) {				
			    // The cast to long comes before the multiply so large cards do not overflow int;
			    // 4,000,000 blocks of 4096 bytes is 16,384,000,000 bytes. Both sizes stay 0 when
			    // storage is not mounted.
			    lAllMemorySize = (long) statFs.getBlockCount() * statFs.getBlockSize();
			    lFreeMemorySize = (long) statFs.getAvailableBlocks() * statFs.getBlockSize();	
			}	
		} 
	}
	
	public long getSDCardAllMemory() {
		// Storage is queried anew on every call, so the two getters may reflect different moments.
		getSDCardMemory();
		return lAllMemorySize;
	}
	
	public long getSDCardFreeMemory() {
		getSDCardMemory();
		return lFreeMemorySize;
	}
	
	/**
	 * String 을 나눔고딕 으로 바꾸어주는 함수입니다.
	 * @param String str
	 * @return Spanned
	 */
	public Spanned getText(String str) {
		// str is inserted without escaping, so any markup in it is interpreted rather than shown.
		return Html.fromHtml("<font face='나눔고딕'>" + str + "</font>");
	}
	
	public Spanned getText(int resourceId) {
		String str = context.getResources().getString(resourceId);
		if (str == null) str = "";

		return Html.fromHtml("<font face='나눔고딕'>" + str + "</font>");
	}	
	
	/**
	 * String 을 fontName 으로 바꾸어주는 함수입니다.
	 * @param String str, String fontName
	 * @return Spanned
	 */
	public Spanned getText(String str, String fontName) {
		return Html.fromHtml("<font face='" + fontName + "'>" + str + "</font>");
	}
	
	/**
	 * InputStream 으로 부터 prasing 을 해줍니다.
	 * @param DefaultHandler handler, InputStream is
	 */
	public void ParsingXML(DefaultHandler handler, InputStream is) {
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			// 외부 엔티티를 읽지 않도록 설정 (지원하지 않는 파서는 무시)
			try {
				xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (Exception fe) {}
			xr.setContentHandler(handler);
			xr.parse(new InputSource(is));
		}	catch (Exception e) {
			e.printStackTrace();
		}	finally {
			try { if (is != null) is.close(); } catch (IOException e) {}
		}
	}
	
	/**
	 * String 으로 부터 pattern을 이용해 문자 개수를 뽑아냅니다. 
	 * @param in(String)
	 * @return int
	 */
	public int countCharWithPattern(String in) {        
		// char counter
		int charCount = 0;        
    // pattern for the char counter
		Pattern pattern = Pattern.compile("[^\\s\\n\\t]");
			
		// Counts each non-whitespace character; "a bc  d" gives 4.
		Matcher matcher = pattern.matcher(in);        			       
		while (matcher.find()) {

			charCount++; 
		}        
		return charCount;
	}
	
	/**
	 * String 으로 부터 pattern을 이용해 word 개수를 뽑아냅니다. 
	 * @param in(String)
	 * @return int
	 */
	public int countWordWithPattern(String in) {        
		// word counter
		int wordCount = 0;        
    // pattern for the word counter
		Pattern pattern = Pattern.compile("[^\\s\\n\\t]+");
			
		// Counts maximal runs of non-whitespace; "a bc  d" gives 3.
		Matcher matcher = pattern.matcher(in);        			       
		while (matcher.find()) {

			wordCount++; 
		}        
		return wordCount;
	}	
	
	/**
	 * unix_timestamps 를 Hex 로 바꾸어줍니다.
	 * @param
	 * @return String tetimstamps
	 */
	public String getTimeStamp() {
		long currenttime = System.currentTimeMillis()/1000;
		// Seconds since the epoch as lowercase hex, zero-padded to eight digits; 1,000,000,000
		// seconds gives "3b9aca00".
		return String.format("%08x", currenttime);
	}
	
	/**
	 * Hex 를 Decimal 로 바꾸어줍니다.
	 * @param _str
	 * @return int
	 */
	public int hexTodecimal(String _str) {
		int result = 0;
		int tem = 0,i,str_len = _str.length();
	
		for(i=0;i<str_len;i++)
		{
			switch(_str.toUpperCase().charAt(i))
			{
			case '0': tem = 0;
			break;
			case '1': tem = 1;
			break;
			case '2': tem = 2;
			break;
			case '3': tem = 3;
			break;
			case '4': tem = 4;
			break;
			case '5': tem = 5;
			break;
			case '6': tem = 6;
			break;
			case '7': tem = 7;
			break;
			case '8': tem = 8;
			break;
			case '9': tem = 9;
			break;
			case 'A': tem = 10;
			break;
			case 'B': tem = 11;
			break;
			case 'C': tem = 12;
			break;
			case 'D': tem = 13;
			break;
			case 'E': tem = 14;
			break;
			case 'F': tem = 15;
			break;
			}
			// Each digit is weighted by 16 to the power of its distance from the end: "1A" gives 1
			// × 16 + 10 = 26. Values above the int range wrap.
			tem *= power(16, str_len - i - 1);
			result += tem;
		}
		return result;
	}
	
	/**
	   * URLString 을 받아와 이미지 객체 생성.
	   * @param urlString - 이미지 URL 주소
	   * @return Bitmap
	   */
	public Bitmap getBitmapFromURL(String urlString) {
		Bitmap bm = null;
		URL url;
		HttpURLConnection http = null;
		HttpsURLConnection https = null;
		InputStream httpInputStream = null;

		setLog("============= 1 ==================");
		try {
			url = new URL(urlString);
			if (url.getProtocol().toLowerCase().equals("https")) {
				https = (HttpsURLConnection) url.openConnection();
				https.setHostnameVerifier(DEFAULT_HOSTNAME_VERIFIER);
				http = https;
			} else {
				http = (HttpURLConnection) url.openConnection();
			}

			setLog("============= 2 ==================");

			http.setConnectTimeout(10000);
			// Returns null when the stream cannot be decoded or the request fails.
			httpInputStream = http.getInputStream();
			bm = BitmapFactory.decodeStream(httpInputStream);

			return bm;
		} catch (OutOfMemoryError oome) {
			oome.printStackTrace();
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (httpInputStream != null) {
				try {
					httpInputStream.close();
					httpInputStream = null;
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bm;
	}
	
	public static synchronized int GetExifOrientation(String filepath)
	{
		int degree = 0;
		ExifInterface exif = null;
		
  	try {
  		exif = new ExifInterface(filepath);
  	} catch (IOException e) {
  		Log.e("", "cannot read exif");
  		e.printStackTrace();
  	}
  	if (exif != null) {
  		// -1 marks a missing tag. Values other than the three rotations, including mirrored ones,
  		// leave the degree at 0.
  		int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, -1);
  		if (orientation != -1) {
  			// We only recognize a subset of orientation tag values.
  			switch (orientation) {
  				case ExifInterface.ORIENTATION_ROTATE_90:
  					degree = 90;
  					break;
  				case ExifInterface.ORIENTATION_ROTATE_180:
  					degree = 180;
  					break;
  				case ExifInterface.ORIENTATION_ROTATE_270:
  					degree = 270;
  					break;
  			}
  		}
  	}
  	return degree;
	}
	
	public synchronized Bitmap GetRotatedBitmap(Bitmap bitmap, int degrees)
	{
		if ( degrees != 0 && bitmap != null ) {
			Matrix m = new Matrix();
			// Rotates about the bitmap's centre.
			m.setRotate(degrees, (float) bitmap.getWidth() / 2,	(float) bitmap.getHeight() / 2);
			
			try {
				Bitmap b2 = Bitmap.createBitmap(bitmap, 0, 0,	bitmap.getWidth(), bitmap.getHeight(), m, true);
				// When a new bitmap is made the input is recycled, so callers must use only the
				// returned bitmap. On OutOfMemoryError the input is returned unchanged.
				if (bitmap != b2) {
					bitmap.recycle();
					bitmap = b2;
				}
			} catch (OutOfMemoryError ex) {
				// We have no memory to rotate. Return the original bitmap.
			}
		}
		return bitmap;
	}

	public synchronized Bitmap SafeDecodeBitmapFile(String strFilePath){
		Bitmap bitmap = null;
		File file = new File(strFilePath);		
		if( !file.exists() ) return null;
			
		BitmapFactory.Options bfo = new BitmapFactory.Options();
		// This first decode only fills outWidth and outHeight without allocating pixels, so the
		// sample size can be chosen before the real decode.
		bfo.inJustDecodeBounds = true;
			
		BitmapFactory.decodeFile(strFilePath, bfo);
		// Only images of at least 640000 pixels (800 × 800) are subsampled; smaller ones decode at
		// full size.
		if( bfo.outHeight * bfo.outWidth >= 640000 ){
			// Picks a power-of-two sample size near the ratio of the longer side to 800, since
			// log(800/max)/log(0.5) equals log2(max/800). A 3264-pixel side gives log2(4.08) ≈
			// 2.03, rounded to 2, so inSampleSize is 4 and the decoded side is about 816.
			bfo.inSampleSize = (int) Math.pow(2, (int) Math.round(Math.log(800 / (double) Math.max(bfo.outHeight, bfo.outWidth)) / Math.log(0.5)));
		}
    
		bfo.inJustDecodeBounds = false;
    bfo.inPurgeable = true;
    bfo.inDither = true;
    bitmap = BitmapFactory.decodeFile(strFilePath, bfo);
    
    // The EXIF rotation is applied after decoding, so the returned bitmap may be a new object.
    int degree = GetExifOrientation(strFilePath);    
    bitmap = GetRotatedBitmap(bitmap, degree);
            
    return bitmap;
	}
	
	public String getRealImagePath(Uri uriPath) {
		Cursor c = context.getContentResolver().query(uriPath,	null, null, null, null);
		c.moveToNext();
		// Reads the "_data" column of the first row; the query must return at least one row.
		String path = c.getString(c.getColumnIndex("_data"));
		c.close();
		return path;
	}
}
