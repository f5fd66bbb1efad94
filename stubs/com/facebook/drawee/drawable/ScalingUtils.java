// Stand-in for Fresco's com.facebook.drawee.drawable.ScalingUtils: scale types, each standing for an
// ImageView.ScaleType.
package com.facebook.drawee.drawable;

import android.widget.ImageView;

public class ScalingUtils {
    public interface ScaleType {
        ScaleType FIT_CENTER = new Mapped(ImageView.ScaleType.FIT_CENTER);
        ScaleType CENTER_CROP = new Mapped(ImageView.ScaleType.CENTER_CROP);
    }

    /** Stand-in helper: the ImageView scale type a Fresco scale type stands for (CENTER_CROP if unknown). */
    public static ImageView.ScaleType toImageViewScaleType(ScaleType scaleType) {
        return scaleType instanceof Mapped ? ((Mapped) scaleType).type : ImageView.ScaleType.CENTER_CROP;
    }

    private static final class Mapped implements ScaleType {
        final ImageView.ScaleType type;

        Mapped(ImageView.ScaleType type) {
            this.type = type;
        }

        @Override
        public String toString() {
            return type.name().toLowerCase();
        }
    }
}
