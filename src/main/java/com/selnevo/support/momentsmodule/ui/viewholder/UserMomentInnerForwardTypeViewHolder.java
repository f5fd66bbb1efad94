/*
 * Binds a forwarded moment whose data is a video card into a view that is inflated on first use:
 * the card's thumbnail, name and two counts, plus the moment's own title and message. updateData
 * inflates the inherited forward stub once through initSubView, shows it, then casts the moment's
 * data to MomentAmazeVideoModel and fills every view. A thumbnail click reports the card's display
 * id. A click on the title, message or detail view reports the moment's display id as a String.
 * Both go to the listener set through the setter, when there is one.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.MomentAmazeVideoModel;
import com.selnevo.support.momentsmodule.model.entity.MomentModel;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;

public class UserMomentInnerForwardTypeViewHolder extends UserMomentBaseTypeViewHolder {

    // ===========================================================
    // Fields
    // ===========================================================

    /** inner_forward_video_view */
    TextView innerVipTitle;
    TextView innerVipMessage;
    TextView innerVipDetail;
    SimpleDraweeView amazeVideoImage;
    TextView amazeVideoTitle;
    TextView amazeVideoFeelCount;
    TextView amazeVideoViewCount;
    boolean hasInit;

    private OnUserMomentInnerForwardTypeViewHolderListener onUserMomentInnerForwardTypeViewHolderListener;

    // ===========================================================
    // Constructors
    // ===========================================================

    public UserMomentInnerForwardTypeViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
    }

    // ===========================================================
    // Methods
    // ===========================================================
    public void initSubView(ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null");
        }
        hasInit = true;
        viewStub.setLayoutResource(R.layout.item_momentlist_recyclerview_moment_innerforward);
        View subView = viewStub.inflate();
        innerVipTitle = (TextView) subView.findViewById(R.id.vip_title);
        innerVipMessage = (TextView) subView.findViewById(R.id.vip_message);
        innerVipDetail = (TextView) subView.findViewById(R.id.vip_detail);
        amazeVideoImage = (SimpleDraweeView) subView.findViewById(R.id.amazevideo_image);
        amazeVideoTitle = (TextView) subView.findViewById(R.id.amazevideo_title);
        amazeVideoFeelCount = (TextView) subView.findViewById(R.id.amazevideo_feelcount);
        amazeVideoViewCount = (TextView) subView.findViewById(R.id.amazevideo_viewcount);
    }

    public void updateData(final MomentModel innerMomentModel) {
        if (!hasInit) {
            initSubView(innerForwardVideoViewStub);
        }

        showInnerForwardVideoViewStub();

        // Throws ClassCastException for any other data type, so only moments carrying a video card
        // may be bound here.
        final MomentAmazeVideoModel momentAmazeVideoModel = (MomentAmazeVideoModel) innerMomentModel.getData();
        final Card currentCard = momentAmazeVideoModel.getCard();

        // Loads the cover thumbnail into the drawee with a target size of 400 by 400.
        FrescoLoadUtils.Builder.newBuilderWithDraweeView(amazeVideoImage)
                .setTargetWidth(400)
                .setTargetHeight(400)
                .setUriStr(currentCard.getCover().getThumbnail())
                .build();
        // currentCard is captured on each bind, so a reused holder reports the card it shows now.
        amazeVideoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onUserMomentInnerForwardTypeViewHolderListener != null) {
                    onUserMomentInnerForwardTypeViewHolderListener.clickAmazeVideo(currentCard.getDisplayId());
                }
            }
        });
        amazeVideoTitle.setText(currentCard.getName());
        // Concatenating with an empty string turns each count into a String for setText.
        amazeVideoFeelCount.setText(currentCard.getFeelCount() + "");
        amazeVideoViewCount.setText(currentCard.getViewCount() + "");

        // All three views are made visible first because an earlier bind may have hidden them; the
        // checks below then hide only what this moment lacks.
        innerVipTitle.setVisibility(View.VISIBLE);
        innerVipMessage.setVisibility(View.VISIBLE);
        innerVipDetail.setVisibility(View.VISIBLE);

        // A null or empty title hides the title view; otherwise the title is shown and opens the
        // moment's detail when clicked.
        if (innerMomentModel.getTitle() == null || innerMomentModel.getTitle().length() == 0) {
            innerVipTitle.setVisibility(View.GONE);
        } else {
            innerVipTitle.setText(innerMomentModel.getTitle());
            innerVipTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUserMomentInnerForwardTypeViewHolderListener != null) {
                        // The concatenation converts the display id into the String that the
                        // listener takes.
                        onUserMomentInnerForwardTypeViewHolderListener.clickDetailMoment(innerMomentModel.getDisplayId() + "");
                    }
                }
            });
        }

        // The detail view goes with the message: with no message both are hidden, and the detail
        // view gets its click listener only in the branch below.
        if (innerMomentModel.getMessage() == null || innerMomentModel.getMessage().length() == 0) {
            innerVipMessage.setVisibility(View.GONE);
            innerVipDetail.setVisibility(View.GONE);
        } else {
            innerVipMessage.setText(innerMomentModel.getMessage());
            innerVipMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUserMomentInnerForwardTypeViewHolderListener != null) {
                        onUserMomentInnerForwardTypeViewHolderListener.clickDetailMoment(innerMomentModel.getDisplayId() + "");
                    }
                }
            });

            innerVipDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onUserMomentInnerForwardTypeViewHolderListener != null) {
                        onUserMomentInnerForwardTypeViewHolderListener.clickDetailMoment(innerMomentModel.getDisplayId() + "");
                    }
                }
            });
        }

    }

    // ===========================================================
    // Listener
    // ===========================================================
    public interface OnUserMomentInnerForwardTypeViewHolderListener {
        void clickDetailMoment(String momentId);
        void clickAmazeVideo(String cardId);
    }

    // ===========================================================
    // Setter
    // ===========================================================

    public void setOnUserMomentInnerForwardTypeViewHolderListener(OnUserMomentInnerForwardTypeViewHolderListener onUserMomentInnerForwardTypeViewHolderListener) {
        this.onUserMomentInnerForwardTypeViewHolderListener = onUserMomentInnerForwardTypeViewHolderListener;
    }
}
