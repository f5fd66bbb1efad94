// Stand-in for FlycoDialog's NormalDialog under its ProGuard name (com.flyco.dialog.d.b_2); a(b.a_2...)
// is setOnBtnClickL. A button without a listener dismisses the dialog.
package com.flyco.dialog.d;

import android.content.Context;

import com.flyco.dialog.widget.base.BaseAlertDialog;

public class b_2 extends BaseAlertDialog<b_2> {
    private com.flyco.dialog.b.a_2[] listeners = new com.flyco.dialog.b.a_2[0];

    public b_2(Context context) {
        super(context);
    }

    /** setOnBtnClickL */
    public void a(com.flyco.dialog.b.a_2... listeners) {
        this.listeners = listeners == null ? new com.flyco.dialog.b.a_2[0] : listeners;
    }

    @Override
    protected void onButtonClick(int index) {
        if (index < listeners.length && listeners[index] != null) {
            listeners[index].onBtnClick();
        } else {
            dismiss();
        }
    }
}
