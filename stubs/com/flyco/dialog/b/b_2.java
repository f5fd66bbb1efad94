// Stand-in for FlycoDialog's OnOperItemClickL under its ProGuard name (com.flyco.dialog.b.b_2).
package com.flyco.dialog.b;

import android.view.View;
import android.widget.AdapterView;

public interface b_2 {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
