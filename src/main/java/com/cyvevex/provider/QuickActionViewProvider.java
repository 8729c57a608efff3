/*
 * Builds a new QuickActionView for the given context, taking its actions from a menu resource and
 * its scrim, indicator and background colours from app resources.
 */
package com.cyvevex.provider;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.cyvevex.R;
import com.ovenbits.quickactionview.QuickActionView;

public class QuickActionViewProvider {
  public static QuickActionView create(Context context) {
    QuickActionView quickActionView = QuickActionView.make(context);
    quickActionView.addActions(R.menu.qav_menu);
    quickActionView.setScrimColor(ContextCompat.getColor(context, R.color.qav_scrim));
    quickActionView.setIndicatorDrawable(ContextCompat.getDrawable(context, R.drawable.qav_indicator));
    quickActionView.setBackgroundColorStateList(ContextCompat.getColorStateList(context, R.color.overlay_primary_dark));
    return quickActionView;
  }
}
