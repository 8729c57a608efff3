// Stands in for ovenbits' fontviews FontTextView: a TextView whose font comes from assets (layout attribute customFont).
package com.ovenbits.fontviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class FontTextView extends TextView {
    public FontTextView(Context context) {
        this(context, null);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public FontTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontManager.apply(this, attrs);
    }

    public void setCustomFont(String font) {
        setTypeface(FontManager.getTypeface(getContext(), font));
    }
}
