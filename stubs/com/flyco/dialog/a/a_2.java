// Stand-in for FlycoDialog's DialogMenuItem under its ProGuard name (com.flyco.dialog.a.a_2):
// the text (and icon resource id) of one list dialog entry.
package com.flyco.dialog.a;

public class a_2 {
    public String mOperName;
    public int mResId;

    public a_2(String operName, int resId) {
        this.mOperName = operName;
        this.mResId = resId;
    }

    @Override
    public String toString() {
        return mOperName;
    }
}
