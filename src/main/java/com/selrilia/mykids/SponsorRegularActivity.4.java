package com.selrilia.mykids;

import android.app.Activity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import com.selrilia.mykids.widget.ShinhanImageView;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

/**
 * Sponsor form that lays out its rows in absolute positions. Every size and margin is a design
 * value times util.pixelGab / 100, and every vertical offset also subtracts nGab_Issue.
 */
public class SponsorRegularActivity extends Activity implements
		View.OnClickListener {

	private ShinhanImageView img_sponsor_regular_11;
	private ShinhanImageView img_sponsor_regular_12;
	private ShinhanImageView img_sponsor_regular_13;
	private ShinhanImageView img_sponsor_regular_14;
	private ShinhanImageView img_sponsor_regular_15;
	private ShinhanImageView img_sponsor_regular_16;

	private ShinhanImageView img_sponsor_regular_card_gigan_year;
	private ShinhanImageView img_sponsor_regular_card_gigan_month;

	private Spinner spin_sponsor_regular_card_gigan_year;
	private Spinner spin_sponsor_regular_card_gigan_month;
	private Spinner spin_sponsor_regular_card_name;

	private RadioButton rad_sponsor_regular_card_day;

	private RadioGroup radio_sponsor_regular_jumin;
	private RadioGroup radio_sponsor_regular_card_jumin;
	private RadioGroup radio_sponsor_regular_bank_day;
	private EditText txt_sponsor_regular_card_number;

	private EditText txt_sponsor_regular_card_jumin_1;
	private ShinhanImageView img_sponsor_regular_19;

	private EditText txt_sponsor_regular_jumin_add_4;
	private EditText txt_sponsor_regular_jumin_add_5;
	private EditText txt_sponsor_regular_jumin_add_6;
	private ShinhanImageView img_sponsor_regular_jumin_split_7;
	private ShinhanImageView img_sponsor_regular_jumin_split_8;

	private EditText txt_sponsor_regular_card_juin;
	private CheckBox check_sponsor_regular_card_juin;

	Utility util;

	private boolean isBankVisible = false;
	private int nGab_Issue = 0;
	private int nGab_Issue_card = 0;

	/**
	 * Returns false as soon as the chosen jumin check fails. The result depends only on which
	 * radio_sponsor_regular_jumin child is checked.
	 */
	private boolean checkConfirm() {
		// Stays -1 if no child is checked. If several are checked, the highest index wins.
		int nJumin = -1;
		for (int i = 0; i < radio_sponsor_regular_jumin.getChildCount(); i++) {
			RadioButton rbRightWrong = (RadioButton) radio_sponsor_regular_jumin
					.getChildAt(i);
			if (rbRightWrong.isChecked()) {
				nJumin = i;
			}
		}
		// Only child 0 uses checkUserJumin. Any other index, including -1 for nothing checked,
		// falls through to checkUserJumin2.
		if (nJumin == 0) {
			if (!checkUserJumin()) {
				return false;
			}
		} else {
			if (!checkUserJumin2()) {
				return false;
			}
		}
		return true;
	}

	//주민번호 하나 항목 처리를 위한 화면갱신. 
	private void setCardJuminVisible(boolean isVisible) {
		// Shows either the single field (txt_sponsor_regular_card_jumin_1 plus
		// img_sponsor_regular_19) or the three-part fields with their two '-' images. Then it
		// re-places the three-part row using the isBankVisible stored by setBankVisible.
		if (isVisible == true) {
			//하나 체크. 주민번호 하나만 보임.
			txt_sponsor_regular_card_jumin_1.setVisibility(View.VISIBLE);
			img_sponsor_regular_19.setVisibility(View.VISIBLE);
			
			txt_sponsor_regular_jumin_add_4.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_5.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_6.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_7.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_8.setVisibility(View.GONE);

			// Both branches give img_sponsor_regular_15 the same image and size (108 x 70 units).
			img_sponsor_regular_15
					.setImageResource(R.drawable.sub07_text11_02);
			img_sponsor_regular_15.getLayoutParams().width = (int) (util.pixelGab * 108 / 100);
			img_sponsor_regular_15.getLayoutParams().height = (int) (util.pixelGab * 70 / 100);

		} else {//하나 체크 아니면 6자리 구분. 
			txt_sponsor_regular_card_jumin_1.setVisibility(View.GONE);
			img_sponsor_regular_19.setVisibility(View.GONE);
			
			txt_sponsor_regular_jumin_add_4.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_add_5.setVisibility(View.VISIBLE);
			txt_sponsor_regular_jumin_add_6.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split_7.setVisibility(View.VISIBLE);
			img_sponsor_regular_jumin_split_8.setVisibility(View.VISIBLE);

			img_sponsor_regular_15
					.setImageResource(R.drawable.sub07_text11_02);
			img_sponsor_regular_15.getLayoutParams().width = (int) (util.pixelGab * 108 / 100);
			img_sponsor_regular_15.getLayoutParams().height = (int) (util.pixelGab * 70 / 100);
		}
		
		//주민번호(사업자번호) Text
		int nBankAddY = isBankVisible?(int) (util.pixelGab * 90 / 100) : (int) (util.pixelGab * 0 / 100); 
		// nBankAddY is the same 90-unit lift that setBankVisible applies while the bank layout is
		// shown. Without it, these fields would drop back below the rows above them. Each cast
		// assumes the view sits in a RelativeLayout, or it throws ClassCastException.
		RelativeLayout.LayoutParams txtParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_4
				.getLayoutParams();
		// Worked example: with pixelGab 2 and nGab_Issue 0, the top is 2 * 1791 / 100 = 35 after
		// truncation. nBankAddY is 2 * 90 / 100 = 1, so the field lands at 34.
		txtParams.setMargins((int) (util.pixelGab * 265 / 100),
				(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nBankAddY , 0, 0);
		
		//주민번호(사업자번호) 중간 '-' 이미지
		RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_jumin_split_7
				.getLayoutParams();
		imgParams.setMargins((int) (util.pixelGab * 407 / 100),
				(int) (util.pixelGab * (1811 - nGab_Issue) / 100) - nBankAddY, 0, 0);
		
		//주민번호(사업자번호) Text
		txtParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_5
				.getLayoutParams();
		txtParams.setMargins((int) (util.pixelGab * 433 / 100),
				(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nBankAddY, 0, 0);
		
		//주민번호(사업자번호) 중간 '-' 이미지
		imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_jumin_split_8
				.getLayoutParams();
		imgParams.setMargins((int) (util.pixelGab * 576 / 100),
				(int) (util.pixelGab * (1811 - nGab_Issue) / 100) - nBankAddY, 0, 0);
		
		//주민번호(사업자번호) Text
		txtParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_6
				.getLayoutParams();
		txtParams.setMargins((int) (util.pixelGab * 600 / 100),
				(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nBankAddY, 0, 0);
	}
	
	/**
	 * true shows the registration-number label and radio group. It then shows the single field or
	 * the three-part fields, depending on child 0. false hides all of them.
	 */
	private void setRegiNumVisible(boolean isVisible) {
		if (isVisible == true) {
			// Child 0 must be a RadioButton. When it is checked, only the single field is shown.
			boolean bJuminChecked = ((RadioButton) radio_sponsor_regular_card_jumin
					.getChildAt(0)).isChecked(); 
					
			if(bJuminChecked){//하나 체크. 주민번호 하나만 보임.
				img_sponsor_regular_15.setVisibility(View.VISIBLE);
				radio_sponsor_regular_card_jumin
						.setVisibility(View.VISIBLE);
				txt_sponsor_regular_card_jumin_1.setVisibility(View.VISIBLE);
				img_sponsor_regular_19.setVisibility(View.VISIBLE);
			
				txt_sponsor_regular_jumin_add_4.setVisibility(View.GONE);
				txt_sponsor_regular_jumin_add_5.setVisibility(View.GONE);
				txt_sponsor_regular_jumin_add_6.setVisibility(View.GONE);
				img_sponsor_regular_jumin_split_7.setVisibility(View.GONE);
				img_sponsor_regular_jumin_split_8.setVisibility(View.GONE);
			}else{//하나 체크 아니면 6자리 구분. 
				img_sponsor_regular_15.setVisibility(View.VISIBLE);
				radio_sponsor_regular_card_jumin
						.setVisibility(View.VISIBLE);
				txt_sponsor_regular_card_jumin_1.setVisibility(View.GONE);
				img_sponsor_regular_19.setVisibility(View.GONE);
				
				txt_sponsor_regular_jumin_add_4.setVisibility(View.VISIBLE);
				txt_sponsor_regular_jumin_add_5.setVisibility(View.VISIBLE);
				txt_sponsor_regular_jumin_add_6.setVisibility(View.VISIBLE);
				img_sponsor_regular_jumin_split_7.setVisibility(View.VISIBLE);
				img_sponsor_regular_jumin_split_8.setVisibility(View.VISIBLE);
			}
		} else {
			// Hides every registration-number view, whichever field was in use.
			img_sponsor_regular_15.setVisibility(View.GONE);
			radio_sponsor_regular_card_jumin.setVisibility(View.GONE);
			txt_sponsor_regular_card_jumin_1.setVisibility(View.GONE);
			img_sponsor_regular_19.setVisibility(View.GONE);
			
			txt_sponsor_regular_jumin_add_4.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_5.setVisibility(View.GONE);
			txt_sponsor_regular_jumin_add_6.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_7.setVisibility(View.GONE);
			img_sponsor_regular_jumin_split_8.setVisibility(View.GONE);
		}
	}
	/**
	 * Picks which layout setBankVisible draws: true for bank, false for card.
	 */
	private boolean check_bank = true;
	
	/**
	 * Rebuilds the payment rows for bank or card. Only two combinations change the screen:
	 * isVisible true with check_bank true, and isVisible false with check_bank false. Any other
	 * call just records isVisible.
	 */
	private void setBankVisible(boolean isVisible) {
		// Stored before anything else so that later setCardJuminVisible calls place the jumin row
		// with the matching lift.
		isBankVisible = isVisible;
				
		// 90 units, the height the rows below are moved up in the bank layout.
		if (isVisible == true) {//아래 항목들을 위로 올릴 간격을 미리 계산.
			int nGab = (int) (util.pixelGab * 90 / 100);
					
			if (check_bank == true) { //은행구분이다. 
				img_sponsor_regular_11
						.setImageResource(R.drawable.sub07_text08_01);
				img_sponsor_regular_11.getLayoutParams().width = (int) (util.pixelGab * 79 / 100);
				img_sponsor_regular_11.getLayoutParams().height = (int) (util.pixelGab * 30 / 100);
				// Rows 11 and 12 keep their positions. Only rows from 14 down are lifted by nGab.
				RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_11
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1374 - nGab_Issue) / 100), 0, 0);

				img_sponsor_regular_12
						.setImageResource(R.drawable.sub07_text09_01);
				img_sponsor_regular_12.getLayoutParams().width = (int) (util.pixelGab * 108 / 100);
				img_sponsor_regular_12.getLayoutParams().height = (int) (util.pixelGab * 29 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_12
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1464 - nGab_Issue) / 100), 0, 0);
				
				img_sponsor_regular_14
						.setImageResource(R.drawable.sub07_text10_01);
				img_sponsor_regular_14.getLayoutParams().width = (int) (util.pixelGab * 80 / 100);
				img_sponsor_regular_14.getLayoutParams().height = (int) (util.pixelGab * 29 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_14
						.getLayoutParams();
				// From here on, each top margin subtracts nGab outside the scaling. A given row
				// therefore ends up the same distance higher whatever nGab_Issue is.
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1644 - nGab_Issue) / 100) - nGab, 0, 0);
				
				RelativeLayout.LayoutParams txtParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_card_juin
						.getLayoutParams();
				txtParams.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1635 - nGab_Issue) / 100) - nGab, 0, 0);

				RelativeLayout.LayoutParams chkParams = (RelativeLayout.LayoutParams) check_sponsor_regular_card_juin
						.getLayoutParams();
				chkParams.setMargins((int) (util.pixelGab * 502 / 100),
						(int) (util.pixelGab * (1635 - nGab_Issue) / 100)- nGab, 0, 0);

				// Called before img_sponsor_regular_15 is restyled, so the label is visible before
				// its image and size are set.
				setRegiNumVisible(true);
				img_sponsor_regular_15
						.setImageResource(R.drawable.sub07_text11_02);
				img_sponsor_regular_15.getLayoutParams().width = (int) (util.pixelGab * 108 / 100);
				img_sponsor_regular_15.getLayoutParams().height = (int) (util.pixelGab * 70 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_15
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1734 - nGab_Issue) / 100) - nGab, 0, 0);

				RelativeLayout.LayoutParams radioGroup = (RelativeLayout.LayoutParams) radio_sponsor_regular_card_jumin
						.getLayoutParams();
				radioGroup.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1726 - nGab_Issue) / 100) - nGab, 0, 0);
				
				RelativeLayout.LayoutParams juminParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_card_jumin_1
						.getLayoutParams();
				juminParams.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nGab, 0, 0);
				
				juminParams = (RelativeLayout.LayoutParams) img_sponsor_regular_19
						.getLayoutParams();
				juminParams.setMargins((int) (util.pixelGab * 501 / 100),
						(int) (util.pixelGab * (1801 - nGab_Issue) / 100) - nGab, 0, 0);

				img_sponsor_regular_16
						.setImageResource(R.drawable.sub07_text12);
				img_sponsor_regular_16.getLayoutParams().width = (int) (util.pixelGab * 140 / 100);
				img_sponsor_regular_16.getLayoutParams().height = (int) (util.pixelGab * 29 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_16
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1877 - nGab_Issue) / 100) - nGab, 0, 0);

				radioGroup = (RelativeLayout.LayoutParams) radio_sponsor_regular_bank_day
						.getLayoutParams();
				radioGroup.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1873 - nGab_Issue) / 100) - nGab, 0, 0);
				
				// Only this field is checked for null. The other two text fields and both split
				// images are used as they are.
				if(txt_sponsor_regular_jumin_add_4 != null){
					RelativeLayout.LayoutParams txtParams2 = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_4
					.getLayoutParams();
					// Same x positions and 1791/1811 tops as in setCardJuminVisible. Both places
					// must change together, or the row shifts when the radio selection changes.
					txtParams2.setMargins((int) (util.pixelGab * 265 / 100),
							(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nGab, 0, 0);
					
					RelativeLayout.LayoutParams juminParams2 = (RelativeLayout.LayoutParams) img_sponsor_regular_jumin_split_7
					.getLayoutParams();
					juminParams2.setMargins((int) (util.pixelGab * 407 / 100),
							(int) (util.pixelGab * (1811 - nGab_Issue) / 100) - nGab, 0, 0);
					
					txtParams2 = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_5
					.getLayoutParams();
					txtParams2.setMargins((int) (util.pixelGab * 433 / 100),
							(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nGab, 0, 0);
					
					juminParams2 = (RelativeLayout.LayoutParams) img_sponsor_regular_jumin_split_8
					.getLayoutParams();
					juminParams2.setMargins((int) (util.pixelGab * 576 / 100),
							(int) (util.pixelGab * (1811 - nGab_Issue) / 100) - nGab, 0, 0);
					
					txtParams2 = (RelativeLayout.LayoutParams) txt_sponsor_regular_jumin_add_6
					.getLayoutParams();
					txtParams2.setMargins((int) (util.pixelGab * 600 / 100),
							(int) (util.pixelGab * (1791 - nGab_Issue) / 100) - nGab, 0, 0);
				}
				// Hides the card-only views: the card day option, img_sponsor_regular_13, and the
				// year/month expiry spinners with their labels.
				radio_sponsor_regular_bank_day.setVisibility(View.VISIBLE);
				rad_sponsor_regular_card_day.setVisibility(View.GONE);
				img_sponsor_regular_13.setVisibility(View.GONE);
				spin_sponsor_regular_card_gigan_year
						.setVisibility(View.GONE);
				img_sponsor_regular_card_gigan_year
						.setVisibility(View.GONE);
				spin_sponsor_regular_card_gigan_month
						.setVisibility(View.GONE);
				img_sponsor_regular_card_gigan_month
						.setVisibility(View.GONE);
				
				// Swaps the name list to banks. The selection goes back to 0 so an index from the
				// card list is not kept.
				ArrayAdapter<CharSequence> adaptersp = ArrayAdapter.createFromResource(
				        this, R.array.array_bank_name, R.layout.spinner_textview);
				adaptersp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spin_sponsor_regular_card_name.setAdapter(adaptersp);
				spin_sponsor_regular_card_name.setSelection(0);
				
				// Clears the number so a card number is not carried into the bank form.
				txt_sponsor_regular_card_number.setText("");
			}
		} else {
			// Card layout. No nGab lift is applied, so rows keep their base positions minus
			// nGab_Issue.
			if (check_bank == false) { //카드구분이다. 
				img_sponsor_regular_11
						.setImageResource(R.drawable.sub07_text08_02);
				img_sponsor_regular_11.getLayoutParams().width = (int) (util.pixelGab * 79 / 100);
				img_sponsor_regular_11.getLayoutParams().height = (int) (util.pixelGab * 30 / 100);
				RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_11
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1374 - nGab_Issue) / 100), 0, 0);

				img_sponsor_regular_12
						.setImageResource(R.drawable.sub07_text09_02);
				img_sponsor_regular_12.getLayoutParams().width = (int) (util.pixelGab * 108 / 100);
				img_sponsor_regular_12.getLayoutParams().height = (int) (util.pixelGab * 29 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_12
						.getLayoutParams();
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1464 - nGab_Issue) / 100), 0, 0);
				img_sponsor_regular_13.setVisibility(View.VISIBLE);
				
				img_sponsor_regular_14
						.setImageResource(R.drawable.sub07_text13_02);
				img_sponsor_regular_14.getLayoutParams().width = (int) (util.pixelGab * 81 / 100);
				img_sponsor_regular_14.getLayoutParams().height = (int) (util.pixelGab * 29 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_14
						.getLayoutParams();
				// Only this row, txt_sponsor_regular_card_juin and its checkbox also subtract
				// nGab_Issue_card.
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1644 - nGab_Issue - nGab_Issue_card) / 100), 0, 0);
				
				RelativeLayout.LayoutParams txtParams = (RelativeLayout.LayoutParams) txt_sponsor_regular_card_juin
						.getLayoutParams();
				txtParams.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1635 - nGab_Issue - nGab_Issue_card) / 100), 0, 0);
				
				RelativeLayout.LayoutParams chkParams = (RelativeLayout.LayoutParams) check_sponsor_regular_card_juin
						.getLayoutParams();
				chkParams.setMargins((int) (util.pixelGab * 502 / 100),
						(int) (util.pixelGab * (1635 - nGab_Issue - nGab_Issue_card) / 100), 0, 0);
				
				// In card mode the registration-number rows are hidden, so rows 16 and the card
				// day option take the 1734/1730 positions below.
				setRegiNumVisible(false);
				
				img_sponsor_regular_16
						.setImageResource(R.drawable.sub07_text15_02);
				img_sponsor_regular_16.getLayoutParams().width = (int) (util.pixelGab * 142 / 100);
				img_sponsor_regular_16.getLayoutParams().height = (int) (util.pixelGab * 30 / 100);
				imgParams = (RelativeLayout.LayoutParams) img_sponsor_regular_16
						.getLayoutParams();
				// No nGab_Issue_card here, unlike the rows above.
				imgParams.setMargins((int) (util.pixelGab * 59 / 100),
						(int) (util.pixelGab * (1734 - nGab_Issue) / 100), 0, 0);
				
				RelativeLayout.LayoutParams rdParams = (RelativeLayout.LayoutParams) rad_sponsor_regular_card_day
						.getLayoutParams();
				rdParams.setMargins((int) (util.pixelGab * 265 / 100),
						(int) (util.pixelGab * (1730 - nGab_Issue) / 100), 0, 0);
				radio_sponsor_regular_bank_day.setVisibility(View.GONE);
				rad_sponsor_regular_card_day.setVisibility(View.VISIBLE);
				img_sponsor_regular_12.setVisibility(View.VISIBLE);
				spin_sponsor_regular_card_gigan_year
						.setVisibility(View.VISIBLE);
				img_sponsor_regular_card_gigan_year.setVisibility(View.VISIBLE);
				spin_sponsor_regular_card_gigan_month
						.setVisibility(View.VISIBLE);
				img_sponsor_regular_card_gigan_month
						.setVisibility(View.VISIBLE);

				// Swaps the name list to cards and resets the selection and the number, as the
				// bank branch does.
				ArrayAdapter<CharSequence> adaptersp = ArrayAdapter.createFromResource(
				        this, R.array.array_card_name, R.layout.spinner_textview);
				adaptersp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				spin_sponsor_regular_card_name.setAdapter(adaptersp);
				spin_sponsor_regular_card_name.setSelection(0);
				
				txt_sponsor_regular_card_number.setText("");
			}
		}
	}
}
