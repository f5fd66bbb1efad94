package com.selnevo.support.ui.util;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

/**
 * Short fade and slide animations that show or hide a view. Fading out or sliding out leaves the
 * view INVISIBLE; a slide moves the view by (dx, dy) from its place.
 */
public class ImageFadeUtils {
    private static final int DURATION = 300;

    public static void fadeIn(View view) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(1f).setDuration(DURATION);
    }

    /** Shows bitmap in imageView, fading it in. */
    public static void fadeIn(ImageView imageView, Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
        imageView.setVisibility(View.INVISIBLE);
        fadeIn(imageView);
    }

    public static void fadeOut(final View view) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.animate().alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                view.setAlpha(1f);
            }
        });
    }

    /** Slides view in from (dx, dy) to its place; listener (may be null) hears the end. */
    public static void slideIn(View view, int dx, int dy, final SlideListener listener) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            view.setTranslationX(dx);
            view.setTranslationY(dy);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().translationX(0).translationY(0).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onSlideEnd();
                }
            }
        });
    }

    public static void slideIn(View view, int dx, int dy) {
        slideIn(view, dx, dy, null);
    }

    /**
     * Slides view out by (dx, dy) and hides it; listener (may be null) hears the end. False, and
     * no slide, when the view is not showing.
     */
    public static boolean slideOut(final View view, int dx, int dy, final SlideListener listener) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        view.animate().translationX(dx).translationY(dy).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.INVISIBLE);
                if (listener != null) {
                    listener.onSlideEnd();
                }
            }
        });
        return true;
    }

    public static boolean slideOut(View view, int dx, int dy) {
        return slideOut(view, dx, dy, null);
    }

    public static void show(View view, int dx, int dy) {
        slideIn(view, dx, dy);
    }

    public static void hide(View view, int dx, int dy) {
        slideOut(view, dx, dy);
    }

    public interface SlideListener {
        void onSlideEnd();
    }
}
