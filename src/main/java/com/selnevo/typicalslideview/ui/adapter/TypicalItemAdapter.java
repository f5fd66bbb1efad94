/*
 * Feeds a RecyclerView a list built from an optional header row, the rows of a TypicalListModel,
 * and an optional placeholder row that appears only when the model's total count is zero. Non-null
 * entries 0 and 1 of headerAndNoneData switch the two optional rows on, and getItemCount,
 * getItemViewType and onBindViewHolder all apply the same one-row offset when the header exists.
 * View holders are built by the OnItemViewHolderTemplateCreation callback. Each bind hands the
 * holder a listener that forwards its events back to that same callback. The callback is read at
 * creation, bind and event time, so holders can only be created once it has been set.
 */
package com.selnevo.typicalslideview.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

/**
 * H, O and N are the types of the header object, of each list item and of the placeholder object;
 * all three reach this class as Object and are cast without runtime checks.
 */
public class TypicalItemAdapter<H, O, N> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    public static final int ITEMTYPE_HEAD = 1;
    public static final int ITEMTYPE_ITEM = 2;
    public static final int ITEMTYPE_FOOT = 3;
    public static final int ITEMTYPE_NONE = 4;

    private Context context;//上下文
    /**
     * Stored as a raw type, so the H, O and N arguments passed through it are not checked at
     * compile time.
     */
    private OnItemViewHolderTemplateCreation onItemViewHolderTemplateCreation;//设置item回调
    /**
     * Index 0 holds the header object and index 1 the placeholder object; either may be null to
     * drop that row, but the array needs at least two slots because both indexes are read.
     */
    private Object[] headerAndNoneData;
    private TypicalListModel<O> dataList;

    public TypicalItemAdapter(Context context, Object[] headerAndNoneData, TypicalListModel<O> dataList) {
        this.context = context;
        this.headerAndNoneData = headerAndNoneData;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Header, item and placeholder holders all come from the callback; without it, or for any
        // other view type, null is returned.
        if (viewType == ITEMTYPE_HEAD) {
            if (onItemViewHolderTemplateCreation != null) {
                return onItemViewHolderTemplateCreation.createHeadViewHolder(context, parent);
            }
        } else if (viewType == ITEMTYPE_ITEM) {
            if (onItemViewHolderTemplateCreation != null) {
                return onItemViewHolderTemplateCreation.createItemViewHolder(context, parent);
            }
        } else if (viewType == ITEMTYPE_NONE) {
            if (onItemViewHolderTemplateCreation != null) {
                return onItemViewHolderTemplateCreation.createNoneViewHolder(context, parent);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEMTYPE_ITEM) {
            // Shifts past the header row: with a header, adapter position 3 maps to data index 2;
            // without one the index equals the position.
            final int currentPosition = position - (existHeaderItem() ? 1 : 0);
            final O itemData = dataList.getData().get(currentPosition);
            // Item, header and placeholder holders are all cast to TypicalItemViewHolder, so the
            // callback's create methods must return that type.
            final TypicalItemViewHolder itemViewHolder = (TypicalItemViewHolder) holder;
            // A fresh listener is built on each bind and captures this bind's itemData; item rows
            // forward only the bottom-view, origin-data and add-to-top events.
            itemViewHolder.setOnTypicalSlideItemViewHolder(new TypicalItemViewHolder.OnTypicalSlideItemViewHolder() {
                @Override
                public void updateNoneData(Object data) {

                }

                @Override
                public void updateHeaderData(Object data) {

                }

                @Override
                public void updateBottomView(Object data) {
                    if (onItemViewHolderTemplateCreation != null) {
                        onItemViewHolderTemplateCreation.updateBottomView(data);
                    }
                }

                @Override
                public void updateItemOriginData(Object data) {
                    if (onItemViewHolderTemplateCreation != null) {
                        // Passes the current data index of the item bound here, so rows shifted
                        // or recycled since binding still report that item.
                        int index = dataList.getData().indexOf(itemData);
                        // indexOf compares with equals and returns the first match, so an item no
                        // longer in the list yields -1 and nothing is reported, while equal
                        // duplicates report the first one's index.
                        if (index < 0) {
                            return;
                        }
                        onItemViewHolderTemplateCreation.updateItemOriginData(index, data);
                    }
                }

                @Override
                public void addNewItemDataToTopPosition(Object itemData) {
                    if (onItemViewHolderTemplateCreation != null) {
                        onItemViewHolderTemplateCreation.addNewItemDataToTopPosition(itemData);
                    }
                }
            });
            itemViewHolder.updateItem(currentPosition, itemData);
        } else if (holder.getItemViewType() == ITEMTYPE_HEAD) {

            // Unchecked cast: because of erasure, a header object of the wrong type only fails
            // where H is actually used.
            final H headData = (H) headerAndNoneData[0];

            TypicalItemViewHolder headerHolder = (TypicalItemViewHolder) holder;
            // The header listener forwards header and bottom-view events; the other three events
            // are ignored for this row.
            headerHolder.setOnTypicalSlideItemViewHolder(new TypicalItemViewHolder.OnTypicalSlideItemViewHolder() {
                @Override
                public void updateNoneData(Object data) {

                }

                @Override
                public void updateHeaderData(Object data) {
                    if (onItemViewHolderTemplateCreation != null) {
                        onItemViewHolderTemplateCreation.updateHeadData(data);
                    }
                }

                @Override
                public void updateBottomView(Object data) {
                    if (onItemViewHolderTemplateCreation != null) {
                        onItemViewHolderTemplateCreation.updateBottomView(data);
                    }
                }

                @Override
                public void updateItemOriginData(Object data) {

                }

                @Override
                public void addNewItemDataToTopPosition(Object itemData) {

                }
            });
            headerHolder.updateSingle(headData);
        } else if (holder.getItemViewType() == ITEMTYPE_NONE) {

            // Placeholder object from slot 1; its listener forwards only placeholder updates.
            final N noneData = (N) headerAndNoneData[1];
            TypicalItemViewHolder noneViewHolder = (TypicalItemViewHolder) holder;
            noneViewHolder.setOnTypicalSlideItemViewHolder(new TypicalItemViewHolder.OnTypicalSlideItemViewHolder() {
                @Override
                public void updateNoneData(Object data) {
                    if (onItemViewHolderTemplateCreation != null) {
                        onItemViewHolderTemplateCreation.updateNoneData(data);
                    }
                }

                @Override
                public void updateHeaderData(Object data) {

                }

                @Override
                public void updateBottomView(Object data) {

                }

                @Override
                public void updateItemOriginData(Object data) {

                }

                @Override
                public void addNewItemDataToTopPosition(Object itemData) {

                }
            });
            noneViewHolder.updateSingle(noneData);
        }
    }

    @Override
    public int getItemCount() {
        // Example: with a header, a placeholder and a total count of 0 this gives 2 rows, the
        // header at 0 and the placeholder at 1. With a header and a total count of 5 it gives 6,
        // because the placeholder is only counted when the total is zero.
        int count = dataList.getTotalCount();
        if (existHeaderItem()) {
            count++;
        }
        if (existNoneItem() && dataList.getTotalCount() == 0) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // The header, when present, is always position 0. The placeholder, when shown, is the last
        // position. Every other position is an item row. The check inside the header branch gives
        // the same result as the one after it.
        if (existHeaderItem()) {
            if (position == 0) {
                return ITEMTYPE_HEAD;
            } else {
                if (existNoneItem() && position == getItemCount() - 1 && dataList.getTotalCount() == 0) {
                    return ITEMTYPE_NONE;
                }
            }
        }
        if (existNoneItem() && position == getItemCount() - 1 && dataList.getTotalCount() == 0) {
            return ITEMTYPE_NONE;
        }
        return ITEMTYPE_ITEM;
    }

    //根据Adapter position返回实体对象
    public O getItemByAdapterPosition(int adapterPosition) {
        // Returns null for header or placeholder positions and for any index outside the current
        // getData() list.
        if (getItemViewType(adapterPosition) == ITEMTYPE_ITEM) {
            int realDataPosition = adapterPosition - (existHeaderItem() ? 1 : 0);
            if (realDataPosition >= 0 && realDataPosition < dataList.getData().size()) {

                return dataList.getData().get(realDataPosition);
            }
        }
        return null;
    }


    public boolean existHeaderItem() {
        if (headerAndNoneData[0] != null) {
            return true;
        }
        return false;
    }

    public boolean existNoneItem() {
        if (headerAndNoneData[1] != null) {
            return true;
        }
        return false;
    }

    public void setOnItemViewHolderTemplateCreation(OnItemViewHolderTemplateCreation onItemViewHolderTemplateCreation) {
        this.onItemViewHolderTemplateCreation = onItemViewHolderTemplateCreation;
    }

    /**
     * Supplies the three kinds of holders and receives the events raised by bound holders; the
     * adapter calls each update method only after a null check on the stored callback.
     */
    public interface OnItemViewHolderTemplateCreation<H, O, N> {

        //创建Item Head ViewHolder
        RecyclerView.ViewHolder createHeadViewHolder(Context context, ViewGroup parent);

        //刷新Head
        void updateHeadData(H headData);

        //创建 Item ViewHolder
        RecyclerView.ViewHolder createItemViewHolder(Context context, ViewGroup parent);

        //更新Item 底部视图
        void updateBottomView(Object bottomItemData);

        //更新Item原始数据
        void updateItemOriginData(int position, O orignalItemData);

        //添加新的数据到最顶部
        void addNewItemDataToTopPosition(O itemData);

        //创建None视图
        RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent);

        //刷新None视图
        void updateNoneData(N headData);
    }
}
