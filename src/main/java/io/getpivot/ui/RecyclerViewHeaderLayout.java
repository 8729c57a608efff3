/*
 * A RelativeLayout that lays a header view over a RecyclerView, pads the list's top by the
 * header's height so the list's content starts below it, and moves the header as the list scrolls.
 * onFinishInflate finds both children by id and attaches one scroll listener, chosen by the scroll
 * mode stored in the header's LayoutParams. That listener turns scrolling into a fill fraction
 * from 0 to 1 and passes it to callOnScrollHeader, which lets an optional OnScrollHeaderListener
 * take over or else translates the header upward. The last fraction is kept so dispatchTouchEvent
 * can send touches in the header's still-visible strip to the header.
 */
package io.getpivot.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewHeaderLayout extends RelativeLayout {
    private RecyclerView mRecyclerView;
    private View mHeader;

    private int mInitialPaddingTop = 0;
    private float mCurrentPercentage = 0;

    public RecyclerViewHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public View getHeader() {
        return mHeader;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Records the list's own top padding before onLayout replaces it, so it can be restored
        // when the list is GONE.
        mInitialPaddingTop = mRecyclerView.getPaddingTop();
        mHeader = findViewById(R.id.header);
        // Requires children with the ids recyclerView and header to exist by this point, because
        // the listener is attached to the list found here.
        setListener();
    }

    private void setListener() {
        if (mHeader != null) {
            LayoutParams lp = (LayoutParams) mHeader.getLayoutParams();
            // The listener is stored in the header's params so a mode change can detach the old
            // one first instead of leaving two listeners driving the header.
            if(lp.getOnScrollListener() != null) {
                mRecyclerView.removeOnScrollListener(lp.getOnScrollListener());
            }
            RecyclerView.OnScrollListener listener = null;
            // Any mode value other than quick return falls back to the standard listener.
            if (lp.getScrollMode() == LayoutParams.SCROLL_MODE_QUICK_RETURN) {
                listener = new QuickReturnScrollListener();
            } else {
                listener = new StandardScrollListener();
            }
            lp.setOnScrollListener(listener);
            mRecyclerView.addOnScrollListener(listener);
        }
    }

    private void callOnScrollHeader(float percentageFilled, int headerScrollPosition) {
        // The fraction is stored before the custom listener runs, so touch routing stays in step
        // even when that listener moves the header itself.
        mCurrentPercentage = percentageFilled;
        if (mHeader != null) {
            // A listener returning true suppresses the default translation below.
            if (mOnHeaderScrollListener == null || !mOnHeaderScrollListener.onScrollHeader(mHeader, percentageFilled, headerScrollPosition, getHeaderParallaxRatio())) {
                onScrollHeader(mHeader, percentageFilled, headerScrollPosition, getHeaderParallaxRatio());
            }
        }
    }

    public void onScrollHeader(View header, float percentageFilled, int headerScrollPosition, float parallaxRatio) {
        // Reads the ratio again from the header's params rather than from the parameter. Example:
        // header 200 px, fraction 0.5, ratio 0.5 gives translationY -50.
        header.setTranslationY(-header.getHeight() * percentageFilled * getHeaderParallaxRatio());
    }

    public static interface OnScrollHeaderListener {
        /**
         * Called when the header scroll position changes
         *
         * @return Return true if you want to override default behaviour
         */
        boolean onScrollHeader(View header, float percentageFilled, int headerScrollPosition, float parallaxRatio);
    }

    private OnScrollHeaderListener mOnHeaderScrollListener;

    public void setOnScrollHeaderListener(OnScrollHeaderListener listener) {
        mOnHeaderScrollListener = listener;
    }

    private float getHeaderParallaxRatio() {
        float parallaxRatio = 1;
        if (mHeader != null) {
            LayoutParams layoutParams = (LayoutParams) mHeader.getLayoutParams();
            return layoutParams.getParallaxRatio();
        }
        return parallaxRatio;
    }

    private void setHeaderParallaxRatio(float ratio) {
        if (mHeader != null) {
            LayoutParams layoutParams = (LayoutParams) mHeader.getLayoutParams();
            layoutParams.setParallaxRatio(ratio);
            mHeader.setLayoutParams(layoutParams);
            requestLayout();
        }
    }

    public void setHeaderScrollMode(int mode) {
        if (mHeader != null) {
            LayoutParams layoutParams = (LayoutParams) mHeader.getLayoutParams();
            layoutParams.setScrollMode(mode);
            mHeader.setLayoutParams(layoutParams);
            setListener();
            requestLayout();
        }
    }

    public int getHeaderHeight() {

        // Measured height plus bottom margin, so the list padding also leaves room for the margin;
        // needs a header that has been measured.
        int height = mHeader.getMeasuredHeight();
        if (mHeader.getLayoutParams() instanceof MarginLayoutParams) {
            height += ((MarginLayoutParams) mHeader.getLayoutParams()).bottomMargin;
        }
        return height;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Re-pads on any layout change, or whenever a visible header's height no longer matches
        // the list's top padding.
        if (mHeader != null && mRecyclerView.getVisibility() != View.GONE
                && (changed || (mHeader.getVisibility() != View.GONE && getHeaderHeight() != mRecyclerView.getPaddingTop()))) {
            int paddingTop = getHeaderHeight();

            // When the header would cover the whole list, the padding is kept one pixel short.
            // Example: an 800 px header in an 800 px list gives padding 799.
            if (paddingTop >= mRecyclerView.getMeasuredHeight()) {
                mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), paddingTop - 1, mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
            } else {
                mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), paddingTop, mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
            }
            // Scrolls the list back toward its start by the header height after the padding
            // changes.
            mRecyclerView.scrollBy(0, -getHeaderHeight());
        } else if (changed && mRecyclerView.getVisibility() == View.GONE){
            // With the list gone, its original padding from onFinishInflate is put back.
            mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), mInitialPaddingTop, mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom());
        }
    }

    @Override
    protected RelativeLayout.LayoutParams generateDefaultLayoutParams() {
        // Children added without params get this class's LayoutParams, so the casts to it
        // elsewhere hold.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Other param types are converted through generateLayoutParams(p); the copy constructor
        // leaves parallax at 1 and scroll mode at parallax.
        return p instanceof LayoutParams;
    }

    /**
     * Sets the indicator of parallax
     *
     * @param parallax The value for parallax
     */
    public void setHeaderParallax(float parallax) {
        // Unlike setHeaderScrollMode, this does not request a layout.
        if (mHeader != null) {
            LayoutParams layoutParams = (LayoutParams) mHeader.getLayoutParams();
            layoutParams.setParallaxRatio(parallax);
            mHeader.setLayoutParams(layoutParams);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Each gesture starts out not routed to the header.
            mTouchingHeader = false;
        }

        if (mHeader != null) {
            // Only when the header is the first child, so it sits beneath the list, and the touch
            // falls in its visible strip. Example: header 200 px, fraction 0.25, no bottom margin:
            // touches above y = 150 go to the header.
            if (ev.getAction() == MotionEvent.ACTION_DOWN && indexOfChild(mHeader) == 0
                    && ev.getY() < ((mHeader.getMeasuredHeight()) - mCurrentPercentage * getHeaderHeight())) {
                mTouchingHeader = true;
            }

            if (mTouchingHeader) {
                float translationY = mHeader.getTranslationY();
                // Shifts the event by the header's translation so coordinates match where the
                // header's content is drawn; the event is shifted back afterwards because the same
                // object goes on to the list.
                ev.offsetLocation(0, -translationY);
                if (mHeader.dispatchTouchEvent(ev)) {
                    ev.offsetLocation(0, translationY);
                    // A consumed event never reaches the list.
                    return true;
                }
                ev.offsetLocation(0, translationY);
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Set on ACTION_DOWN and kept for the rest of that gesture.
     */
    private boolean mTouchingHeader = false;


    public class LayoutParams extends RelativeLayout.LayoutParams {
        private float mParallaxRatio = 1;
        private int mScrollMode = 0;

        public static final int SCROLL_MODE_PARALLAX = 0;
        public static final int SCROLL_MODE_QUICK_RETURN = 1;
        /**
         * Listener currently attached to the list for this header.
         */
        private RecyclerView.OnScrollListener mOnScrollListener;

        public LayoutParams(int w, int h) {
            super(w, h);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Reads layout_parallax and layout_scrollMode from the child's XML, defaulting to
            // ratio 1 and parallax mode.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RecyclerViewHeaderLayout_Layout);
            mParallaxRatio = a.getFloat(R.styleable.RecyclerViewHeaderLayout_Layout_layout_parallax, 1);
            mScrollMode = a.getInt(R.styleable.RecyclerViewHeaderLayout_Layout_layout_scrollMode, SCROLL_MODE_PARALLAX);
            a.recycle();
        }

        public LayoutParams(android.view.ViewGroup.LayoutParams source) {
            super(source);
        }

        public float getParallaxRatio() {
            return mParallaxRatio;
        }

        public void setParallaxRatio(float parallaxRatio) {
            mParallaxRatio = parallaxRatio;
        }

        public int getScrollMode() {
            return mScrollMode;
        }

        public void setScrollMode(int mode) {
            mScrollMode = mode;
        }

        public RecyclerView.OnScrollListener getOnScrollListener() {
            return mOnScrollListener;
        }

        public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
            this.mOnScrollListener = onScrollListener;
        }
    }

    private class StandardScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView rv, int dx, int dy) {
            super.onScrolled(rv, dx, dy);
            // Child 0 is the topmost item currently laid out.
            View firstVisibleView = rv.getChildAt(0);
            if (mHeader != null) {
                // If item 0 is off screen or the list is empty, the header counts as fully
                // scrolled away.
                if (firstVisibleView == null || rv.getChildAdapterPosition(firstVisibleView) != 0) {
                    callOnScrollHeader(1, getHeaderHeight());
                } else {
                    float itemAbsoluteY = firstVisibleView.getTop();

                    // Skips the update for a zero-height header to avoid dividing by zero.
                    if (getHeaderHeight() != 0) {
                        // Example: header 200 px and item 0 top at 50 gives 1 - 50/200 = 0.75; a
                        // top at 200 or lower gives 0, a negative top gives 1.
                        float percentage = Math.min(1.0f, Math.max(0.0f, 1.0f - (itemAbsoluteY / getHeaderHeight())));
                        callOnScrollHeader(percentage, (int) (getHeaderHeight() * percentage));
                    }
                }
            }
        }
    }

    private class QuickReturnScrollListener extends RecyclerView.OnScrollListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Accumulated fraction of the header hidden, 0 fully shown to 1 fully hidden, moved by
         * scroll deltas and by the snap animation.
         */
        private float mCurrentInterpol = 0f;
        private ValueAnimator mValueAnimator;
        /**
         * Threshold deciding which end an idle snap goes to.
         */
        private float mBreak = 0.5f;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    // When scrolling stops, the header snaps to whichever end is nearer; exactly
                    // 0.5 snaps back to shown.
                    if (mCurrentInterpol > mBreak) {
                        onAnimateScroll(1f);
                    } else {
                        onAnimateScroll(0f);
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    // Dragging cancels a running snap so finger movement drives the header
                    // directly.
                    cancelAnimation();
                    break;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (recyclerView.getChildCount() > 0) {
                View firstItem = recyclerView.getChildAt(0);
                // With item 0 at or below the list's top padding the list is at its start, so the
                // header is animated fully back into view.
                if (recyclerView.getChildAdapterPosition(firstItem) == 0 && firstItem.getTop() >= recyclerView.getPaddingTop()) {
                    onAnimateScroll(0f);
                    return;
                }
            }

            if (mHeader != null && getHeaderHeight() > 0) {
                // Downward content scrolling (positive dy) hides the header in proportion to its
                // height. Example: header 200 px and dy 40 add 0.2.
                mCurrentInterpol += (float) dy / getHeaderHeight();
                mCurrentInterpol = Math.max(0, Math.min(mCurrentInterpol, 1f));
                onScrolled(mHeader, mCurrentInterpol);
            }
        }

        public void onScrolled(View header, float fillAmount) {
            callOnScrollHeader(fillAmount, (int) (getHeaderHeight() * fillAmount));
        }

        private void cancelAnimation() {
            if (mValueAnimator != null) {
                mValueAnimator.cancel();
                // Detaching the update listener keeps a cancelled animator from pushing further
                // frames.
                mValueAnimator.removeAllUpdateListeners();
                mValueAnimator = null;
            }
        }

        public void onAnimateScroll(float fillAmount) {
            // Only one animator at a time writes mCurrentInterpol.
            cancelAnimation();
            // Animates from the current fraction to the target over 200 ms; each frame updates
            // mCurrentInterpol, so later scroll deltas continue from the animated value.
            mValueAnimator = ValueAnimator.ofFloat(mCurrentInterpol, fillAmount);
            mValueAnimator.setDuration(200);
            mValueAnimator.addUpdateListener(this);
            mValueAnimator.start();
        }

        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            mCurrentInterpol = (float) valueAnimator.getAnimatedValue();
            onScrolled(mHeader, mCurrentInterpol);
        }
    }
}
