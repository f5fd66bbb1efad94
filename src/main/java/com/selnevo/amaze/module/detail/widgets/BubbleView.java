/*
 * Floats drawables upward from a point inside this layout, one new ImageView per bubble, each
 * moved along a random cubic Bezier path while it fades and scales. scheduleBubble fires
 * launchBubble on a timer on the main thread. launchBubble jitters the point, adds the view and
 * starts four animators together. The path animator from createPathAnimator drives translation
 * through BezierEvaluator and removes the view when it ends. The fluent setters change the shared
 * fields that later launches read, so they affect only bubbles started after the call.
 */
package com.selnevo.amaze.module.detail.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.Observable;

public class BubbleView extends RelativeLayout {
    private List<Drawable> drawables = new ArrayList<>();
    /**
     * Field initializers run after the RelativeLayout constructor, so dp can already read
     * resources here.
     */
    private int itemWidth = dp(16);
    private int itemHeight = dp(16);
    private int maxHeartNum = 8;
    private int minHeartNum = 2;

    private int duration = 4000;
    private int startYOffset = 200;
    private int swayDistance=60;
    private float endScale = 1.0f;
    private float startScale=1.0f;

    private int delay = 200;

    public BubbleView(Context context) {
        super(context);
    }

    public BubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BubbleView setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public BubbleView setStartYOffset(int startYOffset) {
        this.startYOffset = startYOffset;
        return this;
    }

    public BubbleView setSwayDistance(int swayDistance) {
        this.swayDistance = swayDistance;
        return this;
    }

    public BubbleView setScale(float endScale,float startScale) {
        this.endScale = endScale;
        this.startScale=startScale;
        return this;
    }

    public BubbleView setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public void setMaxHeartNum(int maxHeartNum) {
        this.maxHeartNum = maxHeartNum;
    }

    public void setMinHeartNum(int minHeartNum) {
        this.minHeartNum = minHeartNum;
    }

    public BubbleView setItemSize(int width, int height) {
        this.itemHeight = height;
        this.itemWidth = width;
        return this;
    }

    /**
     * Emits one tick every `delay` ms and launches one bubble per tick; take(delayMs) caps the
     * tick count, so delayMs is the number of bubbles. With delay 200 and delayMs 5, five bubbles
     * start at 200, 400, 600, 800 and 1000 ms.
     */
    public void scheduleBubble(final Drawable drawable, final int x, final int y, int delayMs) {
        // Ticks come on a background scheduler, so observeOn moves them to the main thread before
        // views are touched.
        Observable.interval(delay, TimeUnit.MILLISECONDS).take(delayMs).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        onTick((Long) o);
                    }

                    public void onTick(Long tick) {
                        launchBubble(drawable, x, y);
                    }
                });
    }

    /**
     * 启动心
     *
     * @param drawable drawable资源
     * @param x        x坐标
     * @param y        y坐标
     */
    private void launchBubble(final Drawable drawable, int x, int y) {
        // The rise begins startYOffset above the given y, then one of three equally likely cases
        // shifts it. Example: x=300, y=800, offset 200 and sway 60 give y=600, then x=240, x=360
        // or y=540.
        y -= startYOffset;
        switch ((int) (Math.random() * 3)) {
            case 0:
                x -= swayDistance;
                break;
            case 1:
                x += swayDistance;
                break;
            case 2:
                y -= swayDistance;
                break;
        }

        // Each bubble gets its own view of itemWidth by itemHeight pixels, added here and removed
        // by the path animator's end listener.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
        final ImageView view = new ImageView(getContext());
        view.setImageDrawable(drawable);
        addView(view, params);
        // Alpha fades over the whole duration, but scale reaches endScale after half of it. With
        // duration 4000 the size settles at 2000 ms while the fade goes on.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        alphaAnim.setDuration(duration);
        ObjectAnimator scaleXAnim=ObjectAnimator.ofFloat(view,"scaleX",startScale,endScale);
        scaleXAnim.setDuration(duration/2);
        ObjectAnimator scaleYAnim=ObjectAnimator.ofFloat(view,"scaleY",startScale,endScale);
        scaleYAnim.setDuration(duration/2);
        ValueAnimator pathAnimator = createPathAnimator(view, x, y);

        AnimatorSet set = new AnimatorSet();
        // All four animators start at once; the path animator is the one that removes the view at
        // its end.
        set.play(pathAnimator).with(alphaAnim).with(scaleXAnim).with(scaleYAnim);
        set.start();
    }

    /**
     * 创建运动轨迹的动画
     *
     * @param x      心的X偏移
     * @param y      心的Y偏移,
     */
    private ValueAnimator createPathAnimator(final ImageView target, int x, int y) {
        // x/2 is integer division before the float conversion, so x=241 starts at 120. These
        // values become translations, measured from where the layout placed the view.
        float[] start = {x / 2, y};
        // cp1.x lies in [0.1x, 0.9x) and cp1.y in (0.5y, y], so the curve first bends within the
        // middle band of the width. For x=240 and y=600, cp1.x is between 24 and 216.
        float[] cp1 = {(float) (x * .1) + (float) (Math.random() * x * .8), (float) (y - Math.random() * y * 0.5)};
        // cp2.y is drawn below y - cp1.y, so the second bend sits nearer the top (y=0), where the
        // path ends.
        float[] cp2 = {(float) (Math.random() * x), (float) (Math.random() * (y - cp1[1]))};
        float[] end = {(float) (Math.random() * x), 0};
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(cp1, cp2), start, end);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The evaluator gives a fresh {x, y} pair each frame, which is applied as
                // translation.
                float[] value = (float[]) animation.getAnimatedValue();
                target.setTranslationX(value[0]);
                target.setTranslationY(value[1]);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view here keeps the layout from holding every finished bubble;
                // clearing the drawable detaches the shared Drawable from the dead view.
                removeView(target);
                target.setImageDrawable(null);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return valueAnimator;
    }

    /**
     * Maps animation progress t in [0,1] to a point on the cubic Bezier from startValue through
     * the two fixed control points to endValue.
     */
    public class BezierEvaluator implements TypeEvaluator<float[]> {
        private float[] controlPoint1 = new float[2];
        private float[] controlPoint2 = new float[2];

        public BezierEvaluator(float[] controlPoint1, float[] controlPoint2) {
            this.controlPoint1 = controlPoint1;
            this.controlPoint2 = controlPoint2;
        }

        @Override
        public float[] evaluate(float time, float[] startValue, float[] endValue) {
            return interpolate(time, startValue, endValue);
        }

        /**
         * Here p2 is the end point of the curve, not the second control point. At t=0.5 the
         * weights are 1/8, 3/8, 3/8 and 1/8, so the point is (p0 + 3·cp1 + 3·cp2 + end)/8 per
         * axis.
         */
        public float[] interpolate(float t, float[] p0, float[] p2) {
            float[] result = new float[2];
            result[0] = p0[0] * (1 - t) * (1 - t) * (1 - t)
                    + controlPoint1[0] * 3 * t * (1 - t) * (1 - t)
                    + controlPoint2[0] * 3 * (1 - t) * t * t
                    + p2[0] * t * t * t;

            result[1] = p0[1] * (1 - t) * (1 - t) * (1 - t)
                    + controlPoint1[1] * 3 * t * (1 - t) * (1 - t)
                    + controlPoint2[1] * 3 * (1 - t) * t * t
                    + p2[1] * t * t * t;
            return result;
        }
    }

    /**
     * Converts dp to pixels, rounded to nearest by adding 0.5 before truncation. At density 3, 16
     * dp gives 48.5, which becomes 48.
     */
    private int dp(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
