/*
 * Device stand-in for Google services' gservices content provider
 * (content://com.google.android.gsf.gservices), which a phone provides and Robolectric does not.
 * It answers a query for keys with (key, value) rows; android_id is the device's id as a decimal
 * number, taken from Settings.Secure.ANDROID_ID (made once, at random, as a phone does on its
 * first start). The host (start command, tests) registers it.
 */
package standin;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.Settings;

import java.security.SecureRandom;

public class GservicesProvider extends ContentProvider {

	public static final String AUTHORITY = "com.google.android.gsf.gservices";

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		MatrixCursor cursor = new MatrixCursor(new String[] { "key", "value" });
		for (String key : selectionArgs) {
			if (key.equals("android_id"))
				cursor.addRow(new Object[] { key, Long.toString(androidId()) });
		}
		return cursor;
	}

	private long androidId() {
		String id = Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id == null) {
			id = Long.toHexString(new SecureRandom().nextLong() >>> 1);
			Settings.Secure.putString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID, id);
		}
		return Long.parseUnsignedLong(id, 16);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}
}
