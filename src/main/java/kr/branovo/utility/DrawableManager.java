/*
 * Loads drawables from app-private files or from URLs and caches them in a concurrent map of soft
 * references, keyed by full path or URL, so the collector may reclaim images under memory
 * pressure. Each fetch method checks the cache first and drops entries whose referent was cleared.
 * On a miss it decodes on a minimum-priority thread and posts the result to a Handler, which sets
 * it on the ImageView. URL loads go through fetch and FlushedInputStream, and one variant also
 * saves the bitmap to external storage and signals the activity's handlers. setClear recycles the
 * cached bitmaps and empties the cache.
 */
package kr.branovo.utility;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.selrilia.mykids.FacePhotoActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DrawableManager {
	
	/**
	 * Background threads write to this map while the UI thread reads it, hence the
	 * ConcurrentHashMap.
	 */
	private final Map<String, SoftReference<Drawable>> drawableMap;
	private Utility util;
	private Context context;

	public DrawableManager(Context context)
	{
		util	    = Utility.getInstance(context);
		drawableMap = new ConcurrentHashMap<String, SoftReference<Drawable>>();
		this.context= context;
	}

	/**
	 * On a hit it returns the referent as is, which is null once the collector has cleared it. On
	 * a miss it decodes the file with Drawable.createFromPath and caches the result under the same
	 * path.
	 */
	public final Drawable getDrawable(String fullpath) throws IOException
	{
		SoftReference<Drawable> drawableRef = drawableMap.get(fullpath);
		
		if (drawableRef != null)
		{
			return drawableRef.get();
		}
		else
		{
			Drawable d = Drawable.createFromPath(fullpath);
			drawableMap.put(fullpath, new SoftReference<Drawable>(d));
			return d;
		}
	}

	public void fetchDrawableOnThread(String filename, final ImageView imageView)
	{
		// The name is resolved against the app's internal files directory, so "a.png" becomes
		// "<filesDir>/a.png", the same key getDrawable uses.
		final String rootpath = context.getFilesDir().getPath();
		final String fullpath = rootpath + "/" + filename;
		
		SoftReference<Drawable> drawableRef = drawableMap.get(fullpath);
		if (drawableRef != null)
		{
			Drawable d = drawableRef.get();
			if (d != null)
			{
		        Rect r = d.copyBounds();
				util.setLog("Rect right : " + r.right + ", left : " + r.left + ", top : " + r.top + ", bottom : " + r.bottom);
				
				imageView.setImageDrawable(d);
				return;
			}
			else
			{
				// The stale entry is dropped so the background load below stores a fresh
				// reference.
				drawableMap.remove(fullpath);
			}
		}

		// The no-argument Handler binds to the calling thread's Looper, so this method must be
		// called from a thread that has one, normally the UI thread, for setImageDrawable to run
		// there.
		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				imageView.setImageDrawable((Drawable) message.obj);
			}
		};

		Thread thread = new Thread() {
			@Override
			public void run() {
				try {
					Drawable d = getDrawable(fullpath);
					Message message = handler.obtainMessage(1, d);
					handler.sendMessage(message);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		};
		// Minimum priority keeps the decoding from competing with the UI thread.
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}
	
	/**
	 * This follows the same cache-then-thread steps as the file variant but downloads through
	 * fetchDrawable. A null result from a failed download is still posted, which clears the
	 * ImageView's image.
	 */
	public void fetchDrawableOnThreadforURL(final String urlString, final ImageView imageView) {
		SoftReference<Drawable> drawableRef = drawableMap.get(urlString);
		if (drawableRef != null)
		{
			Drawable d = drawableRef.get();
			if (d != null)
			{
				imageView.setImageDrawable(drawableRef.get());
				return;
			}
			else
			{
				drawableMap.remove(urlString);
			}
		}

		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message message) {
				imageView.setImageDrawable((Drawable) message.obj);
			}
		};

		Thread thread = new Thread() {
			@Override
			public void run() {
				Drawable d = fetchDrawable(urlString);
				Message message = handler.obtainMessage(1, d);
				handler.sendMessage(message);
			}
		};
		thread.setPriority(Thread.MIN_PRIORITY);
		thread.start();
	}

	/**
	 * This runs synchronously on the calling thread. Only non-null drawables are cached. An
	 * out-of-memory error, a malformed URL or an I/O error each make it return null instead of
	 * throwing.
	 */
	public Drawable fetchDrawable(String urlString)
	{
		SoftReference<Drawable> drawableRef = drawableMap.get(urlString);
		if (drawableRef != null)
		{
			Drawable d = drawableRef.get();
			if (d != null)
			{
				return d;
			}
			else
			{
				drawableMap.remove(urlString);
			}
		}

		Drawable drawable = null;
		InputStream is = null;
		try
		{
			is = fetch(urlString);
			drawable = Drawable.createFromStream(is, "src");
			SoftReference<Drawable> drawableRef2 = new SoftReference<Drawable>(drawable);
			
			if (drawable != null) {
				drawableMap.put(urlString, drawableRef2);
			}
	
			return drawableRef2.get();
		}
		catch (OutOfMemoryError e)
		{
			if (drawable != null)
			{
				drawable.setCallback(null);
			}
			return null;
		}
		catch (MalformedURLException e)
		{
			return null;
		}
		catch (IOException e)
		{
			return null;
		}
		finally
		{
			// The stream is closed on every path, including the early returns from the catch
			// blocks.
			if (is != null)
			{
				try
				{
					is.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * This opens the connection and wraps the body in FlushedInputStream. It returns null when
	 * getContentLength reports -1 (unknown length) and swallows every exception, so callers get
	 * null rather than the declared exceptions.
	 */
	private InputStream fetch(String urlString) throws MalformedURLException, IOException
	{
		InputStream lvReturn	= null;
        URL aURL				= null;
        
		try
		{
			aURL 					= new URL(urlString);
			URLConnection lvConn	= aURL.openConnection();
			lvConn.connect();
			lvReturn 				= (lvConn.getContentLength() < 0)? null:new FlushedInputStream(lvConn.getInputStream());
		}
		catch(Exception e)
		{
		}
		
		return lvReturn;
	}
	
	/**
	 * skip keeps going until n bytes are skipped or the stream ends. When the inner skip returns
	 * 0, one byte is read to make progress. For example, skip(10) with inner skips of 4 and then 0
	 * reaches 4, then 5 after the read, and continues from there.
	 */
	static class FlushedInputStream extends FilterInputStream
	{
		public FlushedInputStream(InputStream inputStream) {
			super(inputStream);
		}

		@Override
		public long skip(long n) throws IOException
		{
			long totalBytesSkipped = 0L;

			while (totalBytesSkipped < n)
			{
				long bytesSkipped = in.skip(n - totalBytesSkipped);
				if (bytesSkipped == 0L)
				{
					int b = read();
					
					if (b < 0)
					{
						break;
					}
					else
					{
						bytesSkipped = 1;
					}
				}
				totalBytesSkipped += bytesSkipped;
			}
			return totalBytesSkipped;
		}
	}
	
	/**
	 * Each cached BitmapDrawable has its bitmap recycled unless it is already recycled, and
	 * cleared references are passed over.
	 */
	public void setClear()
	{
		Set<String> keys = drawableMap.keySet( );
		
		for (String key : keys)
		{
			SoftReference<Drawable> drawableRef = drawableMap.get(key);
			
			if (drawableRef != null)
			{
				Drawable d = drawableRef.get();
				if (d != null)
				{
					try
					{
						if (((BitmapDrawable) d).getBitmap().isRecycled() == false)
						{
							util.setLog("setClear key : " + key + " is recyle.");
							((BitmapDrawable) d).getBitmap().recycle();
						}
					}
					catch (ClassCastException e)
					{
						// not a bitmap drawable, nothing to recycle
					}
				}
			}
		}
		// the recycled drawables can't be drawn any more, so none is handed out again
		drawableMap.clear();
	}
	
	
    /**
     * This works like the other URL variant, but after showing a non-null result it saves the
     * bitmap to external storage. A cache hit returns early and saves nothing.
     */
    public void fetchDrawableOnThreadforURL(final FacePhotoActivity activity, final String urlString, final ImageView imageView) {
        SoftReference<Drawable> drawableRef = drawableMap.get(urlString);
        if (drawableRef != null) {
            Drawable d = drawableRef.get();
            if (d != null) {
                imageView.setImageDrawable(drawableRef.get());
                return;
            } else {
                drawableMap.remove(urlString);
            }
        }

        final Handler handler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                imageView.setImageDrawable((Drawable) message.obj);
                
                // 이미지를 외부 저장소에 저장하기.
                if (message.obj != null) {
                    // The save runs on the handler's thread, after the image has been shown.
                    setSaveImage(activity, ((BitmapDrawable) message.obj).getBitmap());
                }
            }
        };

        Thread thread = new Thread() {
            @Override
            public void run() {
                Drawable d = fetchDrawable(urlString);
                Message message = handler.obtainMessage(1, d);
                handler.sendMessage(message);
            }
        };
        thread.setPriority(Thread.MIN_PRIORITY);
        thread.start();
    }
    
    /**
     * The folder FaceMatchApp/img under external storage is created if missing. The bitmap is
     * written as a JPEG at quality 100, and on success socketHandler is messaged after 500 ms; any
     * exception signals showAlertFailHandler instead.
     */
    private void setSaveImage(FacePhotoActivity activity, Bitmap photo)
    {
		final String sd			=	Environment.getExternalStorageDirectory().getAbsolutePath();
		File targetFolder;
		File childFolder;
		
		// 이미지를 저장할 기본 폴더 위치 지정.
		if (new File(sd + "/FaceMatchApp/img/").isDirectory() != true)
		{
			targetFolder	=	new File(sd + "/FaceMatchApp/img/");
			childFolder		=	targetFolder;
			childFolder.mkdirs();
		}
		
		Calendar calender   =	Calendar.getInstance();

		int mYear	= calender.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, hence the +1. Fields are not zero-padded: month 3, day
		// 4 at 9:05:07 gives "temp_<year>-3-4-9-5-7.jpg", and two saves in the same second share
		// one name.
		int mMonth	= calender.get(Calendar.MONTH) + 1;
		int mDay	= calender.get(Calendar.DAY_OF_MONTH);
		int mHour	= calender.get(Calendar.HOUR_OF_DAY);
		int mMin	= calender.get(Calendar.MINUTE);
		int mSec	= calender.get(Calendar.SECOND);

		// 저장이 완료되면 socketHandler에 알린다.
		FileOutputStream fos = null;
		
		try
		{
			BitmapFactory.Options bfo	= new BitmapFactory.Options();
			bfo.inSampleSize = 1;
			
			// 이미지 저장소위치 저장.
			activity.imagePhotoPath	= sd 							+ "/FaceMatchApp/img/" +
									  "temp_" 						+ mYear + "-" 	+ 
									  mMonth 						+ "-" 			+ 
									  mDay 							+ "-" + 
									  mHour 						+ "-" 			+ 
									  mMin 							+ "-" 			+ 
									  mSec	+ ".jpg";
			
			// The path is set on the activity before the write, so it holds the new name even if
			// the write fails.
			fos = new FileOutputStream(activity.imagePhotoPath);
			photo.compress(Bitmap.CompressFormat.JPEG, 100, fos);

			fos.flush();
			fos.close();
			activity.socketHandler.sendEmptyMessageDelayed(0, 500);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			activity.showAlertFailHandler.sendEmptyMessage(0);
		}
		finally
		{
			// This covers the failure path, where the close inside the try was skipped.
			try { if (fos != null) fos.close(); } catch (IOException e) {}
		}
    }
    
}
