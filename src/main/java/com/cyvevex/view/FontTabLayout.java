/*
 * Reads an optional font name from the FontTabLayout styleable. Each of the three addTab overloads
 * adds the tab first, then sets the tab's content description and applies the font to the TextView
 * children of the tab's view. Without the attribute, added tabs are left as they are.
 */
package com.cyvevex.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.cyvevex.R;
import com.ovenbits.fontviews.FontManager;

public class FontTabLayout extends TabLayout {
    /**
     * Null when there are no attrs or the attribute is unset; then setCustomFont returns at once.
     */
    private String mCustomFont;

    public FontTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public FontTabLayout(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.FontTabLayout);
            // Index 0 is the first attribute listed in R.styleable.FontTabLayout.
            mCustomFont = array.getString(0);
            // The TypedArray must be recycled once read, and is not used after this.
            array.recycle();
        }
    }

    @Override
    public void addTab(Tab tab) {
        // super runs first so the tab has its position and view before styling.
        super.addTab(tab);
        setCustomFont(tab);
    }

    @Override
    public void addTab(Tab tab, int position, boolean setSelected) {
        super.addTab(tab, position, setSelected);
        setCustomFont(tab);
    }

    @Override
    public void addTab(Tab tab, boolean setSelected) {
        super.addTab(tab, setSelected);
        setCustomFont(tab);
    }

    private void setCustomFont(Tab tabToSet) {
        if (mCustomFont == null) {
            return;
        }

        //content description is the tab text plus the accessibility suffix
        tabToSet.setContentDescription(tabToSet.getText() + getContext().getString(R.string.accessibility_tab));
        //grab our viewgroup for tabs then for that specific tab we are setting the font in
        ViewGroup tabs = (ViewGroup) ((ViewGroup) getChildAt(0)).getChildAt(tabToSet.getPosition());

        // Only direct children are checked, so a TextView nested deeper keeps its font.
        for (int i = 0; i < tabs.getChildCount(); ++i) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView) {
                ((TextView) tab).setTypeface(FontManager.getTypeface(getContext(), mCustomFont));
            }
        }
    }
}
