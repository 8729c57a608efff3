/*
 * Scales an image so it is larger than the view along the scroll axis and filled across the other
 * axis, then shifts it by a fraction of the scroll offset to give a parallax effect. A container
 * found by resource ID on attach supplies two inputs. Its layout changes set the maximum scroll
 * amount, which drives the scale. If it is a RecyclerView, its scroll events set the scroll
 * amount, which drives the translation. Size, measure and image changes all recompute the scale
 * first and the matrix second, because the matrix is built from the current scale.
 */
package com.cyvevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.R;

public class ParallaxImageView extends RatioImageView {
    /**
     * Picks the scroll axis; the parallaxOrientation attribute stores its ordinal.
     */
    public enum Orientation {VERTICAL, HORIZONTAL}

    /**
     * Resource ID of the container, 0 when none is configured; it is looked up again on each
     * attach.
     */
    private int mContainerId;
    private View mContainer;
    private RecyclerView.OnScrollListener mScrollListener;
    /**
     * Fraction of the scroll offset applied to the image, with 0.3 as the default both here and
     * for the attribute.
     */
    private float mParallaxRatio = 0.3f;
    /**
     * Container size plus this view's size along the scroll axis; calculateScale uses it.
     */
    private int  mMaxAmount      = 0;

    private Matrix mParallaxMatrix = new Matrix();
    private float  mScale          = 1f;
    /**
     * Already multiplied by mParallaxRatio; calculateMatrix translates by its negative.
     */
    private int mScrollAmount = 0;

    private Orientation mOrientation = Orientation.VERTICAL;

