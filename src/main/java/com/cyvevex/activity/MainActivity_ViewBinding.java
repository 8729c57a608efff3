/*
 * Connects MainActivity's three @BindView fields to views found by id in the source, failing when
 * a view is missing or of the wrong type. unbind nulls those fields and its own target, so calling
 * it a second time throws IllegalStateException.
 */
package com.cyvevex.activity;

import android.view.ViewGroup;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.navigation.NavigationView;
import com.cyvevex.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("ALL")
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mRootFragment = finder.findRequiredViewAsType(source, R.id.rootFrameLayout, "field 'mRootFragment'", ViewGroup.class);
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = finder.findRequiredViewAsType(source, R.id.navigation, "field 'mNavigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag; it is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRootFragment = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;

    this.target = null;
  }
}
