/*
 * Wraps a SQLite database file holding one zipcode table of nine text columns, with insert,
 * update, delete and two queries. Callers must call open() first, which builds the helper and gets
 * a writable database into mDb; every other method goes through mDb and throws
 * NullPointerException before that. close() releases the database through the helper, and open()
 * must be called again before further use. The helper's onCreate builds no table, so the queries
 * work only on a database file that already holds the zipcode table.
 */
package com.selrilia.mykids.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ZipcodeDbAdapter
{
	private static final String DATABASE_NAME = "zipcode.db";
	private static final String DATABASE_TABLE = "zipcode";
	private static final int DATABASE_VERSION = 1;
	
	public static final String KEY_ZIPCODE = "ZIPCODE";
	public static final String KEY_SIDO = "SIDO";
	public static final String KEY_GUGUN = "GUGUN";
	public static final String KEY_DONG = "DONG";
	public static final String KEY_RI = "RI";
	public static final String KEY_BLDG = "BLDG";
	public static final String KEY_ST_BUNJI = "ST_BUNJI";
	public static final String KEY_ED_BUNJI = "ED_BUNJI";
	public static final String KEY_SEQ = "SEQ";
	
	public static final int FIND_BY_NAME = 0;
	public static final int FIND_BY_DONG = 1;

	/**
	 * Both are set only by open(); mDb is the handle every query and write goes through.
	 */
	private DatabaseHelper mDbHelper;
	private SQLiteDatabase mDb;

	/** 이 멤버가 상단에서 선언한 SQLiteOpenHelper클래스를 상속받은 클래스입니다. */
	private class DatabaseHelper extends SQLiteOpenHelper 
	{
		public DatabaseHelper(Context context)
		{
			// A null factory gives SQLite's default cursors; the framework compares
			// DATABASE_VERSION with the version stored in the file to decide whether to run
			// onCreate or onUpgrade.
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		/**
		 * 생성자의 super부분을 얘기합니다. 
		 * 첫 인자는 컨텍스트 두번째는 데이터베이스이름입니다. 아까 상수로 지정했지요.
		 * 세번째 인자는 신경쓰지 않으셔도 됩니다. 네번째 인자는 데이터베이스의 버전이구요.
		*/

		@Override
		public void onCreate(SQLiteDatabase db) 
		{
		}
		
		/**
		 * Raising DATABASE_VERSION runs this empty body, so the existing schema is left as it is.
		 */
		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
		{
		}
	}

	private final Context context; 

	public ZipcodeDbAdapter(Context context) 
	{
		this.context = context; // 컨텍스트 인자값을 할당합니다.
	}

	/**
	 * Must run before any other method. getWritableDatabase opens or creates the file named
	 * DATABASE_NAME and throws SQLiteException if it cannot. Returning this allows chaining, as in
	 * new ZipcodeDbAdapter(ctx).open().
	 */
	public ZipcodeDbAdapter open() throws SQLException
	{
		mDbHelper = new DatabaseHelper(context);
		mDb = mDbHelper.getWritableDatabase();
		return this;
	}

	/**
	 * Closes the database through the helper; mDb keeps its reference, so call open() again before
	 * reusing the adapter.
	 */
	public void close() 
	{ 
		mDbHelper.close(); 
	}

	/**
	 * Returns the new row ID from SQLiteDatabase.insert, or -1 if the insert failed; seq is stored
	 * as text like the other eight values.
	 */
	public long createZipCode(String zipcode, String sido, String gugun, String dong, String ri, String bldg, String st_bunji, String ed_bunji, String seq)
	{
		ContentValues initialValues = new ContentValues();
		initialValues.put(KEY_ZIPCODE, zipcode);
		initialValues.put(KEY_SIDO, sido);
		initialValues.put(KEY_GUGUN, gugun);
		initialValues.put(KEY_DONG, dong);
		initialValues.put(KEY_RI, ri);
		initialValues.put(KEY_BLDG, bldg);
		initialValues.put(KEY_ST_BUNJI, st_bunji);
		initialValues.put(KEY_ED_BUNJI, ed_bunji);
		initialValues.put(KEY_SEQ, seq);

		return mDb.insert(DATABASE_TABLE, null, initialValues);
	}

	/**
	 * Deletes the rows whose SEQ equals rowID and reports whether at least one was removed; for
	 * example, rowID 42 gives the clause SEQ=42.
	 */
	public boolean deleteZipCode(long rowID)
	{
		return mDb.delete(DATABASE_TABLE, KEY_SEQ + "=" + rowID, null) > 0;
	}

	/**
	 * Returns every row with all nine columns in no set order; the caller owns the cursor and must
	 * close it.
	 */
	public Cursor fetchAllZipCode() 
	{
		return mDb.query(
				DATABASE_TABLE, 
				new String[] {KEY_ZIPCODE, KEY_SIDO, KEY_GUGUN, KEY_DONG, KEY_RI, KEY_BLDG, KEY_ST_BUNJI, KEY_ED_BUNJI, KEY_SEQ}, 
				null, 
				null, 
				null, 
				null, 
				null);
	}

	/**
	 * Prefix search on DONG that returns distinct rows: for example, rowDONG "abc" is bound as
	 * "abc%". Because the value is bound as an argument, only the appended % acts as a wildcard,
	 * unless rowDONG itself holds % or _.
	 */
	public Cursor fetchZipCode(String rowDONG) throws SQLException 
	{
		Cursor mCursor = mDb.query(
				true, 
				DATABASE_TABLE, 
				new String[] {KEY_ZIPCODE, KEY_SIDO, KEY_GUGUN, KEY_DONG, KEY_RI, KEY_BLDG, KEY_ST_BUNJI, KEY_ED_BUNJI, KEY_SEQ}, 
				KEY_DONG + " like ?", 
				new String[] {rowDONG + "%"}, 
				null, 
				null, 
				null, 
				null);

		if (mCursor != null) 
		{
			// Positions the cursor on the first row so callers can read at once; with no match
			// moveToFirst returns false and the cursor is empty, so callers must check getCount.
			mCursor.moveToFirst();
		}
		return mCursor;
	}

	/**
	 * Overwrites all nine columns, SEQ included, in the rows whose SEQ equals rowID, and returns
	 * true if any row changed.
	 */
	public boolean updateZipCode(String rowID, String zipcode, String sido, String gugun, String dong, String ri, String bldg, String st_bunji, String ed_bunji, String seq)
	{
		ContentValues args = new ContentValues();
		args.put(KEY_ZIPCODE, zipcode);
		args.put(KEY_SIDO, sido);
		args.put(KEY_GUGUN, gugun);
		args.put(KEY_DONG, dong);
		args.put(KEY_RI, ri);
		args.put(KEY_BLDG, bldg);
		args.put(KEY_ST_BUNJI, st_bunji);
		args.put(KEY_ED_BUNJI, ed_bunji);
		args.put(KEY_SEQ, seq);

		return mDb.update(DATABASE_TABLE, args, KEY_SEQ + "=" + rowID, null) > 0;
	}
}
