/*
 * Shows a saved customer address as its id and formatted text, with a "more" icon that reports
 * clicks. bind stores the address so the click handler, wired through Butter Knife, can hand both
 * that address and the icon view to the adapter's listener.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvevex.R;
import com.cyvevex.adapter.CustomerAddressAdapter;

import io.getpivot.demandware.model.CustomerAddress;
import io.getpivot.demandware.util.AddressUtil;

public class CustomerAddressViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.text_id) TextView mIdText;
  @BindView(R.id.text_address) TextView mAddressText;
  @BindView(R.id.image_more) ImageView mMoreImage;

  private CustomerAddressAdapter.Listener mListener;
  /**
   * Holds the most recently bound address. A click before any bind passes null to the listener.
   */
  private CustomerAddress mAddress;

  public static CustomerAddressViewHolder inflate(ViewGroup parent, CustomerAddressAdapter.Listener listener) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_customer_address, parent, false);
    return new CustomerAddressViewHolder(view, listener);
  }

  private CustomerAddressViewHolder(View itemView, CustomerAddressAdapter.Listener listener) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mListener = listener;
  }

  public void bind(CustomerAddress address) {
    mAddress = address;
    mIdText.setText(mAddress.getAddressId());
    mAddressText.setText(AddressUtil.format(mAddress));
  }

  @OnClick(R.id.image_more)
  public void onMoreClick() {
    // A null listener passed to inflate turns every click into a no-op.
    if (mListener != null) {
      mListener.onMoreClicked(mAddress, mMoreImage);
    }
  }
}
