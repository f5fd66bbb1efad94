package com.selnevo.amaze.model.cards;

import android.view.View;

/**
 * A row of a festival card list; it holds the views of a card list row.
 */
public class FestivalCardListTiemViewHolder extends CardListItemViewHolder {
    public FestivalCardListTiemViewHolder(View itemView) {
        super(itemView);
    }
}
