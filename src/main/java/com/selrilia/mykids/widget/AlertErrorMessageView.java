/*
 * Shows an error popup inside an alert activity. The constructor inflates the error layout and
 * wires the confirm button, and the caller then calls showMessage with a message image and its
 * size in design units. Each size and margin is a design value scaled by util.pixelGab / 100. The
 * confirm button finishes whatever was given to setParent and hides whatever was given to
 * setParentView, reading both fields at tap time, so they can be set any time before the tap.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selrilia.mykids.AlertActivity;

import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class AlertErrorMessageView extends RelativeLayout implements View.OnClickListener{

    /**
     * Stays null until setParent is called; while null, the confirm button finishes nothing.
     */
    private AlertActivity parentActivity        = null; // 부모 액티비티
    /**
     * Hidden with GONE on confirm, independently of parentActivity, so either, both or neither may
     * be set.
     */
    private View parentView                     = null; // 부모 XML
    private Utility util                        = null; // 유틸 클래스
    private Context context                     = null; // 컨텍스트

    private ShinhanImageView img_error_background = null; // 이미지(배경)
    private ShinhanImageView img_error_message  = null; // 이미지(메시지)
    private ShinhanButton btn_error_confirm     = null; // 버튼(확인)
    
    public AlertErrorMessageView(Context context) {
        this(context, null);
    }

    public AlertErrorMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        util = Utility.getInstance(context); // 유틸 클래스 초기화
        this.context = context;

        init(); // 뷰 초기화
    }

    @Override
    public void onClick(View v) {
    }

    public void setParent(AlertActivity activity){
        this.parentActivity = activity;
    }

    public void setParentView(View view){
        this.parentView = view;
    }
    
    private void init(){

        // Removes existing children so only one copy of the error layout is ever attached.
        if(getChildCount()>0){
            removeAllViews();
        }
        // With a null root, the layout's own root params are dropped and addView gives it default
        // ones; the ids below are then looked up inside it.
        addView(LayoutInflater.from(context).inflate(R.layout.view_error, null));

        img_error_background = (ShinhanImageView) findViewById(R.id.img_error_background);
        img_error_message = (ShinhanImageView) findViewById(R.id.img_error_message);
        btn_error_confirm = (ShinhanButton) findViewById(R.id.btn_error_confirm);
        
        
        btn_error_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(parentActivity!=null) {
	        		parentActivity.finish();
	        	}
	        	
	        	if(parentView != null){
	        		parentView.setVisibility(View.GONE);
	        	}
			}
		});
    }

    public void showMessage(int resource_id, int width, int height){
        // Background and button images are assigned here rather than in init, so each showMessage
        // call sets them again, including after removeImageDrawable.
        img_error_background.setImageResource(R.drawable.sub04_alert_box);
        btn_error_confirm.setBackgroundResource(R.drawable.sub04_alert_btn);

        // 이미지(배경) 크기 설정
        img_error_background.getLayoutParams().width = (int) (582 * util.pixelGab / 100);
        // With util.pixelGab at 200, the 582 by 332 background becomes 1164 by 664 pixels; every
        // size and margin in this method scales the same way.
        img_error_background.getLayoutParams().height = (int) (332 * util.pixelGab / 100);
        // 이미지(확인) 크기 설정
        btn_error_confirm.getLayoutParams().width = (int) (254 * util.pixelGab / 100);
        // The button is 254 by 93 units and is placed with a 195-unit top margin; the cast to
        // LayoutParams needs the button's parent to be a RelativeLayout.
        btn_error_confirm.getLayoutParams().height = (int) (93 * util.pixelGab / 100);
        // 이미지(확인) 위치 설정
        ((LayoutParams) btn_error_confirm.getLayoutParams()).setMargins(0, (int) (195 * util.pixelGab / 100), 0, 0);
    
        // Message images under 40 units high get a 100-unit top margin and taller ones 75. For
        // example, a 30-high image starts at 100, and a 60-high one starts at 75.
        if(height<40){
            // 이미지(에러메시지) 크기 설정
            img_error_message.setImageResource(resource_id);
            // width and height are in design units and are scaled like the fixed sizes above.
            img_error_message.getLayoutParams().width = (int) (width * util.pixelGab / 100);
            img_error_message.getLayoutParams().height = (int) (height * util.pixelGab / 100);
            ((LayoutParams) img_error_message.getLayoutParams()).setMargins(0, (int) (100 * util.pixelGab / 100), 0, 0);
        }else{
            // 이미지(에러메시지) 크기 설정
            img_error_message.setImageResource(resource_id);
            img_error_message.getLayoutParams().width = (int) (width * util.pixelGab / 100);
            img_error_message.getLayoutParams().height = (int) (height * util.pixelGab / 100);
            ((LayoutParams) img_error_message.getLayoutParams()).setMargins(0, (int) (75 * util.pixelGab / 100), 0, 0);
        }
    }

    /**
     * Calls removeDrawable on each of the three views and skips any that findViewById did not
     * find.
     */
    public void removeImageDrawable(){
        if(img_error_background!=null){
            img_error_background.removeDrawable();
        }
        if(img_error_message!=null){
        	img_error_message.removeDrawable();
        }
		if (btn_error_confirm != null) {
			btn_error_confirm.removeDrawable();
		}	
	}
}
