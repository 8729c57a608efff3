/*
 * A swipeable image carousel: a FrameLayout inflates a ViewPager and a CircleIndicator, and a
 * nested PagerAdapter supplies one page per Image. XML attributes set the indicator tint,
 * indicator visibility and zoom mode at construction. Later setters pass the corner radius, error
 * drawable, zoom mode and click listener into the adapter, which reads them when it builds or
 * loads pages. Each page waits for its ImageView to be laid out, then loads a URL that DisBuilder
 * sizes to the view. It falls back to the image's plain link when no sized URL can be built or the
 * sized request fails. Tapping the indicator moves one page forward and wraps to the first.
 */
package io.getpivot.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.commit451.viewtiful.Viewtiful;

import io.getpivot.demandware.model.Image;
import io.getpivot.demandware.util.DisBuilder;

import java.util.ArrayList;
import java.util.Collection;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageScrollerView extends FrameLayout {

    /**
     * Receives the adapter position of the tapped page, read from the tag that instantiateItem
     * puts on each page view.
     */
    public interface OnImageClickListener {

        void onImageClicked(int position);

    }

    private CircleIndicator mCircleIndicator;
    private ViewPager mViewPager;

    private PagingImageViewAdapter mAdapter;

    private boolean mShowIndicator;
    /**
     * A value of 0 means no tint: init only applies a nonzero color, and getIndicatorTint returns
     * 0 when none was set.
     */
    private int mIndicatorTint;

    public ImageScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        inflate(context, R.layout.pivot_ui_paging_image_view, this);
        mViewPager = (ViewPager) findViewById(R.id.pivot_design_paging_image_view_view_pager);
        mCircleIndicator = (CircleIndicator) findViewById(R.id.pivot_design_paging_image_view_indicator);
        TypedArray typedArray;
        mAdapter = new PagingImageViewAdapter();
        mViewPager.setAdapter(mAdapter);
        // Stays false when the view is built without attributes.
        boolean zoomable = false;
        // Without attributes mShowIndicator keeps its field default of false, so the indicator is
        // hidden. From XML, the showIndicator attribute defaults to true.
        if (attrs != null) {
            typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ImageScrollerView);

            mIndicatorTint = typedArray.getColor(R.styleable.ImageScrollerView_indicatorTint, 0);
            mShowIndicator = typedArray.getBoolean(R.styleable.ImageScrollerView_showIndicator, true);
            zoomable = typedArray.getBoolean(R.styleable.ImageScrollerView_zoomable, false);

            typedArray.recycle();
        }

        if (mIndicatorTint != 0) {
            setIndicatorTint(mIndicatorTint);
        }

        setShowIndicator(mShowIndicator);

        mCircleIndicator.setContentDescription(context.getString(R.string.content_description_next_photo));
        mCircleIndicator.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        mCircleIndicator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int currentPosition = mViewPager.getCurrentItem();
                // The indicator acts as a "next" button that wraps and does not animate. With 3
                // images, a tap at position 2 goes to 0, and a tap at 0 goes to 1.
                mViewPager.setCurrentItem(currentPosition == mAdapter.getCount() - 1 ? 0 : currentPosition + 1, false);
            }
        });
        // setZoomable also calls notifyDataSetChanged, which is harmless here because the adapter
        // is still empty.
        setZoomable(zoomable);
        mCircleIndicator.setViewPager(mViewPager);
    }

    public Collection<Image> getImages() {
        // Returns the adapter's own list, not a copy. Changing it directly skips
        // notifyDataSetChanged.
        return mAdapter.getImages();
    }

    /**
     * images must be non-null because size() is called before the adapter's null check. The
     * indicator's visibility is decided by the image count alone, so 2 or more images show it even
     * after setShowIndicator(false).
     */
    public void setImages(ArrayList<Image> images) {
        if (images.size() < 2) { //Hide the carousel indicator if only one image is shown
            mCircleIndicator.setVisibility(GONE);
        } else {
            mCircleIndicator.setVisibility(VISIBLE);
        }
        // Drops the current page views. Because getItemPosition returns POSITION_NONE, the
        // notifyDataSetChanged inside setImages makes the pager rebuild every page from the new
        // data.
        mViewPager.removeAllViews();
        mAdapter.setImages(images);
        // Always returns to the first page after new data arrives.
        mViewPager.setCurrentItem(0, false);
    }

    /**
     * Stored only; pages that are already loaded keep their current error handling.
     */
    public void setErrorDrawable(int drawable) {
        mAdapter.setErrorDrawable(drawable);
    }

    public int getImageCount() {
        return mAdapter.getImageCount();
    }

    public void setShowIndicator(boolean showIndicator) {
        mShowIndicator = showIndicator;
        if (mShowIndicator) {
            mCircleIndicator.setVisibility(VISIBLE);
        } else {
            mCircleIndicator.setVisibility(GONE);
        }
    }

    /**
     * Apply a rounded corner transformation to each loaded image.
     * Disabled if {@code cornerRadius <= 0} and enabled if {@code >0}
     *
     * @param cornerRadius integer, px, corner radius {@code cornerRadius <= 0} disables
     */
    public void setCornerRadius(int cornerRadius) {
        // Not retroactive: the radius is read by getTransformations on each later load, and no
        // refresh is triggered.
        mAdapter.setImageCornerRadius(cornerRadius);
    }

    public int getIndicatorTint() {
        return mIndicatorTint;
    }

    public void setIndicatorTint(int indicatorTint) {
        mIndicatorTint = indicatorTint;
        mCircleIndicator.setIndicatorTint(indicatorTint);
    }

    public void setZoomable(boolean zoomable) {
        mAdapter.setZoomable(zoomable);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        mAdapter.setOnImageClickListener(listener);
    }

    public void setIndex(int index) {
        setIndex(index, false);
    }

    /**
     * Moves the pager and the indicator separately with the same index and animation flag.
     */
    public void setIndex(int index, boolean animate) {
        mViewPager.setCurrentItem(index, animate);
        mCircleIndicator.setCurrentItem(index, animate);
    }

    /**
     * Each page object is the inflated item view itself, and isViewFromObject matches pages by
     * identity.
     */
    public static class PagingImageViewAdapter extends PagerAdapter {

        private OnImageClickListener mOnImageClickListener;
        private ArrayList<Image> mData;
        private int mErrorDrawable;
        private int mImageCornerRadius;
        private boolean mZoomable;

        public PagingImageViewAdapter() {
            mData = new ArrayList<>();
        }

        /**
         * One listener is shared by all pages. It reads the page position from the view tag, which
         * is auto-unboxed from the Integer set in instantiateItem.
         */
        private View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnImageClickListener != null) {
                    int position = (int) v.getTag(R.id.pivot_ui_list_position);
                    mOnImageClickListener.onImageClicked(position);
                }
            }
        };

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final View itemView;
            // The zoom mode picks the page layout when each page is created. setZoomable calls
            // notifyDataSetChanged so that existing pages are rebuilt with the other layout.
            if (mZoomable) {
                itemView = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.pivot_ui_paging_image_view_image,
                                container, false);
            } else {
                itemView = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.pivot_ui_paging_image_view_image_no_zoom,
                                container, false);
            }
            final ImageView imageView = (ImageView) itemView.findViewById(R.id.pivot_design_paging_image_view_image_image);

            final Image image = mData.get(position);

            // Loading waits until layout so the measured size of the ImageView is known for the
            // scaled URL.
            Viewtiful.onGlobalLayout(imageView, new Runnable() {
                @Override
                public void run() {
                    Context context = itemView.getContext();
                    String url = null;
                    if (image.getDisBaseLink() != null) {
                        // A scaled URL is built only when the image has a DIS base link and both
                        // measured sizes are positive. Otherwise url stays null and the else
                        // branch loads the plain link.
                        if (imageView.getMeasuredWidth() > 0 && imageView.getMeasuredHeight() > 0) {
                            DisBuilder builder = DisBuilder.with(image.getDisBaseLink());
                            builder.scaleWidth(imageView.getMeasuredWidth());
                            builder.scaleHeight(imageView.getHeight());
                            // Fit mode is requested so the server-scaled image fits inside the
                            // requested width and height.
                            builder.setScaleModeFit();

                            url = builder.build();
                        }
                    }

                    if (url != null) {
                        DrawableRequestBuilder imageBuilder = Glide.with(context).load(url);
                        imageBuilder.bitmapTransform(getTransformations(context));
                        imageBuilder.error(mErrorDrawable);
                        imageBuilder.listener(new RequestListener<String, GlideDrawable>() {
                            @Override
                            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                                loadUnscaled(itemView.getContext(), image, imageView);

                                // Returning true tells Glide the failure is handled, so Glide does
                                // not put its error drawable on the target. The load is retried
                                // with the unscaled link, which has its own error drawable.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                                // Returning false lets Glide set the loaded drawable on the
                                // ImageView as usual.
                                return false;
                            }
                        });

                        imageBuilder.into(imageView);

                        imageView.setContentDescription(image.getAlt());
                    } else {
                        loadUnscaled(itemView.getContext(), image, imageView);
                    }
                }
            });

            // Stores the position for mOnItemClickListener to read. The position stays valid
            // because every data change rebuilds all pages.
            itemView.setTag(R.id.pivot_ui_list_position, position);
            itemView.setOnClickListener(mOnItemClickListener);
            // Adds the page at index 0 of the container; the pager places pages by position, not
            // by child order.
            container.addView(itemView, 0);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE marks every existing page as stale, so each notifyDataSetChanged
            // destroys and recreates all pages. New images and zoom changes take effect this way.
            return POSITION_NONE;
        }

        public Collection<Image> getImages() {
            return mData;
        }

        /**
         * A null or empty collection leaves the list empty, giving a pager with zero pages.
         */
        public void setImages(Collection<Image> images) {
            mData.clear();

            if (images != null && !images.isEmpty()) {
                mData.addAll(images);
            }

            notifyDataSetChanged();
        }

        public void setErrorDrawable(int drawable) {
            mErrorDrawable = drawable;
        }

        public int getImageCount() {
            return mData.size();
        }

        public void setOnImageClickListener(OnImageClickListener listener) {
            mOnImageClickListener = listener;
        }

        public void setZoomable(boolean zoomable) {
            mZoomable = zoomable;

            notifyDataSetChanged();
        }

        public void setImageCornerRadius(int radius) {
            mImageCornerRadius = radius;
        }

        /**
         * FitCenter runs first, so rounded corners are cut on the already fitted bitmap. A radius
         * of 8 yields both transformations with a margin of 0, while 0 or a negative radius yields
         * FitCenter alone.
         */
        private Transformation<Bitmap>[] getTransformations(Context context) {
            if (mImageCornerRadius > 0) {
                return new Transformation[]{new FitCenter(context),
                        new RoundedCornersTransformation(context, mImageCornerRadius, 0)};
            } else {
                return new Transformation[]{new FitCenter(context)};
            }
        }

        /**
         * Loads the image's plain link with no size parameters. It has no listener, so a failure
         * here ends with the error drawable.
         */
        private void loadUnscaled(Context context, Image image, ImageView imageView) {
            DrawableRequestBuilder builder = Glide.with(context).load(image.getLink());
            builder.bitmapTransform(getTransformations(context));
            builder.error(mErrorDrawable);
            builder.into(imageView);

            imageView.setContentDescription(image.getAlt());
        }

    }

}
