/*
 * Lists friends for selection, either all of them or a filtered search result. For each shown row,
 * showUserInfoListIndex gives an index into userInfoList plus optional highlight ranges, in
 * display order. When the two lists have the same size, every user is shown and each row uses that
 * user's own pinyin header. Otherwise only the first row carries a fixed contacts header. Clicks
 * report the index into userInfoList to the listener.
 */
package com.selnevo.support.accountuimodule.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnevo.support.accountmodule.entity.SimpleUserInfoWithKeywords;
import com.selnevo.support.accountmodule.search.Highlight;
import com.selnevo.support.accountuimodule.R;
import com.selnevo.support.accountuimodule.model.ShowUserInfoIndexModel;
import com.selnevo.support.accountuimodule.ui.viewholder.SingleLineUserViewHolder;

import java.util.List;

public class SelectFriendShowUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;

    private List<SimpleUserInfoWithKeywords> userInfoList;
    private List<ShowUserInfoIndexModel> showUserInfoListIndex;
    private OnSelectFriendAllUserAdapterListener onSelectFriendAllUserAdapterListener;
    /**
     * Applied to each row only during bind, so a change affects rows bound afterwards.
     */
    private int selectionVisible = View.VISIBLE;

    public SelectFriendShowUserAdapter(Context mContext, List<SimpleUserInfoWithKeywords> userInfoList, List<ShowUserInfoIndexModel> showUserInfoListIndex) {
        this.mContext = mContext;
        this.mLayoutInflater = LayoutInflater.from(mContext);
        this.userInfoList = userInfoList;
        this.showUserInfoListIndex = showUserInfoListIndex;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return SingleLineUserViewHolder.createViewHolder(mContext, mLayoutInflater, parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Converts the adapter position into an index into userInfoList; the click handler reports
        // this index, not the position.
        final int currentPositionInAll = showUserInfoListIndex.get(position).getIndex();
        final SimpleUserInfoWithKeywords simpleUserInfoWithKeywords = userInfoList.get(currentPositionInAll);
        SingleLineUserViewHolder singleLineUserViewHolder = (SingleLineUserViewHolder) holder;
        singleLineUserViewHolder.setOnSingleLineUserViewHolderListener(new SingleLineUserViewHolder.OnSingleLineUserViewHolderListener() {
            @Override
            public void clickItem() {
                if (onSelectFriendAllUserAdapterListener != null) {
                    onSelectFriendAllUserAdapterListener.onClickItem(currentPositionInAll);
                }
            }
        });

        boolean visibleFirstChar;
        String pinyin;
        // Equal sizes are taken to mean the full list is shown. For example, 3 matches out of 10
        // friends fall into the else branch, where only position 0 shows the contacts header.
        if (showUserInfoListIndex.size() == userInfoList.size()) {
            visibleFirstChar = simpleUserInfoWithKeywords.isVisibleFirstChar();
            pinyin = simpleUserInfoWithKeywords.getFirstPinyin();
        } else {
            visibleFirstChar = position == 0;
            pinyin = mContext.getString(R.string.selectfriend_contacts);
        }

        String showName = "";
        int start = 0;
        int end = 0;
        // Highlight ranges for this row. Null or empty means there was no search hit, so the plain
        // name is shown with a 0..0 range.
        List<Highlight> showUserInfoChineNameIndexList = showUserInfoListIndex.get(position).getHighlight();
        if (showUserInfoChineNameIndexList != null && showUserInfoChineNameIndexList.size()!=0) {
            boolean isAlias=false;
            // An alias hit sets isAlias, after which any nickname hit is ignored, and an alias hit
            // overwrites an earlier nickname hit. With a nickname hit followed by an alias hit,
            // the alias and its range are shown. If no highlight has either key, showName stays
            // empty with a 0..0 range.
            for (Highlight highlight : showUserInfoChineNameIndexList) {
                if (highlight.getHitKey().equals("nickname")) {
                    if(!isAlias) {
                        showName = simpleUserInfoWithKeywords.getBasicUser().getNickName();
                        start = highlight.getStart();
                        end = highlight.getEnd();
                    }
                } else if (highlight.getHitKey().equals("alias")) {
                    showName = simpleUserInfoWithKeywords.getAlias();
                    start = highlight.getStart();
                    end = highlight.getEnd();
                    isAlias=true;
                }
            }
        }else{
            showName=simpleUserInfoWithKeywords.getNicknameOrAlias();
            start=0;
            end=0;
        }
        singleLineUserViewHolder.updateData(
                simpleUserInfoWithKeywords.isSelected(),
                visibleFirstChar,
                pinyin,
                simpleUserInfoWithKeywords.getBasicUser().getAvatarImage(),
                showName,
                start,
                end);
        // Reapplied on every bind so recycled rows follow the current selectionVisible.
        singleLineUserViewHolder.setSelectionIsVisible(selectionVisible);
    }

    /**
     * Takes a View visibility value; the field starts at View.VISIBLE.
     */
    public void setSelectionVisible(int selectionVisible) {
        this.selectionVisible = selectionVisible;
    }

    @Override
    public int getItemCount() {
        // One row per index entry; an empty index list shows no rows.
        return showUserInfoListIndex.size();
    }

    public void setOnSelectFriendAllUserAdapterListener(OnSelectFriendAllUserAdapterListener onSelectFriendAllUserAdapterListener) {
        this.onSelectFriendAllUserAdapterListener = onSelectFriendAllUserAdapterListener;
    }

    public interface OnSelectFriendAllUserAdapterListener {
        /**
         * Receives an index into userInfoList, not the adapter position.
         */
        void onClickItem(int positiion);
    }
}
