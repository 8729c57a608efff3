/*
 * Fetches products by ID through the API and keeps each successful response in a map keyed by that
 * ID, so a later request for the same ID is answered from the map without another call. Failures
 * are passed to the caller's callback and leave the map unchanged.
 */
package io.getpivot.demandware.util;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.DemandwareApi;
import io.getpivot.demandware.model.Product;

import java.util.HashMap;

public class VariantManager<T extends Product> {

    DemandwareApi mApi;
    ExpandBuilder mExpandBuilder;
    HashMap<String, T> mLoadedVariants = new HashMap<>();

    public VariantManager(DemandwareApi api, ExpandBuilder expand) {
        mApi = api;
        mLoadedVariants = new HashMap<>();
        mExpandBuilder = expand;
    }

    public void getVariant(final String variantProductId, final Callback<T> callback) {
        T loadedProduct = mLoadedVariants.get(variantProductId);

        // A cached product reaches the callback synchronously, before getVariant returns.
        if(loadedProduct != null) {
            callback.onResponse(loadedProduct);
            return;
        }

        mApi.getProduct(variantProductId, mExpandBuilder, new Callback<T>() {
            @Override
            public void onResponse(T product) {
                mLoadedVariants.put(variantProductId, product);
                callback.onResponse(product);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        });
    }
}
