/*
 * Renders a single country button whose label is picked from a numeric country code.
 */
package com.cyvevex.viewHolder;

import com.cyvevex.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ovenbits.fontviews.FontButton;

public class CountryViewHolder extends RecyclerView.ViewHolder {

  /**
   * Codes accepted by bind: 0 selects the United States string and 1 selects the Canada string.
   */
  public static int CA = 1;
  public static int US = 0;

  @BindView(R.id.country_button) public FontButton mCountryButton;

  public static CountryViewHolder inflate(ViewGroup parent) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_country, parent, false);
    return new CountryViewHolder(view);
  }

  private CountryViewHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void bind(int countryCode) {
    String title;
    if (countryCode == US) {
      title = mCountryButton.getContext().getString(R.string.country_united_states);
    } else if (countryCode == CA) {
      title = mCountryButton.getContext().getString(R.string.country_canada);
    } else {
      title = "";
    }
    mCountryButton.setText(title);
  }
}
