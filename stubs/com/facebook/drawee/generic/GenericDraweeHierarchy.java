// Stand-in for Fresco's com.facebook.drawee.generic.GenericDraweeHierarchy; extends its ProGuard twin
// e.a_2 (whose a(int)/b(Drawable) callers use on this name too).
package com.facebook.drawee.generic;

import com.facebook.drawee.drawable.ScalingUtils;

public class GenericDraweeHierarchy extends com.facebook.drawee.e.a_2 {
    public GenericDraweeHierarchy() {
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        a(scaleType);
    }
}
