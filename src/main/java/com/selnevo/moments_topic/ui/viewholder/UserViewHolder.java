/*
 * Shows a user as an avatar and a name inside a tappable layout, and opens that user's profile
 * page when the row is tapped. Both update paths run through updateItem. The context captured at
 * construction supplies the application object for navigation and the placeholder image for the
 * avatar.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.model.BasicUserModel;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

public class UserViewHolder extends TypicalItemViewHolder<BasicUserModel> {
    /**
     * Needed after construction by the click listener and for loading the placeholder drawable.
     */
    private Context mContext;

    public static UserViewHolder createViewHolder(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_fragment_user_single, parent, false);
        return new UserViewHolder(context, view);
    }

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.headimage)
    SimpleDraweeView headimage;
    @BindView(R.id.name)
    TextView name;

    public UserViewHolder(Context context, View view) {
        super(view);
        this.mContext = context;
        ButterKnife.bind(this, view);
    }

    @Override
    public void updateSingle(BasicUserModel model) {
        // updateItem ignores the index, so 0 is just a filler value.
        updateItem(0, model);
    }

    @Override
    public void updateItem(int i, final BasicUserModel basicUserModel) {
        mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation looks up the application object only at click time, from the stored
                // context.
                FrameworkApplication frameworkApplication = FrameworkApplication.fromContext(mContext);
                frameworkApplication.navigate(mContext, "amaze://user/profile"
                        + "?uid=" + basicUserModel.getLeappId(), null);

            }
        });
        // The avatar loads from the user's image address through Fresco, with a placeholder
        // drawable set on the drawee view.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(headimage).
                setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp))
                .setUriStr(basicUserModel.getAvatarImage()).build();
        // The shown name comes from getNickNameOrAlias rather than a single raw field.
        name.setText(basicUserModel.getNickNameOrAlias());
    }

}
