/*
 * Feeds a RecyclerView that shows one user's profile header followed by their moments, or by a
 * single empty-state row when the moment list is empty. getItemCount, getItemViewType and
 * onBindViewHolder all take positions from the same helpers: the header sits at 0, moments fill 1
 * to n, and the empty row appears at 1 only when n is 0. onCreateViewHolder turns each moment view
 * type into a shared moment view holder. Events from those holders pass through one inner listener
 * to the listener the owner sets, except image-pager requests, which the adapter opens itself.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.base.MomentBaseStartActivityAdapter;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.ImagePagerRequire;
import com.selnevo.support.momentsmodule.model.entity.MomentModel;
import com.selnevo.support.momentsmodule.model.entity.MomentUserInfo;
import com.selnevo.support.momentsmodule.ui.viewholder.UserMomentBaseTypeViewHolder;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;

public class MomentUserListAdapter extends MomentBaseStartActivityAdapter {
    private Context mContext;
    /**
     * 需要一个MomentUserInfo拿到用户信息
     * 封面/头像/昵称/明星认证
     */
    private MomentUserInfo currentUserInfo;
    /**
     * View type ids returned by getItemViewType and dispatched on in onCreateViewHolder, so the
     * header, moment and empty-row values must stay distinct.
     */
    public static final int ITEMTYPE_HEADER = 0;

    /**
     * 需要一个BaseListModel<MomentModel>拿到所有需要展示的moment
     * 类型有:
     * 文字
     * 图片
     * amazevideo
     * 站内转发
     */
    private BaseListModel<MomentModel> momentModelBaseListModel;
    /**
     * Moment view types; onCreateViewHolder maps them in this order to holder codes 100 to 103,
     * and any other value falls back to 100.
     */
    public static final int ITEMTYPE_BASE = 1;
    public static final int ITEMTYPE_IMAGE = 2;
    public static final int ITEMTYPE_AMAZEVIDEO = 3;
    public static final int ITEMTYPE_INNERFORWARD = 4;

    /**
     * Empty-state row, shown only when the moment list has no entries.
     */
    public static final int ITEMTYPE_NONE = 5;
    private LayoutInflater mLayoutInflater;

    /**
     * The list model is kept by reference and read on every count, type and bind call, so its
     * getData list must be non-null, and changes to it need a notify call before they show.
     */
    public MomentUserListAdapter(Context context, MomentUserInfo mcurrentUserInfo, BaseListModel<MomentModel> mMomentModelBaseListModel) {
        mContext = context;
        currentUserInfo = mcurrentUserInfo;
        momentModelBaseListModel = mMomentModelBaseListModel;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    /**
     * 创建ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder baseViewHolder = null;
        View view;
        if (viewType == ITEMTYPE_HEADER) {
            view = mLayoutInflater.inflate(R.layout.item_momentuserlist_recyclerview_header, parent, false);
            baseViewHolder = new ViewHolder_Item_Header(view);
        } else if (viewType == ITEMTYPE_NONE) {
            baseViewHolder = ViewHolder_None.createViewHolder(mContext, parent);
        } else {
            // view holder type codes understood by UserMomentBaseTypeViewHolder
            int type;
            // Example: ITEMTYPE_IMAGE (2) becomes code 101, and an unrecognised view type is
            // treated like plain text and becomes 100.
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
     * Bridges holder events to the owner's listener. Each forward here calls
     * onMomentUserListAdapterListener without a null check, so that listener has to be set before
     * any moment holder reports an event.
     */
    private UserMomentBaseTypeViewHolder.OnUserMomentViewHolderListener onUserMomentViewHolderListener = new UserMomentBaseTypeViewHolder.OnUserMomentViewHolderListener() {
        @Override
        public void changeExpandTextViewStatus(int position, boolean isOpen) {
            onMomentUserListAdapterListener.changeExpandTextViewStatus(position, isOpen);
        }

        @Override
        public void clickUserNameToForward(String leappId) {
            onMomentUserListAdapterListener.clickUserNameToForward(leappId);
        }

        @Override
        public void forwardMoment(int id) {
            onMomentUserListAdapterListener.forwardMoment(id);
        }

        @Override
        public void favouriteMoment(int position, int id) {
            onMomentUserListAdapterListener.favouriteMoment(position, id);
        }

        @Override
        public void unfavouriteMoment(int position, int id) {
            onMomentUserListAdapterListener.unfavouriteMoment(position, id);
        }

        @Override
        public void thumbupMoment(int position, int id) {
            onMomentUserListAdapterListener.thumbupMoment(position, id);
        }

        @Override
        public void unthumbupMoment(int position, int id) {
            onMomentUserListAdapterListener.unthumbupMoment(position, id);
        }

        @Override
        public void clickAmazeVideo(String videoid) {
            onMomentUserListAdapterListener.clickAmazeVideo(videoid);
        }

        @Override
        public void startActivityToImagepager(ImagePagerRequire imagePagerRequire) {
            startActivity(mContext, "moments://imagepager", imagePagerRequire);
        }

        @Override
        public void clickDetailMoment(String momentid) {
            onMomentUserListAdapterListener.clickDetailMoment(momentid);
        }

        @Override
        public void forwardToCommentActivity(String momentid) {
            onMomentUserListAdapterListener.forwardToCommentActivity(momentid);
        }

        @Override
        public void deleteMoment(int position, String momentid) {
            onMomentUserListAdapterListener.deleteMoment(position, momentid);
        }
    };

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header branch: fills the cover, avatar, star badge and name from currentUserInfo, which
        // must be non-null whenever the header is bound.
        if (holder.getItemViewType() == ITEMTYPE_HEADER) {
            Log.v("MomentUserListAdapter", "onBindViewHolder");
            ViewHolder_Item_Header viewHolder = (ViewHolder_Item_Header) holder;
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder.coverSimpleDraweeView)
                    .setUriStr(currentUserInfo.getTimelineCover())
                    .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.momentlist_icon_placeholder_bg))
                    .build();
            // Unlike the moment forwards above, the header click handlers check for a null
            // listener, so taps made before one is set are ignored.
            viewHolder.coverSimpleDraweeView.setOnClickListener(v -> {
                if (onMomentUserListAdapterListener != null) {
                    onMomentUserListAdapterListener.updateMomentCover();
                }
            });

            FrescoLoadUtils.Builder.newBuilderWithDraweeView(viewHolder.simpleDraweeView)
                    .setUriStr(currentUserInfo.getAvatarImage())
                    .setPlaceholderDrawable(ContextCompat.getDrawable(mContext, R.drawable.comment_icon_placeholder_headimage_40dp))
                    .build();

            viewHolder.simpleDraweeView.setOnClickListener(v -> {
                if (onMomentUserListAdapterListener != null) {
                    onMomentUserListAdapterListener.clickUserNameToForward(currentUserInfo.getLeappId());
                }
            });
            // An isStar of 0 hides the star badge; any other value shows it.
            if (currentUserInfo.getIsStar() == 0) {
                viewHolder.headImageStar.setVisibility(View.GONE);
            } else {
                viewHolder.headImageStar.setVisibility(View.VISIBLE);
            }

            String username = currentUserInfo.getNickNameOrAlias();
            // A null name leaves the TextView's current text as it is rather than clearing it.
            if (username != null) {
                viewHolder.username.setText(username);
            }
        } else if (!(holder.getItemViewType() == ITEMTYPE_NONE)) {
            UserMomentBaseTypeViewHolder viewHolder = (UserMomentBaseTypeViewHolder) holder;
            // Adapter positions are offset by the single header row: position 3 maps to data index
            // 2, and the holder receives that list index, not the adapter position.
            int positionOfMomentList = position - getItemCountOfTypeHeader();
            MomentModel momentModel = momentModelBaseListModel.getData().get(positionOfMomentList);
            viewHolder.setOnUserMomentViewHolderListener(onUserMomentViewHolderListener);
            viewHolder.updateBaseData(momentModel, positionOfMomentList);
        }

    }

    @Override
    public int getItemCount() {
        // Header plus moments plus the empty row: 3 moments give 1 + 3 + 0 = 4 rows, and an empty
        // list gives 1 + 0 + 1 = 2.
        return getItemCountOfTypeHeader() + momentModelBaseListModel.getData().size() + getItemCountOfTypeNone();
    }


    @Override
    public int getItemViewType(int position) {
        // Boundaries come from the same helpers as getItemCount. With 3 moments, position 0 is the
        // header and 1 to 3 are moments; the last branch is never reached because
        // getFirstIndexOfTypeNone and getItemCount are both 4.
        if (position < getFirstIndexOfTypeItem()) {
            Log.v("MomentUserListAdapter", "ITEMTYPE_HEADER");
            return ITEMTYPE_HEADER;
        } else if (position < getFirstIndexOfTypeNone()) {
            int positionOfMomentList = position - getItemCountOfTypeHeader();
            MomentModel momentModel = momentModelBaseListModel.getData().get(positionOfMomentList);
            String type = momentModel.getType();
            // A nonzero inner-forward flag wins over the content type. Otherwise "img" and
            // "amaze_video" pick their own types, and every other type string, "text" or not,
            // falls back to the base type.
            if (momentModel.getIsInnerForward() == 0) {
                if (type.equals("img")) {
                    Log.v("MomentUserListAdapter", "ITEMTYPE_IMAGE");
                    return ITEMTYPE_IMAGE;
                } else if (type.equals("amaze_video")) {
                    Log.v("MomentUserListAdapter", "ITEMTYPE_AMAZEVIDEO");
                    return ITEMTYPE_AMAZEVIDEO;
                } else {
                    if (type.equals("text")) {
                        Log.v("MomentUserListAdapter", "ITEMTYPE_BASE");
                        return ITEMTYPE_BASE;
                    } else {
                        Log.v("MomentUserListAdapter", "ITEMTYPE_BASE2");
                        return ITEMTYPE_BASE;
                    }
                }
            } else {
                Log.v("MomentUserListAdapter", "ITEMTYPE_INNERFORWARD");
                return ITEMTYPE_INNERFORWARD;
            }
        } else {
            Log.v("MomentUserListAdapter", "ITEMTYPE_NONE");
            return ITEMTYPE_NONE;
        }
    }

    /**
     * The header always counts as exactly one row, which is the offset subtracted when mapping
     * adapter positions to list indices.
     */
    public int getItemCountOfTypeHeader() {
        int count = 1;
        return count;
    }

    public int getFirstIndexOfTypeHeader() {
        return 0;
    }

    public int getFirstIndexOfTypeItem() {
        return getFirstIndexOfTypeHeader() + getItemCountOfTypeHeader();
    }

    public int getItemCountOfTypeItem() {
        return momentModelBaseListModel.getData().size();
    }

    /**
     * Also the adapter position of the empty row; with an empty list it is 0 + 1 + 0 = 1.
     */
    public int getFirstIndexOfTypeNone() {
        return getFirstIndexOfTypeItem() + getItemCountOfTypeItem();
    }

    /**
     * Returns 1 only for an empty moment list, so the empty row and moment rows never appear
     * together.
     */
    public int getItemCountOfTypeNone() {
        int count = 1;
        if (momentModelBaseListModel.getData().size() != 0) {
            count = 0;
        }
        return count;
    }


    /**
     * Holds the inflated empty-state layout; it binds no fields, and onBindViewHolder leaves it as
     * inflated.
     */
    public static class ViewHolder_None extends RecyclerView.ViewHolder {

        public static ViewHolder_None createViewHolder(Context context, ViewGroup parent) {
            View view = LayoutInflater.from(context)
                    .inflate(R.layout.item_momentuserlist_recyclerview_none, parent, false);
            return new ViewHolder_None(view);
        }

        public ViewHolder_None(View itemView) {
            super(itemView);
        }
    }


    public static class ViewHolder_Item_Header extends RecyclerView.ViewHolder {
        @BindView(R.id.cover)
        SimpleDraweeView coverSimpleDraweeView;
        @BindView(R.id.headimage)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.headimage_star)
        ImageView headImageStar;
        @BindView(R.id.username)
        TextView username;

        /**
         * ButterKnife.bind runs after super, so the four annotated fields are filled from itemView
         * before onBindViewHolder reads them.
         */
        public ViewHolder_Item_Header(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    //接口回调部分
    public interface OnMomentUserListAdapterListener {
        /**
         * Receives the user's leapp id, both from the avatar tap in the header and from moment
         * holders.
         */
        void clickUserNameToForward(String userId);

        void changeExpandTextViewStatus(int position, boolean isOpen);

        void forwardMoment(int id);

        void favouriteMoment(int position, int id);

        void unfavouriteMoment(int position, int id);

        void thumbupMoment(int position, int id);

        void unthumbupMoment(int position, int id);

        void clickAmazeVideo(String videoid);

        /**
         * Fired only by a tap on the header's cover image.
         */
        void updateMomentCover();

        void clickDetailMoment(String momentid);

        void forwardToCommentActivity(String momentid);

        void deleteMoment(int position, String momentid);
    }

    /**
     * Stays null until setOnMomentUserListAdapterListener is called; only the header click
     * handlers tolerate null.
     */
    private OnMomentUserListAdapterListener onMomentUserListAdapterListener;

    public void setOnMomentUserListAdapterListener(OnMomentUserListAdapterListener onMomentUserListAdapterListener) {
        this.onMomentUserListAdapterListener = onMomentUserListAdapterListener;
    }
}
