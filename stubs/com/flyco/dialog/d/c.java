// Stand-in for FlycoDialog's NormalListDialog under its ProGuard name (com.flyco.dialog.d.c):
// a centred dialog listing the menu items (a.a_2), reporting clicks to its b.b_2 listener
// (a(boolean) = isTitleShow, a(LayoutAnimationController) = layoutAnimation, b(int) = BaseDialog's
// show(animStyle), which ends the caller's chain: nothing else shows the dialog).
package com.flyco.dialog.d;

import android.content.Context;
import android.view.View;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;

import java.util.ArrayList;

public class c extends com.flyco.dialog.widget.base.BaseListDialog {
    private com.flyco.dialog.b.b_2 listener;

    public c(Context context, ArrayList<com.flyco.dialog.a.a_2> menuItems) {
        super(context, names(menuItems), false);
    }

    private static String[] names(ArrayList<com.flyco.dialog.a.a_2> menuItems) {
        if (menuItems == null) {
            return new String[0];
        }
        String[] names = new String[menuItems.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = menuItems.get(i).mOperName;
        }
        return names;
    }

    /** isTitleShow */
    public c a(boolean titleShow) {
        this.titleShow = titleShow;
        return this;
    }

    /** layoutAnimation */
    public c a(LayoutAnimationController animation) {
        this.layoutAnimation = animation;
        return this;
    }

    /** show(animStyle) */
    public void b(int animStyle) {
        show();
        if (getWindow() != null) {
            getWindow().setWindowAnimations(animStyle);
        }
    }

    /** setOnOperItemClickL */
    public void a(com.flyco.dialog.b.b_2 listener) {
        this.listener = listener;
    }

    @Override
    protected void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener != null) {
            listener.onOperItemClick(parent, view, position, id);
        }
    }
}
