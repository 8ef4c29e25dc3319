/*
 * Shows a framed popup, inflated from view_usepolicy, in which the text of the usepolicy string
 * resource scrolls. init sizes the frame, title, close image and scroll area from base numbers
 * scaled by util.pixelGab, then sets a right margin on the text inside its LinearLayout parent. A
 * tap on the close image finishes the AlertActivity given through setParent, so setParent must be
 * called before the user can tap it. removeImageDrawable covers only the three image parts and
 * leaves the text and scroll views as they are.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.selrilia.mykids.AlertActivity;

import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class AlertUsePolicyView extends RelativeLayout implements View.OnClickListener {

    private AlertActivity parentActivity = null;
    private Utility util = null;
    private Context context = null;

    private ShinhanImageView img_use_background = null;
    private ShinhanImageView img_use_title = null;
    private ShinhanImageView img_use_close = null;
    private TextView txt_use_info = null;
    private ScrollView scroll_use_text = null;

    public AlertUsePolicyView(Context context) {
        this(context, null);
    }

    public AlertUsePolicyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        util = Utility.getInstance(context);
        this.context = context;
        init();
    }

    @Override
    public void onClick(View v) {
    }

    public void setParent(AlertActivity parent) {
        parentActivity = parent;
    }

    private void init() {
        if (this.getChildCount() > 0)
            this.removeAllViews();

        // The null root drops the root element's layout_ attributes; addView supplies default
        // params.
        this.addView(LayoutInflater.from(context).inflate(R.layout.view_usepolicy, null));

        img_use_background = (ShinhanImageView) findViewById(R.id.img_use_background);
        img_use_title = (ShinhanImageView) findViewById(R.id.img_use_title);
        img_use_close = (ShinhanImageView) findViewById(R.id.img_use_close);
        txt_use_info = (TextView) findViewById(R.id.txt_use_info);
        scroll_use_text = (ScrollView) findViewById(R.id.scroll_use_text);

        img_use_background.setImageResource(R.drawable.sub07_pop01_box);
        img_use_title.setImageResource(R.drawable.sub07_pop02_box_tit);
        img_use_close.setImageResource(R.drawable.sub07_pop01_box_btn);
        txt_use_info.setBackgroundColor(Color.TRANSPARENT);

        // Sizes are base * pixelGab / 100, truncated to int; a pixelGab of 100 keeps the bases
        // unchanged, giving 742 by 1044.
        img_use_background.getLayoutParams().width = (int) (742 * util.pixelGab / 100);
        img_use_background.getLayoutParams().height = (int) (1044 * util.pixelGab / 100);

        img_use_title.getLayoutParams().width = (int) (138 * util.pixelGab / 100);
        img_use_title.getLayoutParams().height = (int) (37 * util.pixelGab / 100);

        img_use_close.getLayoutParams().width = (int) (47 * util.pixelGab / 100);
        img_use_close.getLayoutParams().height = (int) (49 * util.pixelGab / 100);

        // The casts below require the title, close image and scroll area to be children of a
        // RelativeLayout, and the text a child of a LinearLayout, or they throw
        // ClassCastException; the scroll area is held 60 base units off its right and bottom
        // edges.
        scroll_use_text.getLayoutParams().width = (int) (660 * util.pixelGab / 100);
        scroll_use_text.getLayoutParams().height = (int) (800 * util.pixelGab / 100);

        ((LayoutParams) img_use_title.getLayoutParams()).setMargins((int) (60 * util.pixelGab / 100), (int) (60 * util.pixelGab / 100), 0, 0);
        ((LayoutParams) img_use_close.getLayoutParams()).setMargins(0, (int) (950 * util.pixelGab / 100), (int) (40 * util.pixelGab / 100), 0);
        ((LayoutParams) scroll_use_text.getLayoutParams()).setMargins(0, 0, (int) (60 * util.pixelGab / 100), (int) (60 * util.pixelGab / 100));

        ((LinearLayout.LayoutParams) txt_use_info.getLayoutParams()).setMargins(0, 0, (int) (30 * util.pixelGab / 100), 0);

        // The close image sits at top offset 950 and 40 from the right, so its 49 height ends at
        // 999 within the 1044 base; a tap finishes the activity from setParent.
        img_use_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.finish();
            }
        });

        txt_use_info.setText(R.string.usepolicy);
        txt_use_info.setTextColor(Color.BLACK);
        // Keeps the scrollbar drawn while idle, instead of letting it fade out after scrolling
        // stops.
        scroll_use_text.setScrollbarFadingEnabled(false);
    }

    /**
     * Calls removeDrawable only on the three image parts; the text and scroll views are not
     * touched.
     */
    public void removeImageDrawable(){
        if(img_use_background != null){
            img_use_background.removeDrawable();
        }
        if(img_use_title != null){
            img_use_title.removeDrawable();
        }
        if(img_use_close != null){
            img_use_close.removeDrawable();
        }
    }
}
