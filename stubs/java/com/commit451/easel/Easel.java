// Stands in for commit451's Easel: tints a button's background (normal and pressed colours).
package com.commit451.easel;

import android.content.res.ColorStateList;
import android.widget.Button;

import androidx.core.view.ViewCompat;

public class Easel {
    public static void setTint(Button button, int color, int pressedColor) {
        ViewCompat.setBackgroundTintList(button, new ColorStateList(
                new int[][]{{android.R.attr.state_pressed}, {}}, new int[]{pressedColor, color}));
    }
}
