/*
 * Feeds a RecyclerView that lists the moments a user has collected, or one blank placeholder row
 * when that list is empty. There is no header, so adapter positions map directly to list indices,
 * and getItemCount, getItemViewType and onBindViewHolder all decide the empty case from the list
 * size. Moment rows reuse the shared moment holder with its delete control hidden. Holder events
 * are forwarded to the owner's listener, except image-pager requests, which the adapter opens
 * itself, and delete requests, which it ignores.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.MomentBaseStartActivityAdapter;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.ImagePagerRequire;
import com.selnevo.support.momentsmodule.model.entity.MomentModel;
import com.selnevo.support.momentsmodule.ui.viewholder.BlankDoubleLineViewHolder;
import com.selnevo.support.momentsmodule.ui.viewholder.UserMomentBaseTypeViewHolder;

public class MyCollectionMomentsAdapter extends MomentBaseStartActivityAdapter {

    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private BaseListModel<MomentModel> momentModelBaseListModel;

    /**
     * Unlike MomentUserListAdapter, the empty row is view type 0 here, while moment types 1 to 4
     * keep the same numbering.
     */
    public static final int ITEMTYPE_NONE = 0;
    public static final int ITEMTYPE_BASE = 1;
    public static final int ITEMTYPE_IMAGE = 2;
    public static final int ITEMTYPE_AMAZEVIDEO = 3;
    public static final int ITEMTYPE_INNERFORWARD = 4;


    public MyCollectionMomentsAdapter(Context context, BaseListModel<MomentModel> mMomentModelBaseListModel) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        momentModelBaseListModel = mMomentModelBaseListModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseViewHolder = null;
        if (viewType == ITEMTYPE_NONE) {
            baseViewHolder = BlankDoubleLineViewHolder.createViewHolder(mContext, parent);
        } else {
            // view holder type codes understood by UserMomentBaseTypeViewHolder
            int type;
            // Same mapping to holder codes as the user list: for example, ITEMTYPE_AMAZEVIDEO (3)
            // becomes 102, and anything unrecognised becomes 100.
            switch (viewType) {
                case ITEMTYPE_BASE:
                    type = 100;
                    break;
                case ITEMTYPE_IMAGE:
                    type = 101;
                    break;
                case ITEMTYPE_AMAZEVIDEO:
                    type = 102;
                    break;
                case ITEMTYPE_INNERFORWARD:
                    type = 103;
                    break;
                default:
                    type = 100;
                    break;
            }
            baseViewHolder = UserMomentBaseTypeViewHolder.createViewHolder(mContext, parent, type);
        }
        return baseViewHolder;
    }


    /**
     * Each forward calls onMyCollectionMomentsAdapterListener without a null check, so it must be
     * set before a moment holder reports an event.
     */
    private UserMomentBaseTypeViewHolder.OnUserMomentViewHolderListener onUserMomentViewHolderListener = new UserMomentBaseTypeViewHolder.OnUserMomentViewHolderListener() {
        @Override
        public void changeExpandTextViewStatus(int position, boolean isOpen) {
            onMyCollectionMomentsAdapterListener.changeExpandTextViewStatus(position, isOpen);

        }

        @Override
        public void clickUserNameToForward(String leappId) {
            onMyCollectionMomentsAdapterListener.clickUserNameToForward(leappId);
        }

        @Override
        public void forwardMoment(int id) {
            onMyCollectionMomentsAdapterListener.forwardMoment(id);
        }

        @Override
        public void favouriteMoment(int position, int id) {
            onMyCollectionMomentsAdapterListener.favouriteMoment(position, id);
        }

        @Override
        public void unfavouriteMoment(int position, int id) {
            onMyCollectionMomentsAdapterListener.unfavouriteMoment(position, id);
        }

        @Override
        public void thumbupMoment(int position, int id) {
            onMyCollectionMomentsAdapterListener.thumbupMoment(position, id);
        }

        @Override
        public void unthumbupMoment(int position, int id) {
            onMyCollectionMomentsAdapterListener.unthumbupMoment(position, id);
        }

        @Override
        public void clickAmazeVideo(String videoid) {
            onMyCollectionMomentsAdapterListener.clickAmazeVideo(videoid);
        }

        @Override
        public void startActivityToImagepager(ImagePagerRequire imagePagerRequire) {
            startActivity(mContext, "moments://imagepager", imagePagerRequire);
        }

        @Override
        public void clickDetailMoment(String momentid) {
            onMyCollectionMomentsAdapterListener.clickDetailMoment(momentid);
        }

        @Override
        public void forwardToCommentActivity(String momentid) {
            onMyCollectionMomentsAdapterListener.forwardToCommentActivity(momentid);
        }

        // Delete requests are dropped: the listener interface has no delete callback, and the
        // delete control is hidden on every bound moment row.
        @Override
        public void deleteMoment(int position, String momentid) {

        }
    };

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder row is filled on each bind with the collection drawable and the title
        // and hint strings.
        if ((holder.getItemViewType() == ITEMTYPE_NONE)) {
            BlankDoubleLineViewHolder viewHolder = (BlankDoubleLineViewHolder) holder;
            viewHolder.updateData(ContextCompat.getDrawable(mContext, R.drawable.blank_collection)
                    , mContext.getString(R.string.blank_collect_moment)
                    , mContext.getString(R.string.blank_collect_moment_hint));
        } else {
            UserMomentBaseTypeViewHolder viewHolder = (UserMomentBaseTypeViewHolder) holder;
            // There is no header here, so position is used directly as the list index and is also
            // what the holder receives.
            MomentModel momentModel = momentModelBaseListModel.getData().get(position);
            viewHolder.setOnUserMomentViewHolderListener(onUserMomentViewHolderListener);
            viewHolder.updateBaseData(momentModel, position);
            // Runs after updateBaseData so that hiding the delete control is the last visibility
            // change applied to the recycled holder.
            viewHolder.setDeleteVisible(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With a non-empty list every position is a moment. A nonzero inner-forward flag takes
        // precedence, then "img" and "amaze_video" get their own types, and all other type strings
        // fall back to the base type.
        if (getItemCountOfTypeNone() == 0) {
            MomentModel momentModel = momentModelBaseListModel.getData().get(position);
            String type = momentModel.getType();
            if (momentModel.getIsInnerForward() == 0) {
                if (type.equals("img")) {
                    return ITEMTYPE_IMAGE;
                } else if (type.equals("amaze_video")) {
                    return ITEMTYPE_AMAZEVIDEO;
                } else {
                    if (type.equals("text")) {
                        return ITEMTYPE_BASE;
                    } else {
                        return ITEMTYPE_BASE;
                    }
                }
            } else {
                return ITEMTYPE_INNERFORWARD;
            }
        } else {
            // Reached only for an empty list, where position 0 is the single placeholder row.
            return ITEMTYPE_NONE;
        }
    }


    @Override
    public int getItemCount() {
        // Example: 5 collected moments give 5 + 0 = 5 rows, and an empty list gives 0 + 1 = 1.
        return momentModelBaseListModel.getData().size() + getItemCountOfTypeNone();
    }


    /**
     * Returns 1 only when the list is empty, so the placeholder never shares the list with
     * moments.
     */
    public int getItemCountOfTypeNone() {
        int count = 0;
        if (momentModelBaseListModel.getData().size() == 0) {
            count = 1;
        }
        return count;
    }

    //接口回调部分
    public interface OnMyCollectionMomentsAdapterListener {
        /**
         * Compared with the user list listener, this one lacks deleteMoment and updateMomentCover;
         * this adapter raises neither.
         */
        void clickUserNameToForward(String userId);

        void changeExpandTextViewStatus(int position, boolean isOpen);

        void forwardMoment(int id);

        void favouriteMoment(int position, int id);

        void unfavouriteMoment(int position, int id);

        void thumbupMoment(int position, int id);

        void unthumbupMoment(int position, int id);

        void clickAmazeVideo(String videoid);

        void clickDetailMoment(String momentid);

        void forwardToCommentActivity(String momentid);
    }

    /**
     * Null until the setter runs; nothing in this class checks it before forwarding.
     */
    private OnMyCollectionMomentsAdapterListener onMyCollectionMomentsAdapterListener;

    public void setOnMyCollectionMomentsAdapterListener(OnMyCollectionMomentsAdapterListener onMyCollectionMomentsAdapterListener) {
        this.onMyCollectionMomentsAdapterListener = onMyCollectionMomentsAdapterListener;
    }
}
