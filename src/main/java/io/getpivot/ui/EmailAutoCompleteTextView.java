/*
 * Auto-complete text field that suggests the email addresses of accounts on the device. On
 * construction, init asks AccountManager for all accounts and keeps the names that match Android's
 * email pattern. A set removes duplicates, and the result is installed as the dropdown adapter.
 */
package io.getpivot.ui;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Patterns;
import android.widget.ArrayAdapter;

import com.ovenbits.fontviews.FontAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

public class EmailAutoCompleteTextView extends FontAutoCompleteTextView {

    public EmailAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // In the layout editor preview, no accounts are read and no adapter is set.
        if (this.isInEditMode()) {
            return;
        }

        Collection<String> accounts = getEmailAccounts();
        // With no matching accounts, no adapter is set and the field behaves as a plain text
        // input.
        if (accounts == null || accounts.isEmpty()) {
            return;
        }

        // The set is copied into a list for the adapter. Because HashSet has no fixed order, the
        // suggestions appear in no fixed order.
        this.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.support_simple_spinner_dropdown_item,
                new ArrayList<>(accounts)));
    }

    private Set<String> getEmailAccounts() {
        Set<String> emails = new HashSet<>();

        Context context = getContext();
        AccountManager manager = (AccountManager)context.getSystemService(Context.ACCOUNT_SERVICE);
        Account[] accounts = manager.getAccounts();
        for (Account account : accounts) {
            // Empty names and names that are not shaped like an address, such as a bare username,
            // are dropped. The same address on several accounts becomes a single entry.
            if (!TextUtils.isEmpty(account.name) && Patterns.EMAIL_ADDRESS.matcher(account.name).matches()) {
                emails.add(account.name);
            }
        }

        return emails;
    }
}
