/*
 * Holds app-wide state as public static fields. It covers REST endpoint URLs built from one base
 * address, login details, a similarity value with corner coordinates for an adult and a child face
 * region, details of the selected child, extra key names, and shared bitmaps and objects. No field
 * is final, so any class can reassign any of them, and every reader sees the latest value.
 */
package kr.branovo.utility;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class Constants {
	
	/**
	 * The host is taken from the "mykids.host" system property when it is set, else from a fixed
	 * default. The endpoint strings below are built once, when the class is initialized, so a
	 * later change to WEB_DOMAIN does not change them.
	 */
	public static String WEB_DOMAIN							= "https://" + System.getProperty("mykids.host", "203.0.113.10") + ":7003/";
	public static String WEB_KIDS_INFO						= WEB_DOMAIN + "rest/getKidsInfo.asp";
	public static String WEB_SPON_GLOBAL_INFO				= WEB_DOMAIN + "rest/setSponsorInfo.asp";
	public static String WEB_SPON_SPECIAL_INFO				= WEB_DOMAIN + "rest/setSponsorInfoAny.asp";
	/**
	 * This is a folder URL; a picture file name is appended to it.
	 */
	public static String WEB_KIDS_PICTURE					= WEB_DOMAIN + "kids_imgs/";
	
	public static String facebook_token = "";
	public static String facebook_userid = "";
	public static String facebook_name = "";
	public static String facebook_email = "";
	
	public static String savedAdultPhotoImage = "";
	public static String findingChildPhotoURL = "";
	
	/** 유사도 지수 */
	public static float sim_index = 0;
	
	/** 유사지수 좌표 X1 */
	public static int adult_x1 = 0;
	/**
	 * These pair with adult_x1 to give the adult region's two corners, and like the kids_ values
	 * they stay 0 until something sets them.
	 */
	public static int adult_y1 = 0;
	public static int adult_x2 = 0;
	public static int adult_y2 = 0;
	
	public static int kids_x1 = 0;
	public static int kids_y1 = 0;
	public static int kids_x2 = 0;
	public static int kids_y2 = 0;
	
	public static String GENDER_CODE = "";
	public static String projectCode = "";
	public static String childCode = "";
	public static String manageCode = "";
	
	public static String childName = "";
	public static String childName_KR = "";
	public static String childNation = "";
	
	public static int percents = 70;
	
	public static String birthday = "";
	public static String gender   = "";
	public static String hobby    = "";
	public static String favorite_subject = "";
	
	public static String EXTRA_ERROR_RES 		= "error_res";
	public static String EXTRA_ERROR_WIDTH 		= "error_width";
	public static String EXTRA_ERROR_HEIGHT 	= "error_height";
	
    /**
     * Static references live as long as the process, so an Activity, Drawable or Bitmap stored
     * here cannot be garbage collected until the field is set back to null.
     */
    public static Drawable  BACKGROUND_01		= null;
	
	public static Activity tempActivity         = null;
	public static DrawableManager dManager      = null;
	
	public static Bitmap facePhoto 				= null;
	public static Bitmap savedAdultPhoto 		= null;
	
}
