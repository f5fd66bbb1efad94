/*
 * Feeds a RecyclerView a list that is always framed by two blank spacer rows. The top spacer is
 * sized from the BlankModel; the bottom one is sized by a listener or, without one, by the screen
 * height. Between them sit the TypicalListModel rows, or a single placeholder row when the total
 * count is zero and noneobject[0] is set. Item and placeholder holders come from the
 * OnSlideItemViewHolderTemplateCreation callback, and each bind gives the holder a listener that
 * forwards its events back to that callback. Because the top spacer always exists, data index is
 * adapter position minus one throughout.
 */
package com.selnevo.typicalslideview.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.selnevo.typicalslideview.model.BlankModel;
import com.selnevo.typicalslideview.model.TypicalListModel;
import com.selnevo.typicalslideview.ui.viewholder.BlankViewHolder;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;
import com.selnevo.typicalslideview.util.ViewUtills;

/**
 * O is the item type and N the placeholder type; both are cast from Object without runtime checks.
 */
public class TypicalSlideItemAdapter<O, N> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEMTYPE_HEAD = 1;
    public static final int ITEMTYPE_ITEM = 2;
    public static final int ITEMTYPE_FOOT = 3;
    public static final int ITEMTYPE_NONE = 4;
    public static final float FOOT_BLANK_PER = 10;

    private Context context;//上下文
    private OnSlideItemViewHolderTemplateCreation onSlideItemViewHolderTemplateCreation;//设置item回调
    private OnTypicalSlideItemAdapterListener onTypicalSlideItemAdapterListener;
    /**
     * Source of the top spacer's height, read on every bind of row 0.
     */
    private BlankModel blankModel;
    private TypicalListModel<O> dataList;
    /**
     * Only slot 0 is read: it holds the placeholder object, and null hides the placeholder row, so
     * the array must have at least one slot.
     */
    private Object[] noneobject;

    public TypicalSlideItemAdapter(Context context, BlankModel blankModel, Object[] noneobject, TypicalListModel<O> dataList) {
        this.context = context;
        this.blankModel = blankModel;
        this.noneobject = noneobject;
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Top and bottom spacers share the BlankViewHolder layout; only the height bound later
        // differs.
        if (viewType == ITEMTYPE_HEAD) {
            return BlankViewHolder.createViewHolder(LayoutInflater.from(context), parent);
        } else if (viewType == ITEMTYPE_FOOT) {
            return BlankViewHolder.createViewHolder(LayoutInflater.from(context), parent);
        } else if (viewType == ITEMTYPE_ITEM) {
            // Item and placeholder holders need the callback; without it null is returned.
            if (onSlideItemViewHolderTemplateCreation != null) {
                return onSlideItemViewHolderTemplateCreation.createViewHolder(context, parent);
            }
        } else if (viewType == ITEMTYPE_NONE) {
            if (onSlideItemViewHolderTemplateCreation != null) {
                return onSlideItemViewHolderTemplateCreation.createNoneViewHolder(context, parent);
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == ITEMTYPE_HEAD) {
            BlankViewHolder bottomViewHolader = (BlankViewHolder) holder;
            bottomViewHolader.updateData(blankModel.getHeight());
        } else if (holder.getItemViewType() == ITEMTYPE_FOOT) {
            BlankViewHolder bottomViewHolader = (BlankViewHolder) holder;
            // The listener's height wins, and ViewUtills.getScreenHeight is the fallback when no
            // listener is set.
            if (onTypicalSlideItemAdapterListener != null) {
                bottomViewHolader.updateData(onTypicalSlideItemAdapterListener.getFootBlankHeight());
            } else {
                bottomViewHolader.updateData(ViewUtills.getScreenHeight(context));
            }
        } else if (holder.getItemViewType() == ITEMTYPE_ITEM) {
            // The top spacer is always row 0, so adapter position 1 is data index 0.
            final int currentPosition = position - 1;
            final O itemData = dataList.getData().get(currentPosition);
            // Cast to TypicalItemViewHolder, so createViewHolder and createNoneViewHolder must
            // return that type.
            final TypicalItemViewHolder itemViewHolder = (TypicalItemViewHolder) holder;
            // Built anew on each bind and capturing this bind's itemData; item rows forward only
            // the bottom-view, origin-data and add-to-top events.
            itemViewHolder.setOnTypicalSlideItemViewHolder(new TypicalItemViewHolder.OnTypicalSlideItemViewHolder() {
                @Override
                public void updateNoneData(Object data) {

                }

                @Override
                public void updateHeaderData(Object data) {

                }

                @Override
                public void updateBottomView(Object data) {
                    if (onSlideItemViewHolderTemplateCreation != null) {
                        onSlideItemViewHolderTemplateCreation.updateBottomView(data);
                    }
                }

                @Override
                public void updateItemOriginData(Object data) {
                    if (onSlideItemViewHolderTemplateCreation != null) {
                        // Passes the current data index of the item bound here, so rows shifted
                        // or recycled since binding still report that item.
                        int index = dataList.getData().indexOf(itemData);
                        // indexOf uses equals and returns the first match; if the item has left
                        // the list it returns -1 and the event is dropped.
                        if (index < 0) {
                            return;
                        }
                        onSlideItemViewHolderTemplateCreation.updateOriginData(index, data);
                    }
                }

                @Override
                public void addNewItemDataToTopPosition(Object itemData) {
                    if (onSlideItemViewHolderTemplateCreation != null) {
                        onSlideItemViewHolderTemplateCreation.addNewDataToTopPosition(itemData);
                    }
                }

            });
            itemViewHolder.updateItem(currentPosition, itemData);
        } else if (holder.getItemViewType() == ITEMTYPE_NONE) {

            // Placeholder object; its listener forwards only placeholder updates.
            final N noneData = (N) noneobject[0];
            TypicalItemViewHolder noneViewHolder = (TypicalItemViewHolder) holder;
            noneViewHolder.setOnTypicalSlideItemViewHolder(new TypicalItemViewHolder.OnTypicalSlideItemViewHolder() {
                @Override
                public void updateNoneData(Object data) {
                    if (onSlideItemViewHolderTemplateCreation != null) {
                        onSlideItemViewHolderTemplateCreation.updateNoneData(data);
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
        // Two spacer rows plus the data rows, plus one placeholder when the list is empty and
        // noneobject[0] is set. Example: a total of 4 gives 6 rows, and a total of 0 with a
        // placeholder gives 3.
        int count = dataList.getTotalCount() + 2;
        if (existNoneItem() && dataList.getTotalCount() == 0) {
            count++;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // Example with a total of 4: position 0 is the top spacer, 5 is the bottom spacer and 1 to
        // 4 are items. With a total of 0, any middle position is a placeholder, and getItemCount
        // only creates one when noneobject[0] is set.
        if (position == 0) {
            return ITEMTYPE_HEAD;
        } else if (position == getItemCount() - 1) {
            return ITEMTYPE_FOOT;
        } else {
            if (dataList.getTotalCount() == 0) {
                return ITEMTYPE_NONE;
            }
            return ITEMTYPE_ITEM;
        }
    }

    //根据Adapter position返回实体对象
    public O getItemByAdapterPosition(int adapterPosition) {
        // Null for spacer and placeholder positions and for indexes outside getData().
        if (getItemViewType(adapterPosition) == ITEMTYPE_ITEM) {
            int realDataPosition = adapterPosition - 1;
            if (realDataPosition >= 0 && realDataPosition < dataList.getData().size()) {
                return dataList.getData().get(realDataPosition);
            }
        }
        return null;
    }


    public boolean existNoneItem() {
        if (noneobject[0] != null) {
            return true;
        }
        return false;
    }

    public void setOnTypicalSlideItemAdapterListener(OnTypicalSlideItemAdapterListener onTypicalSlideItemAdapterListener) {
        this.onTypicalSlideItemAdapterListener = onTypicalSlideItemAdapterListener;
    }

    public void setOnSlideItemViewHolderTemplateCreation(OnSlideItemViewHolderTemplateCreation onSlideItemViewHolderTemplateCreation) {
        this.onSlideItemViewHolderTemplateCreation = onSlideItemViewHolderTemplateCreation;
    }

    /**
     * Lets the host size the bottom spacer; it is asked on each bind of that row.
     */
    public interface OnTypicalSlideItemAdapterListener {
        int getFootBlankHeight();
    }

    /**
     * Supplies item and placeholder holders and receives item and placeholder events; its
     * parameters are Object, so no generic typing applies.
     */
    public interface OnSlideItemViewHolderTemplateCreation {

        //创建 Item ViewHolder
        RecyclerView.ViewHolder createViewHolder(Context context, ViewGroup parent);

        //更新Item 底部视图
        void updateBottomView(Object bottomItemData);

        //更新Item 原始数据
        void updateOriginData(int position, Object originalItemData);

        //添加新的数据到最顶部
        void addNewDataToTopPosition(Object itemData);

        //创建None视图
        RecyclerView.ViewHolder createNoneViewHolder(Context context, ViewGroup parent);

        //刷新None视图
        void updateNoneData(Object noneObject);
    }
}
