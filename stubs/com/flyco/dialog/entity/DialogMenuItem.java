// Stand-in for FlycoDialog's com.flyco.dialog.entity.DialogMenuItem: the text (and icon resource id)
// of one list dialog entry.
package com.flyco.dialog.entity;

public class DialogMenuItem {
    public String mOperName;
    public int mResId;

    public DialogMenuItem(String operName, int resId) {
        this.mOperName = operName;
        this.mResId = resId;
    }

    @Override
    public String toString() {
        return mOperName;
    }
}
