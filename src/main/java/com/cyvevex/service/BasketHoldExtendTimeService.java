/*
 * Started from the countdown notification's keep-reserved action to ask the basket manager to
 * extend the basket hold. On success it re-queues the countdown job so the notification follows
 * the new expiry, then posts an event on the app bus; on failure it only logs.
 */
package com.cyvevex.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.cyvevex.App;
import com.cyvevex.event.BasketHoldExpiryExtendedEvent;
import com.cyvevex.model.overrides.LushBasket;

import io.getpivot.api.Callback;

import timber.log.Timber;

public class BasketHoldExtendTimeService extends IntentService {

  public BasketHoldExtendTimeService() {
    super(BasketHoldExtendTimeService.class.getName());
  }

  public static Intent newIntent(Context context) {
    return new Intent(context, BasketHoldExtendTimeService.class);
  }

  @Override
  protected void onHandleIntent(Intent intent) {
    // Returns once the request is made; the result is handled in the callback below.
    App.getInstance().getBasketManager().extendCartHold(mExtendCartHoldCallback);
  }

  private final Callback<LushBasket> mExtendCartHoldCallback = new Callback<LushBasket>() {
    @Override
    public void onResponse(LushBasket response) {
      // Restarts the countdown job so it picks up the extended reservation time.
      BasketHoldNotificationUpdateService.enqueueWork(BasketHoldExtendTimeService.this);
      App.getInstance().getBus().post(new BasketHoldExpiryExtendedEvent());
    }

    @Override
    public void onFailure(Throwable throwable) {
      Timber.e(throwable);
    }
  };
}
