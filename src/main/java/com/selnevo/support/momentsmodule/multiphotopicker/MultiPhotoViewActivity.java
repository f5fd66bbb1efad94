/*
 * Shows images full screen in a swipeable pager, starting at a chosen index, and closes when an
 * image is tapped. The list arrives as an ImageSourceList taken from getExtraData in onCreate. The
 * inner adapter reads that same field for its page count and for each page's URI, so the field
 * must be set before the adapter is attached. Each page is inflated on demand, and its image is
 * loaded through FrescoLoadUtils.
 */
package com.selnevo.support.momentsmodule.multiphotopicker;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.imui.base.IMBaseActivity;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.support.momentsmodule.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiPhotoViewActivity extends IMBaseActivity {

    public static final String INTENT_DATA = "data";

    private ImageSourceList imageSourceList;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private BigImageViewPagerAdapter bigImageViewPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiphotoview);
        ButterKnife.bind(this);
        // If no ImageSourceList comes back, no adapter is attached and the pager stays empty.
        imageSourceList = (ImageSourceList) getExtraData();

        if (imageSourceList != null) {
            bigImageViewPagerAdapter = new BigImageViewPagerAdapter(this);
            viewPager.setAdapter(bigImageViewPagerAdapter);
            // currentIndex defaults to 0, so the pager opens on the first image unless the sender
            // set another index.
            viewPager.setCurrentItem(imageSourceList.getCurrentIndex());
        }

    }

    /**
     * Serializable so the whole list, with its start index, can travel as an activity extra.
     */
    public static class ImageSourceList implements Serializable
    {
        private List<ImageSource> imageSourceList;
        private int currentIndex;

        public ImageSourceList()
        {
            imageSourceList = new ArrayList<>();
        }
        /**
         * Builds a one-image list; currentIndex is left at 0, so that image is shown first.
         */
        public ImageSourceList(ImageSource imageSource)
        {
            imageSourceList = new ArrayList<>();
            imageSourceList.clear();
            imageSourceList.add(imageSource);
        }

        public int getCurrentIndex() {
            return currentIndex;
        }

        public void setCurrentIndex(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        public List<ImageSource> getImageSourceList() {
            return imageSourceList;
        }

        public void setImageSourceList(List<ImageSource> imageSourceList) {
            this.imageSourceList = imageSourceList;
        }

        public static class ImageSource implements Serializable
        {
            private String thumbUriStr;

            public ImageSource(String thumbUriStr) {
                this.thumbUriStr = thumbUriStr;
            }

            public String getThumbUriStr() {
                return thumbUriStr;
            }

            public void setThumbUriStr(String thumbUriStr) {
                this.thumbUriStr = thumbUriStr;
            }
        }
    }
    public class BigImageViewPagerAdapter extends PagerAdapter {
        LayoutInflater mLayoutInflater;

        public BigImageViewPagerAdapter(Context context){
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // The page count is the size of the outer activity's list, read again on every call.
            return imageSourceList.getImageSourceList().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own root view, as returned by instantiateItem, so
            // identity comparison matches a page to its view.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position,
                                Object object) {
            // The root view returned by instantiateItem is removed here, so a page that leaves
            // range is dropped and inflated again when it comes back.
            container.removeView((View) object);
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page is inflated without a parent and then added to the container by hand below,
            // which the pager requires of instantiateItem.
            View itemView = mLayoutInflater.inflate(
                    R.layout.item_pager_image, null, false);
            SimpleDraweeView imageView = (SimpleDraweeView) itemView.findViewById(R.id.image);
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(imageView).setUriStr(imageSourceList.getImageSourceList().get(position).getThumbUriStr()).build();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the image closes the whole viewer, not just the current page.
                    finish();
                }
            });
            container.addView(itemView);
            return itemView;
        }
    }
}
