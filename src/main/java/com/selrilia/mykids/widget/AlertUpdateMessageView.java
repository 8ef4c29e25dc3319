/*
 * Shows a two-button update prompt inflated from view_update, with its images and buttons sized
 * and offset in code by util.pixelGab. Confirm finishes the host AlertActivity and opens the app's
 * store listing through a market: URI, while cancel only finishes the activity. Neither button
 * does anything until setParent has supplied that activity. removeImageDrawable calls
 * removeDrawable on the five parts after use.
 */
package com.selrilia.mykids.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.selrilia.mykids.AlertActivity;

import kr.branovo.utility.Utility;
import kr.or.calmetix.mykids.R;

public class AlertUpdateMessageView extends RelativeLayout implements View.OnClickListener {

    /**
     * Null until setParent is called; both button handlers test it first, so without it neither
     * button finishes the activity or launches anything.
     */
    private AlertActivity parentActivity = null;
    private Utility util = null;
    private Context context = null;

    private ShinhanImageView img_update_background = null;
    private ShinhanImageView img_update_title = null;
    private ShinhanImageView img_update_text = null;
    private ShinhanButton btn_update_confirm = null;
    private ShinhanButton btn_update_cancel = null;

    public AlertUpdateMessageView(Context context) {
        this(context, null);
    }

    public AlertUpdateMessageView(Context context, AttributeSet attrs) {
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

        // The null root drops the root element's layout_ attributes; addView applies this
        // RelativeLayout's default params instead.
        this.addView(LayoutInflater.from(context).inflate(R.layout.view_update, null));

        img_update_background = (ShinhanImageView) findViewById(R.id.img_update_background);
        img_update_title = (ShinhanImageView) findViewById(R.id.img_update_title);
        img_update_text = (ShinhanImageView) findViewById(R.id.img_update_text);
        btn_update_confirm = (ShinhanButton) findViewById(R.id.btn_update_confirm);
        btn_update_cancel = (ShinhanButton) findViewById(R.id.btn_update_cancel);

        // Finish is requested before the store intent starts, and startActivity runs on this
        // view's context rather than on parentActivity.
        btn_update_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(parentActivity != null){
                    parentActivity.finish();

                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The market: scheme with details?id= asks a store app to show that package's
                    // page; if no app handles it, startActivity throws ActivityNotFoundException.
                    intent.setData(Uri.parse("market://details?id=kr.or.calmetix.mykids"));
                    getContext().startActivity(intent);
                }
            }
        });

        btn_update_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(parentActivity != null){
                    parentActivity.finish();
                }
            }
        });

        img_update_background.setImageResource(R.drawable.update_alert_box);
        img_update_title.setImageResource(R.drawable.update_alert_title);
        img_update_text.setImageResource(R.drawable.update_alert_text);
        // The buttons take their images as backgrounds, so each drawable is drawn to fill the
        // button size set below.
        btn_update_confirm.setBackgroundResource(R.drawable.update_alert_confirm_btn);
        btn_update_cancel.setBackgroundResource(R.drawable.update_alert_cancel_btn);

        // Sizes are base * pixelGab / 100, truncated to int; for example, a pixelGab of 200 turns
        // the 382 base height into 764.
        img_update_background.getLayoutParams().width = (int) (582 * util.pixelGab / 100);
        img_update_background.getLayoutParams().height = (int) (382 * util.pixelGab / 100);

        img_update_title.getLayoutParams().width = (int) (391 * util.pixelGab / 100);
        img_update_title.getLayoutParams().height = (int) (79 * util.pixelGab / 100);

        img_update_text.getLayoutParams().width = (int) (313 * util.pixelGab / 100);
        img_update_text.getLayoutParams().height = (int) (51 * util.pixelGab / 100);

        // The two 234-wide buttons plus the 45 insets set below (left on confirm, right on cancel)
        // take 558 of the 582 base width; both sit at top offset 250, so their 93 height ends at
        // 343, inside the 382 base.
        btn_update_confirm.getLayoutParams().width = (int) (234 * util.pixelGab / 100);
        btn_update_confirm.getLayoutParams().height = (int) (93 * util.pixelGab / 100);

        btn_update_cancel.getLayoutParams().width = (int) (234 * util.pixelGab / 100);
        btn_update_cancel.getLayoutParams().height = (int) (93 * util.pixelGab / 100);

        ((LayoutParams) img_update_title.getLayoutParams()).setMargins(0, (int) (50 * util.pixelGab / 100), 0, 0);
        ((LayoutParams) img_update_text.getLayoutParams()).setMargins(0, (int) (160 * util.pixelGab / 100), 0, 0);
        ((LayoutParams) btn_update_confirm.getLayoutParams()).setMargins((int) (45 * util.pixelGab / 100), (int) (250 * util.pixelGab / 100), 0, 0);
        ((LayoutParams) btn_update_cancel.getLayoutParams()).setMargins(0, (int) (250 * util.pixelGab / 100), (int) (45 * util.pixelGab / 100), 0);
    }

    /**
     * Calls removeDrawable on every image and button; the null checks skip any field that is not
     * set.
     */
    public void removeImageDrawable(){
        if(img_update_background != null){
            img_update_background.removeDrawable();
        }
        if(img_update_title != null){
            img_update_title.removeDrawable();
        }
        if(img_update_text != null){
            img_update_text.removeDrawable();
        }
        if(btn_update_confirm != null){
            btn_update_confirm.removeDrawable();
        }
        if(btn_update_cancel != null){
            btn_update_cancel.removeDrawable();
        }
    }
}
