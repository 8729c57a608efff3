/*
 * Shows a dialog that collects an email address for a password reset and passes it to the hosting
 * activity, which must implement OnResetPasswordListener. onCreateDialog builds the alert, binds
 * the email field and progress view, and pre-fills the address given to newInstance. The submit
 * button reports the typed address while leaving the dialog open, so the host can call
 * showProgress and hideProgress while its request runs. Dismissal unbinds the views and tells the
 * host the dialog is gone.
 */
package com.cyvevex.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyvevex.R;

import io.getpivot.ui.util.AnimUtil;

public class PasswordResetDialogFragment extends AppCompatDialogFragment {

  @BindView(R.id.email)
  EditText mEmail;
  @BindView(R.id.progress)
  ViewGroup mProgress;
  private Unbinder mUnbinder;
  private OnResetPasswordListener mCallback;
  /**
   * Rejects an empty field with a toast and otherwise passes the text on; it returns early once
   * unbinding has set mEmail to null.
   */
  private final View.OnClickListener mOnResetClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (mEmail == null) {
        return;
      }
      if (TextUtils.isEmpty(mEmail.getText())) {
        Toast.makeText(getContext(), R.string.password_reset_email_required, Toast.LENGTH_LONG).show();
      } else {
        mCallback.onResetClicked(mEmail.getText().toString());
      }
    }
  };

  public static PasswordResetDialogFragment newInstance(String emailAddress) {
    PasswordResetDialogFragment fragment = new PasswordResetDialogFragment();
    Bundle args = new Bundle();
    args.putString("email", emailAddress);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    View v = View.inflate(getContext(), R.layout.fragment_password_reset, null);
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle(R.string.password_reset_title);
    builder.setView(v);
    // A null listener here only creates the button, and its real handler is attached in onShow.
    // AlertDialog buttons do not exist before the dialog is shown, and their default handler would
    // dismiss the dialog even when the email is empty.
    builder.setPositiveButton(R.string.btn_submit, null);
    builder.setNegativeButton(R.string.btn_cancel, null);

    final AlertDialog dialog = builder.create();
    dialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialogInterface) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(mOnResetClickListener);
      }
    });

    // Binding must come before the prefill below, which reads mEmail.
    mUnbinder = ButterKnife.bind(this, v);

    if (savedInstanceState == null) {
      // Auto-fill the email only on first creation, so a value typed before a configuration
      // change is not overwritten when the fragment re-binds.
      mEmail.setText(getArguments().getString("email"));
      // Puts the cursor after the prefilled text, for example at index 6 for a six-character
      // address.
      mEmail.setSelection(mEmail.getText().length());
    }

    return dialog;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    try {
      // Wrapping the cast means a host without the listener fails with a message naming that host.
      mCallback = (OnResetPasswordListener) activity;
    } catch (ClassCastException ex) {
      throw new ClassCastException(activity.toString() + " must implement OnResetPasswordListener");
    }
  }

  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    // Sets the bound fields to null, which the null check in the click listener relies on.
    mUnbinder.unbind();
    mCallback.onPasswordResetDialogDismissed();
  }

  public void showProgress() {
    mEmail.setEnabled(false);
    AnimUtil.animateVisible(mProgress);
  }

  public void hideProgress() {
    mEmail.setEnabled(true);
    AnimUtil.animateGone(mProgress);
  }

  public interface OnResetPasswordListener {
    void onResetClicked(String email);

    void onPasswordResetDialogDismissed();
  }
}
