/*
 * Builds a popup describing one child: a photo, label images and text fields filled from static
 * Constants values, plus a close button. The constructor gets the shared Utility, creates the
 * shared Constants.dManager if it is absent, then runs init. init inflates view_kids, binds and
 * sizes every view by util.pixelGab / 100, and fills the text. Its last step asks dManager to load
 * the photo from Constants.findingChildPhotoURL. The Constants fields are read once, in init, so
 * they must be set before construction. The close button finishes the activity passed to
 * setParent, and removeImageDrawable releases the images afterwards.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrilia.mykids.AlertActivity;

import kr.branovo.utility.Constants;
import kr.branovo.utility.DrawableManager;
import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class AlertKidsView extends RelativeLayout implements View.OnClickListener {
	// setParent로 받은 엑티비티...
	private AlertActivity parentActivity = null;

	/**
	 * Shared Utility: it supplies pixelGab for scaling, today's date for getAge and getText for
	 * every displayed string.
	 */
	private Utility util = null;
	private Context context = null;

	private ShinhanImageView img_kids_background;
	private ShinhanImageView img_kids_picture;
	private ShinhanImageView img_kids_close;
	private ShinhanImageView img_kids_name;
	private ShinhanImageView img_kids_age;
	private ShinhanImageView img_kids_gender;
	private ShinhanImageView img_kids_nation;
	private ShinhanImageView img_kids_hobby;
	private ShinhanImageView img_kids_favorite;
	private ShinhanImageView img_kids_line;
	private ShinhanImageView img_kids_text;
	
	private TextView txt_kids_name;
	private TextView txt_kids_age;
	private TextView txt_kids_gender;
	private TextView txt_kids_nation;
	private TextView txt_kids_hobby;
	private TextView txt_kids_favorite;
	
	public AlertKidsView(Context context) {
		this(context, null);
	}

	public AlertKidsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		img_kids_background = null; 
		img_kids_picture = null;
		img_kids_close = null;
		img_kids_name = null; 
		img_kids_age = null;
		img_kids_gender = null;
		img_kids_nation = null;
		img_kids_hobby = null;
		img_kids_favorite = null;
		img_kids_line = null;
		img_kids_text = null;
		
		txt_kids_name = null;  
		txt_kids_age = null;
		txt_kids_gender = null;
		txt_kids_nation = null;
		txt_kids_hobby = null;
		txt_kids_favorite = null;
		
		util = Utility.getInstance(context);
		this.context = context;
		
		// dManager (init에서 사진을 불러오므로 먼저 생성)
		if(Constants.dManager == null) {
			// dManager is static, so the first view to be built creates one DrawableManager and
			// later views reuse it.
			Constants.dManager = new DrawableManager(context);
		}
		
		init();
	}
	
	@Override
	public void onClick(View v) {
	}
	
	public void setParent(AlertActivity parent) {
		parentActivity = parent;
	}

	/**
	 * Removes existing children so a repeated call does not stack two layouts. view_kids is
	 * inflated without a root, so addView gives it RelativeLayout's default params.
	 */
	private void init() {
		// remove all views
		if(getChildCount() > 0)
			removeAllViews();
		
		addView(LayoutInflater.from(context).inflate(R.layout.view_kids, null));
		
		// Every id must exist in view_kids with the cast type; a missing one leaves null and makes
		// the setup below fail.
		img_kids_background = (ShinhanImageView)findViewById(R.id.img_kids_background);
		img_kids_picture = (ShinhanImageView)findViewById(R.id.img_kids_picture);
		img_kids_close = (ShinhanImageView)findViewById(R.id.img_kids_close);
		img_kids_name = (ShinhanImageView)findViewById(R.id.img_kids_name);
		img_kids_age = (ShinhanImageView)findViewById(R.id.img_kids_age);
		img_kids_gender = (ShinhanImageView)findViewById(R.id.img_kids_gender);
		img_kids_nation = (ShinhanImageView)findViewById(R.id.img_kids_nation);
		img_kids_hobby = (ShinhanImageView)findViewById(R.id.img_kids_hobby);
		img_kids_favorite = (ShinhanImageView)findViewById(R.id.img_kids_favorite);
		img_kids_line = (ShinhanImageView)findViewById(R.id.img_kids_line);
		img_kids_text = (ShinhanImageView)findViewById(R.id.img_kids_text);
		
		txt_kids_name = (TextView)findViewById(R.id.txt_kids_name);
		txt_kids_age = (TextView)findViewById(R.id.txt_kids_age);
		txt_kids_gender = (TextView)findViewById(R.id.txt_kids_gender);
		txt_kids_nation = (TextView)findViewById(R.id.txt_kids_nation);
		txt_kids_hobby = (TextView)findViewById(R.id.txt_kids_hobby);
		txt_kids_favorite = (TextView)findViewById(R.id.txt_kids_favorite);
		
		// img_kids_picture gets no resource here; its image comes from dManager at the end of
		// init.
		img_kids_background.setImageResource(R.drawable.sub05_pop_box);
		img_kids_close.setImageResource(R.drawable.sub05_pop_btn);
		img_kids_name.setImageResource(R.drawable.sub05_pop_name);
		img_kids_age.setImageResource(R.drawable.sub05_pop_birth);
		img_kids_gender.setImageResource(R.drawable.sub05_pop_gender);
		img_kids_nation.setImageResource(R.drawable.sub05_pop_nation);
		img_kids_hobby.setImageResource(R.drawable.sub05_pop_play);
		img_kids_favorite.setImageResource(R.drawable.sub05_pop_subject);
		img_kids_line.setImageResource(R.drawable.sub05_pop_line);
		img_kids_text.setImageResource(R.drawable.sub05_pop_text);
	
		// Each size is design units times pixelGab / 100, truncated: with pixelGab 50 the 742 x
		// 925 background becomes 371 x 462 pixels.
		img_kids_background.getLayoutParams().width = (int) (742 * util.pixelGab / 100);
		img_kids_background.getLayoutParams().height = (int) (925 * util.pixelGab / 100);
		
		img_kids_picture.getLayoutParams().width = (int) (520 * util.pixelGab / 100);
		img_kids_picture.getLayoutParams().height = (int) (390 * util.pixelGab / 100);
		
		img_kids_close.getLayoutParams().width = (int) (47 * util.pixelGab / 100);
		img_kids_close.getLayoutParams().height = (int) (49 * util.pixelGab / 100);
		
		img_kids_name.getLayoutParams().width = (int) (76 * util.pixelGab / 100);
		img_kids_name.getLayoutParams().height = (int) (35 * util.pixelGab / 100);
		
		img_kids_age.getLayoutParams().width = (int) (76 * util.pixelGab / 100);
		img_kids_age.getLayoutParams().height = (int) (35 * util.pixelGab / 100);
		
		img_kids_gender.getLayoutParams().width = (int) (76 * util.pixelGab / 100);
		img_kids_gender.getLayoutParams().height = (int) (35 * util.pixelGab / 100);
		
		img_kids_nation.getLayoutParams().width = (int) (76 * util.pixelGab / 100);
		img_kids_nation.getLayoutParams().height = (int) (35 * util.pixelGab / 100);
		
		img_kids_hobby.getLayoutParams().width = (int) (160 * util.pixelGab / 100);
		img_kids_hobby.getLayoutParams().height = (int) (35 * util.pixelGab / 100);
		
		img_kids_favorite.getLayoutParams().width = (int) (160 * util.pixelGab / 100);
		img_kids_favorite.getLayoutParams().height = (int) (35 * util.pixelGab / 100);
		
		img_kids_line.getLayoutParams().width = (int) (642 * util.pixelGab / 100);
		// The divider is 2 units tall, so any pixelGab below 50 truncates its height to 0 (2 * 49
		// / 100 = 0.98).
		img_kids_line.getLayoutParams().height = (int) (2 * util.pixelGab / 100);
		
		img_kids_text.getLayoutParams().width = (int) (514 * util.pixelGab / 100);
		img_kids_text.getLayoutParams().height = (int) (83 * util.pixelGab / 100);
		
		// Column positions in design units: label icons at 65, 255 and 445, and their values at
		// 150, 150 + 190 = 340 and 530. The hobby and favorite labels are 160 wide (65 + 160 =
		// 225), so their values start further right, at 234.
		int txt_left1 = 150;
		int img_left1 = 65;
		int img_left2 = 255;
		int img_left3 = 445;
		int txt_left2 = 530;
		int txt_left3 = 234;
		
		int img_top = 480;
		// Each text row starts 3 units above its icon, at 477 against 480.
		int txt_top = img_top - 3;
		
		// Rows are offsets from img_top in steps of line. Name is at 480, age/gender/nation at 480
		// + 80 + 5 = 565, hobby at 480 + 120 + 22 = 622, and favorite at 480 + 160 + 39 = 679.
		int line = 40;
		
		// The casts require the parent of these views in view_kids to be a RelativeLayout. Only
		// left and top margins are set for the label grid.
		LayoutParams data = (LayoutParams)img_kids_name.getLayoutParams();
		data.setMargins((int)(img_left1 * util.pixelGab / 100), (int)((img_top) * util.pixelGab / 100)
				, 0, 0);
		data = (LayoutParams)txt_kids_name.getLayoutParams();
		data.setMargins((int)(txt_left1 * util.pixelGab / 100), (int)((txt_top) * util.pixelGab / 100)
				, 0, 0);
		
		data = (LayoutParams)img_kids_age.getLayoutParams();
		data.setMargins((int)(img_left1 * util.pixelGab / 100), (int)((img_top + (line * 2) + 5) * util.pixelGab / 100)
				, 0, 0);
		data = (LayoutParams)txt_kids_age.getLayoutParams();
		data.setMargins((int)(txt_left1 * util.pixelGab / 100), (int)((txt_top + (line * 2) + 5) * util.pixelGab / 100)
				, 0, 0);
		
		data = (LayoutParams)img_kids_gender.getLayoutParams();
		data.setMargins((int)(img_left2 * util.pixelGab / 100), (int)((img_top + (line * 2) + 5) * util.pixelGab / 100)
				, 0, 0);
		data = (LayoutParams)txt_kids_gender.getLayoutParams();
		// The gender value column is txt_left1 + 190 = 340, the same 190 gap as between icon
		// columns 65 and 255.
		data.setMargins((int)((txt_left1 + 190) * util.pixelGab / 100), (int)((txt_top + (line * 2) + 5) * util.pixelGab / 100)
				, 0, 0);
		
		data = (LayoutParams)img_kids_nation.getLayoutParams();
		data.setMargins((int)(img_left3 * util.pixelGab / 100), (int)((img_top + (line * 2) + 5) * util.pixelGab / 100)
				, 0, 0);
		data = (LayoutParams)txt_kids_nation.getLayoutParams();
		data.setMargins((int)(txt_left2 * util.pixelGab / 100), (int)((txt_top + (line * 2) + 5) * util.pixelGab / 100)
				, 0, 0);
		
		data = (LayoutParams)img_kids_hobby.getLayoutParams();
		data.setMargins((int)(img_left1 * util.pixelGab / 100), (int)((img_top + (line * 3) + 22) * util.pixelGab / 100)
				, 0, 0);
		data = (LayoutParams)txt_kids_hobby.getLayoutParams();
		data.setMargins((int)(txt_left3 * util.pixelGab / 100), (int)((txt_top + (line * 3) + 22) * util.pixelGab / 100)
				, 0, 0);
		
		data = (LayoutParams)img_kids_favorite.getLayoutParams();
		data.setMargins((int)(img_left1 * util.pixelGab / 100), (int)((img_top + (line * 4) + 39) * util.pixelGab / 100)
				, 0, 0);
		data = (LayoutParams)txt_kids_favorite.getLayoutParams();
		data.setMargins((int)(txt_left3 * util.pixelGab / 100), (int)((txt_top + (line * 4) + 39) * util.pixelGab / 100)
				, 0, 0);
		
		data = (LayoutParams)img_kids_picture.getLayoutParams();
		// The picture sits 60 units down, and the close button sits 826 down with a 40-unit right
		// margin. The note image is at 60 left, 780 down. The divider at 740 falls between the
		// favorite row at 679 and that note.
		data.setMargins(0, (int)(60 * util.pixelGab / 100), 0, 0);

		data = (LayoutParams)img_kids_close.getLayoutParams();
		data.setMargins(0, (int)(826 * util.pixelGab / 100), (int)(40 * util.pixelGab / 100), 0);
		
		data = (LayoutParams)img_kids_text.getLayoutParams();
		data.setMargins((int)(60 * util.pixelGab / 100), (int)(780 * util.pixelGab / 100), 0, 0);

		data = (LayoutParams)img_kids_line.getLayoutParams();
		data.setMargins(0, (int)(740 * util.pixelGab / 100), 0, 0);
		
		txt_kids_name.setText(util.getText(Constants.childName));
		// Adds a second line to the name field, with childName_KR in parentheses under childName.
		txt_kids_name.append("\n(" + util.getText(Constants.childName_KR) + ")");
		
		// The age number is wrapped in the Korean full-age wording; when getAge returns "-", that
		// dash appears in its place.
		txt_kids_age.setText(util.getText("만 " + getAge() + "세"));
		txt_kids_gender.setText(getGender());
		txt_kids_nation.setText(util.getText(Constants.childNation));
		
		txt_kids_hobby.setText(util.getText(Constants.hobby));
		
		txt_kids_favorite.setText(util.getText(Constants.favorite_subject));

		img_kids_close.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				parentActivity.finish();
			}});
		
		// The photo is requested last, after img_kids_picture has its size and margin; the
		// constructor has already guaranteed dManager exists.
		Constants.dManager.fetchDrawableOnThreadforURL(Constants.findingChildPhotoURL, img_kids_picture);
	}
	
	// 만 나이 계산 (생일이 yyyy-MM-dd 형식이 아니면 "-")
	private String getAge() {
		// Stays "-" unless birthday splits on "-" into at least three parts. Non-numeric parts
		// make parseInt throw NumberFormatException.
		String age = "-";
		String[] split1 = Constants.birthday.split("-");
		// Today's date uses the same yyyy-MM-dd pattern, so both strings split into year, month
		// and day in the same positions.
		String nowDate = util.getNowDateString("yyyy-MM-dd");
		String[] splitNow = nowDate.split("-");
		
		if(split1.length > 2) {
			int year = Integer.parseInt(split1[0]);
			int month = Integer.parseInt(split1[1]);
			int day = Integer.parseInt(split1[2]);
			
			int now_year = Integer.parseInt(splitNow[0]);
			int now_month = Integer.parseInt(splitNow[1]);
			int now_day = Integer.parseInt(splitNow[2]);
			
			// Subtracts one if this year's birthday has not come yet. Example: year gap 10, same
			// month, today day 19 and birth day 20 gives 9; on the birth day itself the result
			// stays 10.
			int iAge = now_year - year;
			if((now_month - month) < 0) {
				iAge--;
			} else if((now_month - month) == 0) {
				if((now_day - day) < 0)
					iAge--;
			}
			
			age = String.valueOf(iAge);
		}
		
		return age;
	}
	
	private Spanned getGender() {
		Spanned gender;
		// Only an exact "F" gives the female text; any other value, including "f" or an empty
		// string, gives the male text, and a null gender throws.
		if(Constants.gender.equals("F")) {
			gender = util.getText("여자");
		} else {
			gender = util.getText("남자");
		}
		
		return gender;
	}

	/**
	 * Calls removeDrawable on each of the eleven image views, skipping nulls; the TextViews keep
	 * their text.
	 */
	public void removeImageDrawable() {
		if(img_kids_background != null) {
			img_kids_background.removeDrawable();
		}
		if(img_kids_picture != null) {
			img_kids_picture.removeDrawable();
		}
		if(img_kids_close != null) {
			img_kids_close.removeDrawable();
		}
		if(img_kids_name != null)  {
			img_kids_name.removeDrawable();
		}
		if(img_kids_age != null) {
			img_kids_age.removeDrawable();
		}
		if(img_kids_gender != null) {
			img_kids_gender.removeDrawable();
		}
		if(img_kids_nation != null) {
			img_kids_nation.removeDrawable();
		}
		if(img_kids_hobby != null) {
			img_kids_hobby.removeDrawable();
		}
		if(img_kids_favorite != null) {
			img_kids_favorite.removeDrawable();
		}
		if(img_kids_line != null) {
			img_kids_line.removeDrawable();
		}
		if(img_kids_text != null) {
			img_kids_text.removeDrawable();
		}
	}
}
