// Stand-in for AdvancedRecyclerView's com.h6ah4i.android.widget.advrecyclerview.decoration
// .ItemShadowDecorator: draws the nine-patch shadow behind every visible item, grown by the
// nine-patch's padding.
package com.h6ah4i.android.widget.advrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemShadowDecorator extends RecyclerView.ItemDecoration {
    private final NinePatchDrawable shadow;
    private final Rect padding = new Rect();

    public ItemShadowDecorator(NinePatchDrawable shadow) {
        this.shadow = shadow;
        if (shadow != null) {
            shadow.getPadding(padding);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (shadow == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            int left = (int) (child.getLeft() + child.getTranslationX());
            int top = (int) (child.getTop() + child.getTranslationY());
            shadow.setBounds(left - padding.left, top - padding.top,
                    left + child.getWidth() + padding.right, top + child.getHeight() + padding.bottom);
            shadow.draw(c);
        }
    }
}
