/*
 * Displays a fixed legend layout under a toolbar whose title is set here and whose back arrow runs
 * onBackPressed().
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.cyvevex.R;

public class AttributeLegendActivity extends ButterKnifeActivity {

  @BindView(R.id.toolbar_title) TextView mToolbarTitle;
  @BindView(R.id.toolbar) Toolbar mToolbar;

  public static Intent newIntent(Context context) {
    return new Intent(context, AttributeLegendActivity.class);
  }

  @Override
  public void pleaseSetContentView() {
    setContentView(R.layout.activity_attribute_legend);
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {

    mToolbarTitle.setText(R.string.toolbar_legend);

    // The back arrow gets a content description for screen readers, and its clicks take the same
    // onBackPressed() path as the system back key.
    mToolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    mToolbar.setNavigationContentDescription(R.string.cd_nav_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onBackPressed();
      }
    });
  }
}
