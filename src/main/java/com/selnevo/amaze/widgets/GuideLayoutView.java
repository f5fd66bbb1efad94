/*
 * One-time guide overlay. On construction it inflates its layout and fills in the tab name and
 * image, but only while the shared-preferences flag is still false. Tapping the main layout stores
 * the flag as true and hides the view, so later instances inflate nothing and stay empty.
 */
package com.selnevo.amaze.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnevo.amaze.R;
import com.selnevo.support.accountuimodule.util.SharedPreferencesUtils;
import com.selnevo.support.ui.util.ResourceUtils;

public class GuideLayoutView extends RelativeLayout {
    @BindView(R.id.tab_name)
    TextView tab_name;

    @BindView(R.id.imageview)
    ImageView imageview;

    private View layout;
    /**
     * Set only inside the first-run branch of init, so it is null when the guide has already been
     * dismissed.
     */
    private Context context;

    public GuideLayoutView(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Reads the flag that onMainLayout writes, with false as the default on a first run.
        if (!(boolean) SharedPreferencesUtils.getParam(context, "guidelayout", false)) {
            this.context = context;
            LayoutInflater inflater = LayoutInflater.from(context);
            layout = inflater.inflate(R.layout.view_guidelayout, this);
            // Binding must follow inflation, since the bound fields are found in the layout just
            // attached to this view.
            ButterKnife.bind(this, layout);

            imageview.setImageDrawable(ContextCompat.getDrawable(this.context, R.mipmap.moments));
            tab_name.setText(ResourceUtils.getString(context, R.string.friend_tab));
        }
    }

    @OnClick(R.id.mainLayout)
    public void onMainLayout() {
        // The flag is saved before hiding so that later instances skip the guide.
        SharedPreferencesUtils.setParam(context, "guidelayout", true);
        setVisibility(GONE);
    }
}
