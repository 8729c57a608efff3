/*
 * Address entry form that fills its fields from an optional Address argument and checks them in
 * validateAddress. Only for US and Canada does it swap the free-text state field for a state
 * spinner, and it turns valid input into an OrderAddress or a CustomerAddress. Spinner positions
 * index the parallel code arrays loaded in onViewCreated, so those arrays must line up with the
 * label arrays behind each adapter. Country and state picks go to the host activity through
 * OnAddressChangeListener, which onAttach requires. A finished form is announced with a
 * FormActionDoneEvent on EventBus. mCurrentCountryCode and mSelectedState survive recreation
 * through the saved-state bundle.
 */
package com.cyvevex.fragment;

import android.content.Context;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import butterknife.BindView;

import com.commit451.teleprinter.Teleprinter;
import com.google.android.material.textfield.TextInputLayout;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.event.FormActionDoneEvent;

import io.getpivot.demandware.model.Address;
import io.getpivot.demandware.model.CustomerAddress;
import io.getpivot.demandware.model.OrderAddress;
import io.getpivot.ui.util.EditTextFilters;
import io.getpivot.ui.util.Validator;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class AddressFragment extends ButterKnifeFragment {

    /**
     * The ARG_ keys are read back from getArguments(); the KEY_ keys carry country and state
     * position through onSaveInstanceState into onCreateView.
     */
    private static final String ARG_ADDRESS = "address";
    private static final String ARG_ONLY_COUNTRY_CODE_ALLOWED = "only_country_code_allowed";
    private static final String ARG_IS_FOR_SHIPPING = "is_for_shipping";
    private static final String KEY_CURRENT_COUNTRY_CODE = "key_current_country_code";
    private static final String KEY_SELECTED_STATE_POSITION = "key_selected_state_position";

    /**
     * onAttach casts the host context to this interface and throws if that fails. onCountryChanged
     * fires only on a user pick while the country is not locked; onStateChanged fires on each
     * state spinner selection.
     */
    public interface OnAddressChangeListener {
        void onCountryChanged(String countryCode);
        void onStateChanged(String stateCode);
    }

    @BindView(R.id.fragment_add_address_first_name)
    EditText mFirstNameTextInput;
    @BindView(R.id.fragment_add_address_last_name)
    EditText mLastNameTextInput;
    @BindView(R.id.fragment_add_address_address_1)
    EditText mAddress1TextInput;
    @BindView(R.id.fragment_add_address_address_2)
    EditText mAddress2TextInput;
    @BindView(R.id.fragment_add_address_phone)
    EditText mPhoneTextInput;
    @BindView(R.id.fragment_add_address_city)
    EditText mCityTextInput;
    @BindView(R.id.fragment_add_address_postal_code)
    EditText mPostalCodeTextInput;
    @BindView(R.id.fragment_add_address_state_text)
    EditText mStateTextInput;
    @BindView(R.id.fragment_add_address_state_spinner)
    Spinner mStateSpinner;
    @BindView(R.id.fragment_add_address_country_spinner)
    Spinner mCountrySpinner;

    /**
     * validateAddress writes its error messages onto these wrapper layouts, not onto the
     * EditTexts.
     */
    @BindView(R.id.fragment_add_address_first_name_layout)
    TextInputLayout mFirstNameTextInputLayout;
    @BindView(R.id.fragment_add_address_last_name_layout)
    TextInputLayout mLastNameTextInputLayout;
    @BindView(R.id.fragment_add_address_address_1_layout)
    TextInputLayout mAddress1TextInputLayout;
    @BindView(R.id.fragment_add_address_address_2_layout)
    TextInputLayout mAddress2TextInputLayout;
    @BindView(R.id.fragment_add_address_phone_layout)
    TextInputLayout mPhoneTextInputLayout;
    @BindView(R.id.fragment_add_address_city_layout)
    TextInputLayout mCityTextInputLayout;
    @BindView(R.id.fragment_add_address_state_text_layout)
    TextInputLayout mStateTextInputLayout;
    @BindView(R.id.fragment_add_address_postal_code_layout)
    TextInputLayout mPostalCodeTextInputLayout;

    /**
     * The address is lowercased before find() runs, so a match anywhere counts. For example, "p.o.
     * box 12" matches as p, '.', o, ". ", box, and "post office box" matches through the second
     * branch.
     */
    private Pattern mPoBoxPattern = Pattern.compile("p\\W?o\\W{0,3}box|post\\W?office\\Wbox");
    /**
     * Used with matches(), so the whole text must be exactly five digits: "12345" passes, while
     * "12345-6789" and "1234" fail.
     */
    private Pattern mZipCodePattern = Pattern.compile("[0-9]{5}$");
    /**
     * Used with matches(). The pattern is letter, digit, letter, then an optional space or hyphen,
     * then digit, letter, digit, so "K1A 0B1", "K1A-0B1" and "K1A0B1" all pass.
     */
    private Pattern mPostalCodePattern = Pattern.compile("[a-zA-Z][0-9][a-zA-Z](\\s?|-?)[0-9][a-zA-Z][0-9]$");

    /**
     * The code arrays are indexed by spinner position, so each one must have the same order as the
     * label array of its adapter.
     */
    private String[] mUsStateCodes;
    private String[] mCanadaStateCodes;
    private String[] mCountryCodes;
    private String mCurrentCountryCode;
    /**
     * Position in the state spinner, not a code; it is saved on rotation and set back on the
     * spinner after the country is restored.
     */
    private int mSelectedState;

    private OnAddressChangeListener mListener;

    /**
     * Null lets the user pick any country. "US" or "CA" locks the country spinner; any other value
     * makes onViewCreated throw.
     */
    private String mOnlyCountryCodeAllowed;
    private boolean mIsForShipping;

    private Teleprinter mTeleprinter;

    public AddressFragment() {
        // Required empty public constructor
    }

    /**
     * The address may be null, in which case the form starts on the stored country. isForShipping
     * picks the shipping variant of the US state lists.
     */
    public static AddressFragment newInstance(Address address, String onlyCountryCodeAllowed, boolean isForShipping) {
        AddressFragment fragment = new AddressFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ADDRESS, address);
        args.putString(ARG_ONLY_COUNTRY_CODE_ALLOWED, onlyCountryCodeAllowed);
        args.putBoolean(ARG_IS_FOR_SHIPPING, isForShipping);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The country is fixed here, before the view exists, because onViewCreated selects the country
     * spinner from mCurrentCountryCode. On a fresh start it is the locked code if one was given,
     * otherwise the store country from prefs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        if (savedInstanceState != null) {
            mCurrentCountryCode = savedInstanceState.getString(KEY_CURRENT_COUNTRY_CODE);
            mSelectedState = savedInstanceState.getInt(KEY_SELECTED_STATE_POSITION);
        } else {
            String onlyCountryCodeAllowed = getArguments().getString(ARG_ONLY_COUNTRY_CODE_ALLOWED);
            mCurrentCountryCode = onlyCountryCodeAllowed == null ? App.getInstance().getPrefs().getStoreCountryCode() : onlyCountryCodeAllowed;
        }

        return inflater.inflate(R.layout.fragment_add_address, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mOnlyCountryCodeAllowed = getArguments().getString(ARG_ONLY_COUNTRY_CODE_ALLOWED);
        mIsForShipping = getArguments().getBoolean(ARG_IS_FOR_SHIPPING, false);

        //===INPUT FILTERS
        InputFilter[] noSymbolsNoNewLinesFilters = {EditTextFilters.FILTER_NO_SYMBOLS, EditTextFilters.FILTER_NO_NEW_LINES};
        // The name fields get an extra digit filter that the other fields do not.
        InputFilter[] noWidgetFilters = {EditTextFilters.FILTER_NO_SYMBOLS, EditTextFilters.FILTER_NO_DIGITS, EditTextFilters.FILTER_NO_NEW_LINES};

        mFirstNameTextInput.setFilters(noWidgetFilters);
        mLastNameTextInput.setFilters(noWidgetFilters);
        mAddress1TextInput.setFilters(noSymbolsNoNewLinesFilters);
        mAddress2TextInput.setFilters(noSymbolsNoNewLinesFilters);
        mPhoneTextInput.setFilters(noSymbolsNoNewLinesFilters);
        mCityTextInput.setFilters(noSymbolsNoNewLinesFilters);
        mStateTextInput.setFilters(noSymbolsNoNewLinesFilters);
        mPostalCodeTextInput.setFilters(noSymbolsNoNewLinesFilters);

        // Used only by the postal-code editor action, to hide the soft keyboard.
        mTeleprinter = new Teleprinter(getActivity());

        //===GET STATES AND COUNTRIES
        //its important that these arrays match what is shown in the spinner
        mUsStateCodes = getResources().getStringArray(mIsForShipping ? R.array.us_shipping_state_codes_values : R.array.us_state_codes_values);
        mCanadaStateCodes = getResources().getStringArray(R.array.canada_state_codes_values);
        mCountryCodes = getResources().getStringArray(R.array.country_codes_values);
        // mutate() gives each spinner its own background drawable, so the tints set here and in
        // validateAddress recolor only that spinner.
        mStateSpinner.getBackground().mutate();
        mCountrySpinner.getBackground().mutate();

        //give the spinners a spoken hint for accessibility services
        ViewCompat.setAccessibilityDelegate(mStateSpinner, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setHintText(getString(R.string.address_label_contentDescription_for_state_spinner));
            }
        });
        ViewCompat.setAccessibilityDelegate(mCountrySpinner, new AccessibilityDelegateCompat() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setHintText(getString(R.string.address_label_contentDescription_for_country_spinner));
            }
        });

        // Normal tint; validateAddress switches a spinner to colorError when it has no selection
        // and back to this tint once it does.
        DrawableCompat.setTint(mStateSpinner.getBackground(), ContextCompat.getColor(getContext(), R.color.colorBlackMonochromatic));
        DrawableCompat.setTint(mCountrySpinner.getBackground(), ContextCompat.getColor(getContext(), R.color.colorBlackMonochromatic));

        mPhoneTextInput.addTextChangedListener(new PhoneNumberFormattingTextWatcher()); // formats the number as it is typed

        mCityTextInput.setOnEditorActionListener(mCityEditorActionListener);
        mPostalCodeTextInput.setOnEditorActionListener(mPostalEditorActionListener);
        mStateSpinner.setOnItemSelectedListener(mOnStateSelected);

        // Country labels fill the spinner; mCountryCodes is indexed by the same positions to get
        // the code.
        ArrayAdapter<CharSequence> countryAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.country_codes_labels, R.layout.simple_spinner_item);
        countryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
        mCountrySpinner.setAdapter(countryAdapter);

        // A locked country disables every way to interact with the spinner and shows the matching
        // state spinner right away.
        if (mOnlyCountryCodeAllowed != null) {
            if ("US".equals(mOnlyCountryCodeAllowed) || "CA".equals(mOnlyCountryCodeAllowed)) {
                mCountrySpinner.setEnabled(false);
                mCountrySpinner.setActivated(false);
                mCountrySpinner.setFocusable(false);
                mCountrySpinner.setFocusableInTouchMode(false);
                mCountrySpinner.setClickable(false);
                setupStateInputBasedOnCountry(mOnlyCountryCodeAllowed);
            } else {
                throw new IllegalArgumentException("I don't have a way of binding only this country code: " + mOnlyCountryCodeAllowed);
            }
        }

        // On a fresh start, an address argument fills the form; without one, the country is
        // selected and the state input set up for it. On recreation, selecting the country
        // rebuilds the state adapter, and that drops its selection, so the saved state position is
        // set afterwards.
        Address address = getArguments().getParcelable(ARG_ADDRESS);
        if (savedInstanceState == null) {
            if (address != null) {
                bindAddress(address);
            } else {
                setCountrySpinnerSelection(mCurrentCountryCode, true);
            }
        } else {
            //recreating fragment after orientation change, so reset spinners
            setCountrySpinnerSelection(mCurrentCountryCode, true);
            mStateSpinner.setSelection(mSelectedState);
        }

        // The same branch runs a second time here, repeating bindAddress or the country selection
        // and state restore above.
        if (savedInstanceState == null) {
            if (address != null) {
                bindAddress(address);
            } else {
                setCountrySpinnerSelection(mCurrentCountryCode, true); //ensure state layout is displayed properly, since on.cur.sel. is only called the first time the layout is created
            }
        } else {
            //recreating fragment after orientation change, so reset spinners
            setCountrySpinnerSelection(mCurrentCountryCode, true);
            mStateSpinner.setSelection(mSelectedState);
        }
    }

    /**
     * These two values are restored in onCreateView before the view is rebuilt.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_CURRENT_COUNTRY_CODE, mCurrentCountryCode);
        outState.putInt(KEY_SELECTED_STATE_POSITION, mSelectedState);
    }

    /**
     * Any host that does not implement OnAddressChangeListener fails here with a message naming
     * the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            mListener = (OnAddressChangeListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnAddressChangeListener");
        }
    }

    /**
     * Only when the state spinner is hidden (a country other than US or CA) does the action move
     * focus to the state text field. The action is consumed either way, so with a visible spinner
     * nothing happens.
     */
    private final TextView.OnEditorActionListener mCityEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            if (mStateSpinner.getVisibility() != View.VISIBLE) {
                mStateTextInputLayout.requestFocus();
            }

            return true; // consume the action
        }
    };
    /**
     * With touch exploration on, the keyboard stays up and focus stays on the field. Then an
     * unlocked country opens the country picker. A locked country instead validates at once and
     * posts FormActionDoneEvent on success.
     */
    private final TextView.OnEditorActionListener mPostalEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            AccessibilityManager am = (AccessibilityManager) getContext().getSystemService(Context.ACCESSIBILITY_SERVICE);

            if (!am.isTouchExplorationEnabled()) {
                mTeleprinter.hideKeyboard();
                mPostalCodeTextInputLayout.clearFocus();
            }

            if (mOnlyCountryCodeAllowed == null) {
                //give focus to the spinner where they select their country
                mCountrySpinner.requestFocus();

                //fire the spinner open event
                mCountrySpinner.performClick();
            } else {
                if (validateAddress()) {
                    EventBus.getDefault().post(new FormActionDoneEvent());
                }
            }

            return true; // consume the action
        }
    };

    /**
     * On a user pick, the listener stores the new code and rebuilds the state input, which resets
     * the state selection. It then tells the host and runs a full validation, so errors can appear
     * just from changing the country. With a locked country, any change snaps back to the allowed
     * code.
     */
    private AdapterView.OnItemSelectedListener mOnCountrySelected = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            if (mOnlyCountryCodeAllowed == null) {
                String newCountryCode = mCountryCodes[mCountrySpinner.getSelectedItemPosition()];
                mCurrentCountryCode = newCountryCode;
                setupStateInputBasedOnCountry(newCountryCode);
                mListener.onCountryChanged(newCountryCode);

                if (validateAddress()) {
                    EventBus.getDefault().post(new FormActionDoneEvent());
                }
            } else {
                setCountrySpinnerSelection(mOnlyCountryCodeAllowed, true);
            }
        }

        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    };

    /**
     * Records the position so it survives rotation, and reports the code that getStateCode maps it
     * to.
     */
    private AdapterView.OnItemSelectedListener mOnStateSelected = new AdapterView.OnItemSelectedListener() {
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            mSelectedState = pos;
            mListener.onStateChanged(getStateCode());
        }

        public void onNothingSelected(AdapterView<?> parent) {
            // Do nothing.
        }
    };

    /**
     * Text fields are filled first. setupStateInputBasedOnCountry returns true for US and CA,
     * which means the state goes on the spinner. For a null country code it sets up the store
     * country's input, but the country loop then finds no match.
     */
    public void bindAddress(Address address) {
        mAddress1TextInput.setText(address.getAddress1());
        mAddress2TextInput.setText(address.getAddress2());
        mFirstNameTextInput.setText(address.getFirstName());
        mLastNameTextInput.setText(address.getLastName());
        mPhoneTextInput.setText(address.getPhone());
        mCityTextInput.setText(address.getCity());
        mPostalCodeTextInput.setText(address.getPostalCode());

        boolean valueSetOnSpinner = setupStateInputBasedOnCountry(address.getCountryCode());

        //set country
        for (int i = 0; i < mCountryCodes.length; i++) {
            if (mCountryCodes[i].equals(address.getCountryCode())) {
                mCurrentCountryCode = mCountryCodes[i];
                // The selection is made with the country listener detached and reattached
                // afterwards, and the country is stored in mCurrentCountryCode directly. A code
                // missing from mCountryCodes leaves both the spinner and mCurrentCountryCode
                // unchanged.
                mCountrySpinner.setOnItemSelectedListener(null);
                mCountrySpinner.setSelection(i, false);
                mCountrySpinner.setOnItemSelectedListener(mOnCountrySelected);
                break;
            }
        }

        // Both code arrays are searched whatever the country is. A US match sets the position and
        // the loop moves on; a Canadian match then overrides it and returns. A code found in
        // neither array leaves the state spinner selection as it was.
        if (valueSetOnSpinner) {
            for (int i = 0; i < mUsStateCodes.length; i++) {
                if (mUsStateCodes[i].equals(address.getStateCode())) {
                    mSelectedState = i;
                    mStateSpinner.setSelection(i);
                    mStateSpinner.setOnItemSelectedListener(mOnStateSelected);
                    break;
                }
            }

            for (int i = 0; i < mCanadaStateCodes.length; i++) {
                if (mCanadaStateCodes[i].equals(address.getStateCode())) {
                    mSelectedState = i;
                    mStateSpinner.setSelection(i);
                    return;
                }
            }
        } else {
            // Countries without a state spinner take the state code as free text.
            mStateTextInput.setText(address.getStateCode());
        }
    }

    /**
     * Returns null when validateAddress fails, leaving its errors shown. Otherwise text fields are
     * trimmed, and the phone keeps only dialable characters, so a formatted "(555) 123-4567"
     * becomes "5551234567".
     */
    @Nullable
    public OrderAddress createAddress() {

        boolean valid = validateAddress();
        if (!valid) {
            return null;
        }

        OrderAddress orderAddress = OrderAddress.create();

        orderAddress.setAddress1(mAddress1TextInput.getText().toString().trim());
        orderAddress.setAddress2(mAddress2TextInput.getText().toString().trim());
        orderAddress.setFirstName(mFirstNameTextInput.getText().toString().trim());
        orderAddress.setLastName(mLastNameTextInput.getText().toString().trim());
        orderAddress.setPhone(PhoneNumberUtils.stripSeparators(mPhoneTextInput.getText().toString())); //strip phone numbers of all other symbols
        orderAddress.setCity(mCityTextInput.getText().toString().trim());
        orderAddress.setPostalCode(mPostalCodeTextInput.getText().toString().trim());
        orderAddress.setStateCode(getStateCode().trim());
        orderAddress.setCountryCode(getCountryCode().trim());

        return orderAddress;
    }

    /**
     * Same steps as createAddress, but it builds a CustomerAddress.
     */
    @Nullable
    public CustomerAddress createAddressForCustomer() {

        boolean valid = validateAddress();
        if (!valid) {
            return null;
        }

        CustomerAddress customerAddress = CustomerAddress.create();

        customerAddress.setAddress1(mAddress1TextInput.getText().toString().trim()); //use trim to avoid accidental tabs, new lines, and spaces
        customerAddress.setAddress2(mAddress2TextInput.getText().toString().trim());
        customerAddress.setFirstName(mFirstNameTextInput.getText().toString().trim());
        customerAddress.setLastName(mLastNameTextInput.getText().toString().trim());
        customerAddress.setPhone(PhoneNumberUtils.stripSeparators(mPhoneTextInput.getText().toString())); //strip phone numbers of all other symbols
        customerAddress.setCity(mCityTextInput.getText().toString().trim());
        customerAddress.setPostalCode(mPostalCodeTextInput.getText().toString().trim());
        customerAddress.setStateCode(getStateCode().trim());
        customerAddress.setCountryCode(getCountryCode().trim());

        return customerAddress;
    }

    /**
     * Every check runs and clears isValid on failure, so all errors show together. Each failing
     * check also calls requestFocus, so focus ends on the last failure in this order: required
     * fields, postal length, country, state, postal format, first address line, second address
     * line.
     */
    private boolean validateAddress() {

        String requiredError = getString(R.string.shared_validation_required);

        String shouldBeFiveDigitsError = getString(R.string.shared_validation_length_range);
        String poBoxDeliveryError = getString(R.string.add_edit_address_validation_po_box_delivery);
        String zipCodeError = getString(R.string.shared_validation_zip_code_incorrect);


        boolean isValid = true;

        isValid &= Validator.validateFieldsNotEmptyAndFocusFirst(requiredError,
                mAddress1TextInputLayout,
                mFirstNameTextInputLayout,
                mLastNameTextInputLayout,
                mPhoneTextInputLayout,
                mCityTextInputLayout,
                mPostalCodeTextInputLayout);

        // The minimum-length check is skipped when the postal layout already shows any error,
        // including one left from an earlier run. Five characters fits both formats: "12345" and
        // "K1A0B1" pass, "K1A" fails.
        if (mPostalCodeTextInputLayout.getError() == null) {
            isValid &= Validator.validateFieldsMinLength(shouldBeFiveDigitsError, 5, mPostalCodeTextInputLayout);
        }

        //check that the countrySpinner (always visible) has a selection
        if (Validator.validateSpinnersHaveSelection(mCountrySpinner)) {
            DrawableCompat.setTint(mCountrySpinner.getBackground(), ContextCompat.getColor(getContext(), R.color.colorBlackMonochromatic));
        } else {
            DrawableCompat.setTint(mCountrySpinner.getBackground(), ContextCompat.getColor(getContext(), R.color.colorError));
            mCountrySpinner.requestFocus();
            isValid = false;
        }

        //check if stateSpinner holds the val
        if (mStateSpinner.getVisibility() == View.VISIBLE) {
            if (Validator.validateSpinnersHaveSelection(mStateSpinner)) {
                DrawableCompat.setTint(mStateSpinner.getBackground(), ContextCompat.getColor(getContext(), R.color.colorBlackMonochromatic));
            } else {
                DrawableCompat.setTint(mStateSpinner.getBackground(), ContextCompat.getColor(getContext(), R.color.colorError));
                mStateSpinner.requestFocus();
                mStateSpinner.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                isValid = false;
            }
        } else {
            if (isValid && Validator.validateFieldsNotEmptyAndFocusFirst(getString(R.string.shared_validation_required), mStateTextInputLayout)) {
                isValid = true;
            } else {
                isValid = false;
            }
        }

        // The postal code is not trimmed here, so "12345 " fails the US pattern. A format failure
        // replaces any length error. The final branch clears only the ZIP message, so required and
        // length errors stay.
        String postalCode = mPostalCodeTextInput.getText().toString();
        if (countrySelectedIsUs() && !mZipCodePattern.matcher(postalCode).matches()) {
            mPostalCodeTextInputLayout.setError(zipCodeError);
            mPostalCodeTextInputLayout.requestFocus();
            isValid = false;
        } else if (countrySelectedIsCanada() && !mPostalCodePattern.matcher(postalCode).matches()) {
            mPostalCodeTextInputLayout.setError(zipCodeError);
            mPostalCodeTextInputLayout.requestFocus();
            isValid = false;
        } else if (zipCodeError.equals(mPostalCodeTextInputLayout.getError())) {
            mPostalCodeTextInputLayout.setError(null);
        }

        // first line must NOT be a PO Box
        String address1 = mAddress1TextInput.getText().toString().toLowerCase();
        Matcher m = mPoBoxPattern.matcher(address1);
        if (m.find()) {
            mAddress1TextInputLayout.setError(poBoxDeliveryError);
            mAddress1TextInputLayout.requestFocus();
            isValid = false;
        } else if (poBoxDeliveryError.equals(mAddress1TextInputLayout.getError())) {
            mAddress1TextInputLayout.setError(null);
        }

        // second line must NOT be a PO Box
        String address2 = mAddress2TextInput.getText().toString().toLowerCase();
        m = mPoBoxPattern.matcher(address2);
        if (m.find()) {
            mAddress2TextInputLayout.setError(poBoxDeliveryError);
            mAddress2TextInputLayout.requestFocus();
            isValid = false;
        } else {
            mAddress2TextInputLayout.setError(null);
        }

        return isValid;
    }

    /**
     * Returns the state code picked in the state spinner, or the typed state when the spinner is hidden.
     */
    private String getStateCode() {
        // The spinner position indexes the code array of the selected country. If the spinner is
        // visible while the country is neither US nor CA, the result is null.
        if (mStateSpinner.getVisibility() == View.VISIBLE) {
            String stateCode;
            if (countrySelectedIsUs()) {
                stateCode = mUsStateCodes[mStateSpinner.getSelectedItemPosition()];
            } else if (countrySelectedIsCanada()) {
                stateCode = mCanadaStateCodes[mStateSpinner.getSelectedItemPosition()];
            } else {
                stateCode = null;
            }
            return stateCode;
        } else {
            return this.mStateTextInput.getText().toString();
        }
    }

    /**
     * With no selection the position is -1, and the array access throws.
     */
    private String getCountryCode() {
        return mCountryCodes[mCountrySpinner.getSelectedItemPosition()];
    }

    private boolean countrySelectedIsUs() {
        return "US".equals(mCountryCodes[mCountrySpinner.getSelectedItemPosition()]);
    }

    private boolean countrySelectedIsCanada() {
        return "CA".equals(mCountryCodes[mCountrySpinner.getSelectedItemPosition()]);
    }

    /**
     * A null code falls back to the store country. The return value is true when the state goes on
     * a spinner and false when it goes in the text field. For US and CA a new adapter is set each
     * time, which drops the current state selection, so callers set the state position again
     * afterwards.
     */
    private boolean setupStateInputBasedOnCountry(@Nullable String countryCode) {
        if(countryCode == null){
            countryCode = App.getInstance().getPrefs().getStoreCountryCode();
        }
        switch (countryCode) {
            case "CA": //CANADA
                // states
                mStateSpinner.setVisibility(View.VISIBLE);
                mStateTextInputLayout.setVisibility(View.GONE);
                ArrayAdapter<CharSequence> stateAdapter = ArrayAdapter.createFromResource(getActivity(), R.array.canada_state_codes_labels, R.layout.simple_spinner_item);
                stateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                mStateSpinner.setAdapter(stateAdapter);
                return true;
            case "US": //US
                //states
                mStateSpinner.setVisibility(View.VISIBLE);
                mStateTextInputLayout.setVisibility(View.GONE);
                ArrayAdapter<CharSequence> shippingStateAdapter = ArrayAdapter.createFromResource(getActivity(), mIsForShipping ? R.array.us_shipping_state_codes_labels : R.array.us_state_codes_labels, R.layout.simple_spinner_item);
                shippingStateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
                mStateSpinner.setAdapter(shippingStateAdapter);
                return true;
            default: //OTHER COUNTRIES
                //show text input
                mStateSpinner.setVisibility(View.GONE);
                mStateTextInputLayout.setVisibility(View.VISIBLE);
                return false;
        }
    }


    /**
     * The country listener is detached while selecting and reattached at the end. With bind true,
     * the state input is rebuilt for the code. A code missing from mCountryCodes leaves both the
     * spinner and the state input unchanged.
     */
    private void setCountrySpinnerSelection(String countryCode, boolean bind) {
        mCountrySpinner.setOnItemSelectedListener(null);
        for (int i = 0; i < mCountryCodes.length; i++) {
            if (mCountryCodes[i].equals(countryCode)) {
                mCountrySpinner.setSelection(i, false);
                if (bind) {
                    setupStateInputBasedOnCountry(countryCode);
                }
                break;
            }
        }
        mCountrySpinner.setOnItemSelectedListener(mOnCountrySelected);
    }
}
