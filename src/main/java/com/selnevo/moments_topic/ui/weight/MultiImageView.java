/*
 * Lays out a post's images as one large square or as a grid of square thumbnails, three per row,
 * except that four images form two rows of two. The grid sizes depend on MAX_WIDTH, a width shared
 * by every instance and learned in onMeasure. Until that width is known, initViews only adds a
 * placeholder child to force a measure pass, and onMeasure then calls setList again to build the
 * real layout. setList derives the cell size, initImageLayoutParams turns it into LayoutParams,
 * and initViews builds the row layouts and image views. A tap reports the image position to an
 * OnItemClickListener, and further taps are ignored for 500 ms.
 */
package com.selnevo.moments_topic.ui.weight;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selnevo.support.momentsmodule.model.entity.MomentImageTypeModel;
import com.selnevo.typicalslideview.util.ViewUtills;
import com.selnevo.support.accountuimodule.util.FrescoLoadUtils;

import java.util.List;

public class MultiImageView extends LinearLayout {
    //图片区域的最大宽度,在onMeasure中测量得出
    public static int MAX_WIDTH = 0;
    //照片列表
    private List<MomentImageTypeModel> momentImageTypeModelList;
    private int pxOneMaxWandH; // 单张图允许的最大宽高
    private int pxMoreWandH = 0;// 多张图的宽高
    /**
     * Field initializers run after the super constructor, so getContext() is already available
     * here.
     */
    private int pxImagePadding = ViewUtills.dip2px(getContext(), 2);// 图片间的间隔

    /**
     * Reassigned for each list in initViews; createImageView reads it to choose the first-column
     * params, so it must be set before the images are created.
     */
    private int MAX_PER_ROW_COUNT = 3;// 每行显示最大数

    private LinearLayout.LayoutParams onePicParam;
    private LinearLayout.LayoutParams moreParam;
    private LinearLayout.LayoutParams moreParamColumnFirst;
    private LinearLayout.LayoutParams rowParam = null;
    private OnItemClickListener onItemClickListener;

    /**
     * Set while a click is being handled and cleared 500 ms later; it is shared by every image in
     * this view.
     */
    private boolean isLaunching;
    private Handler mHandler = new Handler();

