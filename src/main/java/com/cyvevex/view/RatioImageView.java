package com.cyvevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.cyvevex.R;

/**
 * The ratio is height divided by width. The default of -1, used when the attribute is absent,
 * means normal measuring.
 */
public class RatioImageView extends LoaderImageView {
    private float mRatio = -1;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        mRatio = a.getFloat(R.styleable.RatioImageView_ratio, -1);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: ratio 0.75 with an exact width of 400 gives height 300. Deriving width from an
        // exact height of 300 gives 400.
        if (mRatio != -1) {
            int widthSize;
            int heightSize;

            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);

            widthSize = MeasureSpec.getSize(widthMeasureSpec);
            heightSize = MeasureSpec.getSize(heightMeasureSpec);

            switch (widthMode) {
                case MeasureSpec.EXACTLY:
                    // the width is exactly, but what about the height
                    switch (heightMode) {
                        case MeasureSpec.EXACTLY:
                            // both are exact, so keep the sizes as they are
                            break;
                        case MeasureSpec.AT_MOST:
                            // size height to the aspect ratio, but not taller than the parent allows
                            heightSize = (int) Math.min(widthSize * mRatio, heightSize);
                            break;
                        case MeasureSpec.UNSPECIFIED:
                            // unspecified height...again, we just set the height based on the width
                            heightSize = (int) (widthSize * mRatio);
                            break;
                        default:
                            heightSize = 0;
                            break;
                    }

                    break;
                case MeasureSpec.AT_MOST:
                    // width at most
                    switch (heightMode) {
                        case MeasureSpec.EXACTLY:
                            // size width to the ratio, but not wider than allowed
                            widthSize = (int) Math.min(heightSize / mRatio, widthSize);
                            break;
                        case MeasureSpec.AT_MOST:
                            // both at most
                            int tempWidth = (int) (heightSize / mRatio);
                            int tempHeight = (int) (widthSize * mRatio);
                            widthSize = Math.min(tempWidth, widthSize);
                            heightSize = Math.min(tempHeight, heightSize);
                            break;
                        case MeasureSpec.UNSPECIFIED:
                            // have no height preference, just set the height based on the width
                            heightSize = (int) (widthSize * mRatio);
                            break;
                        default:
                            heightSize = widthSize = 0;
                            break;
                    }
                    break;
                case MeasureSpec.UNSPECIFIED:
                    // we don't care. Just fit ratio to other
                    switch (heightMode) {
                        case MeasureSpec.EXACTLY:
                            // we can be as wide as we want...use the right ratio though
                            widthSize = (int) (heightSize / mRatio);
                            break;
                        case MeasureSpec.AT_MOST:
                            // size width to the ratio of the maximum height; the unspecified width sets no limit
                            widthSize = (int) (heightSize / mRatio);
                            break;
                        case MeasureSpec.UNSPECIFIED:
                            // we decide both...use the larger of the suggested minimums
                            heightSize = Math.max(getSuggestedMinimumHeight(), getSuggestedMinimumWidth());
                            widthSize = Math.max(getSuggestedMinimumHeight(), getSuggestedMinimumWidth());
                            break;
                        default:
                            heightSize = widthSize = 0;
                            break;
                    }
                    break;
                default:
                    // we'll be these two...because we can't seem to figure out a good fit...
                    heightSize = widthSize = 0;
                    break;
            }

            // super.onMeasure is skipped on this path, so only these two sizes are measured.
            setMeasuredDimension(widthSize, heightSize);
        } else {
            // no ratio...so just do it normally
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
