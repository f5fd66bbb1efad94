/*
 * Shows a moment's amazing-video card inside a ViewStub that is inflated lazily on the first bind.
 * updateData inflates the stub once through initSubView, makes it the only visible detail stub,
 * loads the card cover, fills title and counts, and routes cover taps to the listener with the
 * card's display id. hasInit records the inflation so that later binds of a recycled holder reuse
 * the views already found.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.MomentAmazeVideoModel;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;

public class UserMomentAmazeVideoTypeViewHolder extends UserMomentBaseTypeViewHolder {
    SimpleDraweeView amazeVideoImage;
    TextView amazeVideoTitle;
    TextView amazeVideoFeelCount;
    TextView amazeVideoViewCount;
    /**
     * Set just before inflation; a ViewStub can be inflated only once, so this flag guards every
     * later bind from inflating again.
     */
    boolean hasInit;
    private OnUserMomentAmazeVideoTypeViewHolderListener onUserMomentAmazeVideoTypeViewHolderListener;

    public UserMomentAmazeVideoTypeViewHolder(Context context, View view) {
        super(context, view);
    }

    public void initSubView(ViewStub viewStub) {
        if (viewStub != null) {
            hasInit = true;
            // The layout resource must be set before inflate, and before any
            // setVisibility(VISIBLE) on the stub, since that call would also inflate it.
            viewStub.setLayoutResource(R.layout.item_momentlist_recyclerview_moment_amazevideo);
            View layout = viewStub.inflate();
            this.amazeVideoImage = (SimpleDraweeView) layout.findViewById(R.id.amazevideo_image);
            this.amazeVideoTitle = (TextView) layout.findViewById(R.id.amazevideo_title);
            this.amazeVideoFeelCount = (TextView) layout.findViewById(R.id.amazevideo_feelcount);
            this.amazeVideoViewCount = (TextView) layout.findViewById(R.id.amazevideo_viewcount);
        } else {
            throw new IllegalArgumentException("viewStub is null");
        }
    }

    public void updateData(final MomentAmazeVideoModel mMomentModel) {
        if (!hasInit) {
            initSubView(amazeVideoViewStub);
        }
        showAmazeVideoViewStub();
        final Card currentCard = mMomentModel.getCard();

        FrescoLoadUtils.Builder.newBuilderWithDraweeView(amazeVideoImage)
                .setTargetWidth(400)
                .setTargetHeight(400)
                .setUriStr(currentCard.getCover().getThumbnail())
                .build();
        // The listener field is read at tap time, so a listener set after this bind still receives
        // the tap; the captured card is the one from this bind and is replaced on the next
        // updateData.
        amazeVideoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onUserMomentAmazeVideoTypeViewHolderListener != null) {
                    onUserMomentAmazeVideoTypeViewHolderListener.clickAmazeVideo(currentCard.getDisplayId());
                }
            }
        });

        amazeVideoTitle.setText(currentCard.getName());
        // Concatenation turns the counts into text as they are, with no 999+ cap like the one the
        // base holder applies to its action line.
        amazeVideoFeelCount.setText("" + currentCard.getFeelCount());
        amazeVideoViewCount.setText("" + currentCard.getViewCount());
    }

    public void setOnUserMomentAmazeVideoTypeViewHolderListener(OnUserMomentAmazeVideoTypeViewHolderListener onUserMomentAmazeVideoTypeViewHolderListener) {
        this.onUserMomentAmazeVideoTypeViewHolderListener = onUserMomentAmazeVideoTypeViewHolderListener;
    }

    public interface OnUserMomentAmazeVideoTypeViewHolderListener {
        void clickAmazeVideo(String displayId);
    }
}
