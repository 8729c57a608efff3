package com.cyvevex.fragment;

import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The target is held only from construction until unbind; a null target means these bindings were
 * already cleared.
 */
public class AddressFragment_ViewBinding<T extends AddressFragment> implements Unbinder {
  protected T target;

  public AddressFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Every lookup is required: a missing view or a view of the wrong type throws here, naming the
    // field, so the fragment never runs with a partly bound layout.
    target.mFirstNameTextInput = finder.findRequiredViewAsType(source, 2131296993, "field 'mFirstNameTextInput'", EditText.class);
    target.mLastNameTextInput = finder.findRequiredViewAsType(source, 2131297005, "field 'mLastNameTextInput'", EditText.class);
    target.mAddress1TextInput = finder.findRequiredViewAsType(source, 2131296959, "field 'mAddress1TextInput'", EditText.class);
    target.mAddress2TextInput = finder.findRequiredViewAsType(source, 2131296960, "field 'mAddress2TextInput'", EditText.class);
    target.mPhoneTextInput = finder.findRequiredViewAsType(source, 2131297022, "field 'mPhoneTextInput'", EditText.class);
    target.mCityTextInput = finder.findRequiredViewAsType(source, 2131296980, "field 'mCityTextInput'", EditText.class);
    target.mStateTextInput = finder.findRequiredViewAsType(source, 2131297050, "field 'mStateTextInput'", EditText.class);
    target.mPostalCodeTextInput = finder.findRequiredViewAsType(source, 2131297023, "field 'mPostalCodeTextInput'", EditText.class);
    target.mFirstNameTextInputLayout = finder.findRequiredViewAsType(source, 2131297071, "field 'mFirstNameTextInputLayout'", TextInputLayout.class);
    target.mLastNameTextInputLayout = finder.findRequiredViewAsType(source, 2131297072, "field 'mLastNameTextInputLayout'", TextInputLayout.class);
    target.mAddress1TextInputLayout = finder.findRequiredViewAsType(source, 2131297066, "field 'mAddress1TextInputLayout'", TextInputLayout.class);
    target.mAddress2TextInputLayout = finder.findRequiredViewAsType(source, 2131297067, "field 'mAddress2TextInputLayout'", TextInputLayout.class);
    target.mPhoneTextInputLayout = finder.findRequiredViewAsType(source, 2131297074, "field 'mPhoneTextInputLayout'", TextInputLayout.class);
    target.mCityTextInputLayout = finder.findRequiredViewAsType(source, 2131297068, "field 'mCityTextInputLayout'", TextInputLayout.class);
    target.mStateTextInputLayout = finder.findRequiredViewAsType(source, 2131297076, "field 'mStateTextInputLayout'", TextInputLayout.class);
    target.mPostalCodeTextInputLayout = finder.findRequiredViewAsType(source, 2131297075, "field 'mPostalCodeTextInputLayout'", TextInputLayout.class);
    target.mStateSpinner = finder.findRequiredViewAsType(source, 2131296907, "field 'mStateSpinner'", Spinner.class);
    target.mCountrySpinner = finder.findRequiredViewAsType(source, 2131296905, "field 'mCountrySpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing every field stops the fragment from keeping views alive after its layout is gone.
    target.mFirstNameTextInput = null;
    target.mLastNameTextInput = null;
    target.mAddress1TextInput = null;
    target.mAddress2TextInput = null;
    target.mPhoneTextInput = null;
    target.mCityTextInput = null;
    target.mStateTextInput = null;
    target.mPostalCodeTextInput = null;
    target.mFirstNameTextInputLayout = null;
    target.mLastNameTextInputLayout = null;
    target.mAddress1TextInputLayout = null;
    target.mAddress2TextInputLayout = null;
    target.mPhoneTextInputLayout = null;
    target.mCityTextInputLayout = null;
    target.mStateTextInputLayout = null;
    target.mPostalCodeTextInputLayout = null;
    target.mStateSpinner = null;
    target.mCountrySpinner = null;

    // Dropping the target makes this binding single-use.
    this.target = null;
  }
}
