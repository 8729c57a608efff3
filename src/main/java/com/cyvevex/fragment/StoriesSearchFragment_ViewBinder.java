/*
 * Binder factory that answers each bind request with a new binding that fills the fragment's view
 * fields and click handler.
 */
package com.cyvevex.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class StoriesSearchFragment_ViewBinder implements ViewBinder<StoriesSearchFragment> {

    @Override
    public Unbinder bind(Finder finder, StoriesSearchFragment target, Object source) {
        return new StoriesSearchFragment_ViewBinding<>(target, finder, source);
    }

}
