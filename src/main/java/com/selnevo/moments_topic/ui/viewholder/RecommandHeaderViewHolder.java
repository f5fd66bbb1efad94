/*
 * Builds the header row of the recommended-moments list in code, and turns a list of bulletins
 * into image entries whose clicks open a target and log the click. The constructor adds an image
 * view, a slide view and a divider to the bound container. updateSingle filters the bulletins by
 * data type and feeds the images to the image view. It also keeps a parallel list, so a clicked
 * position maps back to its bulletin.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.logsdk.ActionLogger;
import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.model.BulletinModel;
import com.selnevo.moments_topic.ui.weight.MomentTopicSlideView;
import com.selnevo.moments_topic.ui.weight.OrderPlayImageView;
import com.selnevo.typicalslideview.util.ViewUtills;
import com.selnevo.support.framework.FrameworkApplication;
import com.selnevo.support.ui.model.FromDetailBuilder;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

import java.util.ArrayList;
import java.util.List;

public class RecommandHeaderViewHolder extends TypicalItemViewHolder<RecommandHeaderViewHolder.ViewHolderModel> {
    /**
     * Kept so the click listener, which runs later, can look up the application object and start
     * navigation.
     */
    private Context mContext;

    /**
     * Wrapper passed in as the item model; it carries the bulletins to show.
     */
    public static class ViewHolderModel {
        private List<BulletinModel> list;

        public ViewHolderModel(List<BulletinModel> list) {
            this.list = list;
        }

        public List<BulletinModel> getList() {
            return list;
        }

        public void setList(List<BulletinModel> list) {
            this.list = list;
        }
    }

    /**
     * Inflates the row layout without attaching it to the parent. The caller's context is passed
     * on for the views built in the constructor.
     */
    public static RecommandHeaderViewHolder createViewHolder(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.viewholder_recommand_moment, parent, false);
        return new RecommandHeaderViewHolder(context, view);
    }

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    /**
     * Built in code rather than bound, so ButterKnife leaves these two fields alone.
     */
    OrderPlayImageView orderPlayImageView;
    MomentTopicSlideView momentTopicSlideView;

    public RecommandHeaderViewHolder(Context context, View view) {
        super(view);
        this.mContext = context;
        // Binding must come before the addView calls below, because mainLayout is null until then.
        ButterKnife.bind(this, view);
        orderPlayImageView = new OrderPlayImageView(context);
        orderPlayImageView.setVisibility(View.GONE);
        // The image strip fills the width and is 130 dp tall, converted to pixels for the screen.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtills.dip2px(context, 130.0F));
        mainLayout.addView(orderPlayImageView, layoutParams);
        momentTopicSlideView = new MomentTopicSlideView(context);
        // Children sit in the order they are added: image strip, then slide view, then divider.
        mainLayout.addView(momentTopicSlideView);
        // one-pixel divider below the header
        View bottomLiner = new View(context);
        bottomLiner.setBackgroundColor(ContextCompat.getColor(context, R.color.color_default_background));
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        mainLayout.addView(bottomLiner, params2);
    }

    @Override
    public void updateItem(int i, final ViewHolderModel viewHolderModel) {

    }

    @Override
    public void updateSingle(final ViewHolderModel viewHolderModel) {
        // imageList and shownList are filled in step, so position n in one matches position n in
        // the other.
        List<OrderPlayImageView.OrderPlayImageViewModel> imageList = new ArrayList<>();
        final List<BulletinModel> shownList = new ArrayList<>();
        // data type 0 links directly to a target, 1 opens a topic detail page
        for (BulletinModel headerModel : viewHolderModel.getList()) {
            // Bulletins of any other data type get no image and are skipped. With types [0, 2, 1],
            // shownList holds the first and third, and a click at index 1 opens the third.
            switch (headerModel.getDataType()) {
                case 0: {
                    // Type 0 entries carry an empty title; only type 1 puts the bulletin name on
                    // its image.
                    imageList.add(new OrderPlayImageView.OrderPlayImageViewModel("", headerModel.getOrigin()));
                    shownList.add(headerModel);
                    break;
                }
                case 1: {
                    imageList.add(new OrderPlayImageView.OrderPlayImageViewModel(headerModel.getName(), headerModel.getOrigin()));
                    shownList.add(headerModel);
                    break;
                }
            }
        }
        orderPlayImageView.setImageModelList(imageList);
        orderPlayImageView.setOnOrderPlayImageViewListener(new OrderPlayImageView.OnOrderPlayImageViewListener() {
            @Override
            public void clickItem(int index) {
                // The clicked index is a position in the list of bulletins that have an image entry.
                BulletinModel headerModel = shownList.get(index);
                // The application object is fetched at click time from the stored context.
                FrameworkApplication frameworkApplication = FrameworkApplication.fromContext(mContext);
                switch (headerModel.getDataType()) {
                    case 0: {
                        // The bulletin data is used as the navigation target as it is, and the
                        // same string is logged.
                        frameworkApplication.navigate(mContext, headerModel.getData(), null);
                        // Each click is logged under "moments" with a from-detail marker of type
                        // "rec", the target and the clicked index as text.
                        ActionLogger.createWith("moments", new FromDetailBuilder().setType("rec").generateFromDetailJson()).logClickMomentsBanner(headerModel.getData(), index + "");
                        break;
                    }
                    case 1: {
                        String topicUrl = "amaze://moments/topicDetail?id=" + headerModel.getData();
                        frameworkApplication.navigate(mContext, topicUrl, null);
                        ActionLogger.createWith("moments", new FromDetailBuilder().setType("rec").generateFromDetailJson()).logClickMomentsBanner(topicUrl, index + "");
                        break;
                    }
                }
            }
        });
    }
}
