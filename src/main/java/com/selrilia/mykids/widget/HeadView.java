/*
 * Builds the app's title bar: it inflates the header layout, attaches it to this view, fetches the
 * left button, right menu button, logo and divider lines, and sizes and places each one by scaling
 * design values with util.pixelGab. Callers then use the public fields directly, forward codes to
 * the right button through setVisibleCode, and swap the left button between a static icon and an
 * animated home icon with showHomeVisible. The isVisible and isRunning flags are written by
 * setVisibleCode, setHeadVisibleGone and window visibility changes, but nothing shown here resets
 * isRunning once it becomes true.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class HeadView extends RelativeLayout
{
	private Utility util = null;

	Animation animation_fade_in = null;
	Animation animation_fade_out = null;

	// 실제 header 뷰 객체들
	public ShinhanButton btnLeft = null;
	public MenuRightButton btnRight = null;
	public ImageView imgLogo = null;

	// inflate 한 view layout
	public LinearLayout layout_left = null;
	public LinearLayout layout_right = null;

	// header line image
	private ImageView img_header_line_1 = null;
	private ImageView img_header_line_2 = null;

	/**
	 * isRunning latches: once true it stays true, so later calls to setVisibleCode leave isVisible
	 * untouched.
	 */
	boolean isVisible = false;
	boolean isRunning = false;
	
	public HeadView(Context context)
	{
		this(context, null);
	}

	// 받아오는 속성(AttributeSet) 은 설정이 가지고 있는 특성 지정
	public HeadView(Context context, AttributeSet attrs)
	{
		// attrs로 받아온 정보는 superview에 전달해서 view 그리기에 사용
		super(context, attrs);
		util = Utility.getInstance(context);
		// header(actionbar) layout inflater
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		RelativeLayout layout_header = (RelativeLayout) inflater.inflate(
				R.layout.view_header, null);
		// Inflating with a null root leaves the header without layout params, so addView assigns
		// default ones here; the width and height writes on layout_header below depend on that.
		addView(layout_header);

		// inflater 한 layout에서 필요한 view 를 받아옴.
		btnLeft = (ShinhanButton) layout_header
				.findViewById(R.id.btn_header_left);
		btnRight = (MenuRightButton) layout_header
				.findViewById(R.id.btn_header_right);
		imgLogo = (ImageView) layout_header.findViewById(R.id.img_header_logo);

		// /////////////////////////////////////////////////////////////////////////

		// left, right layout
		layout_left = (LinearLayout) layout_header
				.findViewById(R.id.layout_header_left);
		layout_right = (LinearLayout) layout_header
				.findViewById(R.id.layout_header_right);

		img_header_line_1 = (ImageView) layout_header
				.findViewById(R.id.img_header_line_1);
		img_header_line_2 = (ImageView) layout_header
				.findViewById(R.id.img_header_line_2);

		imgLogo.setImageResource(R.drawable.sub_logo);
		layout_header.setBackgroundResource(R.drawable.sub_tit_bar);

		img_header_line_1.setImageResource(R.drawable.sub_tit_bar_line);
		img_header_line_2.setImageResource(R.drawable.sub_tit_bar_line);

		// view 크기설정
		// from xml에서 기본 설정해주는 폭 리스트 높이를 쓰지 않고 수정한다.
		btnLeft.setBackgroundResource(R.drawable.sub01_icon);
		// Every size is a design value times pixelGab over 100, truncated to int; for example,
		// with a pixelGab of 150, the width 37 becomes 55.5, stored as 55.
		btnLeft.getLayoutParams().width = (int) ((37 * util.pixelGab) / 100F);
		btnLeft.getLayoutParams().height = (int) ((61 * util.pixelGab) / 100F);

		btnRight.getLayoutParams().width = (int) ((100 * util.pixelGab) / 100F);
		btnRight.getLayoutParams().height = (int) ((71 * util.pixelGab) / 100F);

		imgLogo.getLayoutParams().width = (int) ((198 * util.pixelGab) / 100F);
		imgLogo.getLayoutParams().height = (int) ((69 * util.pixelGab) / 100F);

		img_header_line_1.getLayoutParams().width = (int) ((50 * util.pixelGab) / 100F);
		img_header_line_1.getLayoutParams().height = (int) ((116 * util.pixelGab) / 100F);

		img_header_line_2.getLayoutParams().width = (int) ((50 * util.pixelGab) / 100F);
		img_header_line_2.getLayoutParams().height = (int) ((116 * util.pixelGab) / 100F);

		//
		// ---------------------------------------------------------------------------------------------------
		//
		layout_header.getLayoutParams().width = (int) ((800 * util.pixelGab) / 100F);
		layout_header.getLayoutParams().height = (int) ((116 * util.pixelGab) / 100F);

		layout_left.getLayoutParams().width = (int) ((116 * util.pixelGab) / 100F);
		layout_left.getLayoutParams().height = (int) ((116 * util.pixelGab) / 100F);

		layout_right.getLayoutParams().width = (int) ((116 * util.pixelGab) / 100F);
		layout_right.getLayoutParams().height = (int) ((116 * util.pixelGab) / 100F);

		// ---------------------------------------------------------------------------------------------------
		// 임의의 left layout 안에서 위치 설정
		((LinearLayout.LayoutParams) btnLeft.getLayoutParams()).setMargins((int) ((22 * util.pixelGab) / 100F), 0, 0, 0);
		//
		// ---------------------------------------------------------------------------------------------------
		// right layout 안에서 위치 설정
		((LinearLayout.LayoutParams) btnRight.getLayoutParams()).setMargins(0, 0, (int) ((20 * util.pixelGab) / 100F), 0);
	}

	/**
	 * The code always goes to btnRight.show, but the flags change only on the first call, before
	 * isRunning has been set.
	 */
	public void setVisibleCode(int code)
	{
		util.setLog("head setVisibleCode call");
		btnRight.show(code);
		if (isRunning == false)
		{
			isVisible = true;
			isRunning = true;
		}
	}

	public void setHeadVisibleGone()
	{
		util.setLog("head gone");
		isVisible = false;
	}

	// 홈 애니메이션 버튼과 기본 아이콘을 전환한다.
	public void showHomeVisible(boolean isVisible)
	{
		// The parameter hides the field of the same name, so this method never changes the
		// isVisible flag.
		if (isVisible)
		{
			btnLeft.removeDrawable();
			// The animated resource must inflate to an AnimationDrawable, or the cast below fails;
			// the button is made wider, 68 against 37, to fit it.
			btnLeft.setBackgroundResource(R.anim.navi_left_home);
			btnLeft.getLayoutParams().width = (int) ((68 * util.pixelGab) / 100F);
			btnLeft.getLayoutParams().height = (int) ((62 * util.pixelGab) / 100F);

			AnimationDrawable ani = (AnimationDrawable) btnLeft.getBackground();
			ani.start();
		} else
		{
			// Restores the same icon and size that the constructor sets, so toggling back leaves
			// the button as it was built.
			btnLeft.removeDrawable();
			btnLeft.setBackgroundResource(R.drawable.sub01_icon);
			btnLeft.getLayoutParams().width = (int) ((37 * util.pixelGab) / 100F);
			btnLeft.getLayoutParams().height = (int) ((61 * util.pixelGab) / 100F);
		}
	}

	@Override
	protected void onWindowVisibilityChanged(int visibility)
	{
		super.onWindowVisibilityChanged(visibility);
		
		// Only a change to visible touches the flags; hiding the window leaves isVisible as it
		// was, and setHeadVisibleGone is the only shown way to clear it.
		if (visibility == VISIBLE)
		{
			util.setLog("head visible");
			isVisible = true;
			if (isRunning == false)
			{
				isRunning = true;
			}
		}
	}
}
