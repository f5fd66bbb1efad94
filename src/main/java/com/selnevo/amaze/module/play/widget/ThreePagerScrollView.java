/*
 * Horizontal scroller that treats its content as three pages, each as wide as the view, and rests
 * on the middle page (index 1). A fling or a release snaps to a neighbouring page. Once the finger
 * is up and the scroll sits exactly at the left or right end, PagerListener gets onLeftEdge or
 * onRightEdge, and the view jumps back to the centre, so content can be swapped for endless
 * paging. Single-finger touches are split into horizontal and vertical drags, and vertical drags
 * go only to TouchCallback. Multi-finger touches go to a scale detector, which toggles a zoom
 * state.
 */
package com.selnevo.amaze.module.play.widget;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

public class ThreePagerScrollView extends HorizontalScrollView {
    /**
     * A fling counts only when it moves more than 5 px and is faster than 300 px/s. It moves one
     * page, clamped to 0..2. If the listener forbids the edge page it would reach, it stays at 1.
     * For example, from page 1 a leftward fling targets page 2, but returns to 1 when
     * canScrollRight is false.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        private PagerListener pagerListener;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2,
                               float velocityX, float velocityY) {
            int pagerWidth;
            try {
                if (e1.getX() - e2.getX() > 5 && velocityX < 0
                        && Math.abs(velocityX) > 300) {
                    pagerWidth = getPagerWidth();
                    currentPage = currentPage < 2 ? currentPage + 1 : 2;
                    if (currentPage == 2
                            && pagerListener != null
                            && !pagerListener
                            .canScrollRight())
                        currentPage = 1;
                    smoothScrollTo(pagerWidth * currentPage, 0);
                    return true;
                } else if (e2.getX() - e1.getX() > 5 && velocityX > 0
                        && Math.abs(velocityX) > 300) {
                    pagerWidth = getPagerWidth();
                    currentPage = currentPage > 0 ? currentPage - 1 : 0;
                    if (currentPage == 0
                            && pagerListener != null
                            && !pagerListener
                            .canScrollLeft())
                        currentPage = 1;
                    smoothScrollTo(pagerWidth * currentPage, 0);
                    return true;
                }
            } catch (Exception e) {
            }

            return false;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // A tap reaches the callback only if no drag was detected since the last ACTION_DOWN.
            if (touchCallback != null && !hasDragged) {
                return touchCallback.onSingleTap(e);
            }
            hasDragged = false;
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (touchCallback!=null)
                return touchCallback.onDoubleTap(e);
            return super.onDoubleTap(e);
        }
    }

    private GestureDetector gestureDetector;
    private GestureListener gestureListener;
    private boolean touching;
    /**
     * Page index 0..2 that the view last snapped to, or is snapping to.
     */
    private int currentPage;
    private PagerListener pagerListener;
    private TouchCallback touchCallback;
    private float lastX, lastY;
    private boolean hasDragged;
    private ScaleGestureDetector scaleDetector;
    private boolean scaling;
    /**
     * Flips on every pinch start and is reported through onScaleStateChanged.
     */
    private boolean scaled;
    private boolean scaleInProgress;
    private Point touchStart;
    // 0: undecided, 1: horizontal drag, 2: vertical drag
    private int dragAxis;

    public ThreePagerScrollView(Context context) {
        super(context);
        scaling = false;
        scaleInProgress = false;
        currentPage = 0;
        initListeners();
    }