    public MultiImageView(Context context) {
        super(context);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MultiImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setList(List<MomentImageTypeModel> lists) {
        // A null or empty list only hides the view and keeps the previous list.
        if (lists == null || lists.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            momentImageTypeModelList = lists;

            // Sizes and params are computed only once the width is known; otherwise initViews just
            // adds the placeholder. For example, MAX_WIDTH 306px with a 3px gap gives cells of
            // (306 - 6) / 3 = 100px.
            if (MAX_WIDTH > 0) {
                // 作为一个宫格,索性设为正方形
                pxMoreWandH = (MAX_WIDTH - pxImagePadding * 2) / 3;
                pxOneMaxWandH = MAX_WIDTH * 2 / 3;// 最大2/3

                initImageLayoutParams();
            }
            initViews();
        }
    }

    public void initImageLayoutParams() {
        onePicParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        moreParamColumnFirst = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
        moreParam = new LinearLayout.LayoutParams(pxMoreWandH, pxMoreWandH);
        // Cells after the first in a row get a left margin equal to the gap, so a full row of
        // three spans three cells plus two gaps.
        moreParam.setMargins(pxImagePadding, 0, 0, 0);

        // onMeasure checks whether rowParam is null to tell whether these params have been built
        // yet.
        rowParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    /**
     * 根据imageView的数量初始化不同的View布局,还要为每一个View作点击效果
     */
    public void initViews() {
        setOrientation(VERTICAL);
        // Clearing first makes repeated calls rebuild the layout instead of appending to it.
        removeAllViews();
        if (MAX_WIDTH == 0) {
            // The placeholder disappears when onMeasure calls setList, because its initViews
            // starts with removeAllViews.
            addView(new View(getContext()));// 为了触发onMeasure()来测量MultiImageView的最大宽度，measure后移除该view
            return;
        }

        //空数据无需进行下面操作
        if (momentImageTypeModelList == null || momentImageTypeModelList.size() == 0) {
            return;
        }
        // A single image gets its own size instead of a grid cell.
        if (momentImageTypeModelList.size() == 1) {
            addView(createImageView(0, false));
        } else {
            int allCount = momentImageTypeModelList.size();
            // 这里知道一行应该显示几张图
            if (allCount == 4) {
                // Four images form a 2x2 grid instead of a row of 3 plus a row of 1.
                MAX_PER_ROW_COUNT = 2;
            } else {
                MAX_PER_ROW_COUNT = 3;
            }
            // Ceiling division: 7 images at 3 per row give 7/3 = 2, plus 1 for the remainder, so 3
            // rows.
            int rowCount = allCount / MAX_PER_ROW_COUNT + (allCount % MAX_PER_ROW_COUNT > 0 ? 1 : 0);// 行数

            // 处理行与行之间的间隔
            for (int rowCursor = 0; rowCursor < rowCount; rowCursor++) {
                // 每行一个LinearLayout
                LinearLayout rowLayout = new LinearLayout(getContext());
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                rowLayout.setLayoutParams(rowParam);
                // Rows after the first get top padding equal to the gap between images.
                if (rowCursor != 0) {
                    rowLayout.setPadding(0, pxImagePadding, 0, 0);
                }
                // 每行的照片数
                int columnCount = allCount % MAX_PER_ROW_COUNT == 0 ? MAX_PER_ROW_COUNT : allCount % MAX_PER_ROW_COUNT;// 每行的列数
                // Only the last row can be short. With 7 images the remainder is 1, so rows 0 and
                // 1 hold 3 images and row 2 holds 1; with no remainder every row is full.
                if (rowCursor != rowCount - 1) {
                    columnCount = MAX_PER_ROW_COUNT;
                }
                addView(rowLayout);
                // The row offset maps a cell to its list index; for example, row 2, column 0 at 3
                // per row is image 6.
                int rowOffset = rowCursor * MAX_PER_ROW_COUNT;// 行偏移
                for (int columnCursor = 0; columnCursor < columnCount; columnCursor++) {
                    rowLayout.addView(createImageView(columnCursor + rowOffset, true));
                }
            }
        }


    }

    private SimpleDraweeView createImageView(final int position, boolean isMultiImage) {
        MomentImageTypeModel imageModel = momentImageTypeModelList.get(position);
        SimpleDraweeView imageView = new SimpleDraweeView(getContext());
        if (isMultiImage) {
            // position % MAX_PER_ROW_COUNT is 0 for the first cell of each row, and that cell gets
            // no left margin; with 2 per row this means positions 0 and 2.
            imageView.setLayoutParams(position % MAX_PER_ROW_COUNT == 0 ? moreParamColumnFirst : moreParam);
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(imageView).setTargetWidth(300).setTargetHeight(300).setUriStr(imageModel.getThumbnail()).build();
        } else {
            // The width is two cells plus one gap, for example 2*100 + 3 = 203px, and the height
            // follows from the aspect ratio of 1 set next.
            imageView.setLayoutParams(new ViewGroup.LayoutParams(pxMoreWandH * 2 + pxImagePadding, ViewGroup.LayoutParams.WRAP_CONTENT));
            imageView.setAspectRatio(1);
            FrescoLoadUtils.Builder.newBuilderWithDraweeView(imageView).setUriStr(imageModel.getThumbnail()).setTargetHeight(400).setTargetWidth(400).build();
        }

        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click is dropped when no listener is set or when it comes within 500 ms of the
                // previous handled click.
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
        // MAX_WIDTH is static, so the width is measured once for all instances. Later views lay
        // out directly in setList; one that got its list before the width was known (no params
        // yet) is rebuilt here.
        if (MAX_WIDTH == 0) {
            int width = measureWidth(widthMeasureSpec);
            if (width > 0) {
                // Padding is subtracted so MAX_WIDTH is the content width the grid may fill.
                MAX_WIDTH = width - this.getPaddingLeft() - this.getPaddingRight();
                if (momentImageTypeModelList != null && momentImageTypeModelList.size() > 0) {
                    setList(momentImageTypeModelList);
                }
            }
        } else if (rowParam == null && momentImageTypeModelList != null && momentImageTypeModelList.size() > 0) {
            setList(momentImageTypeModelList);
        }
        // The children are still measured normally after any rebuild.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Determines the width of this view
     *
     * @param measureSpec A measureSpec packed into an int
     * @return The width of the view, honoring constraints from measureSpec
     */
    private int measureWidth(int measureSpec) {
        // An UNSPECIFIED spec matches neither branch and yields 0, so MAX_WIDTH stays unknown and
        // the placeholder remains until a bounded measure arrives.
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = specSize;
        }

        return result;
    }

    /**
     * Each image's click handler reads this field at tap time, so it can be set before or after
     * setList.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
