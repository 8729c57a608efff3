/*
 * Butter Knife binding that builds on the ProgressFragment binding: the constructor lets the
 * parent bind first and then finds the required list, and unbind lets the parent clear its views
 * before the list field is nulled.
 */
package com.cyvevex.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Finder;

import com.cyvevex.R;

// Generated code from Butter Knife. Do not modify!
public class ShopByFragment_ViewBinding<T extends ShopByFragment> extends ProgressFragment_ViewBinding<T> {
  public ShopByFragment_ViewBinding(T target, Finder finder, Object source) {
    super(target, finder, source);

    target.mList = finder.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
  }

  @Override public void unbind() {
    T target = this.target;

    super.unbind();

    target.mList = null;
  }
}
