/*
 * Lists the cards of a BaseListModel as video tiles, each showing the card's cover thumbnail and
 * name. Every row uses one layout and one holder type, and row p reads the card at index p of
 * cardList.getData(). A tap on the cover image goes to an optional listener as the row position.
 */
package com.selnevo.support.momentsmodule.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.R;
import com.selnevo.support.momentsmodule.model.entity.BaseListModel;
import com.selnevo.support.momentsmodule.model.entity.card.Card;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;

public class SelectFavouriteVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private LayoutInflater mLayoutInflater;
    private Context mContext;
    /**
     * Its getData list is read at each count and bind, so its contents decide the rows.
     */
    private BaseListModel<Card> cardList;

    private OnSelectFavouriteVideoAdapterListener onSelectFavouriteVideoAdapterListener;


    public SelectFavouriteVideoAdapter(Context context, BaseListModel<Card> cardList) {
        this.mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        this.cardList = cardList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = mLayoutInflater.inflate(R.layout.item_selectvideo_video, parent, false);
        ViewHolder_Item viewHolder = new ViewHolder_Item(layout);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int p) {
            ViewHolder_Item holder = (ViewHolder_Item) viewHolder;
            // Loads the cover thumbnail from its URI string; unlike the other image loads in this
            // module, no placeholder drawable is set.
            FrescoLoadUtils.Builder
                    .newBuilderWithDraweeView(holder.simpleDraweeView)
                    .setUriStr(cardList.getData().get(p).getCover().getThumbnail())
                    .build();
            // The card is fetched again by index instead of being held in a local, so both reads
            // see the list as it stands at bind time.
            holder.videoName.setText(cardList.getData().get(p).getName());
            // Only the cover image is clickable; the captured p is the adapter position at bind
            // time and is passed to onClickItem.
            holder.simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onSelectFavouriteVideoAdapterListener != null)
                        onSelectFavouriteVideoAdapterListener.onClickItem(p);
                }
            });
    }

    @Override
    public int getItemCount() {
        return cardList.getData().size();
    }

    public static class ViewHolder_Item extends RecyclerView.ViewHolder {
        @BindView(R.id.headimage)
        SimpleDraweeView simpleDraweeView;
        @BindView(R.id.videoName)
        TextView videoName;

        public ViewHolder_Item(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null silences taps, since each click checks for null
     * first.
     */
    public void setOnSelectFavouriteVideoAdapterListener(OnSelectFavouriteVideoAdapterListener onSelectAmazeVideoAdapterListener) {
        this.onSelectFavouriteVideoAdapterListener = onSelectAmazeVideoAdapterListener;
    }

    public interface OnSelectFavouriteVideoAdapterListener {

        void onClickItem(int position);
    }

}
