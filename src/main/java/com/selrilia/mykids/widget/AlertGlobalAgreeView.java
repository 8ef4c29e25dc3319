/*
 * Shows a fixed agreement popup whose confirm button opens SponsorRegularActivity with type
 * "global" and closes the alert. The constructor inflates the shared error layout and wires the
 * button. It then calls showMessage itself with a built-in 294 by 90 text image, so callers need
 * not call it. Sizes are design values scaled by util.pixelGab / 100. setParent must be called
 * before the tap, because the navigation runs only with a non-null parentActivity. setParentView
 * independently lets the tap hide a view.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selrilia.mykids.AlertActivity;
import com.selrilia.mykids.SponsorRegularActivity;

import kr.branovo.utility.Constants;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class AlertGlobalAgreeView extends RelativeLayout implements View.OnClickListener{

    /**
     * The navigation step depends on this field; while it is null, a tap only hides parentView.
     */
    private AlertActivity parentActivity        = null; // 부모 액티비티
    private View parentView                     = null; // 부모 XML
    private Utility util                        = null; // 유틸 클래스
    private Context context                     = null; // 컨텍스트

    private ShinhanImageView img_error_background = null; // 이미지(배경)
    private ShinhanImageView img_error_message  = null; // 이미지(메시지)
    private ShinhanButton btn_error_confirm     = null; // 버튼(확인)
    
    public AlertGlobalAgreeView(Context context) {
        this(context, null);
    }
    
    public AlertGlobalAgreeView(Context context, AttributeSet attrs) {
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

        if(getChildCount()>0){
            removeAllViews();
        }
        addView(LayoutInflater.from(context).inflate(R.layout.view_error, null));

        img_error_background = (ShinhanImageView) findViewById(R.id.img_error_background);
        img_error_message = (ShinhanImageView) findViewById(R.id.img_error_message);
        btn_error_confirm = (ShinhanButton) findViewById(R.id.btn_error_confirm);
        
        
        btn_error_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a parent activity, none of the navigation or finishing below runs.
				if(parentActivity!=null) {
					Intent intent = new Intent(context, SponsorRegularActivity.class);
					// SINGLE_TOP with CLEAR_TOP reuses an existing SponsorRegularActivity instance
					// in the task and finishes the activities above it, instead of stacking a new
					// copy.
					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP|Intent.FLAG_ACTIVITY_CLEAR_TOP);
					// The only value this view sends under the "type" key is "global".
					intent.putExtra("type", "global");
					context.startActivity(intent);
					
					// Constants.tempActivity is a shared static slot. If it is set, it is finished
					// first and then the alert itself, after the new activity has been started.
					if(Constants.tempActivity != null) {
						Constants.tempActivity.finish();
					}
					
					parentActivity.finish();
					System.gc();
				}
	        	
	        	if(parentView != null){
	        		parentView.setVisibility(View.GONE);
	        	}
			}
		});
        
        // A height of 90 takes the 40-or-taller branch of showMessage, so this text gets an
        // 85-unit top margin.
        showMessage(R.drawable.sub06_alert_text_01, 294, 90);
    }

    public void showMessage(int resource_id, int width, int height){
        img_error_background.setImageResource(R.drawable.sub04_alert_box);
        btn_error_confirm.setBackgroundResource(R.drawable.sub04_alert_btn);

        // 이미지(배경) 크기 설정
        img_error_background.getLayoutParams().width = (int) (582 * util.pixelGab / 100);
        img_error_background.getLayoutParams().height = (int) (332 * util.pixelGab / 100);
        // 이미지(확인) 크기 설정
        btn_error_confirm.getLayoutParams().width = (int) (248 * util.pixelGab / 100);
        // The button here is 248 by 84 units, slightly smaller than the 254 by 93 used by the
        // error view on the same layout.
        btn_error_confirm.getLayoutParams().height = (int) (84 * util.pixelGab / 100);
        // 이미지(확인) 위치 설정
        ((LayoutParams) btn_error_confirm.getLayoutParams()).setMargins(0, (int) (195 * util.pixelGab / 100), 0, 0);
    
        // Message images under 40 units high start 110 units down, and taller ones 85. This is 10
        // units lower than the error view in each case.
        if(height<40){
            // 이미지(에러메시지) 크기 설정
            img_error_message.setImageResource(resource_id);
            img_error_message.getLayoutParams().width = (int) (width * util.pixelGab / 100);
            img_error_message.getLayoutParams().height = (int) (height * util.pixelGab / 100);
            ((LayoutParams) img_error_message.getLayoutParams()).setMargins(0, (int) (110 * util.pixelGab / 100), 0, 0);
        }else{
            // 이미지(에러메시지) 크기 설정
            img_error_message.setImageResource(resource_id);
            img_error_message.getLayoutParams().width = (int) (width * util.pixelGab / 100);
            img_error_message.getLayoutParams().height = (int) (height * util.pixelGab / 100);
            ((LayoutParams) img_error_message.getLayoutParams()).setMargins(0, (int) (85 * util.pixelGab / 100), 0, 0);
        }
    }

    /**
     * Releases the images of all three views and skips any that were not found.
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
