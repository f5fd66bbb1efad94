// Stand-in for FlycoDialog's com.flyco.dialog.widget.ActionSheetDialog: a bottom sheet listing the
// items, reporting clicks to its OnOperItemClickL. The animated view argument is kept only.
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseListDialog;

public class ActionSheetDialog extends BaseListDialog {
    private final View animateView;
    private OnOperItemClickL listener;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        super(context, items, true);
        this.animateView = animateView;
        this.cancelText = "取消";
    }

    public ActionSheetDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    /** list background colour */
    public ActionSheetDialog lvBgColor(int color) {
        this.listBackgroundColor = color;
        return this;
    }

    public ActionSheetDialog cancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public ActionSheetDialog layoutAnimation(LayoutAnimationController animation) {
        this.layoutAnimation = animation;
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onOperItemClick(parent, view, position, id);
        }
    }
}
