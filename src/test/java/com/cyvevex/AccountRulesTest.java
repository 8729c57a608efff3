/*
 * Robolectric tests that drive the add-address form and the fault-message lookups through their
 * public calls. The two address tests build the activity under a chosen store country and locale,
 * fill every field with valid values, then change one field at a time and check that the form
 * rejects it and shows the expected error on that field's layout. The fault test parses a boot
 * response from JSON and checks how messages are chosen for faults, order-submit errors and PayPal
 * codes.
 */
package com.cyvevex;

import android.widget.Spinner;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.cyvevex.activity.AddCustomerAddressActivity;
import com.cyvevex.api.exception.SubmitOrderException;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.fragment.AddressFragment;
import com.cyvevex.util.ErrorCodeUtil;
import com.cyvevex.util.MessageHelper;
import com.google.android.material.textfield.TextInputLayout;

import io.getpivot.demandware.api.response.ErrorResponse;
import io.getpivot.demandware.exception.DemandwareException;
import io.getpivot.demandware.model.CustomerAddress;

import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/** The rules the account jobs rest on: address form validation and fault message lookup. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Boot JSON whose keys are a fault type alone, a type joined to its status detail with an
     * underscore, a PayPal code, and a submit-order code.
     */
    private static final String BOOT = "{\"default_fault_message\":\"Default\",\"fault_messages\":{\"InvalidCustomerException\":\"Wrong login\","
            + "\"PayPal_10486\":\"Pick another source\",\"InvalidCouponCodeException_coupon_code_unknown\":\"Unknown coupon\",\"CreditCardDeclined\":\"Declined\"}}";

    @Test
    public void usAddressNeedsFiveDigitZipAndNoPoBox() {
        // In the valid baseline the phone "(212) 555-0199" is expected back as the bare digits
        // "2125550199".
        AddCustomerAddressActivity activity = form("US", Locale.US);
        AddressFragment form = fill(activity, "NY", "10001");
        CustomerAddress address = form.createAddressForCustomer();
        assertNotNull(address);
        assertEquals("2125550199", address.getPhone());
        assertEquals("NY", address.getStateCode());
        assertEquals("US", address.getCountryCode());

        String zipError = activity.getString(R.string.shared_validation_zip_code_incorrect);
        // A four-digit zip, a ZIP+4 and a zip with a letter must each be refused, and each must
        // set the postal-code error.
        for (String zip : new String[]{"1000", "10001-1234", "1000A"}) {
            set(activity, R.id.text_postal_code, zip);
            assertNull(zip, form.createAddressForCustomer());
            assertEquals(zip, zipError, error(activity, R.id.til_postal_code));
        }
        set(activity, R.id.text_postal_code, "10001");
        String poBox = activity.getString(R.string.add_edit_address_validation_po_box_delivery);
        set(activity, R.id.text_address_line_1, "P.O. Box 12");
        assertNull(form.createAddressForCustomer());
        assertEquals(poBox, error(activity, R.id.til_address_line_1));
        set(activity, R.id.text_address_line_1, "12 Post Office Rd");
        set(activity, R.id.text_address_line_2, "Post Office Box 5");
        assertNull(form.createAddressForCustomer());
        assertNull(error(activity, R.id.til_address_line_1));
        assertEquals(poBox, error(activity, R.id.til_address_line_2));
        set(activity, R.id.text_address_line_2, "");
        set(activity, R.id.text_address_line_1, "");
        assertNull(form.createAddressForCustomer());
        assertEquals(activity.getString(R.string.shared_validation_required), error(activity, R.id.til_address_line_1));
        set(activity, R.id.text_address_line_1, "12 Post Office Rd");
        set(activity, R.id.text_first_name, "");
        assertNull(form.createAddressForCustomer());
        assertEquals(activity.getString(R.string.shared_validation_required), error(activity, R.id.til_first_name));
        set(activity, R.id.text_first_name, "Ada");
        ((Spinner) activity.findViewById(R.id.spinner_state)).setSelection(0);
        // Choosing the first spinner entry is expected to make the whole address invalid.
        assertNull(form.createAddressForCustomer());
    }

    @Test
    public void canadianAddressNeedsLetterDigitPostalCode() {
        AddCustomerAddressActivity activity = form("CA", Locale.CANADA);
        AddressFragment form = fill(activity, "ON", "K1A 0B1");
        assertEquals("ON", form.createAddressForCustomer().getStateCode());
        // Lowercase letters, a hyphen or no separator at all are accepted as long as the
        // letter-digit pattern holds.
        for (String ok : new String[]{"k1a-0b1", "K1A0B1"}) {
            set(activity, R.id.text_postal_code, ok);
            assertNotNull(ok, form.createAddressForCustomer());
        }
        // A US-style five-digit code, a code one character short, and a code with a letter where a
        // digit belongs are all refused.
        for (String bad : new String[]{"12345", "K1A 0B", "KK1 0B1"}) {
            set(activity, R.id.text_postal_code, bad);
            assertNull(bad, form.createAddressForCustomer());
            assertEquals(activity.getString(R.string.shared_validation_zip_code_incorrect), error(activity, R.id.til_postal_code));
        }
    }

    @Test
    public void faultMessagesComeFromTheBootResponse() throws Exception {
        BootResponse boot = LoganSquare.parse(BOOT, BootResponse.class);
        App app = App.getInstance();
        MessageHelper messages = new MessageHelper(app, boot);
        assertEquals("Wrong login", messages.getErrorMessage(fault("InvalidCustomerException", "x")));
        assertEquals("Unknown coupon", messages.getErrorMessage(fault("InvalidCouponCodeException", "coupon_code_unknown")));
        // If no message is mapped for the type or the type-and-detail key, the status detail text
        // is returned. If there is no detail either, default_fault_message is used.
        assertEquals("Only 2 left.", messages.getErrorMessage(fault("ProductItemNotAvailableException", "Only 2 left.")));
        assertEquals("Default", messages.getErrorMessage(fault("ProductItemNotAvailableException", null)));
        assertEquals("Declined", messages.getErrorMessage(new SubmitOrderException("CreditCardDeclined", null)));
        // A submit-order code with no mapping falls back to the app's payment-failed string, not
        // to the boot default.
        assertEquals(app.getString(R.string.stripe_error_payment_failed), messages.getErrorMessage(new SubmitOrderException("Nope", null)));
        assertEquals("Default", messages.getErrorMessage(new java.io.IOException()));
        // With no default_fault_message in the boot data, the app's own default error string is
        // used.
        assertEquals(app.getString(R.string.error_default),
                new MessageHelper(app, LoganSquare.parse("{\"fault_messages\":{}}", BootResponse.class)).getErrorMessage(new java.io.IOException()));

        // The code is found after trimming, with either "::" or "_" as separator. It needs five
        // digits and an exact "PayPal" prefix.
        assertEquals("10486", ErrorCodeUtil.getPayPalErrorCode(" PayPal::10486 "));
        assertEquals("10486", ErrorCodeUtil.getPayPalErrorCode("PayPal_10486"));
        assertNull(ErrorCodeUtil.getPayPalErrorCode("PayPal_1048"));
        assertNull(ErrorCodeUtil.getPayPalErrorCode("Paypal_10486"));
        // This must run before setBootResponse, because the lookup reads the boot response stored
        // on the App and returns null until one is set.
        assertNull(ErrorCodeUtil.getBootFaultMessageForErrorCode("PayPal_10486"));
        app.setBootResponse(boot);
        assertEquals("Pick another source", ErrorCodeUtil.getBootFaultMessageForErrorCode("PayPal_10486"));
        assertNull(ErrorCodeUtil.getBootFaultMessageForErrorCode("PayPal_99999"));
        assertNull(ErrorCodeUtil.getBootFaultMessageForErrorCode(null));
    }

    /**
     * Builds a Demandware fault as JSON text. A null detail gives an empty statusDetails object.
     * Type and detail are spliced in unescaped, so they must not contain quotes or backslashes.
     */
    private static DemandwareException fault(String type, String detail) {
        return new DemandwareException(ErrorResponse.fromString("{\"fault\":{\"type\":\"" + type + "\",\"message\":\"m\",\"arguments\":{\"statusDetails\":"
                + (detail == null ? "{}" : "{\"message\":\"" + detail + "\"}") + "}}}"));
    }

    /**
     * The prefs are written before buildActivity, so the form is set up for the chosen country and
     * locale.
     */
    private static AddCustomerAddressActivity form(String country, Locale locale) {
        App.getInstance().getPrefs().setStoreCountryCode(country);
        App.getInstance().getPrefs().setStoreLocale(locale);
        return Robolectric.buildActivity(AddCustomerAddressActivity.class, AddCustomerAddressActivity.newIntent(App.getInstance())).setup().get();
    }

    /**
     * Fills the form with valid values. The city is the same for both countries.
     */
    private static AddressFragment fill(AddCustomerAddressActivity activity, String state, String postalCode) {
        set(activity, R.id.text_first_name, "Ada");
        set(activity, R.id.text_last_name, "Tester");
        set(activity, R.id.text_address_line_1, "20 W 34th St");
        set(activity, R.id.text_phone, "(212) 555-0199");
        set(activity, R.id.text_city, "Ottawa");
        set(activity, R.id.text_postal_code, postalCode);
        // "ON" selects the Canadian code list and any other state the US list. The state is then
        // selected at its index in that list.
        int codes = "ON".equals(state) ? R.array.canada_state_codes_values : R.array.us_state_codes_values;
        ((Spinner) activity.findViewById(R.id.spinner_state)).setSelection(Arrays.asList(activity.getResources().getStringArray(codes)).indexOf(state));
        // The fragment is found by its tag, so this returns null if the activity adds it under
        // another tag.
        return (AddressFragment) activity.getSupportFragmentManager().findFragmentByTag("address_fragment");
    }

    private static void set(AddCustomerAddressActivity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the layout's error as a String, or null when none is shown, so tests can use
     * assertNull and assertEquals directly.
     */
    private static String error(AddCustomerAddressActivity activity, int id) {
        CharSequence error = ((TextInputLayout) activity.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }
}
