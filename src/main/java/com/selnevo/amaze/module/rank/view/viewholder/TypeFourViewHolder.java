package com.selnevo.amaze.module.rank.view.viewholder;

import android.view.View;

/**
 * Holder of a fourth discover row type. The discover list builds no such row, so it binds no
 * views.
 */
public class TypeFourViewHolder {

    public TypeFourViewHolder(View view) {
    }
}
