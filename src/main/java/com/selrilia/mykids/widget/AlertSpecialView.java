/*
 * Builds a popup panel from the view_campaign_special layout, whose five image parts are sized and
 * placed in code rather than by the layout alone. The constructor inflates the layout, looks up
 * the parts, assigns their drawables, and scales each size and offset from a fixed base number by
 * util.pixelGab. The close image's click finishes the hosting AlertActivity, so that activity must
 * first be handed in through setParent. removeImageDrawable is the teardown counterpart and calls
 * removeDrawable on each part that init looked up.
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

public class AlertSpecialView extends RelativeLayout implements View.OnClickListener {

    /**
     * Stays null until setParent is called; the close handler checks it, so a tap before then does
     * nothing.
     */
    private AlertActivity parentActivity = null;
    private Utility util = null;
    private Context context = null;

    private ShinhanImageView img_campaign_special_background = null;
    private ShinhanImageView img_campaign_special_title = null;
    private ShinhanImageView img_campaign_special_line = null;
    private ShinhanImageView img_campaign_special_text = null;
    private ShinhanImageView img_campaign_special_close = null;

    public AlertSpecialView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here; util and context must be assigned before init runs, because init
     * reads them for inflation and scaling.
     */
    public AlertSpecialView(Context context, AttributeSet attrs) {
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
        // Clears any children already present, so the inflated layout is not stacked on top of an
        // earlier copy.
        if (this.getChildCount() > 0)
            this.removeAllViews();

        // Inflating with a null root means the layout_ attributes on the layout's root element are
        // not applied; addView gives that root this RelativeLayout's default params instead.
        this.addView(LayoutInflater.from(context).inflate(R.layout.view_campaign_special, null));

        img_campaign_special_background = (ShinhanImageView) findViewById(R.id.img_campaign_special_background);
        img_campaign_special_title = (ShinhanImageView) findViewById(R.id.img_campaign_special_title);
        img_campaign_special_line = (ShinhanImageView) findViewById(R.id.img_campaign_special_line);
        img_campaign_special_text = (ShinhanImageView) findViewById(R.id.img_campaign_special_text);
        img_campaign_special_close = (ShinhanImageView) findViewById(R.id.img_campaign_special_close);

        // The close image is the only part given a click action; the class's own onClick is not
        // registered on it.
        img_campaign_special_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(parentActivity != null){
                    parentActivity.finish();
                }
            }
        });

        img_campaign_special_background.setImageResource(R.drawable.sub06_pop_box);
        img_campaign_special_title.setImageResource(R.drawable.sub06_pop_tit02);
        img_campaign_special_line.setImageResource(R.drawable.sub06_pop_line);
        img_campaign_special_text.setImageResource(R.drawable.sub06_pop_text02);
        img_campaign_special_close.setImageResource(R.drawable.sub06_pop_btn);

        // Each dimension is base * pixelGab / 100, truncated by the int cast; with a pixelGab of
        // 150, the 582 base width becomes 873 and the 374 base height becomes 561.
        img_campaign_special_background.getLayoutParams().width = (int) (582 * util.pixelGab / 100);
        img_campaign_special_background.getLayoutParams().height = (int) (374 * util.pixelGab / 100);

        // Title, line and text share a base left margin of 60 set below, and their top offsets of
        // 50, 105 and 130 stack them downward in that order; the LayoutParams casts require each
        // part to be a direct child of a RelativeLayout.
        img_campaign_special_title.getLayoutParams().width = (int) (296 * util.pixelGab / 100);
        img_campaign_special_title.getLayoutParams().height = (int) (37 * util.pixelGab / 100);

        img_campaign_special_line.getLayoutParams().width = (int) (475 * util.pixelGab / 100);
        img_campaign_special_line.getLayoutParams().height = (int) (4 * util.pixelGab / 100);

        img_campaign_special_text.getLayoutParams().width = (int) (466 * util.pixelGab / 100);
        img_campaign_special_text.getLayoutParams().height = (int) (174 * util.pixelGab / 100);

        // With margins of 500 left and 285 top, the 47 by 49 close image ends at 547 by 334,
        // inside the 582 by 374 background base.
        img_campaign_special_close.getLayoutParams().width = (int) (47 * util.pixelGab / 100);
        img_campaign_special_close.getLayoutParams().height = (int) (49 * util.pixelGab / 100);

        ((LayoutParams) img_campaign_special_title.getLayoutParams()).setMargins((int) (60 * util.pixelGab / 100), (int) (50 * util.pixelGab / 100), 0, 0);
        ((LayoutParams) img_campaign_special_line.getLayoutParams()).setMargins((int) (60 * util.pixelGab / 100), (int) (105 * util.pixelGab / 100), 0, 0);
        ((LayoutParams) img_campaign_special_text.getLayoutParams()).setMargins((int) (60 * util.pixelGab / 100), (int) (130 * util.pixelGab / 100), 0, 0);
        ((LayoutParams) img_campaign_special_close.getLayoutParams()).setMargins((int) (500 * util.pixelGab / 100), (int) (285 * util.pixelGab / 100), 0, 0);
    }

    /**
     * Calls removeDrawable on each of the five parts; the null checks skip any part whose field is
     * not set.
     */
    public void removeImageDrawable(){
        if(img_campaign_special_background != null){
            img_campaign_special_background.removeDrawable();
        }
        if(img_campaign_special_title != null){
            img_campaign_special_title.removeDrawable();
        }
        if(img_campaign_special_line != null){
            img_campaign_special_line.removeDrawable();
        }
        if(img_campaign_special_text != null){
            img_campaign_special_text.removeDrawable();
        }
        if(img_campaign_special_close != null){
            img_campaign_special_close.removeDrawable();
        }
    }
}
