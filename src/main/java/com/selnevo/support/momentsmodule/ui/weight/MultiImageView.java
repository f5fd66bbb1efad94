package com.selnevo.support.momentsmodule.ui.weight;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.model.entity.MomentImageTypeModel;
import com.selnevo.support.momentsmodule.util.FrescoLoadUtils;
import com.selnevo.typicalslideview.util.ViewUtills;

import java.util.List;

/**
 * The imageView holder on moment list holder
 */
public class MultiImageView extends LinearLayout {
    /**
     * The  imageView width of moment list ,real width need to be set later .
     */
    public static int MAX_WIDTH = 0;
    /**
     * height and width of per Image item,need to been init
     */
    private int pxOneMaxWandH, pxMoreWandH;
    /**
     * These are only built once MAX_WIDTH > 0.
     */
    private LinearLayout.LayoutParams onePicParam, moreParamColumnFirst, moreParam;
    private LinearLayout.LayoutParams rowParam;
    /**
     * the Image item's padding
     */
    private int pxImagePadding = ViewUtills.dip2px(getContext(), 2);
    /**
     * initViews resets this to 2 for exactly four images and 3 otherwise. createImageView reads it
     * for the first-column check, so it must be set before images are created.
     */
    private int MAX_PER_ROW_COUNT = 3;// The maxcount of per row
    private Handler mHandler = new Handler();
    private List<MomentImageTypeModel> momentImageTypeModelList;
    private OnItemClickListener onItemClickListener;

    private boolean isLaunching;

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Set input momentImageTypeModelList and layout
     */
    public void setList(List<MomentImageTypeModel> momentImageTypeModelList) {
        this.momentImageTypeModelList = momentImageTypeModelList;
        // For example, MAX_WIDTH 306 with 3px padding gives cells of (306 - 6) / 3 = 100px, and a
        // one-image limit of 204px.
        if (MAX_WIDTH > 0) {
            pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3; //calculate the width of the image item
            pxOneMaxWandH = MAX_WIDTH * 2 / 3; //calculate one image max width ,so as to adjust the scale later
            initImageLayoutParams();
        }
        initViews();
    }

    /**
     * init the image and row layout params
     */
    public void initImageLayoutParams() {
        onePicParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        moreParamColumnFirst = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
        moreParam = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
        moreParam.setMargins(pxImagePadding, 0, 0, 0);

        rowParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * layout MultiImageView,if a picture ,the picture zoom to width;if Image more than one, the image scale is 1 ,
     * and use gridLayout column should be 2 or 3 depend on picture count
     */
    public void initViews() {
        this.setOrientation(VERTICAL);
        this.removeAllViews();
        // Until a width is known, an empty placeholder view is added. onMeasure later calls
        // setList again to build the real grid.
        if (MAX_WIDTH == 0) {//To solve the different screen the width is not zero
            addView(new View(getContext()));
            return;
        }
        if (momentImageTypeModelList == null || momentImageTypeModelList.size() == 0) {
            return;
        }

        if (momentImageTypeModelList.size() == 1) {    //use column layout only one picture
            addView(createImageView(0, false));
        } else { // use grade layout two or more pictures
            int allCount = momentImageTypeModelList.size();
            if (allCount == 4) {
                MAX_PER_ROW_COUNT = 2;  //  if picture count is four  ,set the row grid is two
            } else {
                MAX_PER_ROW_COUNT = 3;
            }
            // This is ceiling division. Five images give 5 / 3 + 1 = 2 rows, and four images give
            // 2 rows of 2.
            int rowCount = allCount / MAX_PER_ROW_COUNT
                    + (allCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);   //calculate the  grade's row of the picture

            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowParam);
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0); //the row layout padding
                }
                // Only the last row may hold fewer than a full row. Five images give a last row of
                // 2; six give 3.
                int colCount = allCount % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT : allCount
                        % MAX_PER_ROW_COUNT;// the latest row col not only has MAX_PEK_ROW_COUNT
                if (rowCursor != rowCount - 1) {
                    colCount = MAX_PER_ROW_COUNT;
                }
                addView(rowLayout);
                int position = rowCursor * MAX_PER_ROW_COUNT;
                for (int colCursor = 0; colCursor < colCount; colCursor++) {
                    rowLayout.addView(createImageView(position + colCursor, true));
                }
            }
        }
    }

    private SimpleDraweeView createImageView(final int position, boolean isMultiImage) {
        final MomentImageTypeModel imageTypeModel = momentImageTypeModelList.get(position);
        SimpleDraweeView imageView = new SimpleDraweeView(getContext());
        if (isMultiImage) {
            // The first column gets no left margin, so gaps appear only between images.
            imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParamColumnFirst : moreParam);
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(imageView).setTargetWidth(300).setTargetHeight(300).setUriStr(imageTypeModel.getThumbnail()).build();
        } else {
            // A single image is 245dp wide, and an aspect ratio of 1 makes it square.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewUtills.dip2px(getContext(), 245), LayoutParams
                    .WRAP_CONTENT));
            imageView.setAspectRatio((float) 1);   //one picture with and height scale is 1
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(imageView).setUriStr(imageTypeModel.getThumbnail()).setTargetHeight(400).setTargetWidth(400).build();
        }
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // After one click, further clicks on any image of this view are ignored for 500
                // ms.
                if (onItemClickListener != null && !isLaunching) {
                    isLaunching = true;
                    onItemClickListener.onItemClick(v, position);
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            isLaunching = false;
                        }
                    }, 500);
                }
            }
        });
        return imageView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MAX_WIDTH is static, so the first instance measured with a usable width sets it for
        // every instance, and later measures skip this block.
        if (MAX_WIDTH == 0) { // the MAX_WIDTH ensure the justt run one time
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                MAX_WIDTH = width;
                if (momentImageTypeModelList != null && momentImageTypeModelList.size() > 0) {
                    setList(momentImageTypeModelList);
                }
            }
        } else if (rowParam == null && momentImageTypeModelList != null && momentImageTypeModelList.size() > 0) {
            setList(momentImageTypeModelList);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Determine the linearLayout width
     */
    private int measureWidth(int widthMeasureSpec) {
        int specModel = MeasureSpec.getMode(widthMeasureSpec);
        int length = MeasureSpec.getSize(widthMeasureSpec);
        // UNSPECIFIED gives 0; AT_MOST and EXACTLY keep the spec's size.
        switch (specModel) {
            case MeasureSpec.UNSPECIFIED: {
                length = 0;
            }
            break;
            case MeasureSpec.EXACTLY:
                break;
        }
        return length;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
