/*
 * Connects SettingsActivity's annotated fields and handlers to the views found in the source. The
 * constructor stores each required view into the activity and keeps a private reference to every
 * view that gets a listener. The notifications switch gets a checked-change listener. The country
 * row, both location views and the notifications row get debounced click listeners. unbind
 * reverses this once by nulling the activity's fields, detaching each listener through the kept
 * references and dropping the target, so a second call throws.
 */
package com.cyvevex.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

public class SettingsActivity_ViewBinding<T extends com.cyvevex.activity.SettingsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; the null check there is what makes a repeat unbind
     * fail.
     */
    protected T target;

    private View view2131296832;

    private View view2131296935;

    private View view2131296817;

    private View view2131296934;

    private View view2131296830;

    public SettingsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.mToolbarTitle = finder.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
        target.mToolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        view = finder.findRequiredView(source, R.id.switch_notifications, "field 'mSwitchNotifications' and method 'onNotificationsCheckChanged'");
        // The view is looked up once and cast separately, so the same instance serves both the
        // field and the listener below.
        target.mSwitchNotifications = finder.castView(view, R.id.switch_notifications, "field 'mSwitchNotifications'", SwitchCompat.class);
        view2131296935 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Unlike the click bindings, this is not debounced and fires on any checked
                // change, including setChecked calls the activity makes in bindPrefs and
                // onNotificationsClicked.
                target.onNotificationsCheckChanged(checked);
            }
        });
        target.mTextCountry = finder.findRequiredViewAsType(source, R.id.text_country, "field 'mTextCountry'", TextView.class);
        view = finder.findRequiredView(source, R.id.country_root, "field 'mCountryRoot' and method 'onCountryClicked'");
        target.mCountryRoot = finder.castView(view, R.id.country_root, "field 'mCountryRoot'", ViewGroup.class);
        view2131296817 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onCountryClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.switch_location_permission, "field 'mSwitchLocationPermission' and method 'onLocationPermissionClicked'");
        target.mSwitchLocationPermission = finder.castView(view, R.id.switch_location_permission, "field 'mSwitchLocationPermission'", SwitchCompat.class);
        view2131296934 = view;
        // The location switch also gets a click listener, so a tap on the switch and a tap on its
        // row both reach onLocationPermissionClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationPermissionClicked();
            }
        });
        // The row views have no fields in the activity; they are bound only for their click
        // handlers.
        view = finder.findRequiredView(source, R.id.row_notifications, "method 'onNotificationsClicked'");
        view2131296832 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNotificationsClicked();
            }
        });
        view = finder.findRequiredView(source, R.id.row_location_permission, "method 'onLocationPermissionClicked'");
        view2131296830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLocationPermissionClicked();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind, or any call after the target was cleared, throws rather than doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mToolbarTitle = null;
        target.mToolbar = null;
        target.mSwitchNotifications = null;
        target.mTextCountry = null;
        target.mCountryRoot = null;
        target.mSwitchLocationPermission = null;

        ((CompoundButton) view2131296935).setOnCheckedChangeListener(null);
        view2131296935 = null;
        view2131296817.setOnClickListener(null);
        view2131296817 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296832.setOnClickListener(null);
        view2131296832 = null;
        view2131296830.setOnClickListener(null);
        view2131296830 = null;

        // Cleared last, which arms the check at the top for any later call.
        this.target = null;
    }
}
