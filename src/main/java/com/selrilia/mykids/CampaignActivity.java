/*
 * Shows a campaign screen whose views are sized in code from fixed design dimensions, each
 * multiplied by the shared Utility's pixelGab and divided by 100. It also lets the user flip its
 * middle panel between two pages. onCreate inflates the layout and calls initContent, which looks
 * up every view, sizes and spaces it, wires the click handlers and loads page 0. onClick then
 * toggles pages through nPageNo or leaves for the video screen, while the header buttons, back key
 * and menu key lead to other screens. onDestroy releases drawables and view references in a fixed
 * order.
 */
package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.selrilia.mykids.widget.HeadView;
import com.selrilia.mykids.widget.ShinhanButton;
import com.selrilia.mykids.widget.ShinhanImageView;
import com.selrilia.mykids.widget.ShinhanLinearLayout;
import com.selrilia.mykids.widget.ShinhanRelativeLayout;

import kr.branovo.utility.Constants;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class CampaignActivity extends Activity implements OnClickListener {
		
	private ShinhanRelativeLayout layout_camp_background;
	private ShinhanRelativeLayout layout_camp_buttons;
	private ShinhanRelativeLayout layout_camp_middle_sub_1;
	private ShinhanRelativeLayout layout_camp_middle_sub_2;
	private ShinhanRelativeLayout layout_camp_middle_sub_3;
	private ShinhanLinearLayout layout_camp_top;
	private ShinhanLinearLayout layout_camp_bottom;
	private ShinhanLinearLayout layout_camp_middle;
	private ShinhanLinearLayout layout_camp_middle_1;
	private ShinhanLinearLayout layout_camp_middle_2;
	
	private ShinhanImageView img_camp_background;
	private ShinhanImageView img_camp_title;
	private ShinhanImageView img_camp_buton;
	private ShinhanImageView img_camp_middle_sub_1;
	private ShinhanImageView img_camp_middle_sub_2;
	private ShinhanImageView img_camp_middle_sub_3;
	private ShinhanImageView img_camp_middle_split_1;
	private ShinhanImageView img_camp_middle_split_2;
	
	private ShinhanButton btn_camp_story;
	
	/**
	 * Which middle-panel page is shown: 0 is the three-box page set up by initContent, 1 is the
	 * two-box page; onClick flips it on each tap of the page button.
	 */
	private int nPageNo = 0;
	
	/**
	 * Shared helper obtained in onCreate; its pixelGab percentage scales every size and margin
	 * here, so it must be set before initContent runs.
	 */
	Utility util;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign);
        
        // util must be assigned before initContent, which reads util.pixelGab for every size; the
        // view lookups there also need the layout inflated by setContentView.
        util = Utility.getInstance(this);
        initContent();
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	// Refreshes the header each time the screen returns to the foreground;
    	// onWindowFocusChanged applies the same two settings when the window gains focus.
    	HeadView hv = (HeadView)findViewById(R.id.header);
        hv.showHomeVisible(true);
        hv.setVisibleCode(1);
    }
    
	/**
	 * Looks up every view, overwrites its layout width and height with a scaled design size, sets
	 * margins and padding, attaches click handlers and loads the page-0 images. The page-0 sizes
	 * here must match the page-0 branch of onClick, which restores them after page 1.
	 */
	private void initContent() {
		layout_camp_background = (ShinhanRelativeLayout)findViewById(R.id.layout_camp_background);
		layout_camp_buttons = (ShinhanRelativeLayout)findViewById(R.id.layout_camp_buttons);
		layout_camp_middle_sub_1 = (ShinhanRelativeLayout)findViewById(R.id.layout_camp_middle_sub_1);
		layout_camp_middle_sub_2 = (ShinhanRelativeLayout)findViewById(R.id.layout_camp_middle_sub_2);
		layout_camp_middle_sub_3 = (ShinhanRelativeLayout)findViewById(R.id.layout_camp_middle_sub_3);
		
		layout_camp_top = (ShinhanLinearLayout)findViewById(R.id.layout_camp_top);
		layout_camp_bottom = (ShinhanLinearLayout)findViewById(R.id.layout_camp_bottom);
		layout_camp_middle = (ShinhanLinearLayout)findViewById(R.id.layout_camp_middle);
		layout_camp_middle_1 = (ShinhanLinearLayout)findViewById(R.id.layout_camp_middle_1);
		layout_camp_middle_2 = (ShinhanLinearLayout)findViewById(R.id.layout_camp_middle_2);	
		
		img_camp_background = (ShinhanImageView)findViewById(R.id.img_camp_background);
		img_camp_title = (ShinhanImageView)findViewById(R.id.img_camp_title);
		img_camp_buton = (ShinhanImageView)findViewById(R.id.img_camp_buton);
		img_camp_middle_sub_1 = (ShinhanImageView)findViewById(R.id.img_camp_middle_sub_1);
		img_camp_middle_sub_2 = (ShinhanImageView)findViewById(R.id.img_camp_middle_sub_2);
		img_camp_middle_sub_3 = (ShinhanImageView)findViewById(R.id.img_camp_middle_sub_3);
		img_camp_middle_split_1 = (ShinhanImageView)findViewById(R.id.img_camp_middle_split_1);
		img_camp_middle_split_2 = (ShinhanImageView)findViewById(R.id.img_camp_middle_split_2);
		
		btn_camp_story = (ShinhanButton)findViewById(R.id.btn_camp_story);
		
		
		// Each size is design value times pixelGab divided by 100, computed in float and
		// truncated: with pixelGab 150, width 600 becomes 900 and height 80 becomes 120; with
		// pixelGab 133, 80 gives 106.4, which truncates to 106.
		layout_camp_buttons.getLayoutParams().width = (int)((float)600 * util.pixelGab / 100);
		layout_camp_buttons.getLayoutParams().height = (int)((float)80 * util.pixelGab / 100);
		
		layout_camp_middle.getLayoutParams().width = (int)((float)712 * util.pixelGab / 100);
		layout_camp_middle.getLayoutParams().height = (int)((float)461 * util.pixelGab / 100);
		
		layout_camp_bottom.getLayoutParams().width = (int)((float)800 * util.pixelGab / 100);
		layout_camp_bottom.getLayoutParams().height = (int)((float)100 * util.pixelGab / 100);
		
		layout_camp_middle_sub_1.getLayoutParams().width = (int)((float)231 * util.pixelGab / 100);
		layout_camp_middle_sub_1.getLayoutParams().height = (int)((float)260 * util.pixelGab / 100);
		
		layout_camp_middle_sub_2.getLayoutParams().width = (int)((float)231 * util.pixelGab / 100);
		layout_camp_middle_sub_2.getLayoutParams().height = (int)((float)260 * util.pixelGab / 100);
		
		layout_camp_middle_sub_3.getLayoutParams().width = (int)((float)231 * util.pixelGab / 100);
		layout_camp_middle_sub_3.getLayoutParams().height = (int)((float)260 * util.pixelGab / 100);		
		
		btn_camp_story.getLayoutParams().width = (int)((float)244 * util.pixelGab / 100);
		btn_camp_story.getLayoutParams().height = (int)((float)52 * util.pixelGab / 100);

		img_camp_title.getLayoutParams().width = (int)((float)393 * util.pixelGab / 100);
		img_camp_title.getLayoutParams().height = (int)((float)325 * util.pixelGab / 100);
		
		img_camp_buton.getLayoutParams().width = (int)((float)669 * util.pixelGab / 100);
		img_camp_buton.getLayoutParams().height = (int)((float)71 * util.pixelGab / 100);
						
		img_camp_middle_sub_1.getLayoutParams().width = (int)((float)206 * util.pixelGab / 100);
		img_camp_middle_sub_1.getLayoutParams().height = (int)((float)245 * util.pixelGab / 100);
		
		img_camp_middle_sub_2.getLayoutParams().width = (int)((float)213 * util.pixelGab / 100);
		img_camp_middle_sub_2.getLayoutParams().height = (int)((float)253 * util.pixelGab / 100);
		
		img_camp_middle_sub_3.getLayoutParams().width = (int)((float)216 * util.pixelGab / 100);
		img_camp_middle_sub_3.getLayoutParams().height = (int)((float)243 * util.pixelGab / 100);
		
		// The split lines are 2 design units wide, so at any pixelGab below 50 the width truncates
		// to 0, e.g. 2 times 49 over 100 is 0.98, which becomes 0.
		img_camp_middle_split_1.getLayoutParams().width = (int)((float)2 * util.pixelGab / 100);
		img_camp_middle_split_1.getLayoutParams().height = (int)((float)287 * util.pixelGab / 100);
		
		img_camp_middle_split_2.getLayoutParams().width = (int)((float)2 * util.pixelGab / 100);
		img_camp_middle_split_2.getLayoutParams().height = (int)((float)287 * util.pixelGab / 100);
		
		// 상하 간격(top/bottom Margin)
		int nMargin = (int)((float)85 * util.pixelGab / 100);
		// The cast requires layout_camp_top to sit directly inside a RelativeLayout, otherwise it
		// throws ClassCastException; the same 85-unit margin goes above and below it.
		RelativeLayout.LayoutParams rParam = (RelativeLayout.LayoutParams)layout_camp_top.getLayoutParams();
		rParam.setMargins(0, nMargin, 0, nMargin);
		
		// sub1 & text start margin
		LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams)layout_camp_middle_1.getLayoutParams();
		// The cast just above needs the parent of layout_camp_middle_1 to be a LinearLayout; the
		// box row then starts 30 design units down.
		lParam.setMargins(0, (int)((float)30*util.pixelGab/100), 0, 0);
		
		// sub2 layout padding
		layout_camp_middle_2.setPadding(0, (int)((float)25*util.pixelGab/100), 0, 0);
		
		// sub1 & 3 top margin
		RelativeLayout.LayoutParams rrParam = (RelativeLayout.LayoutParams)img_camp_middle_sub_1.getLayoutParams();
		// Boxes 1 and 3 get a 23-unit top margin while box 2 is left as laid out; after page 1
		// sets box 2 to 25, the page-0 branch of onClick resets it to 0.
		rrParam.setMargins(0, (int)((float)23*util.pixelGab/100), 0, 0);
		
		rrParam = (RelativeLayout.LayoutParams)img_camp_middle_sub_3.getLayoutParams();
		rrParam.setMargins(0, (int)((float)23*util.pixelGab/100), 0, 0);	
		
		img_camp_buton.setOnClickListener(this);
		btn_camp_story.setOnClickListener(this);
		// The cf button is not kept in a field; only its listener is attached, since onClick just
		// matches its id.
		findViewById(R.id.btn_camp_cf).setOnClickListener(this);
		
		layout_camp_middle.setBackgroundResource(R.drawable.sub01_box);
		btn_camp_story.setBackgroundResource(R.drawable.sub01_story_btn);
		
		// The background drawable is cached in a static Constants field, so it is loaded only the
		// first time and the same Drawable object is reused by later instances of this screen.
		if(Constants.BACKGROUND_01 == null)
			Constants.BACKGROUND_01 = getResources().getDrawable(R.drawable.sub01_bg);
		img_camp_background.setImageDrawable(Constants.BACKGROUND_01);
		img_camp_title.setImageResource(R.drawable.sub01_tit_text);
		img_camp_buton.setImageResource(R.drawable.sub01_btn);
		
		img_camp_middle_sub_1.setImageResource(R.drawable.sub01_box_text01);
		img_camp_middle_sub_2.setImageResource(R.drawable.sub01_box_text02);
		img_camp_middle_sub_3.setImageResource(R.drawable.sub01_box_text03);
		img_camp_middle_split_1.setImageResource(R.drawable.sub_box_line);
		img_camp_middle_split_2.setImageResource(R.drawable.sub_box_line);
		
		// story button top margin
		rrParam = (RelativeLayout.LayoutParams)btn_camp_story.getLayoutParams();
		// Story button sits 6 design units below its neighbour; its parent must be a
		// RelativeLayout for the cast.
		rrParam.setMargins(0, (int)((float)6*util.pixelGab/100), 0, 0);			
	}
	
	@Override
	public void onClick(View v) {
		// The page button toggles nPageNo, and the story and cf buttons open the video screen; any
		// other id falls through with no effect.
		switch(v.getId()){
		case R.id.img_camp_buton:
			// Page 1 is showing, so restore page 0: every size, image, visibility and margin the
			// else-branch changed is set back to its initContent value, and box 3's size and
			// margin are re-applied as well.
			if(nPageNo == 1){
				layout_camp_middle.setBackgroundResource(R.drawable.sub01_box);
				layout_camp_middle.getLayoutParams().width = (int)((float)712 * util.pixelGab / 100);
				layout_camp_middle.getLayoutParams().height = (int)((float)461 * util.pixelGab / 100);
				
				img_camp_buton.setImageResource(R.drawable.sub01_btn);
				img_camp_middle_sub_1.setImageResource(R.drawable.sub01_box_text01);
				img_camp_middle_sub_2.setImageResource(R.drawable.sub01_box_text02);
				img_camp_middle_sub_3.setImageResource(R.drawable.sub01_box_text03);
				
				img_camp_buton.getLayoutParams().width = (int)((float)669 * util.pixelGab / 100);
				img_camp_buton.getLayoutParams().height = (int)((float)71 * util.pixelGab / 100);
								
				img_camp_middle_sub_1.getLayoutParams().width = (int)((float)206 * util.pixelGab / 100);
				img_camp_middle_sub_1.getLayoutParams().height = (int)((float)245 * util.pixelGab / 100);
				
				img_camp_middle_sub_2.getLayoutParams().width = (int)((float)213 * util.pixelGab / 100);
				img_camp_middle_sub_2.getLayoutParams().height = (int)((float)253 * util.pixelGab / 100);

				img_camp_middle_sub_3.getLayoutParams().width = (int)((float)216 * util.pixelGab / 100);
				img_camp_middle_sub_3.getLayoutParams().height = (int)((float)243 * util.pixelGab / 100);
				
				img_camp_middle_split_2.setVisibility(View.VISIBLE);
				layout_camp_middle_sub_3.setVisibility(View.VISIBLE);
				img_camp_middle_sub_3.setVisibility(View.VISIBLE);
				layout_camp_bottom.getLayoutParams().height = (int)((float)100 * util.pixelGab / 100);
				
				RelativeLayout.LayoutParams rrParam;
				rrParam = (RelativeLayout.LayoutParams)img_camp_middle_sub_1.getLayoutParams();
				rrParam.setMargins(0, (int)((float)23*util.pixelGab/100), 0, 0);
				rrParam = (RelativeLayout.LayoutParams)img_camp_middle_sub_2.getLayoutParams();
				// Box 2 loses the 25-unit margin page 1 gave it; 0 times pixelGab is 0 at any
				// scale.
				rrParam.setMargins(0, (int)((float)0*util.pixelGab/100), 0, 0);
				rrParam = (RelativeLayout.LayoutParams)img_camp_middle_sub_3.getLayoutParams();
				rrParam.setMargins(0, (int)((float)23*util.pixelGab/100), 0, 0);
				
				LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams)img_camp_middle_split_1.getLayoutParams();
				// Clears the 50-unit side margins page 1 puts around the first split line; its
				// parent must be a LinearLayout for the cast.
				lParam.setMargins(0, 0, 0, 0);
				
				nPageNo = 0;
			}
			else{
				// Switch to page 1: the panel grows from 461 to 501 design units tall, boxes 1 and
				// 2 take smaller page-1 images and sizes, and box 3 with its split line is removed
				// from layout via GONE.
				layout_camp_middle.setBackgroundResource(R.drawable.sub02_box);
				layout_camp_middle.getLayoutParams().width = (int)((float)712 * util.pixelGab / 100);
				layout_camp_middle.getLayoutParams().height = (int)((float)501 * util.pixelGab / 100);
				
				img_camp_buton.setImageResource(R.drawable.sub02_btn);
				img_camp_middle_sub_1.setImageResource(R.drawable.sub02_box_text01);
				img_camp_middle_sub_2.setImageResource(R.drawable.sub02_box_text02);
				
				img_camp_buton.getLayoutParams().width = (int)((float)669 * util.pixelGab / 100);
				img_camp_buton.getLayoutParams().height = (int)((float)71 * util.pixelGab / 100);
												
				img_camp_middle_sub_1.getLayoutParams().width = (int)((float)195 * util.pixelGab / 100);
				img_camp_middle_sub_1.getLayoutParams().height = (int)((float)208 * util.pixelGab / 100);
				
				img_camp_middle_sub_2.getLayoutParams().width = (int)((float)168 * util.pixelGab / 100);
				img_camp_middle_sub_2.getLayoutParams().height = (int)((float)212 * util.pixelGab / 100);
				
				img_camp_middle_split_2.setVisibility(View.GONE);
				layout_camp_middle_sub_3.setVisibility(View.GONE);
				img_camp_middle_sub_3.setVisibility(View.GONE);
				// The bottom strip shrinks from 100 to 60 units, from 150 to 90 pixels at pixelGab
				// 150; the page-0 branch puts it back to 100.
				layout_camp_bottom.getLayoutParams().height = (int)((float)60 * util.pixelGab / 100);
				
				RelativeLayout.LayoutParams rrParam;
				rrParam = (RelativeLayout.LayoutParams)img_camp_middle_sub_1.getLayoutParams();
				rrParam.setMargins(0, (int)((float)25*util.pixelGab/100), 0, 0);
				rrParam = (RelativeLayout.LayoutParams)img_camp_middle_sub_2.getLayoutParams();
				rrParam.setMargins(0, (int)((float)25*util.pixelGab/100), 0, 0);
				
				// With box 3 gone, the remaining split line gets 50 units on each side, 75 pixels
				// each at pixelGab 150, which widens the gap between the two boxes.
				int nMargin = (int)((float)50 * util.pixelGab / 100);
				LinearLayout.LayoutParams lParam = (LinearLayout.LayoutParams)img_camp_middle_split_1.getLayoutParams();
				lParam.setMargins(nMargin, 0, nMargin, 0);
				
				nPageNo = 1;
			}
			break;
		case R.id.btn_camp_story:
			// Both video buttons open VideoActivity and differ only in the "movie" extra, "story"
			// or "cf"; this screen then finishes, so it is not left on the back stack.
			Intent intent = new Intent(CampaignActivity.this, VideoActivity.class);

			intent.putExtra("movie", "story");
			
			startActivity(intent);
			// overridePendingTransition is called right after startActivity so the fade animations
			// apply to this switch.
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			finish();
			
			break;
		case R.id.btn_camp_cf:
			// Reuses the intent variable declared in the story case, since all cases of a Java
			// switch share one scope.
			intent = new Intent(CampaignActivity.this, VideoActivity.class);
			
			intent.putExtra("movie", "cf");
			
			startActivity(intent);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			finish();
			
			break;			
		}			
	}
	
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
     super.onWindowFocusChanged(hasFocus);
     final HeadView hv = (HeadView)findViewById(R.id.header);
     if(hasFocus){
      hv.showHomeVisible(true);
      hv.setVisibleCode(1);
     }
     
     // The left header button behaves like the back key by going through onBackPressed below.
     hv.btnLeft.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	});
     
     // The right header button jumps to FindMyKidsActivity; CLEAR_TOP with SINGLE_TOP brings an
     // existing instance forward and drops activities above it instead of creating a new one. hv
     // is final so this anonymous listener can capture it.
     hv.btnRight.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(CampaignActivity.this, FindMyKidsActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);			
			hv.setHeadVisibleGone();
			finish();
			System.gc();
		}
	});
	}
	
