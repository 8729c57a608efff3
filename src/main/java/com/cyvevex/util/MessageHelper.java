package com.cyvevex.util;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.exception.SubmitOrderException;
import com.cyvevex.api.response.BootResponse;

import io.getpivot.demandware.exception.DemandwareException;

public class MessageHelper {

    private Context mContext;

    private BootResponse mBootResponse;

    /**
     * The context is kept for the helper's lifetime, so an Activity would be held after it is
     * destroyed. The boot response is dereferenced without checks and must not be null.
     */
    public MessageHelper(Context context, BootResponse bootResponse) {
        // Context should be an application context
        if (!(context instanceof Application)) {
            throw new IllegalArgumentException("Create this with an application context please");
        }

        mContext = context;
        mBootResponse = bootResponse;
    }

    /**
     * Lookup order: fault type, then "faultType_detailMessage", then the raw detail message. Next,
     * submit-order codes with a payment-failed fallback. Then the boot default, and finally the
     * generic string.
     */
    public String getErrorMessage(Throwable throwable) {
        String errorString = null;

        // Try to extract text from error specifically
        if (throwable instanceof DemandwareException) {
            DemandwareException e = (DemandwareException) throwable;

            // Check for basic error in map
            errorString = mBootResponse.getFaultMessages().get(e.getFaultType());

            // If not found, check for higher-level fault combo
            if (errorString == null) {
                // For example, fault type A with detail message B looks up key "A_B".
                errorString = mBootResponse.getFaultMessages().get(e.getFaultType() + "_" + e.getStatusDetailsMessage());
            }

            // If still not found, present SFCC's status detail message by itself
            if (errorString == null) {
                errorString = e.getStatusDetailsMessage();
            }
        }

        // This overrides anything set above. Here an empty mapped message counts as missing, while
        // the Demandware steps skip only null.
        if (throwable instanceof SubmitOrderException) {
            SubmitOrderException e = (SubmitOrderException) throwable;
            String errorCode = e.getErrorCode();

            errorString = mBootResponse.getFaultMessages().get(errorCode);
            if (TextUtils.isEmpty(errorString)) {
                errorString = App.getInstance().getString(R.string.stripe_error_payment_failed);
            }
        }

        // If it still isn't set, use default
        if (errorString == null) {
            errorString = mBootResponse.getDefaultFaultMessage();
        }

        // If a default wasn't specified, use a generic default
        if (errorString == null) {
            errorString = mContext.getString(R.string.error_default);
        }

        return errorString;

    }

}
