package kr.branovo.utility;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Installs a database bundled in res/raw into the app's databases folder, named after the raw
 * resource: R.raw.zipcode becomes databases/zipcode.db.
 */
public class DBManager {

	private Context context;

	public DBManager(Context context) {
		this.context = context;
	}

	/**
	 * Whether the database file is already installed.
	 */
	public boolean checkDB(String name) {
		return context.getDatabasePath(name).exists();
	}

	/**
	 * Copies the raw resource over the installed database file.
	 */
	public void dumpDB(int rawId) {
		File dbFile = context.getDatabasePath(context.getResources().getResourceEntryName(rawId) + ".db");
		dbFile.getParentFile().mkdirs();
		
		InputStream is = null;
		OutputStream os = null;
		try {
			is = context.getResources().openRawResource(rawId);
			os = new FileOutputStream(dbFile);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = is.read(buffer)) > 0) {
				os.write(buffer, 0, len);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (is != null) is.close();
				if (os != null) os.close();
			} catch (IOException e) {
			}
		}
	}
}
