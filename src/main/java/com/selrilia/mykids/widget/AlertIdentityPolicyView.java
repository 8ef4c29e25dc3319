/*
 * Builds a fixed identity-policy popup from five image views: background box, title, divider line,
 * body text and close button. The constructor does everything: it inflates the layout, binds the
 * fields to that layout's ids, assigns images, and sizes and places each view from design values
 * scaled by util.pixelGab / 100. The close button finishes the activity given to setParent,
 * checked at tap time, so nothing closes until setParent is called. removeImageDrawable releases
 * all five images.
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

public class AlertIdentityPolicyView extends RelativeLayout implements View.OnClickListener{

    /**
     * Stays null until setParent is called; a tap before that does nothing.
     */
    private AlertActivity parentActivity        = null; // 부모 액티비티
    private Utility util                        = null; // 유틸 클래스
    private Context context                     = null; // 컨텍스트
    
    private ShinhanImageView img_campaign_identity_background  = null; // 팝업(배경)
    private ShinhanImageView img_campaign_identity_title  	= null; // 팝업(타이틀)
    private ShinhanImageView img_campaign_identity_line  		= null; // 팝업(라인)
    private ShinhanImageView img_campaign_identity_text  = null; // 팝업(텍스트)
    private ShinhanImageView img_campaign_identity_close  = null; // 팝업(닫기버튼)
    
    public AlertIdentityPolicyView(Context context) {
        this(context, null);
    }
    
    public AlertIdentityPolicyView(Context context, AttributeSet attrs) {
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
    	// Clears existing children so only one copy of the identity layout is attached.
    	if(getChildCount()>0) {
    		removeAllViews();
    	}
    	
    	// 아이덴티티 관련 뷰 구성
    	addView(LayoutInflater.from(context).inflate(R.layout.view_identitypolicy, null));
    	
    	// 이미지뷰 설정
    	img_campaign_identity_background = (ShinhanImageView) findViewById(R.id.img_identity_background);
    	img_campaign_identity_title  	 = (ShinhanImageView) findViewById(R.id.img_identity_title);
    	img_campaign_identity_line  	 = (ShinhanImageView) findViewById(R.id.img_identity_line);
    	img_campaign_identity_text  	 = (ShinhanImageView) findViewById(R.id.img_identity_text);
    	// Each id must exist in the inflated layout, because the calls below use these fields
    	// without a null check.
    	img_campaign_identity_close 	 = (ShinhanImageView) findViewById(R.id.img_identity_close);
    	
    	
    	img_campaign_identity_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if(parentActivity!=null) {
					parentActivity.finish();
				}
			}
		});
    
    	img_campaign_identity_background.setImageResource(R.drawable.sub07_pop03_box);
    	img_campaign_identity_title.setImageResource(R.drawable.sub07_pop03_box_tit);
    	img_campaign_identity_line.setImageResource(R.drawable.sub07_pop03_line);
    	img_campaign_identity_text.setImageResource(R.drawable.sub07_pop03_box_text);
    	// The close button reuses the campaign popup's button image, at the same 47 by 49 size.
    	img_campaign_identity_close.setImageResource(R.drawable.sub06_pop_btn);
    	
    	// 이미지뷰 크기 설정
    	img_campaign_identity_background.getLayoutParams().width 	= (int) (743 * util.pixelGab /100);
    	// The box is 743 by 343 units; with util.pixelGab at 200 it becomes 1486 by 686 pixels.
    	img_campaign_identity_background.getLayoutParams().height 	= (int) (343 * util.pixelGab /100);
    	img_campaign_identity_title.getLayoutParams().width 		= (int) (359 * util.pixelGab /100);
    	img_campaign_identity_title.getLayoutParams().height 		= (int) (36 * util.pixelGab /100);
    	img_campaign_identity_line.getLayoutParams().width 			= (int) (616 * util.pixelGab /100);
    	// The line is 616 units wide; with its 60-unit left margin it ends 67 units short of the
    	// box's right edge (743 − 60 − 616).
    	img_campaign_identity_line.getLayoutParams().height			= (int) (4 * util.pixelGab /100);
    	img_campaign_identity_text.getLayoutParams().width 			= (int) (598 * util.pixelGab /100);
    	img_campaign_identity_text.getLayoutParams().height 		= (int) (102 * util.pixelGab /100);
    	img_campaign_identity_close.getLayoutParams().width 		= (int) (47 * util.pixelGab /100);
    	// Title, line and text keep the campaign popup's offsets of left 60 and tops 50, 105 and
    	// 130. The close button moves to 660, 254 to fit the wider, shorter box, so its right edge
    	// is at 707 of 743. These casts need a RelativeLayout parent.
    	img_campaign_identity_close.getLayoutParams().height 		= (int) (49 * util.pixelGab /100);
    	
    	// 항목별 위치 설정 
    	((LayoutParams) img_campaign_identity_title.getLayoutParams()).setMargins((int) (60 * util.pixelGab /100), (int) (50 * util.pixelGab /100), 0, 0);
    	((LayoutParams) img_campaign_identity_line.getLayoutParams()).setMargins((int) (60 * util.pixelGab /100), (int) (105 * util.pixelGab /100), 0, 0);
    	((LayoutParams) img_campaign_identity_text.getLayoutParams()).setMargins((int) (60 * util.pixelGab /100), (int) (130 * util.pixelGab /100), 0, 0);
    	((LayoutParams) img_campaign_identity_close.getLayoutParams()).setMargins((int) (660 * util.pixelGab /100), (int) (254 * util.pixelGab /100), 0, 0);
    }
    
    /**
     * Each field is null-checked so missing views are skipped.
     */
    public void removeImageDrawable(){
        if(img_campaign_identity_background!=null){
        	img_campaign_identity_background.removeDrawable();
        }
        if(img_campaign_identity_title!=null){
        	img_campaign_identity_title.removeDrawable();
        }
        if(img_campaign_identity_line!=null){
        	img_campaign_identity_line.removeDrawable();
        }
        if(img_campaign_identity_text!=null){
        	img_campaign_identity_text.removeDrawable();
        }
        if(img_campaign_identity_close!=null){
        	img_campaign_identity_close.removeDrawable();
        }
    }
}
