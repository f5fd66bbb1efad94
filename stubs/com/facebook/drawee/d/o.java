// Stand-in for Fresco's ScalingUtils under its ProGuard name (com.facebook.drawee.d.o): o.b is
// ScaleType (g_3 = CENTER_CROP); o.b_2 is the second spelling of ScaleType, a subtype of o.b
// (c_3 = FIT_CENTER). Constants are the real-named ScalingUtils.ScaleType ones.
package com.facebook.drawee.d;

import com.facebook.drawee.drawable.ScalingUtils;

public class o {
    public interface b {
        ScalingUtils.ScaleType g_3 = ScalingUtils.ScaleType.CENTER_CROP;
    }

    public static abstract class b_2 implements b {
        public static final ScalingUtils.ScaleType c_3 = ScalingUtils.ScaleType.FIT_CENTER;
    }
}
