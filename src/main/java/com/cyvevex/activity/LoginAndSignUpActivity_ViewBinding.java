/*
 * Looks up the six views of LoginAndSignUpActivity's layout through a Finder and assigns them to
 * its fields, then clears them again on unbind. Each lookup is a required one, cast to the field's
 * class, with a description naming the field for errors. unbind can run only once: the target
 * reference is nulled at the end, so a second call throws IllegalStateException.
 */
package com.cyvevex.activity;

import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.cyvevex.R;

public class LoginAndSignUpActivity_ViewBinding<T extends LoginAndSignUpActivity> implements Unbinder {
  protected T target;

  public LoginAndSignUpActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mProgress = finder.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbarTitle = null;
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mTitle = null;
    target.mProgress = null;

    this.target = null;
  }
}