    public ThreePagerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaling = false;
        scaleInProgress = false;
        currentPage = 0;
        initListeners();
    }

    public ThreePagerScrollView(Context context, AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scaling = false;
        scaleInProgress = false;
        currentPage = 0;
        initListeners();
    }

    public void setGDListener(TouchCallback listener) {
        touchCallback = listener;
    }

    public void setListener(PagerListener listener) {
        this.pagerListener = listener;
        gestureListener.pagerListener = listener;
    }

    /**
     * The width is read now, but the jump is posted so that it runs after the current touch or
     * layout pass. It is an instant scrollTo, not an animation.
     */
    public void centerPage() {
        int pagerWidth = getPagerWidth();
        currentPage = 1;
        final int target = pagerWidth * currentPage;
        post(new Runnable() {
            @Override
            public void run() {
                scrollTo(target, 0);
            }
        });
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldL, int oldT) {
        super.onScrollChanged(l, t, oldL, oldT);
        checkEdge(l);
    }

    /**
     * Edge checks are skipped while a finger is down. Only the exact positions 0 and 2 × width
     * count. The listener is notified only when currentPage moved off 1, and the view always
     * recenters.
     */
    private void checkEdge(int l) {
        if (touching)
            return;
        if (pagerListener == null)
            return;
        int pagerWidth = getPagerWidth();
        if (l == 0) {
            if (currentPage != 1)
                pagerListener.onLeftEdge();
            centerPage();
            return;
        }
        if (l == 2 * pagerWidth) {
            if (currentPage != 1)
                pagerListener.onRightEdge();
            centerPage();
            return;
        }
    }

    private int pagerWidth;

    /**
     * Caches the measured width and reports each change to the listener. Before measurement this
     * returns 0.
     */
    private int getPagerWidth() {
        int w = getMeasuredWidth();
        if (w != pagerWidth) {
            pagerWidth = w;
            if (pagerListener != null)
                pagerListener.onWidthChanged(pagerWidth);
        }
        return pagerWidth;
    }

    private void initListeners() {
        setHorizontalScrollBarEnabled(false);
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                boolean retVal = true;
                // Only single-pointer events outside an active pinch are handled here; all others
                // go to the scale detector.
                if (event.getPointerCount() == 1 && !scaleInProgress) {
                    // After a pinch, the remaining single-finger events are swallowed until
                    // ACTION_UP.
                    if (scaling) {
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            scaling = false;
                            dragAxis = 0;
                        }
                        return retVal;
                    }

                    if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
                        dragAxis = 0;

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        hasDragged = false;
                        // Drag deltas are taken from the previous event, not from this point. The
                        // point is passed to onDrag as the gesture origin.
                        touchStart = new Point((int)event.getX(), (int)event.getY());
                    }

                    if (touchCallback != null
                            && event.getAction() == MotionEvent.ACTION_MOVE) {
                        float deltaX = event.getX() - lastX;
                        float deltaY = event.getY() - lastY;
                        // The axis is decided on the first move of more than 10 px on either axis.
                        // For example, dx 12 and dy 4 gives a horizontal drag (1).
                        if (dragAxis == 0 && (Math.abs(deltaX) > 10 || Math.abs(deltaY) > 10)) {
                            hasDragged = true;
                            dragAxis = Math.abs(deltaX) > Math.abs(deltaY) ? 1 : 2;
                        }
                        touchCallback.onDrag(touchStart, deltaX, deltaY);
                    }
                    lastX = event.getX();
                    lastY = event.getY();

                    // A vertical drag skips the gesture detector and paging, and returns true, so
                    // the scroll view itself never moves.
                    if (dragAxis != 2) {
                        retVal = gestureDetector.onTouchEvent(event);
                        int scrollX = getScrollX();
                        if (event.getAction() == MotionEvent.ACTION_UP ||
                                event.getAction() == MotionEvent.ACTION_CANCEL)
                            touching = false;
                        else
                            touching = true;

                        if (event.getAction() == MotionEvent.ACTION_UP
                                || event.getAction() == MotionEvent.ACTION_CANCEL) {
                            // An unhandled release, meaning no fling, snaps to the nearest page.
                            if (!retVal) {
                                int pagerWidth = getPagerWidth();
                                // Rounds to the nearest page. With a width of 1000, scrollX 1400
                                // gives 1 and scrollX 1600 gives 2.
                                int page = (pagerWidth / 2 + scrollX)
                                        / pagerWidth;
                                if (pagerListener != null && page != 1) {
                                    if (page == 0
                                            && !pagerListener
                                            .canScrollLeft())
                                        page = 1;
                                    if (page == 2
                                            && !pagerListener
                                            .canScrollRight())
                                        page = 1;
                                }
                                currentPage = page;
                                int target = currentPage * pagerWidth;
                                smoothScrollTo(target, 0);
                                // When the scroll already sits on the target, no scroll change
                                // follows, so the edge check is made directly.
                                if (target == scrollX)
                                    checkEdge(scrollX);
                                return true;
                            } else if (scrollX == 0
                                    || scrollX == 2 * getPagerWidth()) {
                                checkEdge(scrollX);
                            }
                        }
                    }
                    return retVal;
                } else {
                    if (scaleDetector != null)
                        scaleDetector.onTouchEvent(event);
                    return retVal;
                }
            }
        });

        // Re-measures after each layout so that listeners learn about width changes.
        getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        getPagerWidth();
                    }
                });

        gestureListener = new GestureListener();
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        scaleDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.OnScaleGestureListener() {

                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        return false;
                    }

                    @Override
                    public boolean onScaleBegin(
                            ScaleGestureDetector detector) {
                        // scaling stays true after the pinch ends, until the next ACTION_UP clears
                        // it.
                        scaling = true;
                        scaleInProgress = true;
                        scaled = !scaled;
                        if (touchCallback != null)
                            touchCallback.onScaleStateChanged(scaled);
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                        scaleInProgress = false;
                    }
                });
    }

    /**
     * Receives taps, raw drag deltas and zoom toggles for the paged content.
     */
    public interface TouchCallback {
        boolean onSingleTap(MotionEvent e);

        boolean onDoubleTap(MotionEvent e);

        void onDrag(Point start, float deltaX, float deltaY);

        void onScaleStateChanged(boolean scaled);
    }

    /**
     * Decides whether edge pages may be reached, and is told when an edge page was reached or the
     * width changed.
     */
    public interface PagerListener {
        void onLeftEdge();

        void onRightEdge();

        void onWidthChanged(int width);

        boolean canScrollLeft();

        boolean canScrollRight();
    }
}
