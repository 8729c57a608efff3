/*
 * Fixes the start-up order for ButterKnife activities: the subclass sets its content view, the
 * fields are bound to that view, and then onViewCreated runs with the fields ready. Binding before
 * setContentView would find no views.
 */
package com.cyvevex.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

public abstract class ButterKnifeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pleaseSetContentView();
        ButterKnife.bind(this);
        onViewCreated(savedInstanceState);
    }

    public abstract void pleaseSetContentView();

    public abstract void onViewCreated(Bundle savedInstanceState);
}
