package com.cyvevex.util;

import com.cyvevex.App;
import com.cyvevex.event.SignedInEvent;
import com.cyvevex.event.SignedOutEvent;

import io.getpivot.demandware.model.Customer;

/**
 * Class to handle low-level login/logout stuff.
 */
public class LoginUtil {

    /**
     * Should be called as soon as the customer is authenticated and customer details are retrieved.
     *
     * @param password       The user's plaintext password, only used for securely saving
     * @param toRemember     The customer to populate the current customer with
     * @param shouldRetrieve Whether we should retrieve the customer's basket
     */
    public static void onLogin(String password, Customer toRemember, boolean shouldRetrieve) {
        String customerId = toRemember.getCustomerId();

        // Credentials, session auth and basket owner are all set before SignedInEvent is posted,
        // so subscribers see the new customer everywhere.
        App.getInstance().getPrefs().setLastSignedInCustomerId(customerId);
        App.getInstance().getSecurePrefs().setCustomerLogin(customerId, toRemember.getLogin());
        App.getInstance().getSecurePrefs().setCustomerPassword(customerId, password);

        App.getInstance().setCurrentCustomer(toRemember);
        App.getInstance().getApi().setAuthorization(toRemember.getCustomerAuth());
        App.getInstance().getBasketManager().setCustomer(customerId);

        App.getInstance().getBus().post(new SignedInEvent(toRemember));

        if (shouldRetrieve) {
            // The basket is fetched only after the basket manager has been pointed at this
            // customer.
            App.getInstance().getBasketManager().getBasket(); // BasketManager stores the basket
        }
    }

    /**
     * Should be called as soon as the customer has successfully logged out.
     *
     * @param previousCustomer The customer doing the logging out
     */
    public static void onLogout(Customer previousCustomer) {
        // The last-signed-in id is always cleared. Stored login and password are cleared only when
        // the previous customer is known.
        App.getInstance().getPrefs().clearLastSignedInCustomer();
        if (previousCustomer != null) {
            App.getInstance().getSecurePrefs().clearCustomerLogin(previousCustomer.getCustomerId());
            App.getInstance().getSecurePrefs().clearCustomerPassword(previousCustomer.getCustomerId());
        }

        // Customer, authorization and basket owner are reset before SignedOutEvent, and guest auth
        // starts only after the event.
        App.getInstance().setCurrentCustomer(null);
        App.getInstance().getApi().setAuthorization(null);
        App.getInstance().getBasketManager().setCustomer(null);

        App.getInstance().getBus().post(new SignedOutEvent());

        // Auth a guest user
        App.getInstance().authGuestUser();
    }

}
