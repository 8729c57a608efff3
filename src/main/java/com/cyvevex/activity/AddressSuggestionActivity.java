/*
 * Lets the user choose between the address they typed and the addresses recommended by
 * verification, then returns the choice to the caller. The typed address is shown in its own row,
 * marked selected at start, above a list of recommendations. The adapter's selected address and
 * the original row's mark are kept mutually exclusive by the two click handlers. Apply returns
 * RESULT_OK with a chosen_address extra; cancel or a tap on the root just finishes, leaving the
 * default cancelled result.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevex.R;
import com.cyvevex.adapter.AddressSuggestionAdapter;
import com.cyvevex.api.response.AddressVerificationResponse;
import com.cyvevex.viewHolder.AddressSuggestionViewHolder;

import io.getpivot.demandware.model.OrderAddress;

public class AddressSuggestionActivity extends ButterKnifeActivity {
    public static Intent newIntent(Context context, AddressVerificationResponse addressVerificationResponse) {
        Intent intent = new Intent(context, AddressSuggestionActivity.class);
        intent.putExtra("address_verification_response", addressVerificationResponse);
        return intent;
    }

    @BindView(R.id.root_address_suggestion)
    View mRootAddressSuggestion;
    @BindView(R.id.address_suggestion_list)
    RecyclerView mListAddresses;

    AddressSuggestionViewHolder mCurrenctAddressSuggestionViewHolder;
    AddressSuggestionAdapter mAddressSuggestionAdapter;
    AddressVerificationResponse mVerificationResponse;

    /**
     * Clearing the adapter's selection is what makes apply fall back to the original address.
     */
    @OnClick(R.id.root_address_suggestion)
    void onCurrentAddressClicked() {
        mAddressSuggestionAdapter.setSelectedAddress(null);
        mCurrenctAddressSuggestionViewHolder.bind(true);
    }

    /**
     * Finishing without setResult leaves the caller with RESULT_CANCELED.
     */
    @OnClick(R.id.root)
    void onRootClicked() {
        finish();
    }

    @OnClick(R.id.suggestion_apply)
    void onApplyClicked() {
        Intent i = new Intent();
        OrderAddress selectedSuggestion = mAddressSuggestionAdapter.getSelectedAddress();
        // A null selection means the user kept the original row, so the typed address is returned.
        if (selectedSuggestion == null) {
            i.putExtra("chosen_address", mVerificationResponse.getOriginalAddress());
        } else {
            i.putExtra("chosen_address", selectedSuggestion);
        }
        setResult(RESULT_OK, i);
        finish();
    }

    @OnClick(R.id.suggestion_cancel)
    void onCancelClicked() {
        finish();
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_address_suggestion);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mVerificationResponse = getIntent().getParcelableExtra("address_verification_response");
        mCurrenctAddressSuggestionViewHolder = new AddressSuggestionViewHolder(mRootAddressSuggestion);
        // The original address starts selected, so applying without touching anything returns it.
        mCurrenctAddressSuggestionViewHolder.bind(mVerificationResponse.getOriginalAddress(), true);
        mListAddresses.setLayoutManager(new LinearLayoutManager(this));
        // Selecting a suggestion unmarks the original row, so only one choice appears selected.
        mAddressSuggestionAdapter = new AddressSuggestionAdapter(new AddressSuggestionAdapter.Callback() {
            @Override
            public void onAddressSuggestionClicked(OrderAddress address) {
                mAddressSuggestionAdapter.setSelectedAddress(address);
                mCurrenctAddressSuggestionViewHolder.bind(false);
            }
        });
        mAddressSuggestionAdapter.addAll(mVerificationResponse.getRecommendations());
        mListAddresses.setAdapter(mAddressSuggestionAdapter);
    }
}
