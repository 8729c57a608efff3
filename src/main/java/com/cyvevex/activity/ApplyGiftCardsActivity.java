/*
 * Shows the signed-in customer's saved gift certificates with their balances, and applies a chosen
 * one to the basket as a payment method. load() fetches the customer's GIFT_CERTIFICATE
 * instruments, and the list callback keeps only those with a gift card number before requesting
 * each card's balance for display. Tapping a card, or coming back from the add-card screen with a
 * new card, runs addGiftCard(). That method checks the balance again and, when it is above zero,
 * adds the instrument to the basket; success sets RESULT_OK and finishes. Each callback toggles
 * the progress, empty and error views inherited from ProgressActivity.
 */
package com.cyvevex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.ApplyGiftCardsAdapter;
import com.cyvevex.api.response.GiftCardBalanceResponse;
import com.cyvevex.model.overrides.LushBasket;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrument;
import com.cyvevex.model.overrides.LushCustomerPaymentInstrumentResult;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.request.BasketPaymentInstrumentRequest;
import io.getpivot.demandware.model.Customer;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ApplyGiftCardsActivity extends ProgressActivity {

  @BindView(R.id.root) FrameLayout mRoot;
  @BindView(R.id.toolbar_title) TextView mToolbarTitle;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.listGiftCards) RecyclerView mListGiftCards;
  @BindView(R.id.swipe_refresh_layout) SwipeRefreshLayout mSwipeRefreshLayout;

  /**
   * Holds the displayed cards: setGiftCards replaces the list and setBalance attaches a lookup
   * result to a given card.
   */
  private ApplyGiftCardsAdapter mGiftCardsAdapter;

  public static Intent newIntent(Context context) {
    return new Intent(context, ApplyGiftCardsActivity.class);
  }

  @Override
  public void pleaseSetContentView() {
    setContentView(R.layout.activity_apply_gift_cards);
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {
    setEmptyMessage(R.string.gift_cards_empty_state);
    setErrorMessage(R.string.failure_message);

    // The empty-state view gets no background and no click handling, so only its message shows
    // over the screen.
    mEmpty.setBackgroundColor(Color.TRANSPARENT);
    mEmpty.setClickable(false);

    mToolbarTitle.setText(R.string.toolbar_apply_gift_cards);
    mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    mToolbar.setNavigationContentDescription(R.string.cd_nav_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
    mListGiftCards.setLayoutManager(new LinearLayoutManager(this));
    mGiftCardsAdapter = new ApplyGiftCardsAdapter(mGiftCardsAdapterCallback);
    mListGiftCards.setAdapter(mGiftCardsAdapter);
    mSwipeRefreshLayout.setOnRefreshListener(mOnRefreshListener);

    // Initial fetch; when no customer is signed in it returns at once, showing neither the empty
    // nor the error state.
    load();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);


    // 12 is the request code passed to navigateToAddGiftCard in onAddCardClicked; other codes and
    // cancelled results are ignored here.
    if (requestCode == 12 && resultCode == RESULT_OK) {

      // A returned card is checked and applied like a tapped card, and an extra that is present
      // but null does nothing. An OK result with no card extra ends this screen with RESULT_OK
      // directly.
      if (data != null && data.hasExtra("gift_card")) {
        LushCustomerPaymentInstrument giftCard = data.getParcelableExtra("gift_card");
        if (giftCard != null) {
          addGiftCard(giftCard);
        }
      } else {
        hideProgress();
        setResult(Activity.RESULT_OK);
        finish();
      }
    }
  }

  @Override
  public void onRetryClicked() {
    load();
  }

  private void load() {
    Customer customer = App.getInstance().getCurrentCustomer();
    if (customer == null) { return; }

    hideEmpty();
    hideError();

    // During pull-to-refresh the swipe spinner is already visible, so the full progress view is
    // shown only for first loads and retries.
    if (!mSwipeRefreshLayout.isRefreshing()) {
      showProgress();
    }

    App.getInstance()
        .getApi()
        .getCustomerPaymentInstruments(
            customer.getCustomerId(),
            "GIFT_CERTIFICATE",
            mGetCustomerPaymentInstrumentsCallback
        );
  }

  /**
   * Sends one balance request per card with add-to-basket off, so each response only updates that
   * card's balance; responses can arrive in any order.
   */
  private void loadBalances(List<LushCustomerPaymentInstrument> giftCards) {
    for (LushCustomerPaymentInstrument giftCard : giftCards) {
      App.getInstance()
          .getApi()
          .getGiftCardBalance(
              giftCard.getGiftCardNumber(), giftCard.getGiftCardPin(),
              new GiftCardBalanceCallback(giftCard, false)
          );
    }
  }

  /**
   * Progress stays up until the balance callback either adds the card to the basket or shows the
   * zero-balance dialog.
   */
  private void addGiftCard(LushCustomerPaymentInstrument giftCard) {
    showProgress();
    App.getInstance()
        .getApi()
        .getGiftCardBalance(
            giftCard.getGiftCardNumber(),
            giftCard.getGiftCardPin(),
            new GiftCardBalanceCallback(giftCard, true)
        );
  }

  private void setGiftCardBalance(LushCustomerPaymentInstrument giftCard, GiftCardBalanceResponse response) {
    mGiftCardsAdapter.setBalance(giftCard, response);
  }

  private final OnRefreshListener mOnRefreshListener = new OnRefreshListener() {
    @Override
    public void onRefresh() {
      load();
    }
  };

  private final Callback<LushCustomerPaymentInstrumentResult> mGetCustomerPaymentInstrumentsCallback
      = new Callback<LushCustomerPaymentInstrumentResult>() {
    @Override
    public void onResponse(LushCustomerPaymentInstrumentResult result) {
      ArrayList<LushCustomerPaymentInstrument> giftCards =
          new ArrayList<>();
      // Null data counts as no cards, and instruments with a null or empty gift card number are
      // dropped: three instruments with one blank number give a list of two.
      if (result.getData() != null) {
        for (LushCustomerPaymentInstrument instrument : result.getData()) {
          String giftCardNumber = instrument.getGiftCardNumber();
          if (giftCardNumber != null && !giftCardNumber.isEmpty()) {
            giftCards.add(instrument);
          }
        }
      }
      // The adapter receives the cards before loadBalances starts, so it already holds them when
      // balance responses come in.
      mSwipeRefreshLayout.setRefreshing(false);
      mGiftCardsAdapter.setGiftCards(giftCards);
      hideProgress();
      if (giftCards.isEmpty()) {
        showEmpty();
      }
      loadBalances(giftCards);
    }

    @Override
    public void onFailure(Throwable t) {
      Timber.e(t, null);
      // A failure that arrives after finish() is only logged, leaving the closing screen's views
      // untouched.
      if (isFinishing()) { return; }
      mSwipeRefreshLayout.setRefreshing(false);
      hideProgress();
      showError();
    }
  };

  /**
   * Handles one card's balance lookup. The flag separates display-only lookups from loadBalances
   * from lookups made by addGiftCard, which may add the card to the basket.
   */
  private class GiftCardBalanceCallback implements Callback<GiftCardBalanceResponse> {

    private LushCustomerPaymentInstrument mGiftCard;
    private boolean mAddToBasketIfNonZeroBalance;

    public GiftCardBalanceCallback(
        LushCustomerPaymentInstrument giftCard,
        boolean addToBasketIfNonZeroBalance
    ) {
      mGiftCard = giftCard;
      mAddToBasketIfNonZeroBalance = addToBasketIfNonZeroBalance;
    }

    @Override
    public void onResponse(GiftCardBalanceResponse response) {
      // In both modes the balance is stored in the adapter before any basket step.
      setGiftCardBalance(mGiftCard, response);

      if (mAddToBasketIfNonZeroBalance) {
        // Only a strictly positive balance is applied: 0.0 shows the zero-balance dialog, while
        // 12.5 builds a request that references the saved instrument by its id.
        if (response.getGiftCardBalance().getBalance() > 0.0) {
          BasketPaymentInstrumentRequest paymentInstrument = BasketPaymentInstrumentRequest
              .createWithExistingPaymentMethod(
                  "GIFT_CERTIFICATE",
                  mGiftCard.getPaymentInstrumentId()
              );
          App.getInstance().getBasketManager().addPaymentInstrument(
              paymentInstrument, mApplyGiftCardCallback
          );
        } else {
          hideProgress();
          AlertDialog.Builder alert = new AlertDialog.Builder(ApplyGiftCardsActivity.this);
          alert.setMessage(R.string.gift_card_zero_balance);
          alert.setPositiveButton(R.string.ok, null);
          alert.show();
        }
      }
    }

    @Override
    public void onFailure(Throwable t) {
      Timber.e(t, null);

      // A display-only lookup just logs. For an add, progress is cleared and the zero-balance
      // message is shown, so the card is not applied.
      if (mAddToBasketIfNonZeroBalance) {
        hideProgress();
        AlertDialog.Builder alert = new AlertDialog.Builder(ApplyGiftCardsActivity.this);
        alert.setMessage(R.string.gift_card_zero_balance);
        alert.setPositiveButton(R.string.ok, null);
        alert.show();
      }
    }
  }

  /**
   * Receives the result of adding the card to the basket; success hands RESULT_OK back to the
   * caller and closes the screen.
   */
  private final Callback<LushBasket> mApplyGiftCardCallback = new Callback<LushBasket>() {
    @Override
    public void onResponse(LushBasket basket) {
      hideProgress();

      setResult(AppCompatActivity.RESULT_OK);
      finish();
    }

    @Override
    public void onFailure(Throwable t) {
      Timber.e(t, null);
      hideProgress();
      Snackbar.make(mRoot, R.string.apply_gift_card_failure, Snackbar.LENGTH_SHORT).show();
      // After a failed apply, load() fetches the list and balances again and shows progress while
      // it does.
      load();
    }
  };

  private final ApplyGiftCardsAdapter.Callback mGiftCardsAdapterCallback
      = new ApplyGiftCardsAdapter.Callback() {

    @Override
    public void onAddCardClicked() {
      // The request code 12 must match the check in onActivityResult for a newly added card to be
      // applied.
      Navigator.navigateToAddGiftCard(ApplyGiftCardsActivity.this, 12);
    }

    @Override
    public void onGiftCardFrontClicked(LushCustomerPaymentInstrument giftCard) {
      addGiftCard(giftCard);
    }
  };
}
