// Stands in for ovenbits' fontviews FontManager: typefaces loaded from assets/fonts/, cached by name.
package com.ovenbits.fontviews;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class FontManager {
    private static final String DEFAULT_FONT = "fonts/default.ttf";
    private static final Map<String, Typeface> sCache = new HashMap<>();

    /** {@code name} is a file in assets/fonts/ (".ttf" is added when it has no extension); unknown names get the default font. */
    public static synchronized Typeface getTypeface(Context context, String name) {
        Typeface typeface = sCache.get(name);
        if (typeface == null) {
            AssetManager assets = context.getAssets();
            String path = "fonts/" + (name.contains(".") ? name : name + ".ttf");
            try {
                assets.open(path).close();
            } catch (IOException e) {
                path = DEFAULT_FONT;
            }
            typeface = Typeface.createFromAsset(assets, path);
            sCache.put(name, typeface);
        }
        return typeface;
    }

    /** Applies a layout's {@code customFont} attribute, if any. */
    static void apply(TextView view, AttributeSet attrs) {
        if (attrs == null || view.isInEditMode()) {
            return;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("customFont".equals(attrs.getAttributeName(i))) {
                view.setTypeface(getTypeface(view.getContext(), attrs.getAttributeValue(i)));
            }
        }
    }
}
