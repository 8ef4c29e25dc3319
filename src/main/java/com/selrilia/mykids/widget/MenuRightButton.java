/*
 * An image button that swaps between two images with fades on a five-second loop. A Timer started
 * in the constructor ticks each second on its own thread and posts messages to mHandler. On each
 * message the handler picks one of four drawables from code and nCheck and starts a fade-in or a
 * fade-out. show(code) chooses the image pair and asks for an immediate animation, and detaching
 * from the window stops the loop.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.Timer;
import java.util.TimerTask;

import kr.or.calmetix.mykids.R;

/**
 * 타이틀의 우측
 */
public class MenuRightButton extends ShinhanImageView {
	private final static int VIEW_GONE = 4;
	private final static int FADE_IN_ANIM = 3;
	
	private Animation animation = null;
	private long mStartOffset = 300;	
	private static final long DURATION = 1000;
	private boolean isFadeIn = false;
	private Timer timer = null;
	
	public MenuRightButton(Context context) {
		this(context, null);
	}

	public MenuRightButton(Context context, AttributeSet as) {
		this(context, as, 0);
	}

	public MenuRightButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	    isFadeIn = true;
		if (isFadeIn)
	            animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
	    else
	            animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
		  
	   animation.setAnimationListener(aniListener);
	   timer = new Timer();
	   // The first tick runs at once, and tNumber 0 flips nCheck to 1 before any image is shown,
	   // so with code 0 the first image is sub04_tit_btn.
	   timer.schedule(tTask, 0, 1000);
	}
	
	/**
	 * Timer.cancel() is permanent and only the constructor schedules tTask, so a view detached and
	 * then re-attached no longer cycles.
	 */
	@Override
	protected void onDetachedFromWindow() {
		// The header leaves its window when its screen is destroyed: the ticks and their messages end.
		timer.cancel();
		mHandler.removeCallbacksAndMessages(null);
		super.onDetachedFromWindow();
	}

	public void hide() {
		setVisibility(View.GONE);
	}

	public void show(int code) {
		this.code = code;
		makeAnimation();
	}
	
	/**
	 * removeDrawable clears both the image and the background before the new image is set, so the
	 * background is dropped on every swap.
	 */
	public void setImageResource(int resId) {
		super.removeDrawable();
		super.setImageResource(resId);
	}

	private boolean makeAnimation() {
		mHandler.sendEmptyMessageDelayed(FADE_IN_ANIM, 0);		
		 
		return true;
	}
		 
	 /**
	  * Handler() binds to the looper of the thread that builds the view, so posts from the Timer
	  * thread are handled there; the image is refreshed on every message before the switch runs.
	  */
	 private Handler mHandler = new Handler(){
		  public void handleMessage(Message msg){	
			  if (code == 0){
				  if (nCheck == 0)
					  setImageResource(R.drawable.sub03_tit_btn);
				  else
					  setImageResource(R.drawable.sub04_tit_btn);
			  }else{
				  if (nCheck == 0)
					  setImageResource(R.drawable.sub01_tit_btn);
				  else
					  setImageResource(R.drawable.sub02_tit_btn);
			  }
			  
			  switch(msg.what) {
				  case FADE_IN_ANIM:					  
					  setAlpha(255);
					  if (isFadeIn) 
						  animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
					  else 					  
						  animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_out);
					  
					  animation.setStartOffset(mStartOffset);
					  animation.setDuration(DURATION);
					  startAnimation(animation);
					  break;
				  case VIEW_GONE:
					  setVisibility(View.GONE);
					  break;
			  }
			}
		 };	 
		 
		 TimerTask tTask = new TimerTask(){			 
			 public void run(){
				 // Ticks cycle 0 to 4, one second apart: tick 0 fades in and toggles nCheck, tick
				 // 4 fades out, and ticks 1 to 3 do nothing, so the image swaps every 5 s.
				 tNumber %= 5;
				 if (tNumber == 0){
					 isFadeIn = true;
					 nCheck++;
					 nCheck %= 2;					 
					 makeAnimation();					 
				 }else if (tNumber == 4){
					 isFadeIn = false;					 
					 makeAnimation();
				 }
				 tNumber++;
			 }
		 };
		     
		 
		 int tNumber = 0;
		 Animation.AnimationListener aniListener = new Animation.AnimationListener(){
				public void onAnimationStart(Animation animation) {}

				public void onAnimationRepeat(Animation animation) {}

				public void onAnimationEnd(Animation animation) {}
			};
		 
		 
		 int code = 0;
		 int nCheck = 0;
}
