/*
 * Base for product views. setProduct and setHit forward their arguments to the abstract populate
 * methods that subclasses implement. Construction creates a QuickActionView through
 * QuickActionViewProvider.create and registers this view as its action-selected listener.
 */
package com.cyvevex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyvevex.model.Hit;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.QuickActionViewProvider;
import com.ovenbits.quickactionview.QuickActionView;

/**
 * Subclasses must also implement onActionSelected, because this class declares the listener
 * interface but defines no method for it.
 */
public abstract class AbstractProductView extends FrameLayout implements QuickActionView.OnActionSelectedListener {

    public interface Callback {

    }

    public interface HitCallback {

    }

    public AbstractProductView(Context context, AttributeSet attr) {
        super(context, attr);
        init();
    }

    private void init() {
        //register this view as the quick action selection listener
        QuickActionView provider = QuickActionViewProvider.create(getContext());
        provider.setOnActionSelectedListener(this);
    }

    /**
     * Shorter form with showPrice false.
     */
    public void setProduct(LushProduct product, int position) {
        setProduct(product, position, false);
    }

    public void setProduct(LushProduct product, int position, boolean showPrice) {
        populate(product, position, showPrice);
    }

    public void setHit(Hit hit, int position) {
        populate(hit, position);
    }

    public void setHitCallback(HitCallback hitCallback) {

    }

    public void setProductViewCallback(Callback callback) {

    }

    /**
     * Receives setProduct's arguments unchanged; the subclass decides how product, position and
     * showPrice are shown.
     */
    protected abstract void populate(LushProduct product, int position, boolean showPrice);
    protected abstract void populate(Hit hit, int position);
}
