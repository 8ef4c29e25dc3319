package com.selrilia.mykids;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import com.selrilia.mykids.widget.ShinhanImageView;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

/**
 * Form screen for regular sponsorship. It opens the zipcode search and policy dialogs through
 * AlertActivity, submits the form, and switches between the two-part and three-part jumin entry
 * layouts.
 */
public class SponsorRegularActivity extends Activity implements View.OnClickListener{

	private ShinhanImageView img_sponsor_regular_03;
	private ShinhanImageView img_sponsor_regular_06;
	
	private ShinhanImageView img_sponsor_regular_reginum;
	private EditText txt_sponsor_regular_jumin_1;
	private EditText txt_sponsor_regular_jumin_2;
	private ShinhanImageView img_sponsor_regular_jumin_split;
	private RadioGroup radio_sponsor_regular_jumin;
	
	private EditText txt_sponsor_regular_addr_1;
	private EditText txt_sponsor_regular_addr_2;
	private EditText txt_sponsor_regular_addr_3;
	private EditText txt_sponsor_regular_jumin_add_1;
	private EditText txt_sponsor_regular_jumin_add_2;
	private EditText txt_sponsor_regular_jumin_add_3;
	private EditText txt_sponsor_regular_jumin_add_4;
	private EditText txt_sponsor_regular_jumin_add_5;
	private EditText txt_sponsor_regular_jumin_add_6;
	private ShinhanImageView img_sponsor_regular_jumin_split_5;
	private ShinhanImageView img_sponsor_regular_jumin_split_6;
	private ShinhanImageView img_sponsor_regular_jumin_split_7;
	private ShinhanImageView img_sponsor_regular_jumin_split_8;
	
	Utility util;
	
	/**
	 * Subtracted from every top margin in addJuminView before scaling. At 0 the design values are
	 * used as given.
	 */
	private int nGab_Issue = 0;
	private String addrResult = "";
	boolean isJuminVisible = true;
	
	private String addr2 = "";
	private String zipcode = "";
	private String sido = "";

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		
		// This case has no break, so it falls through. Tapping the zipcode field opens the same
		// search as the zipcode button.
		case R.id.txt_sponsor_regular_addr_1:
			
		case R.id.btn_sponsor_regular_addr_zipcode:
			intent = new Intent(this, AlertActivity.class);
			// NO_HISTORY drops the AlertActivity from the back stack as soon as the user leaves
			// it. Its result still arrives through onActivityResult.
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("type", "zipcode");
			startActivityForResult(intent, 100);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			break;
			
