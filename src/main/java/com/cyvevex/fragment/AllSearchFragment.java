/*
 * Shows the product search layout as a fragment with no state or arguments of its own; newInstance
 * just builds an empty instance.
 */
package com.cyvevex.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyvevex.R;

public class AllSearchFragment extends ButterKnifeFragment {
    public static AllSearchFragment newInstance() {
        return new AllSearchFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_productsearch, container, false);
    }

}
