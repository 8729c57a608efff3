/*
 * Wires SearchActivity's views and click handlers on top of the bindings its parent
 * ProgressActivity_ViewBinding sets up. The constructor looks up each required view in the source,
 * stores it into the activity's fields, and attaches debounced click listeners that forward to the
 * activity's handlers. It also keeps its own reference to each clickable view. unbind lets the
 * parent release its bindings first, then clears the activity's fields and detaches those
 * listeners.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.google.android.material.tabs.TabLayout;
import com.cyvevex.R;

public class SearchActivity_ViewBinding<T extends com.cyvevex.activity.SearchActivity> extends com.cyvevex.activity.ProgressActivity_ViewBinding<T> {
    /**
     * These are the views that carry click listeners, held here so unbind can detach the listeners
     * even after the activity's fields are nulled.
     */
    private View view2131296422;
    private View view2131296452;
    private View view2131296880;

    public SearchActivity_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        target.mRoot = finder.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", ViewGroup.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mSearchView = finder.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", EditText.class);
        view = finder.findRequiredView(source, R.id.clear_view, "field 'mClearView' and method 'onClearClick'");
        target.mClearView = view;
        view2131296452 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClearClick();
            }
        });
        view = finder.findRequiredView(source, R.id.search_icon, "field 'mSearchIcon' and method 'onSearchClick'");
        target.mSearchIcon = view;
        view2131296880 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClick();
            }
        });
        target.mTabLayout = finder.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
        // This button has no matching field on the activity and is bound only for its listener, so
        // this private reference is the only handle for detaching it.
        view = finder.findRequiredView(source, R.id.conversational_bottom_button, "method 'onSearchClicked'");
        view2131296422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSearchClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local before super.unbind runs, so the fields below are
        // cleared on this activity whatever the parent does to its own reference.
        T target = this.target;
        super.unbind();

        target.mRoot = null;
        target.mToolbar = null;
        target.mSearchView = null;
        target.mClearView = null;
        target.mSearchIcon = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        view2131296452.setOnClickListener(null);
        view2131296452 = null;
        view2131296880.setOnClickListener(null);
        view2131296880 = null;
        view2131296422.setOnClickListener(null);
        view2131296422 = null;
    }
}
