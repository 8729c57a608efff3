/*
 * Shows the order number passed in the "order_number" extra of newIntent, under a toolbar whose
 * back arrow acts like the back key. Two buttons open the orders list or the main screen, and each
 * then finishes this activity.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevex.R;
import com.cyvevex.util.Navigator;

public class OrderConfirmationActivity extends ButterKnifeActivity {
  @BindView(R.id.toolbarTitle) TextView mToolbarTitle;
  @BindView(R.id.toolbar) Toolbar mToolbar;
  @BindView(R.id.text_order_number) TextView mTextOrderNumber;

  /**
   * Makes an intent for launching this activity
   * @param context a context
   * @param orderNumber the order number
   * @return the intent
   */
  public static Intent newIntent(Context context, String orderNumber) {
    Intent intent = new Intent(context, OrderConfirmationActivity.class);
    intent.putExtra("order_number", orderNumber);
    return intent;
  }

  @OnClick(R.id.button_my_orders)
  void onMyOrdersClicked() {
    Navigator.navigateToOrders(this);
    // Finishing removes the confirmation from the back stack, so back from the next screen does
    // not return here.
    finish();
  }

  @OnClick(R.id.button_browse_products)
  void onBrowseProductsClicked() {
    Navigator.navigateToMain(this);
    // Navigator.navigateToMain opens the main screen, then this activity finishes, as with the
    // orders button.
    finish();
  }

  @Override
  public void pleaseSetContentView() {
    setContentView(R.layout.activity_order_confirmation);
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {
    mToolbarTitle.setText(R.string.order_confirmation_title);
    mToolbar.setNavigationIcon(R.drawable.ic_arrow_back);
    mToolbar.setNavigationContentDescription(R.string.cd_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });

    // Null when the activity was started without newIntent; a TextView shows null text as empty.
    String orderNumber = getIntent().getStringExtra("order_number");
    mTextOrderNumber.setText(orderNumber);
  }

}
