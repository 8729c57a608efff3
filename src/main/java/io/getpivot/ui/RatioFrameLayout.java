package io.getpivot.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * RatioFrameLayout - FrameLayout with an adjustable height/width ratio.
 *
 * XML attributes:
 *   heightToWidthRatio - the ratio of this view's height to the layout's width
 */

public class RatioFrameLayout extends FrameLayout {

    // The ratio to use; -1 indicates no ratio set
    private float mRatio;

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Parse our ratio value, if present
        initialize(attrs);
    }

    private void initialize(AttributeSet attrs){
        TypedArray styledAttributes =
            getContext().obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);

        // -1 is the unset marker, so an XML ratio of exactly -1 also disables ratio sizing.
        mRatio = styledAttributes.getFloat(R.styleable.RatioFrameLayout_heightToWidthRatio, -1);

        styledAttributes.recycle();
    }

    /**
     * The height becomes width × ratio, truncated toward zero, and the incoming height spec is
     * ignored. For example, a width of 1080 with a ratio of 0.5625 gives 607.5, so the height is
     * 607.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // If we have no set ratio, just pass measure messages to super
        if (mRatio == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {

            // We have a ratio, so override the requested height
            int mode = View.MeasureSpec.getMode(widthMeasureSpec);
            int width = View.MeasureSpec.getSize(widthMeasureSpec);

            super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec((int) (width * mRatio), mode));
        }
    }

}
