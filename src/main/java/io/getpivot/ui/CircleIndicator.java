/*
 * Draws a row of dots, one per pager page, in a shared tint, with the selected page fully opaque
 * and the others at low alpha. setViewPager subscribes to page selection and to the adapter's data
 * changes. A selection only redraws with the new current item. A data change also remeasures,
 * because the width depends on the page count. Nothing is drawn until a pager with an adapter is
 * set, since the count is 0 before that.
 */
package io.getpivot.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * One dot per page of a ViewPager; the current page's dot is solid, the others faded.
 */
public class CircleIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Four density-independent pixels, so each dot is 8 dp across and each slot is 16 dp. On a
     * density-2 screen that is a radius of 8 px and slots of 32 px.
     */
    private final float mRadius;
    private ViewPager mViewPager;
    private PagerAdapter mAdapter;
    private int mCurrentItem;
    private int mTint = Color.DKGRAY;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }
    };

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = 4 * getResources().getDisplayMetrics().density;
    }

    /**
     * Detaches from the previous pager and adapter first so they stop driving this view. viewPager
     * must not be null, because a listener is added to it straight away.
     */
    public void setViewPager(ViewPager viewPager) {
        if (mViewPager != null) {
            mViewPager.removeOnPageChangeListener(this);
        }
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        mAdapter = viewPager.getAdapter();
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        mCurrentItem = viewPager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    /**
     * Stores the item and redraws. onPageSelected routes pager changes here.
     */
    public void setCurrentItem(int item, boolean animate) {
        mCurrentItem = item;
        invalidate();
    }

    public void setIndicatorTint(int color) {
        mTint = color;
        invalidate();
    }

    private int getCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each page gets a slot four radii wide, and the height is one slot. For example, 5 pages
        // at radius 8 px give 160 px plus horizontal padding.
        int width = (int) (getCount() * 4 * mRadius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (4 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        // Centres the row and starts at the middle of the first slot. With width 200 and 5 dots of
        // radius 8, the first centre is (200 - 160) / 2 + 16 = 36, and the next ones follow every
        // 32 px.
        float x = (getWidth() - count * 4 * mRadius) / 2 + 2 * mRadius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(mTint);
            // Alpha is set after the colour because setColor also replaces the paint's alpha with
            // the colour's own.
            mPaint.setAlpha(i == mCurrentItem ? 255 : 90);
            canvas.drawCircle(x + i * 4 * mRadius, y, mRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentItem(position, true);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
