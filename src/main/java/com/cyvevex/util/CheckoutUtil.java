/*
 * Static helpers run around order submission. Failures are reported to analytics. A completed
 * order is tracked, the basket manager's getBasket is called, and an OrderCompleteEvent is posted
 * on the bus. showSubmitOrderError turns a submission error into a dialog or a snackbar.
 */
package com.cyvevex.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.snackbar.Snackbar;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.api.exception.SubmitOrderException;
import com.cyvevex.event.OrderCompleteEvent;
import com.cyvevex.model.overrides.LushBasket;

import io.getpivot.demandware.model.Order;

import java.util.regex.Pattern;

/**
 * A utility class with handy methods for submitting orders.
 */
public class CheckoutUtil {
    public static final Pattern PATTERN_TLD_TWO_OR_MORE_CHARACTERS = Pattern.compile(
            "^.*\\.[a-zA-Z0-9\\p{L}]{2,}"
    );

    /**
     * Fires track event for failed order submission.
     */
    public static void onCheckoutFailed(Throwable throwable) {
        AnalyticsUtil.INSTANCE.trackEventOrderSubmissionFailed(throwable);
    }

    /**
     * Fires off the general checkout complete handlers.
     */
    public static void onCheckoutComplete(Order order) {
        AnalyticsUtil.INSTANCE.trackEnhancedEcommerceCheckoutComplete(order);

        App.getInstance().getBasketManager().getBasket();
        // Subscribers such as BasketIconEventReceiver clear the basket badge when this event
        // arrives.
        App.getInstance().getBus().post(new OrderCompleteEvent());
    }

    /**
     * Convenience method for showing the order placement error of an exception in a dialog or snackbar.
     */
    public static void showSubmitOrderError(Throwable throwable, final Activity activity, View view, final int requestCode) {
        // Only a SubmitOrderException carries an error code; any other throwable, or a code
        // matching neither case below, falls through to the snackbar.
        if (throwable instanceof SubmitOrderException) {
            SubmitOrderException error = (SubmitOrderException) throwable;
            String errorCode = error.getErrorCode();
            String paypalErrorCode = ErrorCodeUtil.getPayPalErrorCode(errorCode);
            String boot = ErrorCodeUtil.getBootFaultMessageForErrorCode(errorCode);
            // One specific PayPal error number gets a dialog whose dismissal, by the button or
            // otherwise, reopens PayPal express checkout. The local basket is passed only when it
            // already has a PayPal URL.
            if (paypalErrorCode != null && ("10486".equals(paypalErrorCode))) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(view.getContext());
                alertBuilder.setTitle(R.string.checkout_alert_title);
                alertBuilder.setMessage(R.string.checkout_alert_message);
                alertBuilder.setPositiveButton(R.string.checkout_alert_button, null);
                alertBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        LushBasket basket = App.getInstance().getBasketManager().getLocalBasket();
                        if (TextUtils.isEmpty(basket.getPayPalUrl())) {
                            Navigator.navigateToPayPalExpressCheckout(activity, requestCode);
                        } else {
                            Navigator.navigateToPayPalExpressCheckout(activity, basket, requestCode);
                        }
                    }
                });
                alertBuilder.show();
                return;
            } else if (boot != null) {
                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(view.getContext());
                alertBuilder.setTitle(R.string.checkout_alert_title);
                alertBuilder.setMessage(boot);
                alertBuilder.setPositiveButton(R.string.checkout_alert_button, null);
                alertBuilder.show();
                return;
            }
        }

        Snackbar.make(view,
                App.getInstance().getMessageHelper().getErrorMessage(throwable),
                Snackbar.LENGTH_LONG).show();
    }
}
