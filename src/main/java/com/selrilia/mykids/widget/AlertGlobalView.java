/*
 * Builds a fixed campaign popup from five image views: background box, title, divider line, body
 * text and close button. All the work happens in the constructor: it inflates the layout, assigns
 * the images, and sizes and places each view from design values scaled by util.pixelGab / 100.
 * There is no separate message step. The close button finishes the activity passed to setParent,
 * read at tap time; before setParent, a tap does nothing. removeImageDrawable releases all five
 * images.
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

public class AlertGlobalView extends RelativeLayout implements View.OnClickListener{

    /**
     * Stays null until setParent is called; the close listener checks it on each tap.
     */
    private AlertActivity parentActivity        = null; // 부모 액티비티
    private Utility util                        = null; // 유틸 클래스
    private Context context                     = null; // 컨텍스트
    
    private ShinhanImageView img_campaign_global_background  = null; // 팝업(배경)
    private ShinhanImageView img_campaign_global_title  	= null; // 팝업(타이틀)
    private ShinhanImageView img_campaign_global_line  		= null; // 팝업(라인)
    private ShinhanImageView img_campaign_global_text  = null; // 팝업(텍스트)
    private ShinhanImageView img_campaign_global_close  = null; // 팝업(닫기버튼)
    
    public AlertGlobalView(Context context) {
        this(context, null);
    }
    
    public AlertGlobalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        util = Utility.getInstance(context); 	// 유틸 클래스 초기화
        this.context = context;
        
        init(); 								// 뷰 초기화
    }
    
    @Override
    public void onClick(View v) {
    }
    
    // 부모 액티비티 설정
    public void setParent(AlertActivity activity){
        parentActivity = activity;
    }
    
    private void init(){
    	// Removes existing children so only one copy of the popup layout is attached.
    	if(getChildCount()>0) {
    		removeAllViews();
    	}
    	
    	// 글로벌 캠페인 관련 뷰 구성
    	addView(LayoutInflater.from(context).inflate(R.layout.view_campaign_global, null));
    	
    	// 이미지뷰 설정
    	img_campaign_global_background = (ShinhanImageView) findViewById(R.id.img_campaign_global_background);
    	img_campaign_global_title  = (ShinhanImageView) findViewById(R.id.img_campaign_global_title);
    	img_campaign_global_line  = (ShinhanImageView) findViewById(R.id.img_campaign_global_line);
    	img_campaign_global_text  = (ShinhanImageView) findViewById(R.id.img_campaign_global_text);
    	// findViewById returns null for an id that is not in the inflated layout, so each of these
    	// five ids must exist there before the calls below.
    	img_campaign_global_close = (ShinhanImageView) findViewById(R.id.img_campaign_global_close);
    	
    	
    	img_campaign_global_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(parentActivity!=null) {
					parentActivity.finish();
				}
			}
		});
    
    	// All five images, including the close button's, are fixed drawables; nothing in this view
    	// changes them after construction.
    	img_campaign_global_background.setImageResource(R.drawable.sub06_pop_box);
    	img_campaign_global_title.setImageResource(R.drawable.sub06_pop_tit01);
    	img_campaign_global_line.setImageResource(R.drawable.sub06_pop_line);
    	img_campaign_global_text.setImageResource(R.drawable.sub06_pop_text01);
    	img_campaign_global_close.setImageResource(R.drawable.sub06_pop_btn);
    	
    	// 이미지뷰 크기 설정
    	img_campaign_global_background.getLayoutParams().width = (int) (582 * util.pixelGab /100);
    	// The box is 582 by 374 units; with util.pixelGab at 200 it becomes 1164 by 748 pixels.
    	img_campaign_global_background.getLayoutParams().height = (int) (374 * util.pixelGab /100);
    	img_campaign_global_title.getLayoutParams().width = (int) (212 * util.pixelGab /100);
    	img_campaign_global_title.getLayoutParams().height = (int) (38 * util.pixelGab /100);
    	img_campaign_global_line.getLayoutParams().width = (int) (475 * util.pixelGab /100);
    	// The line is only 4 units high, so it shrinks quickly with util.pixelGab; at 50 it is 2
    	// pixels.
    	img_campaign_global_line.getLayoutParams().height = (int) (4 * util.pixelGab /100);
    	img_campaign_global_text.getLayoutParams().width = (int) (436 * util.pixelGab /100);
    	img_campaign_global_text.getLayoutParams().height = (int) (174 * util.pixelGab /100);
    	img_campaign_global_close.getLayoutParams().width = (int) (47 * util.pixelGab /100);
    	// Title, line and text share a 60-unit left margin and stack at tops 50, 105 and 130. The
    	// close button sits at 500, 285, so its right edge is at 547 inside the 582-unit box.
    	// These casts need each view's parent to be a RelativeLayout.
    	img_campaign_global_close.getLayoutParams().height = (int) (49 * util.pixelGab /100);
    	
    	// 항목별 위치 설정 
    	((LayoutParams) img_campaign_global_title.getLayoutParams()).setMargins((int) (60 * util.pixelGab /100), (int) (50 * util.pixelGab /100), 0, 0);
    	((LayoutParams) img_campaign_global_line.getLayoutParams()).setMargins((int) (60 * util.pixelGab /100), (int) (105 * util.pixelGab /100), 0, 0);
    	((LayoutParams) img_campaign_global_text.getLayoutParams()).setMargins((int) (60 * util.pixelGab /100), (int) (130 * util.pixelGab /100), 0, 0);
    	((LayoutParams) img_campaign_global_close.getLayoutParams()).setMargins((int) (500 * util.pixelGab /100), (int) (285 * util.pixelGab /100), 0, 0);
    }
    
    /**
     * Each field is null-checked because findViewById may have found nothing for it.
     */
    public void removeImageDrawable(){
        if(img_campaign_global_background!=null){
        	img_campaign_global_background.removeDrawable();
        }
        if(img_campaign_global_title!=null){
        	img_campaign_global_title.removeDrawable();
        }
        if(img_campaign_global_line!=null){
        	img_campaign_global_line.removeDrawable();
        }
        if(img_campaign_global_text!=null){
        	img_campaign_global_text.removeDrawable();
        }
        if(img_campaign_global_close!=null){
        	img_campaign_global_close.removeDrawable();
        }
    }
}
