/*
 * Shifts a view one display width to the right, then animates it back to translation zero over 500
 * ms, and calls the optional listener when the animation ends.
 */
package kr.branovo.utility;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.WindowManager;

/**
 * Slides a view in from the right edge of the screen.
 */
public class ViewSwitcher {

	public interface AnimationFinishedListener {
		public void onAnimationFinished();
	}

	public static void animationIn(View view, WindowManager wm, final AnimationFinishedListener listener) {
		view.setTranslationX(wm.getDefaultDisplay().getWidth());
		view.animate().translationX(0).setDuration(500).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// A null listener is allowed; the slide then just runs without a callback.
				if (listener != null)
					listener.onAnimationFinished();
			}
		});
	}
}
