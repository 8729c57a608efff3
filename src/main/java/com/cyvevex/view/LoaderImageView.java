/*
 * Loads product and other images into this image view through Glide, with fallbacks for missing
 * data. The Product and Image entry points pick an image and, where a DIS base link exists, build
 * a scaled URL with CdnDisBuilder and keep the unscaled link as a fallback. Raster loads from
 * those entry points and the String overloads run through the private five-argument loadImage,
 * which records the current URLs in two fields, skips finishing or destroyed activities and
 * center-crops the result. A failed load retries once with the fallback, and missing input ends in
 * showEmpty. SVGs take a separate Glide bitmap path.
 */
package com.cyvevex.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.cyvevex.R;
import com.cyvevex.glide.SvgBitmapDecoder;
import com.cyvevex.util.CdnDisBuilder;

import io.getpivot.demandware.model.Image;
import io.getpivot.demandware.model.ImageGroup;
import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.util.DisBuilder;
import io.getpivot.demandware.util.ProductUtil;

import timber.log.Timber;

/**
 * Helper image view that allows for the loading and scaling of demand-ware images
 */
public class LoaderImageView extends AppCompatImageView {

  /**
   * Implement this if you need a callback on load status
   */
  public interface Callback {
    void onError();

    void onSuccess();
  }

  /**
   * URLs of the most recent request started by the five-argument loadImage; the failure listener
   * compares against them so failures from requests that a newer load has replaced are ignored.
   */
  private String mImageUrl;
  private String mFallbackImageUrl;

  public LoaderImageView(final Context context, final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LoaderImageView(final Context context, final AttributeSet attrs, final int defStyle) {
    super(context, attrs, defStyle);
  }

  /**
   * Scales to scaleWidth with no placeholder or error drawable; a null DIS base link ends in
   * showEmpty through the String overload.
   */
  public void loadImage(final Image image, final int scaleWidth) {
    loadImage(image.getDisBaseLink(), scaleWidth, null, null);
  }

  /**
   * Prefers the DIS base link so the image can be scaled; without one the raw link loads unscaled,
   * and the placeholder and empty drawables are then not used.
   */
  public void loadImage(final Image image, final int scaleWidth, final Drawable placeholder, final Drawable emptyDrawable) {
    if (image == null) {
      showEmpty();
    } else if (image.getDisBaseLink() != null) {
      loadImage(image.getDisBaseLink(), scaleWidth, placeholder, emptyDrawable);
    } else {
      loadImage(image.getLink());
    }
  }

  public void loadImage(final String url, final int scaleWidth, final Drawable placeholder, final Drawable emptyDrawable) {
    if (url != null) {
      // Example: base link L with scaleWidth 300 gives a CdnDisBuilder URL with scale width 300 in
      // fit mode, and L itself becomes the fallback, so an unscaled image appears if the scaled
      // request fails.
      final DisBuilder disBuilder = new CdnDisBuilder(url);
      disBuilder.scaleWidth(scaleWidth);
      disBuilder.setScaleModeFit();
      final String disUrl = disBuilder.build();
      loadImage(disUrl, url, placeholder, emptyDrawable);
    } else {
      showEmpty();
    }
  }

  /**
   * Decodes through SvgBitmapDecoder and fits the bitmap inside the view; no placeholder, error
   * drawable or fallback applies on this path.
   */
  public void loadSvgImage(String url) {
    BitmapRequestBuilder<String, Bitmap> builder;
    builder = Glide.with(getContext())
        .load(url)
        .asBitmap();

    // The signature is part of Glide's cache key, so bitmaps cached here are kept apart from
    // entries cached for the same URL under another signature.
    builder.signature(new StringSignature(url + "v2"));
    builder.fitCenter();
    builder.imageDecoder(new SvgBitmapDecoder(getContext()));

    builder.into(this);
  }

  public void loadImage(final String url) {
    loadImage(url, null, null, null);
  }

  public void loadImage(final String url, final Drawable placeholder) {
    loadImage(url, null, placeholder, null);
  }


  private void loadImage(final String url, final String fallbackUrl, final Drawable placeholder, final Drawable emptyDrawable) {
    loadImage(url, fallbackUrl, placeholder, emptyDrawable, null);
  }

  private void loadImage(final String url, final String fallbackUrl, final Drawable placeholder, final Drawable emptyDrawable, final Callback callback) {
    mImageUrl = url;
    mFallbackImageUrl = fallbackUrl;
    if (url != null) {
      // Rewrites each occurrence of "dev08" to "staging" in the URL that is logged and loaded; the
      // fallback URL is not rewritten.
      mImageUrl = url.replaceAll("dev08", "staging");
    }
    Timber.v("Loading image %s", mImageUrl);
    // If for some reason images are loaded after the activity is destroyed, just stop
    if (getContext() instanceof Activity) {
      final Activity activity = (Activity) getContext();
      // Glide refuses to start a load for a destroyed activity; isDestroyed exists only from API
      // 17, so older devices check isFinishing alone.
      if (activity.isFinishing() || ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) && activity.isDestroyed())) {
        return;
      }
    }
    // An empty URL is handed to Glide as null, so it is handled as a missing model rather than
    // requested as a blank address.
    DrawableRequestBuilder<String> requestBuilder =
        Glide.with(getContext())
            .load(TextUtils.isEmpty(mImageUrl) ? null : mImageUrl);

