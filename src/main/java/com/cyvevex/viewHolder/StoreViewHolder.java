/*
 * Shows one store row with its name, address, phone, distance and a spa badge, along with dial and
 * directions controls. The constructor runs once per row and makes accessibility services report
 * the whole row and both controls as buttons. bind runs on every reuse and changes only the texts
 * and the badge's visibility, so the accessibility delegates stay in place across rebinds.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import butterknife.BindView;

import com.cyvevex.model.overrides.LushStore;
import com.cyvevex.R;

public class StoreViewHolder extends ButterKnifeHolder<LushStore> {

  @BindView(R.id.title)
  public TextView title;

  @BindView(R.id.address)
  public TextView address;

  @BindView(R.id.phone)
  public TextView phone;

  @BindView(R.id.distance)
  public TextView distance;

  @BindView(R.id.dial)
  public View dial;

  @BindView(R.id.directions)
  public View directions;

  @BindView(R.id.spa_badge)
  public TextView spaBadge;

  public static StoreViewHolder inflate(ViewGroup parent) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.list_item_store, parent, false);
    return new StoreViewHolder(view);
  }

  /**
   * Delegates are attached to directions and dial here, so those bound fields must already be
   * non-null by the time super(itemView) returns.
   */
  private StoreViewHolder(View itemView) {
    super(itemView);

    // Announce the row and its actions as buttons to accessibility services
    ViewCompat.setAccessibilityDelegate(
            getItemView(),
            new AccessibilityDelegateCompat() {
              @Override
              public void onInitializeAccessibilityNodeInfo(
                      View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                // Setting the class name to Button makes accessibility services announce the view
                // as a button. The default node info is still filled in by the super call first.
                info.setClassName(Button.class.getName());
              }
            });

    ViewCompat.setAccessibilityDelegate(
            directions,
            new AccessibilityDelegateCompat() {
              @Override
              public void onInitializeAccessibilityNodeInfo(
                      View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
              }
            });

    ViewCompat.setAccessibilityDelegate(
            dial,
            new AccessibilityDelegateCompat() {
              @Override
              public void onInitializeAccessibilityNodeInfo(
                      View host, AccessibilityNodeInfoCompat info) {
                super.onInitializeAccessibilityNodeInfo(host, info);
                info.setClassName(Button.class.getName());
              }
            });
  }

  @Override
  public void bind(int position, LushStore store) {
    // store must be non-null. Every view is overwritten on each call, so no text from a previously
    // bound store is left behind.
    title.setText(store.getName());
    address.setText(store.getAddress1());
    phone.setText(store.getPhone());
    // The distance and its unit are joined with one space. For example, a distance that prints as
    // 3 with the unit "km" shows "3 km".
    distance.setText(String.valueOf(store.getDistance()) + " " + store.getDistanceUnit());
    // GONE is used rather than INVISIBLE, so rows for stores that are not spas take up no space
    // for the badge.
    spaBadge.setVisibility(store.isSpa()? View.VISIBLE: View.GONE);
  }
}
