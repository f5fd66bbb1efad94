/*
 * Shows one row made of an icon, a title and a description, filled from a BlankDoubleLineModel.
 * createViewHolder inflates the row, and the constructor binds the three views through
 * ButterKnife. Both updateSingle and updateItem end in updateData, which writes all three views at
 * once. The nested model only carries the drawable and the two strings.
 */
package com.selnevo.moments_topic.ui.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnevo.moments_topic.R;
import com.selnevo.moments_topic.R2;
import com.selnevo.typicalslideview.ui.viewholder.TypicalItemViewHolder;

public class BlankDoubleLineViewHolder extends TypicalItemViewHolder<BlankDoubleLineViewHolder.BlankDoubleLineModel>{

    @BindView(R2.id.icon)
    ImageView icon;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.description)
    TextView description;


    private Context mContext;

    public BlankDoubleLineViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        // Binding must happen here, before any update call, because updateData writes straight
        // into the bound fields.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void updateSingle(BlankDoubleLineModel position) {
        // This row does not depend on its position, so a single update is an updateItem at index
        // 0.
        updateItem(0, position);
    }

    @Override
    public void updateItem(int i, BlankDoubleLineModel model) {
        // The index i is ignored. The row content comes only from the model's three values.
        updateData(model.getDrawable(), model.getTitle(), model.getDescription());
    }

    public static BlankDoubleLineViewHolder createViewHolder(Context context, ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to its
        // parent.
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_fragment_blank_double_hint, parent, false);
        return new BlankDoubleLineViewHolder(context, itemView);
    }

    public void updateData(Drawable drawable, String iconTitle, String iconDescription) {
        icon.setImageDrawable(drawable);
        title.setText(iconTitle);
        description.setText(iconDescription);
    }

    public static class BlankDoubleLineModel {
        private Drawable drawable;
        private String title;
        private String description;

        /**
         * The two-argument form stores an empty description. updateData then shows empty text
         * rather than receiving null.
         */
        public BlankDoubleLineModel(Drawable drawable, String title) {
            this(drawable, title, "");
        }

        public BlankDoubleLineModel(Drawable drawable, String title, String description) {
            this.drawable = drawable;
            this.title = title;
            this.description = description;
        }

        public Drawable getDrawable() {
            return drawable;
        }

        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
