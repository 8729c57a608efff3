/*
 * Assigns AddressFragment's eighteen form views and clears them again. The constructor looks up
 * each view in source by resource id through the ButterKnife Finder, checks it against the
 * expected class (EditText, TextInputLayout or Spinner) and writes it straight into a target
 * field. unbind reverses this by nulling every field and then dropping its own target reference.
 * The calls must come in that order, and unbind may run only once, since a second call finds
 * target null and throws.
 */
package com.cyvevex.fragment;

import com.cyvevex.R;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.material.textfield.TextInputLayout;

public class AddressFragment_ViewBinding<T extends AddressFragment> implements Unbinder {
  /**
   * Holds the fragment whose fields were filled; unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  protected T target;

  public AddressFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredViewAsType throws rather than storing null when the id is absent from source or
    // the view is not of the given class; the quoted field name is only used in that failure
    // message.
    target.mFirstNameTextInput = finder.findRequiredViewAsType(source, R.id.text_first_name, "field 'mFirstNameTextInput'", EditText.class);
    target.mLastNameTextInput = finder.findRequiredViewAsType(source, R.id.text_last_name, "field 'mLastNameTextInput'", EditText.class);
    target.mAddress1TextInput = finder.findRequiredViewAsType(source, R.id.text_address_line_1, "field 'mAddress1TextInput'", EditText.class);
    target.mAddress2TextInput = finder.findRequiredViewAsType(source, R.id.text_address_line_2, "field 'mAddress2TextInput'", EditText.class);
    target.mPhoneTextInput = finder.findRequiredViewAsType(source, R.id.text_phone, "field 'mPhoneTextInput'", EditText.class);
    target.mCityTextInput = finder.findRequiredViewAsType(source, R.id.text_city, "field 'mCityTextInput'", EditText.class);
    target.mStateTextInput = finder.findRequiredViewAsType(source, R.id.text_state, "field 'mStateTextInput'", EditText.class);
    target.mPostalCodeTextInput = finder.findRequiredViewAsType(source, R.id.text_postal_code, "field 'mPostalCodeTextInput'", EditText.class);
    // The layout fields below each use a til_ id, distinct from the text_ id of the matching text
    // field above, so the two are found separately.
    target.mFirstNameTextInputLayout = finder.findRequiredViewAsType(source, R.id.til_first_name, "field 'mFirstNameTextInputLayout'", TextInputLayout.class);
    target.mLastNameTextInputLayout = finder.findRequiredViewAsType(source, R.id.til_last_name, "field 'mLastNameTextInputLayout'", TextInputLayout.class);
    target.mAddress1TextInputLayout = finder.findRequiredViewAsType(source, R.id.til_address_line_1, "field 'mAddress1TextInputLayout'", TextInputLayout.class);
    target.mAddress2TextInputLayout = finder.findRequiredViewAsType(source, R.id.til_address_line_2, "field 'mAddress2TextInputLayout'", TextInputLayout.class);
    target.mPhoneTextInputLayout = finder.findRequiredViewAsType(source, R.id.til_phone, "field 'mPhoneTextInputLayout'", TextInputLayout.class);
    target.mCityTextInputLayout = finder.findRequiredViewAsType(source, R.id.til_city, "field 'mCityTextInputLayout'", TextInputLayout.class);
    target.mStateTextInputLayout = finder.findRequiredViewAsType(source, R.id.til_state, "field 'mStateTextInputLayout'", TextInputLayout.class);
    target.mPostalCodeTextInputLayout = finder.findRequiredViewAsType(source, R.id.til_postal_code, "field 'mPostalCodeTextInputLayout'", TextInputLayout.class);
    // Both spinners are bound alongside the free-text state field; the binding itself sets no
    // adapters or selections on them.
    target.mStateSpinner = finder.findRequiredViewAsType(source, R.id.spinner_state, "field 'mStateSpinner'", Spinner.class);
    target.mCountrySpinner = finder.findRequiredViewAsType(source, R.id.spinner_country, "field 'mCountrySpinner'", Spinner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the fragment's references to these views, so it no longer holds
    // them after unbinding.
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

    // Cleared last, so the guard above fires on any later unbind.
    this.target = null;
  }
}