		case R.id.btn_sponsor_regular_policy_1:
			intent = new Intent(this, AlertActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("type", "usepolicy");
			startActivityForResult(intent, 101);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			break;
			
		case R.id.btn_sponsor_regular_policy_2:
			intent = new Intent(this, AlertActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			intent.putExtra("type", "indivpolicy");
			startActivityForResult(intent, 102);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			break;
			
		case R.id.btn_sponsor_regular_confirm:
			
			// The task starts only when checkConfirm returns true. Nothing is sent for a form that
			// fails its checks.
			if(checkConfirm()){
				new regSponsorDataTask().execute();
			}
			break;
			
		case R.id.btn_sponsor_regular_cancel:
			// CLEAR_TOP with SINGLE_TOP reuses an existing SponsorActivity and removes anything
			// stacked above it. finish() then closes this screen as well.
			intent = new Intent(this, SponsorActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			startActivity(intent);
			overridePendingTransition(R.anim.main_fade_in, R.anim.splashfade_out);
			finish();
			break;
			
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    	
    	super.onActivityResult(requestCode, resultCode, data);
    	
    	// Only request code 100 is acted on here. Results for 101 and 102 pass through with no
    	// effect.
    	switch(requestCode){
    	
    	// 우편번호 검색 결과
    	case 100:
    		// Any screen returning RESULT_OK for code 100 must attach a result Intent. Otherwise
    		// data.getStringExtra throws on null.
    		if(resultCode == RESULT_OK){
    			sido = data.getStringExtra("sido");
    			// This local zipcode and the local addr2 below shadow the fields of the same
    			// names. Those fields keep their earlier values; only sido and addrResult are
    			// stored.
    			String zipcode = data.getStringExtra("zipcode");
    			addrResult = data.getStringExtra("addr");
    			String addr2 = data.getStringExtra("addr2");
    			
    			txt_sponsor_regular_addr_1.setText(zipcode);
    			txt_sponsor_regular_addr_2.setText(sido + " " + addrResult);
    			// The trailing space and the focus request let the user type the rest of the
    			// address straight after addr2.
    			txt_sponsor_regular_addr_3.setText(addr2 + " ");
    			txt_sponsor_regular_addr_3.requestFocus();
    		}
    		break;
    	}
	}
    
    /**
     * Lays out the extra jumin fields and their dash images, then hides them all. It needs
     * setContentView and util in place first, because it looks views up and scales every size by
     * util.pixelGab. The null checks make the lookups run once, but addTextChangedListener adds a
     * listener rather than replacing one. Each further call therefore attaches another watcher to
     * every field.
     */
    private void addJuminView(){
    	
    	if(img_sponsor_regular_jumin_split_5 == null)
    		img_sponsor_regular_jumin_split_5 = (ShinhanImageView) this.findViewById(R.id.img_sponsor_regular_jumin_split_5);
    	
    	if(img_sponsor_regular_jumin_split_6 == null)
    		img_sponsor_regular_jumin_split_6 = (ShinhanImageView) this.findViewById(R.id.img_sponsor_regular_jumin_split_6);
    	
    	if(img_sponsor_regular_jumin_split_7 == null)
    		img_sponsor_regular_jumin_split_7 = (ShinhanImageView) this.findViewById(R.id.img_sponsor_regular_jumin_split_7);
    	
    	if(img_sponsor_regular_jumin_split_8 == null)
    		img_sponsor_regular_jumin_split_8 = (ShinhanImageView) this.findViewById(R.id.img_sponsor_regular_jumin_split_8);
    	
    	if(txt_sponsor_regular_jumin_add_1 == null)
    		txt_sponsor_regular_jumin_add_1 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_1);
    	
    	if(txt_sponsor_regular_jumin_add_2 == null)
    		txt_sponsor_regular_jumin_add_2 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_2);
    	
    	if(txt_sponsor_regular_jumin_add_3 == null)
    		txt_sponsor_regular_jumin_add_3 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_3);
    	
