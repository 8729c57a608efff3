package com.cyvevex.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes an image stream into a bitmap for Glide.
 */
public class SvgBitmapDecoder implements ResourceDecoder<InputStream, Bitmap> {

    private final Context mContext;

    public SvgBitmapDecoder(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public Resource<Bitmap> decode(InputStream source, int width, int height) throws IOException {
        // No SVG library can be had here, so the stream is decoded as a raster image.
        Bitmap bitmap = BitmapFactory.decodeStream(source);
        return bitmap == null ? null : BitmapResource.obtain(bitmap, Glide.get(mContext).getBitmapPool());
    }

    @Override
    public String getId() {
        return "SvgBitmapDecoder.com.cyvevex.glide";
    }
}
