/*
 * Creates the binding object that fills a TileProductView's view fields from the source and
 * returns it for later unbinding.
 */
package com.cyvevex.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TileProductView_ViewBinder implements ViewBinder<TileProductView> {
    @Override public Unbinder bind(Finder finder, TileProductView target, Object source) {
        return new TileProductView_ViewBinding<>(target, finder, source);
    }
}
