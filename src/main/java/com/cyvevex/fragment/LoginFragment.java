/*
 * Collects a username and password and forwards a sign-in or password-reset request to the host
 * through OnLoginRequestedListener, or navigates to checkout as a guest. newInstance stores
 * whether the guest button shows, onCreate reads it back and onViewCreated applies it.
 * onViewCreated also sets screen-reader labels for both fields and makes an editor action on the
 * password field submit. Sign-in checks that both fields are non-empty before calling the
 * listener, which onAttach takes from the context.
 */
package com.cyvevex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.cyvevex.R;
import com.cyvevex.util.Navigator;
import com.ovenbits.fontviews.FontButton;

public class LoginFragment extends ButterKnifeFragment {

    @BindView(R.id.username)
    TextView mUsername;
    @BindView(R.id.password)
    TextView mPassword;
    @BindView(R.id.continue_as_guest)
    FontButton mContinueAsGuest;

    /**
     * Any editor action on the password field, whatever its actionId or key event, runs the
     * sign-in check; returning true marks the action handled, so the editor's default handling
     * does not also run.
     */
    private final TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            onSignInClicked();
            return true;
        }
    };

    private OnLoginRequestedListener mCallback;

    /**
     * Pass showGuest true to display the continue-as-guest button; the flag travels in the
     * arguments Bundle under the key "showGuest".
     */
    public static LoginFragment newInstance(boolean showGuest) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("showGuest", showGuest);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * False until onCreate reads the arguments; onViewCreated, which runs later, applies it to the
     * guest button.
     */
    private boolean showGuest;

    /**
     * Requires arguments set by newInstance: getArguments() is null for a fragment created any
     * other way, and the read below would then throw.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments, so a fragment that the system recreates keeps the flag.
        showGuest = getArguments().getBoolean("showGuest");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The delegate assigns the host's content description from a string resource whenever
        // accessibility info for the field is built, so screen readers announce a fixed label.
        ViewCompat.setAccessibilityDelegate(mUsername, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                host.setContentDescription(getString(R.string.login_username_accessibility));
            }
        });

        ViewCompat.setAccessibilityDelegate(mPassword, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                host.setContentDescription(getString(R.string.login_password_accessibility));
            }
        });

        mPassword.setOnEditorActionListener(mOnEditorActionListener);

        // GONE rather than INVISIBLE, so the hidden button takes no layout space.
        mContinueAsGuest.setVisibility(showGuest ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casting inside try turns a host that does not implement the listener into a
        // ClassCastException whose message names the context; unlike the drawer fragments, a
        // parent fragment is never consulted.
        try {
            mCallback = (OnLoginRequestedListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnLoginRequestedListener");
        }
    }

    @OnClick(R.id.sign_in)
    void onSignInClicked() {
        // Username is checked before password, so only the first empty field is reported; e.g.
        // username "a" with an empty password shows registration_required_field. TextUtils.isEmpty
        // treats null and "" alike, but a field of spaces counts as filled and is passed on as
        // typed.
        if (TextUtils.isEmpty(mUsername.getText()) && getView() != null) {
            Snackbar.make(getView(), R.string.registration_required_username,
                    Snackbar.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(mPassword.getText()) && getView() != null) {
            Snackbar.make(getView(), R.string.registration_required_field,
                    Snackbar.LENGTH_LONG).show();
        } else {
            mCallback.onLoginRequested(mUsername.getText().toString(),
                    mPassword.getText().toString());
        }
    }

    @OnClick(R.id.continue_as_guest)
    void onContinueAsGuestClicked() {
        // Navigation goes straight to checkout; the login callback is not told.
        Navigator.navigateToCheckout(getContext());
    }

    @OnClick(R.id.forgot_password)
    void onForgotPasswordClicked() {
        // The username text is passed as the email address, possibly empty; no check runs here.
        mCallback.onPasswordResetRequested(mUsername.getText().toString());
    }

    /**
     * Container activities must implement this interface in order to receive
     * events from {@link LoginFragment}.
     */
    public interface OnLoginRequestedListener {
        /**
         * Called by {@link LoginFragment} when the user taps "sign in".
         *
         * @param username Username of the account to sign in.
         * @param password Password of the account to sign in.
         */
        void onLoginRequested(String username, String password);

        /**
         * Called by {@link LoginFragment} when the user taps "forgot password".
         *
         * @param emailAddress The address of the user to recover the password for.
         */
        void onPasswordResetRequested(String emailAddress);
    }
}
