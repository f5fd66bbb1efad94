// Stand-in for FlycoDialog's com.flyco.dialog.listener.OnBtnClickL (button click callback).
package com.flyco.dialog.listener;

public interface OnBtnClickL {
    void onBtnClick();
}
