/*
 * A FrameLayout wraps a ViewPager whose adapter builds each page from imageModelList. A Handler
 * runs playNext, which advances one page with wrap-around and reposts itself. restartPlay cancels
 * any pending post and schedules a new one only while the view is attached and has two or more
 * images. Replacing the list, attaching and detaching all go through that cancel-then-post step,
 * so at most one playNext is waiting. A page tap reports its index to the listener.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.util.FrescoLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that shows its images one after another, moving on every few seconds while it is on
 * screen. An image with a name gets it as a caption. It hides itself while it has no images.
 */
public class OrderPlayImageView extends FrameLayout {
    /**
     * This is both the gap between page changes and the wait before the first change after a
     * restart.
     */
    private static final long PLAY_INTERVAL_MS = 4000;

    private ViewPager viewPager;
    private List<OrderPlayImageViewModel> imageModelList = new ArrayList<>();
    private OnOrderPlayImageViewListener onOrderPlayImageViewListener;
    private Handler handler = new Handler();
    private boolean attached;

    /**
     * Reposts itself after every run, so the cycle continues until removeCallbacks stops it on
     * detach or in restartPlay. With three images, page 2 wraps to (2 + 1) % 3 = 0, with
     * animation.
     */
    private Runnable playNext = new Runnable() {
        @Override
        public void run() {
            if (imageModelList.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % imageModelList.size(), true);
            }
            handler.postDelayed(this, PLAY_INTERVAL_MS);
        }
    };

    public OrderPlayImageView(Context context) {
        super(context);
        init(context);
    }

    public OrderPlayImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new ImagePagerAdapter());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImageModelList(List<OrderPlayImageViewModel> imageModelList) {
        // A null list becomes an empty list, so the size checks in playNext, restartPlay and
        // getCount never see null.
        this.imageModelList = imageModelList != null ? imageModelList : new ArrayList<OrderPlayImageViewModel>();
        // With POSITION_NONE in getItemPosition, this destroys and rebuilds every page from the
        // new list. The jump to page 0 is made without animation.
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        setVisibility(this.imageModelList.isEmpty() ? GONE : VISIBLE);
        // Restarts the timer so the first change comes a full interval after the new list appears.
        restartPlay();
    }

    public void setOnOrderPlayImageViewListener(OnOrderPlayImageViewListener onOrderPlayImageViewListener) {
        this.onOrderPlayImageViewListener = onOrderPlayImageViewListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // attached must be set before restartPlay, which only posts while attached.
        attached = true;
        restartPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // Stops the pending post so the handler does not keep paging a view that is off screen;
        // onAttachedToWindow resumes play.
        handler.removeCallbacks(playNext);
        super.onDetachedFromWindow();
    }

    private void restartPlay() {
        handler.removeCallbacks(playNext);
        if (attached && imageModelList.size() > 1) {
            handler.postDelayed(playNext, PLAY_INTERVAL_MS);
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageModelList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt whenever the list is replaced.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Context context = container.getContext();
            OrderPlayImageViewModel model = imageModelList.get(position);
            FrameLayout page = new FrameLayout(context);
            SimpleDraweeView image = new SimpleDraweeView(context);
            page.addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            // Only the full image is loaded here, with no low-resolution image first.
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(image).setUriStr(model.getImageUrl()).build();
            // A null or empty name means no caption view is added to the page.
            if (!TextUtils.isEmpty(model.getName())) {
                TextView caption = new TextView(context);
                caption.setText(model.getName());
                caption.setTextColor(Color.WHITE);
                // Translucent black behind white text keeps the caption readable over the image;
                // it sits at the bottom of the page.
                caption.setBackgroundColor(0x66000000);
                caption.setPadding(24, 8, 24, 8);
                page.addView(caption, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            }
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onOrderPlayImageViewListener != null) {
                        onOrderPlayImageViewListener.clickItem(position);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * One image of the banner: its caption (empty for none) and its url.
     */
    public static class OrderPlayImageViewModel {
        private String name;
        private String imageUrl;

        public OrderPlayImageViewModel(String name, String imageUrl) {
            this.name = name;
            this.imageUrl = imageUrl;
        }

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }

    public interface OnOrderPlayImageViewListener {
        /**
         * index is the page's position in the list last given to setImageModelList.
         */
        void clickItem(int index);
    }
}
