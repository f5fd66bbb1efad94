// Stand-in for FlycoDialog's OnBtnClickL under its ProGuard name (com.flyco.dialog.b.a_2).
package com.flyco.dialog.b;

public interface a_2 {
    void onBtnClick();
}
