package io.getpivot.demandware.api;

import io.getpivot.demandware.api.request.AuthRequest;
import io.getpivot.demandware.model.Customer;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

/**
 * An okhttp3 Authenticator that re-authenticates the user against the Demandware API in response
 * to an authentication challenge. The user's credentials are supplied by the subclass through
 * {@link #getUsername(String)} and {@link #getPassword(String)}.
 */
public abstract class CredentialsAuthenticator implements Authenticator {

    private DemandwareApi mApi;
    private Customer mCustomer;

    /**
     * Sets a demandware api instance to use for re-authenticating the current user.
     * @param api A {@link DemandwareApi} to authenticate with
     */
    public void setDemandwareApi(DemandwareApi api) {
        this.mApi = api;
    }

    /**
     * Set the current customer instance.
     * @param customer A {@link Customer} to set for authentication.
     */
    public void setCustomer(Customer customer) {
        this.mCustomer = customer;
    }

    @Override
    public Request authenticate(Route route, Response response) throws IOException {
        // A missing api is a setup error rather than a failed login, so it throws instead of
        // returning null.
        if (mApi == null) {
            throw new IllegalStateException("Your setup for CredentialsAuthenticator is incorrect, it has no DemandwareApi to use");
        }

        // No customer to reauth with, let this request fail
        if (mCustomer == null) {
            return null;
        }

        // Already failed more than 3 times, give up
        if (responseCount(response) > 3) {
            return null;
        }

        // Don't retry a failed auth request itself
        if ("auth".equals(response.request().url().pathSegments().get(response.request().url().pathSegments().size() - 1))) {
            return null;
        }

        // The request carried no credential, so no-op
        if (response.request().header("Authorization") == null) {
            return null;
        }

        // For a registered customer, generate a credential from its username and password
        if ("registered".equals(mCustomer.getAuthType())) {
            String username = getUsername(mCustomer.getCustomerId());
            String password = getPassword(mCustomer.getCustomerId());

            if (username != null && password != null) {
                String credentials = Credentials.basic(username, password);
                retrofit2.Response<Customer> authenticated = mApi.getDemandware().auth(credentials, AuthRequest.create("credentials")).execute();
                return generateRequestFromReauth(response, authenticated);
            }

            // Without both stored credentials a registered customer is not downgraded to a guest
            // login; the challenge simply fails.
            return null;
        }

        // Any auth type other than "registered" gets a guest login, which sends no Authorization
        // header.
        retrofit2.Response<Customer> authenticated = mApi.getDemandware().auth(null, AuthRequest.create("guest")).execute();
        return generateRequestFromReauth(response, authenticated);
    }

    private Request generateRequestFromReauth(Response response, retrofit2.Response<Customer> authenticated) {
        if (authenticated.isSuccessful()) {
            String authHeader = authenticated.headers().get("Authorization");
            // The new login replaces the current customer, so later challenges reauthenticate as
            // it.
            mCustomer = authenticated.body();
            mCustomer.setCustomerAuth(authHeader);
            mApi.setAuthorization(authHeader);
            // The header is stored on the customer and api first, so the callback sees the updated
            // state.
            onUserSignedIn(mCustomer);
            return response.request().newBuilder()
                    .header("Authorization", authHeader)
                    .build();
        } else {
            // Returning null makes OkHttp deliver the original 401 response to the caller.
            return null;
        }
    }

    /**
     * Counts this response plus each priorResponse. A first 401 gives 1 and a 401 after one retry
     * gives 2, so up to three retries are attempted.
     */
    private int responseCount(Response response) {
        int result = 1;
        while ((response = response.priorResponse()) != null) {
            result++;
        }
        return result;
    }

    protected abstract void onUserSignedIn(Customer customer);
    protected abstract String getUsername(String customerId);
    protected abstract String getPassword(String customerId);
}