    requestBuilder.centerCrop();

    requestBuilder.placeholder(placeholder);
    requestBuilder.error(emptyDrawable);
    // Returning false from either callback lets Glide show the loaded image or the error drawable
    // as usual.
    requestBuilder.listener(new RequestListener<String, GlideDrawable>() {

      @Override
      public boolean onResourceReady(final GlideDrawable resource, final String model,
                                     final Target<GlideDrawable> target,
                                     final boolean isFromMemoryCache, final boolean isFirstResource) {
        if (callback != null) {
          callback.onSuccess();
        }
        return false;
      }

      @Override
      public boolean onException(final Exception ex, final String model, final Target<GlideDrawable> target, final boolean first) {
        if (callback != null) {
          callback.onError();
        }

        // Retries only while this request is still the view's latest and a fallback exists; the
        // retry uses loadImage(String, Drawable), which passes a null fallback, so a failing
        // fallback cannot loop, and the empty drawable serves as its placeholder.
        if (TextUtils.equals(url, mImageUrl) && TextUtils.equals(fallbackUrl, mFallbackImageUrl) && mFallbackImageUrl != null) {
          Timber.d("Loading fallback image %s", mFallbackImageUrl);
          loadImage(fallbackUrl, emptyDrawable);
          // Returning true stops Glide from drawing the error drawable over the fallback request.
          return true;
        }
        return false;
      }

    });
    requestBuilder.into(this);
  }


  /**
   * Picks the first image group whose view type is card, else the group ProductUtil reports as
   * smallest, and loads its first image; a null product, null group list or no usable group shows
   * the empty image.
   */
  public void loadAppropriateImage(final Product product, final int scaleWidth) {
    if (product == null || product.getImageGroups() == null) {
      showEmpty();
    } else {
      ImageGroup imageGroup = null;
      // We prefer card images
      for (ImageGroup ig : product.getImageGroups()) {
        if (ig.getViewType().equals("card")) {
          imageGroup = ig;
          break;
        }
      }
      if (imageGroup == null || imageGroup.getImages() == null || imageGroup.getImages().isEmpty()) {
        imageGroup = ProductUtil.getSmallestImageGroup(product);
      }
      if (imageGroup == null || imageGroup.getImages() == null || imageGroup.getImages().isEmpty()) {
        showEmpty();
      } else {
        final Drawable empty = ContextCompat.getDrawable(getContext(), R.drawable.empty_list);
        loadImage(imageGroup.getImages().get(0), scaleWidth, empty, empty);
      }
    }
  }

  /**
   * Going through Glide, this load takes the view's place in Glide, so a pending earlier request
   * cannot later overwrite the empty image.
   */
  private void showEmpty() {
    final DrawableRequestBuilder<Integer> requestBuilder =
        Glide.with(getContext())
            .load(R.drawable.empty_list);

    requestBuilder.fitCenter();
    requestBuilder.into(this);
  }
}