    	if(txt_sponsor_regular_jumin_add_4 == null)
    		txt_sponsor_regular_jumin_add_4 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_4);
    	
    	if(txt_sponsor_regular_jumin_add_5 == null)
    		txt_sponsor_regular_jumin_add_5 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_5);
    	
    	if(txt_sponsor_regular_jumin_add_6 == null)
    		txt_sponsor_regular_jumin_add_6 = (EditText) this.findViewById(R.id.txt_sponsor_regular_jumin_add_6);
    	
    	
		img_sponsor_regular_jumin_split_5.setImageResource(R.drawable.sub07_text_line);
		
		img_sponsor_regular_jumin_split_6.setImageResource(R.drawable.sub07_text_line);
		
		img_sponsor_regular_jumin_split_7.setImageResource(R.drawable.sub07_text_line);
		
		img_sponsor_regular_jumin_split_8.setImageResource(R.drawable.sub07_text_line);

		txt_sponsor_regular_jumin_add_1.setBackgroundResource(R.drawable.sub07_box_small);

		txt_sponsor_regular_jumin_add_2.setBackgroundResource(R.drawable.sub07_box_small);

		txt_sponsor_regular_jumin_add_3.setBackgroundResource(R.drawable.sub07_box_small);

		txt_sponsor_regular_jumin_add_4.setBackgroundResource(R.drawable.sub07_box_small);

		txt_sponsor_regular_jumin_add_5.setBackgroundResource(R.drawable.sub07_box_small);

		txt_sponsor_regular_jumin_add_6.setBackgroundResource(R.drawable.sub07_box_small);
    	
		// Each size is a design value times pixelGab / 100, then truncated by the int cast. With
		// pixelGab 150, a height of 51 becomes 76.5 and then 76 px.
		img_sponsor_regular_jumin_split_5.getLayoutParams().width = (int) (16 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_5.getLayoutParams().height = (int) (6 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_6.getLayoutParams().width = (int) (16 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_6.getLayoutParams().height = (int) (6 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_7.getLayoutParams().width = (int) (16 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_7.getLayoutParams().height = (int) (6 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_8.getLayoutParams().width = (int) (16 * util.pixelGab/100f);
		img_sponsor_regular_jumin_split_8.getLayoutParams().height = (int) (6 * util.pixelGab/100f);
		// The row spacing follows from these widths. A field at x 265 with width 140 ends at 405.
		// The 16-wide dash at 407 ends at 423, and the next field starts at 433. The same spacing
		// gives 576 and 600 for the next pair.
		txt_sponsor_regular_jumin_add_1.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_1.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_2.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_2.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_3.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_3.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_4.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_4.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_5.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_5.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_6.getLayoutParams().width = (int) (140*util.pixelGab/100f);
		txt_sponsor_regular_jumin_add_6.getLayoutParams().height = (int) (51*util.pixelGab/100f);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_1.getLayoutParams()).setMargins((int) (265*util.pixelGab/100f), (int) ((465 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_jumin_split_5.getLayoutParams()).setMargins((int) (407*util.pixelGab/100f), (int) ((485 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_2.getLayoutParams()).setMargins((int) (433*util.pixelGab/100f), (int) ((465 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_jumin_split_6.getLayoutParams()).setMargins((int) (576*util.pixelGab/100f), (int) ((485 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_3.getLayoutParams()).setMargins((int) (600*util.pixelGab/100f), (int) ((465 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_4.getLayoutParams()).setMargins((int) (265*util.pixelGab/100f), (int) ((1791 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_jumin_split_7.getLayoutParams()).setMargins((int) (407*util.pixelGab/100f), (int) ((1811 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_5.getLayoutParams()).setMargins((int) (433*util.pixelGab/100f), (int) ((1791 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)img_sponsor_regular_jumin_split_8.getLayoutParams()).setMargins((int) (576*util.pixelGab/100f), (int) ((1811 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		((RelativeLayout.LayoutParams)txt_sponsor_regular_jumin_add_6.getLayoutParams()).setMargins((int) (600*util.pixelGab/100f), (int) ((1791 - nGab_Issue)*util.pixelGab/100f), 0, 0);
		
		// Every extra field starts hidden. setJuminVisible(false) later shows only add_1 to add_3
		// and dashes 5 and 6; neither toggle method changes add_4 to add_6 or dashes 7 and 8.
		img_sponsor_regular_jumin_split_5.setVisibility(View.GONE);
		img_sponsor_regular_jumin_split_6.setVisibility(View.GONE);
		img_sponsor_regular_jumin_split_7.setVisibility(View.GONE);
		img_sponsor_regular_jumin_split_8.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_1.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_2.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_3.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_4.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_5.setVisibility(View.GONE);
		txt_sponsor_regular_jumin_add_6.setVisibility(View.GONE);
		
		// 7 design units on every side. With pixelGab 150 this is 10 px after truncation.
		final int PADDING = (int) (7*util.pixelGab/100f);
		
		txt_sponsor_regular_jumin_add_1.setPadding(PADDING, PADDING, PADDING, PADDING);
		txt_sponsor_regular_jumin_add_2.setPadding(PADDING, PADDING, PADDING, PADDING);
		txt_sponsor_regular_jumin_add_3.setPadding(PADDING, PADDING, PADDING, PADDING);
		txt_sponsor_regular_jumin_add_4.setPadding(PADDING, PADDING, PADDING, PADDING);
		txt_sponsor_regular_jumin_add_5.setPadding(PADDING, PADDING, PADDING, PADDING);
		txt_sponsor_regular_jumin_add_6.setPadding(PADDING, PADDING, PADDING, PADDING);
		
		txt_sponsor_regular_jumin_add_1.addTextChangedListener(watcher_saup_1);
		txt_sponsor_regular_jumin_add_2.addTextChangedListener(watcher_saup_2);
		txt_sponsor_regular_jumin_add_3.addTextChangedListener(watcher_saup_3);
		txt_sponsor_regular_jumin_add_4.addTextChangedListener(watcher_saup_4);
		txt_sponsor_regular_jumin_add_5.addTextChangedListener(watcher_saup_5);
		txt_sponsor_regular_jumin_add_6.addTextChangedListener(watcher_saup_6);
		
    }
    
    /**
     * Shows or hides the whole jumin block, including the radio group that picks the layout. Both
     * this method and setJuminVisible write isJuminVisible, so the last call decides its value.
     * The false branch touches the extra fields, so addJuminView must have run first or it throws
     * on null.
     */
    private void setIssueVisible(boolean issueGab){
    	
		isJuminVisible = issueGab;
    	
    	// The true branch shows only the two-part fields. It leaves the extra fields in whatever
    	// state they already have.
    	if(isJuminVisible){
			img_sponsor_regular_reginum.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_1.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_2.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split.setVisibility(View.VISIBLE);

			img_sponsor_regular_06.setImageResource(R.drawable.sub07_text03_1);
			img_sponsor_regular_06.getLayoutParams().width = (int) (106 * util.pixelGab/100f);
			img_sponsor_regular_06.getLayoutParams().height = (int) (30 * util.pixelGab/100f);
			img_sponsor_regular_03.setVisibility(View.VISIBLE);
			img_sponsor_regular_06.setVisibility(View.VISIBLE);
			radio_sponsor_regular_jumin.setVisibility(View.VISIBLE);
    	}else{
			img_sponsor_regular_reginum.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_1.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_2.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_1.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_2.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_3.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_5.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_6.setVisibility(View.GONE);
			img_sponsor_regular_03.setVisibility(View.GONE);
			img_sponsor_regular_06.setVisibility(View.GONE);
			radio_sponsor_regular_jumin.setVisibility(View.GONE);
    	}

    }
    
    /**
     * Swaps the two-part entry (jumin_1, jumin_2 and one dash) for the three-part entry (add_1 to
     * add_3 and dashes 5 and 6). It needs addJuminView to have run first. The label image and its
     * size are set the same way in both branches.
     */
    private void setJuminVisible(boolean juminGab){
    	
		isJuminVisible = juminGab;
		
		if(isJuminVisible){
			txt_sponsor_regular_jumin_1.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_2.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_add_1.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_2.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_3.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_5.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_6.setVisibility(View.GONE);
			img_sponsor_regular_06.setImageResource(R.drawable.sub07_text03_1);
			img_sponsor_regular_06.getLayoutParams().width = (int) (106 * util.pixelGab/100f);
			img_sponsor_regular_06.getLayoutParams().height = (int) (30 * util.pixelGab/100f);
		}else{
			txt_sponsor_regular_jumin_1.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_2.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_1.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_add_2.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_add_3.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split_5.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split_6.setVisibility(View.VISIBLE);
			img_sponsor_regular_06.setImageResource(R.drawable.sub07_text03_1);
			img_sponsor_regular_06.getLayoutParams().width = (int) (106 * util.pixelGab/100f);
			img_sponsor_regular_06.getLayoutParams().height = (int) (30 * util.pixelGab/100f);
		}
    }
}
