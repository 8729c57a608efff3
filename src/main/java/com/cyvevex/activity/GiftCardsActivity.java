/*
 * Lists the signed-in customer's gift cards, fetched as payment instruments of kind
 * GIFT_CERTIFICATE. It lets the user add and delete cards, and flip them to check a balance. The
 * load response keeps only instruments with a gift card number. Deletes change the adapter at once
 * and additions after a short delay, and neither reloads; only a failed delete reloads.
 * mFlippedCardsCount counts front clicks minus back clicks and recycled flipped rows, and while it
 * is above zero the window brightness stays at full.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.GiftCardsAdapter;
import com.cyvevex.api.response.GiftCardBalanceResponse;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrumentResult;
import com.cyvevex.util.GiftCardUtil;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.demandware.model.Customer;

import java.util.ArrayList;

import timber.log.Timber;

public class GiftCardsActivity extends ProgressActivity {

    @BindView(R.id.layout_root)
    FrameLayout mLayoutRoot;

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.list_gift_cards)
    RecyclerView mListGiftCards;

    private SwipeRefreshLayout.OnRefreshListener mOnRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {

        @Override
        public void onRefresh() {
            load();
        }
    };

    private GiftCardsAdapter mGiftCardsAdapter;

    public static Intent newIntent(Context context) {
        return new Intent(context, GiftCardsActivity.class);
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_gift_cards);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        setEmptyMessage(R.string.empty_gift_cards);
        setErrorMessage(R.string.error_gift_cards);
        // The empty view becomes transparent and stops taking clicks, so it does not cover or
        // block what lies behind it.
        mEmpty.setBackgroundColor(Color.TRANSPARENT);
        mEmpty.setClickable(false);
        mToolbarTitle.setText(R.string.my_gift_cards);
        mToolbar.setNavigationIcon(R.drawable.ic_menu_white_24dp);
        mToolbar.setNavigationContentDescription(R.string.navigate_up);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mListGiftCards.setLayoutManager(new LinearLayoutManager(this));
        mGiftCardsAdapter = new GiftCardsAdapter(mGiftCardsAdapterCallback);
        mListGiftCards.setAdapter(mGiftCardsAdapter);
        mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);
        load();
    }

    @Override
    public void onRetryClicked() {
        load();
    }

    /**
     * Unlike the address list, a missing customer just returns, without closing the screen or
     * changing the state views. Progress shows only when the swipe spinner is not already running.
     */
    private void load() {
        Customer currentCustomer = App.getInstance().getCurrentCustomer();
        if (currentCustomer == null) {
            return;
        }
        hideEmpty();
        hideError();
        if (!mSwipeRefreshLayout.isRefreshing()) {
            showProgress();
        }
        App.getInstance().getApi().getCustomerPaymentInstruments(currentCustomer.getCustomerId(), "GIFT_CERTIFICATE", mGetCustomerPaymentInstrumentsCallback);
    }

    private final Callback<LushCustomerPaymentInstrumentResult> mGetCustomerPaymentInstrumentsCallback = new Callback<LushCustomerPaymentInstrumentResult>() {

        @Override
        public void onResponse(LushCustomerPaymentInstrumentResult result) {
            ArrayList<LushCustomerPaymentInstrument> giftCards = new ArrayList<>();
            if (result.getData() != null) {
                for (LushCustomerPaymentInstrument instrument : result.getData()) {
                    // Instruments without a card number are dropped. Of three returned with
                    // numbers null, empty and set, only the last is listed.
                    if (instrument.getGiftCardNumber() != null && !instrument.getGiftCardNumber().isEmpty()) {
                        giftCards.add(instrument);
                    }
                }
            }
            mSwipeRefreshLayout.setRefreshing(false);
            mGiftCardsAdapter.setGiftCards(giftCards);
            hideProgress();
            // The filtered list replaces the adapter's content, and the empty state appears only
            // when no card passed the filter.
            if (giftCards.isEmpty()) {
                showEmpty();
            }
        }

        @Override
        public void onFailure(Throwable e) {
            Timber.e(e, null);
            mSwipeRefreshLayout.setRefreshing(false);
            hideProgress();
            showError();
        }
    };

    private final Callback<Void> mDeleteGiftCardCallback = new Callback<Void>() {

        @Override
        public void onResponse(Void response) {
            Timber.d("Card successfully deleted");
        }

        @Override
        public void onFailure(Throwable e) {
            Timber.e(e, null);
            // Reload so a card the server still holds reappears in the list.
            load();
        }
    };

    private final GiftCardsAdapter.Callback mGiftCardsAdapterCallback = new GiftCardsAdapter.Callback() {

        @Override
        public void onAddCardClicked() {
            // Request code 123 matches onActivityResult, which adds the returned card without a
            // reload.
            Navigator.navigateToAddGiftCard(GiftCardsActivity.this, 123);
        }

        @Override
        public void onDeleteGiftCardClicked(final LushCustomerPaymentInstrument giftCard) {
            AlertDialog.Builder builder = new AlertDialog.Builder(GiftCardsActivity.this);
            // The confirmation names the card by its last four digits.
            builder.setMessage(getString(R.string.giftcard_delete_confirmation_message, String.valueOf(GiftCardUtil.getLastFourDigits(giftCard))));
            builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Customer currentCustomer = App.getInstance().getCurrentCustomer();
                    // With no signed-in customer the OK tap does nothing and the card stays.
                    if (currentCustomer == null) {
                        return;
                    }
                    // The request is sent and the card is removed at once. The callback reloads the
                    // list only on failure, so the list does not wait for the server.
                    App.getInstance().getApi().deleteCustomerPaymentInstrument(currentCustomer.getCustomerId(), giftCard.getPaymentInstrumentId(), mDeleteGiftCardCallback);
                    mGiftCardsAdapter.removeGiftCard(giftCard);
                    // Removing the last card switches to the empty state, as a load with no cards
                    // would.
                    if (mGiftCardsAdapter.getGiftCardCount() == 0) {
                        showEmpty();
                    }
                }
            });
            builder.setNegativeButton(R.string.dismiss, null);
            builder.show();
        }

        @Override
        public void onGiftCardFrontClicked(final LushCustomerPaymentInstrument giftCard, GiftCardBalanceResponse lastChecked) {
            // Counted and brightened before the balance check, so a card whose balance is already
            // known still raises the brightness.
            mFlippedCardsCount++;
            setScreenBrightnessFull();
            // A non-null lastChecked means a balance is already known, so no new request is sent.
            if (lastChecked != null) {
                return;
            }
            App.getInstance().getApi().getGiftCardBalance(giftCard.getGiftCardNumber(), giftCard.getGiftCardPin(), new Callback<GiftCardBalanceResponse>() {

                @Override
                public void onResponse(GiftCardBalanceResponse result) {
                    // The balance goes to the adapter for this card. A failed request is only
                    // logged.
                    mGiftCardsAdapter.notifyBalanceChanged(giftCard, result);
                }

                @Override
                public void onFailure(Throwable e) {
                    Timber.e(e, null);
                }
            });
        }

        @Override
        public void onGiftCardBackClicked(LushCustomerPaymentInstrument giftCard) {
            mFlippedCardsCount--;
            // Brightness returns to normal only when each front click is matched by a back click
            // or a recycled flipped row. Two fronts then one back leave the count at 1 and full
            // brightness; a second back brings it to 0 and resets. The <= test also resets if the
            // count has dropped below zero.
            if (mFlippedCardsCount <= 0) {
                resetScreenBrightness();
            }
        }

        @Override
        public void onGiftCardViewHolderRecycledAndFlipped() {
            // A flipped row leaving through recycling lowers the count as a back click does.
            mFlippedCardsCount--;
            if (mFlippedCardsCount <= 0) {
                resetScreenBrightness();
            }
        }
    };

    /**
     * Starts at zero, and only the adapter callbacks above change it.
     */
    private int mFlippedCardsCount = 0;

    /**
     * Changes the brightness for this window only, through its layout attributes. 1f is full, and
     * -1f hands control back to the user's system setting.
     */
    private void setScreenBrightness(float brightness) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.screenBrightness = brightness;
        getWindow().setAttributes(layoutParams);
    }

    private void setScreenBrightnessFull() {
        setScreenBrightness(1f);
    }

    private void resetScreenBrightness() {
        setScreenBrightness(-1f);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the add-card screen's request code 123 with RESULT_OK is handled. The new card
        // comes back in the "gift_card" extra.
        if (requestCode == 123 && resultCode == RESULT_OK) {
            final LushCustomerPaymentInstrument giftCard = data.getParcelableExtra("gift_card");
            // Add the new card after a short delay
            Handler handler = new Handler();
            final Runnable addGiftCardRunnable = new Runnable() {

                @Override
                public void run() {
                    // hasGiftCard keeps the card from showing twice when the list already holds
                    // it, for example after a reload finished within the delay. hideEmpty clears
                    // an empty state left from before.
                    if (!mGiftCardsAdapter.hasGiftCard(giftCard)) {
                        mGiftCardsAdapter.addGiftCard(giftCard);
                        hideEmpty();
                    }
                }
            };
            handler.postDelayed(addGiftCardRunnable, 500);
        }
    }
}
