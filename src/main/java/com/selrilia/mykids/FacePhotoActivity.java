/*
 * Gets a face photo from the launching intent, shows it, saves it as a JPEG on external storage
 * and hands the file path to a SampleActivity. onCreate leads through getData to loadPhotoImage,
 * which shows a progress dialog and fills the shared Constants.facePhoto bitmap. Unless the file
 * URL branch was taken, it posts to saveHandler, whose setSaveImage writes the file and starts
 * FaceSocketThread. That thread replaces faceSample and posts to socketHandler, which publishes
 * the saved path and closes the dialog. A save failure closes the dialog and opens an alert whose
 * result, under request code 100, finishes the activity.
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.selrilia.mykids.face.SampleActivity;
import com.selrilia.mykids.widget.WheelProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Iterator;

import kr.branovo.utility.Constants;
import kr.branovo.utility.DrawableManager;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

/**
 * Activity class for MyKids Application.
 * This Activity is Face using Camera
 */
public class FacePhotoActivity extends Activity {
	
	private ImageView facePhoto = null;
	private Utility util = null;

	/**
	 * Set by setSaveImage before the file is written, then read by FaceSocketThread and
	 * socketHandler.
	 */
	public String imagePhotoPath = null;
	
	/**
	 * Root of external storage, read once when the activity object is built.
	 */
	private String sd = Environment.getExternalStorageDirectory().getAbsolutePath();
	
	/**
	 * Replaced on each save; disconnected when replaced or when the dialog is cancelled.
	 */
	private SampleActivity faceSample = null;
	
	WheelProgressDialog progressDialog = null;
	
	/**
	 * Built on the main thread, so the message FaceSocketThread sends is handled there, after
	 * faceSample has been created.
	 */
	public Handler socketHandler = new Handler() {
		public void handleMessage(Message msg) {
			Constants.savedAdultPhotoImage = imagePhotoPath;
        	if (progressDialog != null && progressDialog.isShowing()) {progressDialog.dismiss();}
        	progressDialog = null;
		}
	};
	
	/**
	 * Stops a second save for the same intent: getData resets it, and the file URL branch sets it
	 * so no save is posted.
	 */
	boolean isSave = false;
	
	/**
	 * Runs setSaveImage on the main thread in its own message, after loadPhotoImage has returned.
	 */
	public Handler saveHandler = new Handler() {
		public void handleMessage(Message msg) {
			util.setLog("============================================== loadPhotoImage 1" +isSave);
			setSaveImage();
			util.setLog("============================================== loadPhotoImage 2");
		}
	};
	