@Override
	protected void onPause() {
		super.onPause();
	}
    
    /**
     * Order matters: removeImageDrawable runs first while every field is still set, then
     * backgrounds and image drawables are cleared, then the fields are nulled, and super.onDestroy
     * runs last. Nulling the fields before the clears would throw NullPointerException.
     */
    @Override
    protected void onDestroy() {    	
    	removeImageDrawable();
    	
    	util.setLog("==================== CampaignACtivity called onDestroy");
    	
		layout_camp_background.setBackgroundDrawable(null);
		layout_camp_buttons.setBackgroundDrawable(null);
		layout_camp_middle_sub_1.setBackgroundDrawable(null);
		layout_camp_middle_sub_2.setBackgroundDrawable(null);
		layout_camp_middle_sub_3.setBackgroundDrawable(null);
		layout_camp_top.setBackgroundDrawable(null);
		layout_camp_bottom.setBackgroundDrawable(null);
		layout_camp_middle.setBackgroundDrawable(null);
		layout_camp_middle_1.setBackgroundDrawable(null);
		layout_camp_middle_2.setBackgroundDrawable(null);

		
		img_camp_background.setImageDrawable(null);
		img_camp_title.setImageDrawable(null);
		img_camp_buton.setImageDrawable(null);
		img_camp_middle_sub_1.setImageDrawable(null);
		img_camp_middle_sub_2.setImageDrawable(null);
		img_camp_middle_sub_3.setImageDrawable(null);
		img_camp_middle_split_1.setImageDrawable(null);
		img_camp_middle_split_2.setImageDrawable(null);
		
		btn_camp_story.setBackgroundDrawable(null);
		
		// From here on every view field is null, so no later callback on this instance may touch
		// them.
		layout_camp_background = null;
		layout_camp_buttons = null;
		layout_camp_middle_sub_1 = null;
		layout_camp_middle_sub_2 = null;
		layout_camp_middle_sub_3 = null;
		
		layout_camp_top = null;
		layout_camp_bottom = null;
		layout_camp_middle = null;
		layout_camp_middle_1 = null;
		layout_camp_middle_2 = null;
		
		img_camp_background = null;
		img_camp_title = null;
		img_camp_buton = null;
		img_camp_middle_sub_1 = null;
		img_camp_middle_sub_2 = null;
		img_camp_middle_sub_3 = null;
		img_camp_middle_split_1 = null;
		img_camp_middle_split_2 = null;
		
		btn_camp_story = null;

    	super.onDestroy();
    }

	/**
	 * Calls removeDrawable on each custom view, images and button first, then layouts; every field
	 * must still be non-null, which onDestroy ensures by calling this before it nulls them.
	 */
	private void removeImageDrawable() {
		img_camp_background.removeDrawable();
		img_camp_title.removeDrawable();
		img_camp_buton.removeDrawable();
		img_camp_middle_sub_1.removeDrawable();
		img_camp_middle_sub_2.removeDrawable();
		img_camp_middle_sub_3.removeDrawable();
		img_camp_middle_split_1.removeDrawable();
		img_camp_middle_split_2.removeDrawable();
		btn_camp_story.removeDrawable();
		
		layout_camp_background.removeDrawable();
		layout_camp_buttons.removeDrawable();
		layout_camp_middle_sub_1.removeDrawable();
		layout_camp_middle_sub_2.removeDrawable();
		layout_camp_middle_sub_3.removeDrawable();
		layout_camp_top.removeDrawable();
		layout_camp_bottom.removeDrawable();
		layout_camp_middle.removeDrawable();
		layout_camp_middle_1.removeDrawable();
		layout_camp_middle_2.removeDrawable();
	}
    
    @Override
    public void onBackPressed() {
		super.onBackPressed();
		HeadView hv = (HeadView)findViewById(R.id.header);
		hv.setHeadVisibleGone();
    	Intent intent = new Intent(CampaignActivity.this, MainActivity.class);
    	intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    	startActivity(intent);
		finish();
		overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		util.setLog("keycode ::: "+keyCode+", event ::: "+event.toString());
				
		if(keyCode == KeyEvent.KEYCODE_MENU){

			Intent i = new Intent(CampaignActivity.this, SettingActivity.class); 
			startActivity(i); 
		
		}
		
		return super.onKeyDown(keyCode, event);
	}	
}