    private View.OnLayoutChangeListener mOnLayoutChangeListener = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            int size = getContainerSize(v, mOrientation);
            // With a container 1600 tall and this view 400 tall, size is 2000 for the vertical
            // orientation.
            size += (mOrientation == Orientation.VERTICAL) ? getMeasuredHeight() : getMeasuredWidth();
            // Skips recalculation when the size is unchanged, because layout changes fire often.
            if (size != mMaxAmount) {
                setMaxScrollAmount(size);
            }
        }
    };

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Calls the superclass directly because this class's setScaleType override ignores every
        // value.
        super.setScaleType(ScaleType.MATRIX);

        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ParallaxImageView);
            mParallaxRatio = a.getFloat(R.styleable.ParallaxImageView_parallaxRatio, 0.3f);
            mContainerId = a.getResourceId(R.styleable.ParallaxImageView_parallaxContainer, 0);
            // An orientation value other than 0 or 1 throws here.
            mOrientation = Orientation.values()[a.getInt(R.styleable.ParallaxImageView_parallaxOrientation, Orientation.VERTICAL.ordinal())];
            a.recycle();

            calculateScale();
            calculateMatrix();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (mContainerId != 0) {
            // Searching from the root view lets the container sit anywhere in the window's view
            // tree, not only among this view's ancestors.
            mContainer = getRootView().findViewById(mContainerId);
            if (mContainer != null) {
                // The container is configured. Keep an eye on its size changes so we know when our max scroll amount changes, and hook it up to auto-scroll, too
                mContainer.addOnLayoutChangeListener(mOnLayoutChangeListener);
                setAutoScrollListeners(mContainer);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Removing both listeners and clearing the reference stops callbacks to a detached view,
        // and the next attach looks the container up again.
        if (mContainer != null) {
            mContainer.removeOnLayoutChangeListener(mOnLayoutChangeListener);
            if (mContainer instanceof RecyclerView && mScrollListener != null) {
                ((RecyclerView) mContainer).removeOnScrollListener(mScrollListener);
            }
            mScrollListener = null;
            mContainer = null;
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        calculateScale();
        calculateMatrix();
    }

    /**
     * Only a RecyclerView gets a scroll listener; with any other container, callers must drive
     * setScrollAmount themselves.
     */
    protected void setAutoScrollListeners(View container) {
        if (container instanceof RecyclerView) {
            ((RecyclerView) container).addOnScrollListener(mScrollListener = new RecyclerView.OnScrollListener() {
                private View mScrollingChild;

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);

                    // The item holding this view is found on the first scroll event and kept for
                    // later ones.
                    if (mScrollingChild == null) {
                        mScrollingChild = findScrollingChild(recyclerView);
                    }

                    if (mScrollingChild != null) {
                        if (mOrientation == Orientation.VERTICAL) {
                            // The item's top offset inside the RecyclerView goes negative as the
                            // item scrolls up past the top edge.
                            setScrollAmount(mScrollingChild.getTop());
                        } else if (mOrientation == Orientation.HORIZONTAL) {
                            setScrollAmount(mScrollingChild.getLeft());
                        }
                    }
                }

                private View findScrollingChild(RecyclerView container) {
                    // Walks up from this view until the parent is the RecyclerView, which yields
                    // the item view; it returns null if this view is not inside it.
                    View child = ParallaxImageView.this;
                    while (child != null) {
                        ViewParent parent = child.getParent();
                        if (parent != null && parent == container) {
                            return child;
                        }
                        child = parent instanceof View ? (View) parent : null;
                    }

                    return null;
                }
            });
        }
    }

    public void setMaxScrollAmount(int maxAmount) {
        mMaxAmount = maxAmount;

        calculateScale();
        calculateMatrix();
    }

    public void setScrollAmount(int scrollAmount) {
        // A top of -200 with ratio 0.3 gives -60, which calculateMatrix turns into a translation
        // of +60.
        mScrollAmount = (int) (scrollAmount * mParallaxRatio);
        calculateMatrix();
    }

    private void calculateMatrix() {
        // Without a drawable there are no intrinsic sizes, so the current image matrix is left
        // unchanged.
        if (getDrawable() != null) {
            if (mParallaxMatrix == null) {
                mParallaxMatrix = new Matrix();
            }

            // Resets before scaling so repeated calls do not pile up earlier transforms.
            mParallaxMatrix.reset();
            mParallaxMatrix.postScale(mScale, mScale);

            if (mOrientation == Orientation.HORIZONTAL) {
                int yTrans = (int) ((getDrawable().getIntrinsicHeight() * mScale - getHeight()) / -2f);
                mParallaxMatrix.postTranslate(-mScrollAmount, yTrans);
            } else if (mOrientation == Orientation.VERTICAL) {
                // Centres on the cross axis: intrinsic width 1000 at scale 0.5 in a view 400 wide
                // gives (500 - 400) / -2 = -50.
                int xTrans = (int) ((getDrawable().getIntrinsicWidth() * mScale - getWidth()) / -2f);
                mParallaxMatrix.postTranslate(xTrans, -mScrollAmount);
            }

            setImageMatrix(mParallaxMatrix);
        }
    }

    private void calculateScale() {
        if (getDrawable() != null) {
            // The scale stays 1 until the view has a size along the scroll axis.
            float scale = 1;
            if (getWidth() > 0 && mOrientation == Orientation.HORIZONTAL) {
                int requestedWidth = (int) (getWidth() + (mMaxAmount / getWidth() - 1) * mParallaxRatio * getWidth());
                int currentHeight = getHeight();
                scale = (float) ((requestedWidth + 0.0) / (double) getDrawable().getIntrinsicWidth());
                if (scale * (double) getDrawable().getIntrinsicHeight() < currentHeight) {
                    scale = (float) ((currentHeight + 0.0) / (double) getDrawable().getIntrinsicHeight());
                }
            } else if (getHeight() > 0 && mOrientation == Orientation.VERTICAL) {
                // With height 400, mMaxAmount 1200 and ratio 0.3, the quotient is 3, so (3 - 1) *
                // 0.3 * 400 = 240 and the requested height is 640.
                int requestedHeight = (int) (getHeight() + (mMaxAmount / getHeight() - 1) * mParallaxRatio * getHeight());
                int currentWidth = getWidth();
                scale = (float) ((requestedHeight + 0.0) / (double) getDrawable().getIntrinsicHeight());
                // If the scaled image would be narrower than the view, the scale grows to fill the
                // width instead.
                if (scale * (double) getDrawable().getIntrinsicWidth() < currentWidth) {
                    scale = (float) ((currentWidth + 0.0) / (double) getDrawable().getIntrinsicWidth());
                }
            }
            mScale = scale;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs after the superclass has measured, so the new width and height are taken into
        // account.
        calculateScale();
        calculateMatrix();
    }

    public void setParallaxRatio(float parallaxRatio) {
        // The new ratio is used only at the next scroll or scale recalculation.
        mParallaxRatio = parallaxRatio;
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        // even if we don't need to resize, force a recalculation of the matrix for the new image
        calculateScale();
        calculateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable d) {
        super.setImageDrawable(d);

        // even if we don't need to resize, force a recalculation of the matrix for the new image
        calculateScale();
        calculateMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        // even if we don't need to resize, force a recalculation of the matrix for the new image
        calculateScale();
        calculateMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // NOOP - scale type is always MATRIX
    }

    /**
     * Overridable, so subclasses can measure the container along the axis in another way.
     */
    protected int getContainerSize(View container, Orientation orientation) {
        if (orientation == Orientation.HORIZONTAL) {
            return container.getMeasuredWidth();
        } else if (orientation == Orientation.VERTICAL) {
            return container.getMeasuredHeight();
        } else {
            return mMaxAmount;
        }
    }
}