	/**
	 * Request code 100 is what makes onActivityResult finish this activity once the alert returns.
	 */
	public Handler showAlertFailHandler = new Handler() {
		public void handleMessage(Message msg) {
			Intent intent = new Intent(FacePhotoActivity.this, AlertActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			
			intent.putExtra("type", "errormsg");
			intent.putExtra(Constants.EXTRA_ERROR_RES, R.drawable.sub04_alert_text);
			intent.putExtra(Constants.EXTRA_ERROR_WIDTH, 411);
			intent.putExtra(Constants.EXTRA_ERROR_HEIGHT, 34);
			startActivityForResult(intent, 100);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_facephoto);
		
		util = Utility.getInstance(this);
		
		// Shared static manager, created only if no earlier screen made one.
		if(Constants.dManager == null)
		{
			Constants.dManager = new DrawableManager(this);
		}
		
		init();
		getData(getIntent());
	}
	
	private void init() {
		facePhoto = (ImageView)findViewById(R.id.img_photo);
	}
	
	private void getData(Intent intent) {
		isSave = false;
		util.setLog("============================================== getData");
		
		if (intent != null) {
			util.setLog("============================================== getData intent ::: " + intent );
			loadPhotoImage(intent);
		}
	}
	
    private void loadPhotoImage(Intent intent) {
    	// An existing dialog is shown again rather than stacking a second one.
    	if (progressDialog == null) {
    		progressDialog = WheelProgressDialog.show(FacePhotoActivity.this, "", "", true, true, null);
    		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					// Cancelling disconnects any running face session and clears the field, so the
					// next load builds a fresh dialog.
					progressDialog.dismiss();
					if (faceSample != null) {
						faceSample.disconnect();
					}
					progressDialog = null;
				}
    		});
    	} else {
    		progressDialog.show();
    	}
    	util.setLog("============================================== loadPhotoImage");
		if (intent != null) {
	        Bundle extras = intent.getExtras();
	        // Extras with no data URI carry either a bitmap under "data" or a "file_url" string; a
	        // data URI takes the else branch below.
	        if (extras != null && intent.getData() == null) {
	        	util.setLog("============================================== loadPhotoImage extras :: " + extras);
	        	// This path fills the image view asynchronously, and the fetch saves the photo itself
	        	// once it arrives, so no save is posted here.
	        	if (extras.getParcelable("data") == null && extras.getString("file_url") != null) {
	        		String url = extras.getString("file_url");
	        		util.setLog("============================================== loadPhotoImage extras url :: " + url);
	        		isSave = true;
		    		setFromSdcard(url);
	        	} else {
	            	Constants.facePhoto = (Bitmap)extras.getParcelable("data"); 
	            	util.setLog("============================================== loadPhotoImage extras photo :: " + String.valueOf(extras.getParcelable("data")));
	            	util.setLog("============================================== loadPhotoImage extras photo 2 :: " + extras.size());
	            	
	            	// Logs every extra key with its value.
	            	for (Iterator<String> iterator = extras.keySet().iterator(); iterator.hasNext();)
					{
						String key = iterator.next();
						String value = extras.get(key).toString();
						
						util.setLog(" onMessage ::: key:" + key
								+ ", value:" + value);
					}
	        	}
		        
	        } else {
	        	util.setLog("============================================== loadPhotoImage extras :: is null");
				// The URI is resolved to a file path and decoded. On OutOfMemoryError it is read
				// again through the content resolver at inSampleSize 4, a quarter of each side, so
				// a 4000x3000 image decodes to 1000x750, one sixteenth of the pixels.
				try {
	        		util.setLog("============================================== loadPhotoImage extras path :: " + util.getRealImagePath(intent.getData()));
	        		Constants.facePhoto = util.SafeDecodeBitmapFile(util.getRealImagePath(intent.getData()));
				} catch (OutOfMemoryError e) {
					e.printStackTrace();
					System.gc();
					
					// retry with a downsampled decode
					try {
						AssetFileDescriptor afd = getContentResolver().openAssetFileDescriptor(intent.getData(), "r");
						BitmapFactory.Options opt = new BitmapFactory.Options();
				    	opt.inSampleSize = 4;
				    	
				    	Constants.facePhoto = BitmapFactory.decodeFileDescriptor(afd.getFileDescriptor(), null, opt);
				    	afd.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
					
				}
	        }
	
			 // May be null, for example on the file URL branch, where the view is filled later.
			 if (Constants.facePhoto != null) {
				facePhoto.setImageBitmap(Constants.facePhoto);
			 }
			 
			 util.setLog("============================================== loadPhotoImage 011" +isSave);
			 // isSave is set before posting so a repeated call does not queue a second save.
			 if (!isSave) {
				 isSave = true;
				 util.setLog("============================================== loadPhotoImage 111" +isSave);
				 saveHandler.sendEmptyMessage(0);
				 util.setLog("============================================== loadPhotoImage 211");
			 }
		} else {
        	// With no intent there is nothing to load, so the dialog is closed.
        	if (progressDialog != null && progressDialog.isShowing()) {progressDialog.dismiss();}
        	progressDialog = null;
		}
    }
    
    private void  setFromSdcard(String path) {
    	Constants.dManager.fetchDrawableOnThreadforURL( FacePhotoActivity.this, path, facePhoto);
    }
    
    private void setSaveImage() {
    	// Creates the image folder on first use so the FileOutputStream below can open.
    	if(!new File(sd + "/ShinhanMyKids/img/").isDirectory()){
			new File(sd + "/ShinhanMyKids/img/").mkdirs();
		}
    	util.setLog("============================================== setSaveImage");
    	// Builds the file name from the current time. MONTH is zero-based, hence the +1, and no
    	// field is zero-padded, so 9:05:03 gives the suffix -9-5-3.
    	Calendar calendar = Calendar.getInstance();
		int mYear = calendar.get(Calendar.YEAR);
		int mMonth = calendar.get(Calendar.MONTH)+1;
		int mDay = calendar.get(Calendar.DAY_OF_MONTH);
		int mHour = calendar.get(Calendar.HOUR_OF_DAY);
		int mMin = calendar.get(Calendar.MINUTE);
		int mSec = calendar.get(Calendar.SECOND);
		FileOutputStream out = null;
    	try {
    		imagePhotoPath = sd + "/ShinhanMyKids/img/" + "temp_" + mYear + "-" + mMonth + "-" + mDay + "-" + mHour + "-" + mMin + "-" + mSec + ".jpg";
    		util.setLog("==============================================");
			out = new FileOutputStream(imagePhotoPath);
			// When no bitmap was stored (the URL branch), the bitmap the fetch put in the image
			// view is used; this cast expects a BitmapDrawable.
			if(Constants.facePhoto == null)
			{
				Constants.facePhoto = ((BitmapDrawable)facePhoto.getDrawable()).getBitmap();
			}
			// Quality 100 is the highest JPEG setting.
			Constants.facePhoto.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.flush();
			out.close();		
			
			// Started only after the file is written and closed, since SampleActivity is given its
			// path.
			FaceSocketThread t = new FaceSocketThread();
			t.setDaemon(true);
			t.start();
		} catch (Exception e) {
			e.printStackTrace();
			if (progressDialog != null && progressDialog.isShowing()) {progressDialog.dismiss();}
			progressDialog = null;
			showAlertFailHandler.sendEmptyMessage(0);
		} finally {
			// Closes the stream on the failure path; on success the second close is harmless.
			try { if (out != null) out.close(); } catch (IOException e) {}
		}
    }
    
    /**
     * Disconnects any previous face session, creates a new one for the saved file off the main
     * thread, then signals socketHandler after 10 ms.
     */
    class FaceSocketThread extends Thread {
		public void run() {
			util.setLog("----------------- FaceSocketThread start");
			if(faceSample != null)
			{
				faceSample.disconnect();
				faceSample = null;
			}

			faceSample = new SampleActivity(FacePhotoActivity.this, imagePhotoPath);
			
			socketHandler.sendEmptyMessageDelayed(0, 10);
		}
	} 
    
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the error alert's code 100 ends the activity; other results are ignored.
        switch (requestCode) {
            case 100: {
            	finish();
                break;
            }
        }
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		// Clears the shared bitmap so it is not held after this screen closes.
		Constants.facePhoto = null;
	}
}
