/*
 * Binds a moment's image list into an image grid that is inflated on first use, and reports a tap
 * on one image to a listener. updateData inflates the inherited imageViewStub once through
 * initSubView (hasInit guards this), shows it, then either hides the grid for an empty list or
 * fills it and installs a click handler. The click handler packs the bound moment, the tapped
 * position and the tapped view's measured size into an ImagePagerRequire, and passes it to the
 * listener from the setter when one is set.
 */
package com.selnevo.support.momentsmodule.ui.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.ImagePagerRequire;
import com.selnevo.support.momentsmodule.model.entity.ImageSize;
import com.selnevo.support.momentsmodule.model.entity.MomentImageListTypeModel;
import com.selnevo.support.momentsmodule.model.entity.MomentImageTypeModel;
import com.selnevo.support.momentsmodule.ui.weight.MultiImageView;

import java.util.List;

public class UserMomentImageTypeViewHolder extends UserMomentBaseTypeViewHolder {

    MultiImageView multiImageView;
    LinearLayout linearLayout;
    boolean hasInit;

    private OnUserMomentImageTypeViewHolderListener onUserMomentImageTypeViewHolderListener;

    public UserMomentImageTypeViewHolder(Context mContext, View itemView) {
        super(mContext, itemView);
    }

    /**
     * Points the stub at the image layout and inflates it; a ViewStub can be inflated only once,
     * which is why callers check hasInit first. The grid and its container are stored only when
     * the grid view is found.
     */
    public void initSubView(ViewStub viewStub) {
        if (viewStub == null) {
            throw new IllegalArgumentException("viewStub is null");
        }
        // Set before inflating, so a later updateData never tries to inflate the same stub again.
        hasInit = true;
        viewStub.setLayoutResource(R.layout.item_momentlist_recyclerview_moment_image);
        View subView = viewStub.inflate();
        MultiImageView multiImageView = (MultiImageView) subView.findViewById(R.id.multiImageView);
        LinearLayout linearLayout = (LinearLayout) subView.findViewById(R.id.linearLayout);
        if (multiImageView != null) {
            this.linearLayout = linearLayout;
            this.multiImageView = multiImageView;
        }
    }

    public void updateData(MomentImageListTypeModel momentImageListTypeModel) {
        // Held in a final local so the click listener below captures the moment from this bind.
        final MomentImageListTypeModel momentModel1 = momentImageListTypeModel;
        List<MomentImageTypeModel> momentImageTypeModelList = momentModel1.getMomentImageTypeModelList();

        if (!hasInit) {
            initSubView(imageViewStub);
        }

        showImageViewStub();

        // A null or empty list hides the grid, so no images or taps from an earlier bind remain.
        if (momentImageTypeModelList == null || momentImageTypeModelList.size() == 0) {
            if (multiImageView != null) {
                multiImageView.setVisibility(View.GONE);
            }
            return;
        }

        multiImageView.setVisibility(View.VISIBLE);
        multiImageView.setList(momentImageTypeModelList);

        // The listener is replaced on every bind, so a reused holder's taps refer to the latest
        // model.
        multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Carries the tapped cell's measured on-screen size along with the moment and
                // index; a 300 by 300 cell gives ImageSize(300, 300).
                ImageSize imageSize = new ImageSize(view.getMeasuredWidth(), view.getMeasuredHeight());
                ImagePagerRequire imagePagerRequire = new ImagePagerRequire(momentModel1, position, imageSize);
                // If no listener was set, taps are dropped.
                if (onUserMomentImageTypeViewHolderListener != null) {
                    onUserMomentImageTypeViewHolderListener.startActivityToImagepager(imagePagerRequire);
                }
            }
        });
    }

    // ===========================================================
    // Interface
    // ===========================================================
    public interface OnUserMomentImageTypeViewHolderListener{
        void startActivityToImagepager(ImagePagerRequire imagePagerRequire);
    }
    // ===========================================================
    // Setter & Getter
    // ===========================================================
    public void setOnUserMomentImageTypeViewHolderListener(OnUserMomentImageTypeViewHolderListener onUserMomentImageTypeViewHolderListener) {
        this.onUserMomentImageTypeViewHolderListener = onUserMomentImageTypeViewHolderListener;
    }
}
