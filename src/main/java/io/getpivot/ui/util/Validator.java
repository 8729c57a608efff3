/*
 * Checks form fields and marks the ones that fail. EditText and TextInputLayout fields get the
 * given error when their trimmed text is empty or too short, and have the error cleared when they
 * pass. The text checks visit every field even after a failure, so all errors show at once, and
 * they return true only if each field passed. The spinner check returns false at the first spinner
 * still on position 0.
 */
package io.getpivot.ui.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.android.material.textfield.TextInputLayout;

/*

    Generic view validation, extend to cover more types of views as needed

 */
public class Validator {

    public static boolean validateFieldsNotEmpty(String errorMessage, EditText... fields) {
        boolean valid = true;
        for(EditText field : fields) {
            // Trimming first means text made only of spaces counts as empty.
            if(TextUtils.isEmpty(field.getText().toString().trim())) {
                field.setError(errorMessage);
                valid = false;
            } else {
                field.setError(null);
            }
        }
        return valid;
    }

    public static boolean validateFieldsNotEmpty(String errorMessage, TextInputLayout... fields) {
        boolean valid = true;
        for (TextInputLayout field : fields) {
            // A layout with no EditText counts as valid and has its error cleared.
            if(field.getEditText() != null &&
                    TextUtils.isEmpty(field.getEditText().getText().toString().trim())) {
                field.setError(errorMessage);
                field.clearFocus();
                valid = false;
            } else {
                field.setError(null);
            }
        }
        return valid;
    }

    public static boolean validateFieldsNotEmptyAndFocusFirst(String errorMessage, TextInputLayout... fields) {
        boolean valid = true;
        for (TextInputLayout field : fields) {
            if(field.getEditText() != null &&
                    TextUtils.isEmpty(field.getEditText().getText().toString().trim())) {
                field.setError(errorMessage);
                // valid is still true only at the first failing field, so focus goes to the first
                // empty field in argument order.
                if(valid) {
                    field.getEditText().requestFocus();
                }
                valid = false;
            } else {
                field.setError(null);
            }
        }
        return valid;
    }

    public static boolean validateFieldsMinLength(String errorMessage, int minLength, TextInputLayout... fields) {
        boolean valid = true;
        for (TextInputLayout field : fields) {
            if(field.getEditText() != null &&
                    field.getEditText().getText().toString().trim().length() < minLength) {
                field.setError(errorMessage);
                valid = false;
            } else {
                field.setError(null);
            }
        }
        return valid;
    }

    public static boolean validateSpinnersHaveSelection(Spinner... fields) {
        for(Spinner field : fields) {
            // Position 0 is treated as no selection. No errors are shown, and an empty argument
            // list returns true.
            if(field.getSelectedItemPosition() == 0) {
                return false;
            }
        }

        return true;
    }
}
