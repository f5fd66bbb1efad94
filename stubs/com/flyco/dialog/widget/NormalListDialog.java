// Stand-in for FlycoDialog's com.flyco.dialog.widget.NormalListDialog: a centred dialog listing the
// menu items (DialogMenuItem), reporting clicks to its OnOperItemClickL (show(animStyle), BaseDialog's,
// ends the caller's chain: nothing else shows the dialog).
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.base.BaseListDialog;

import java.util.ArrayList;

public class NormalListDialog extends BaseListDialog {
    private OnOperItemClickL listener;

    public NormalListDialog(Context context, ArrayList<DialogMenuItem> menuItems) {
        super(context, names(menuItems), false);
    }

    private static String[] names(ArrayList<DialogMenuItem> menuItems) {
        if (menuItems == null) {
            return new String[0];
        }
        String[] names = new String[menuItems.size()];
        for (int i = 0; i < names.length; i++) {
            // Only each item's text is kept, so mResId icons never show; FlycoDialog's
            // NormalListDialog draws an item's icon beside its text when the id is non-zero.
            names[i] = menuItems.get(i).mOperName;
        }
        return names;
    }

    public NormalListDialog isTitleShow(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    public NormalListDialog layoutAnimation(LayoutAnimationController animation) {
        this.layoutAnimation = animation;
        return this;
    }

    public void show(int animStyle) {
        show();
        if (getWindow() != null) {
            getWindow().setWindowAnimations(animStyle);
        }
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
