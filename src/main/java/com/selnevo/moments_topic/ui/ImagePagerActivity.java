/*
 * Collects the images from one of two intent sources, then shows them in a ViewPager whose adapter
 * reads the activity's imageModels list directly. An ImagePagerRequire wins when it carries a
 * list, and its own position replaces the "position" extra. Otherwise the extra data is used when
 * it is a List. The list is filled once in onCreate, before the adapter is created.
 */
package com.selnevo.moments_topic.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.moments_topic.R;
import com.selnevo.support.momentsmodule.base.MomentBaseActivity;
import com.selnevo.support.momentsmodule.model.entity.ImagePagerRequire;
import com.selnevo.support.momentsmodule.model.entity.MomentImageTypeModel;
import com.selnevo.moments_topic.util.FrescoLoadUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The images of a moment full screen, paged sideways, starting at the one tapped. The images come
 * as an ImagePagerRequire (extra "imagepagerrequire", with its position) or as the navigation's
 * extra data (a List of MomentImageTypeModel, extra "position"); each shows its thumbnail until the
 * full image is loaded. Tapping an image closes the screen.
 */
public class ImagePagerActivity extends MomentBaseActivity {
    public static final String INTENT_POSITION = "position";
    public static final String INTENT_IMAGEPAGERREQUIRE = "imagepagerrequire";

    /**
     * getCount returns this list's size, so changing the list after onCreate without notifying the
     * adapter would leave the pager's page count out of date.
     */
    private List<MomentImageTypeModel> imageModels = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiphotoview);
        // Defaults to 0 when the extra is absent; the ImagePagerRequire branch overwrites it.
        int position = getIntent().getIntExtra(INTENT_POSITION, 0);
        ImagePagerRequire require = (ImagePagerRequire) getIntent().getSerializableExtra(INTENT_IMAGEPAGERREQUIRE);
        Object extra = getExtraData();
        // The require is used only when it also has an image list. If neither source matches, the
        // list stays empty and the pager shows no pages.
        if (require != null && require.getMomentImageListTypeModel() != null) {
            imageModels.addAll(require.getMomentImageListTypeModel().getMomentImageTypeModelList());
            position = require.getPosition();
        } else if (extra instanceof List) {
            // The list is raw, so only MomentImageTypeModel items are kept; for example, [model,
            // "x", model] gives two pages.
            for (Object item : (List) extra) {
                if (item instanceof MomentImageTypeModel) {
                    imageModels.add((MomentImageTypeModel) item);
                }
            }
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new ImagePagerAdapter(this));
        // ViewPager clamps an out-of-range item into its page range, so a position of 5 with three
        // images opens the last one.
        viewPager.setCurrentItem(position);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        ImagePagerAdapter(Context context) {
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return imageModels.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity is the right
            // match.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inflated with attachToRoot false because the adapter must add it to the
            // container itself, which happens below.
            View view = layoutInflater.inflate(R.layout.item_pager_simpleimage, container, false);
            SimpleDraweeView draweeView = (SimpleDraweeView) view.findViewById(R.id.image);
            MomentImageTypeModel imageModel = imageModels.get(position);
            // The thumbnail shows as the low-resolution image until the origin image has loaded.
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(draweeView)
                    .setLowResUriStr(imageModel.getThumbnail())
                    .setUriStr(imageModel.getOrigin())
                    .build();
            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object here is the view that instantiateItem added and returned.
            container.removeView((View) object);
        }
    }
}
