/*
 * Shows a set of images full screen, one page each in a view pager. onCreate reads an
 * ImageSourceList from the extra data. Only if it is present does onCreate attach the adapter and
 * jump to the list's current index, so with no data the pager has no adapter. The adapter inflates
 * a page per position, loads that entry's thumb URI through the Fresco helper, and closes the
 * activity when the image is tapped. It reads the same imageSourceList field for both page count
 * and content.
 */
package com.selnevo.moments_topic.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.moments_topic.R;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.support.momentsmodule.multiphotopicker.MultiPhotoViewActivity.ImageSourceList;

/**
 * 点击查看大图
 * 支持多图的左右滑动查看
 */
public class MultiPhotoViewActivity extends MomentBaseActivity {

    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;

    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private BigImageViewPagerAdapter bigImageViewPagerAdapter;

    private ImageSourceList imageSourceList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiphotoview);
        ButterKnife.bind(this);

        imageSourceList = (ImageSourceList) getExtraData();

        if (imageSourceList != null) {
            bigImageViewPagerAdapter = new BigImageViewPagerAdapter(this);
            viewPager.setAdapter(bigImageViewPagerAdapter);

            // Set after setAdapter so the index applies to the adapter's pages; for example, index
            // 2 of 5 images opens on the third.
            viewPager.setCurrentItem(imageSourceList.getCurrentIndex());
        }
    }

    public class BigImageViewPagerAdapter extends PagerAdapter {

        LayoutInflater mLayoutInflater;

        public BigImageViewPagerAdapter(Context context) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the view that instantiateItem returned, so removing it undoes the
            // addView done there.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // With a null root and false, no layout params come from a parent; the view is added
            // to container explicitly below and returned as the page key.
            View view = mLayoutInflater.inflate(R.layout.item_pager_simpleimage, null, false);

            SimpleDraweeView draweeView = (SimpleDraweeView) view.findViewById(R.id.image);
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(draweeView)
                    .setUriStr(imageSourceList.getImageSourceList().get(position).getThumbUriStr()).build();

            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MultiPhotoViewActivity.this.finish();
                }
            });

            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return imageSourceList.getImageSourceList().size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }
    }
}
