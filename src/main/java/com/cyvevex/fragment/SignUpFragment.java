/*
 * Collects first name, last name, email and password, and passes them to the host activity once
 * the validator accepts them. Butter Knife binds the views and wires the button to
 * onSignUpClicked. onViewCreated sets spoken labels, applies input filters to both name fields and
 * makes the password keyboard action submit as well. onSignUpClicked validates the four input
 * layouts together, then either hands the values to mCallback or moves focus to the first field
 * that shows an error. onAttach must have set mCallback before any submit.
 */
package com.cyvevex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.cyvevex.R;
import com.ovenbits.fontviews.FontButton;

import io.getpivot.ui.util.EditTextFilters;
import io.getpivot.ui.util.Validator;

public class SignUpFragment extends ButterKnifeFragment {

    @BindView(R.id.first_name_text_input_layout)
    TextInputLayout mFirstNameTextInputLayout;
    @BindView(R.id.last_name_text_input_layout)
    TextInputLayout mLastNameTextInputLayout;
    @BindView(R.id.email_text_input_layout)
    TextInputLayout mEmailTextInputLayout;
    @BindView(R.id.password_text_input_layout)
    TextInputLayout mPasswordTextInputLayout;

    @BindView(R.id.first_name)
    EditText mFirstName;
    @BindView(R.id.last_name)
    EditText mLastName;
    @BindView(R.id.email)
    EditText mEmail;
    @BindView(R.id.password)
    EditText mPassword;
    @BindView(R.id.sign_up_button)
    FontButton mSignUpButton;

    /**
     * The host activity, set in onAttach; a host that does not implement the interface makes
     * onAttach throw.
     */
    private OnSignUpRequestedListener mCallback;

    public interface OnSignUpRequestedListener {
        void onSignUpRequested(String email, String password, String firstName, String lastName);
    }

    public static SignUpFragment newInstance() {
        return new SignUpFragment();
    }

    public SignUpFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sign_up, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each delegate sets the field's content description from a localized string every time
        // its accessibility node info is built.
        ViewCompat.setAccessibilityDelegate(mFirstName, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                host.setContentDescription(getString(R.string.a11y_first_name));
            }
        });
        ViewCompat.setAccessibilityDelegate(mLastName, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                host.setContentDescription(getString(R.string.a11y_last_name));
            }
        });
        ViewCompat.setAccessibilityDelegate(mEmail, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                host.setContentDescription(getString(R.string.a11y_email));
            }
        });
        ViewCompat.setAccessibilityDelegate(mPassword, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                host.setContentDescription(getString(R.string.a11y_password));
            }
        });

        // Any editor action on the password field, such as Done or Enter, submits the form the
        // same way the button does.
        mPassword.setOnEditorActionListener(mOnEditorActionListener);

        // One array is shared by both name fields, so changing it changes both; the email and
        // password fields get no filters.
        InputFilter[] inputFilters = new InputFilter[] {
                EditTextFilters.FILTER_NO_SYMBOLS,
                EditTextFilters.FILTER_NO_DIGITS
        };
        mFirstName.setFilters(inputFilters);
        mLastName.setFilters(inputFilters);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // Only the activity context is checked; the failed cast is rethrown with a message
            // that names the context.
            mCallback = (OnSignUpRequestedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnSignUpRequestedListener");
        }
    }

    private final TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returns true whatever the actionId or event, so the action is always treated as
            // handled.
            onSignUpClicked();
            return true;
        }
    };

    @OnClick(R.id.sign_up_button)
    void onSignUpClicked() {
        // The validator gets the required-field error text and all four layouts, and its boolean
        // result chooses between submitting and focusing a field with an error.
        boolean allFieldsValidated = Validator.validateFieldsNotEmpty(getString(R.string.error_required), mFirstNameTextInputLayout, mLastNameTextInputLayout, mEmailTextInputLayout, mPasswordTextInputLayout);

        if (allFieldsValidated) {
            // Moves focus off the text field onto the button before the host is called.
            mSignUpButton.requestFocus();
            // The arguments go in the interface's order (email, password, first, last), not the
            // order of the fields on screen.
            mCallback.onSignUpRequested(mEmail.getText().toString(), mPassword.getText().toString(), mFirstName.getText().toString(), mLastName.getText().toString());
        } else {

            // The layouts are checked top to bottom, so focus lands on the first one with an
            // error; if none has an error, focus does not move.
            if (mFirstNameTextInputLayout.getError() != null) {
                mFirstNameTextInputLayout.requestFocus();
            } else if (mLastNameTextInputLayout.getError() != null) {
                mLastNameTextInputLayout.requestFocus();
            } else if (mEmailTextInputLayout.getError() != null) {
                mEmailTextInputLayout.requestFocus();
            } else if (mPasswordTextInputLayout.getError() != null) {
                mPasswordTextInputLayout.requestFocus();
            }
        }
    }


}
