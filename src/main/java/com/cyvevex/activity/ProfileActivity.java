/*
 * Shows the customer profile screen: a toolbar with help, basket-plus-search and sign-out menus, a
 * signed-in or signed-out panel, a list of external links and a wishlist count badge.
 * onViewCreated wires the views and registers two receivers on the app event bus, and onDestroy
 * unregisters them. Sign-in and sign-out events re-run bindCustomer, so the panels and the
 * sign-out menu item follow the session. Each onResume starts a two-step fetch: first the
 * customer's product lists, then, if exactly one of them is a wish list, its items, whose total
 * goes on the badge.
 */
package com.cyvevex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.adapter.ProfileLinksAdapter;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.event.SignedInEvent;
import com.cyvevex.event.SignedOutEvent;
import com.cyvevex.util.BasketIconEventReceiver;
import com.cyvevex.util.BasketIconManager;
import com.cyvevex.util.BasketPlusSearchMenuItemClickListener;
import com.cyvevex.util.LoginUtil;
import com.cyvevex.util.Navigator;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.ProductListItemResult;
import io.getpivot.demandware.api.result.ProductListResult;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.ProductListLink;
import io.getpivot.ui.DividerItemDecorator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import timber.log.Timber;

public class ProfileActivity extends ButterKnifeActivity {

  //==================================================================================================================
  // Static Methods
  //==================================================================================================================

  public static Intent newIntent(Context context) {
    // No extras are attached; the screen reads everything it needs from App when it is created.
    Intent intent = new Intent(context, ProfileActivity.class);
    return intent;
  }

  //==================================================================================================================
  // Injected
  //==================================================================================================================

  @BindView(R.id.toolbar_title)           TextView mToolbarTitle;
  /**
   * These view fields are assigned by ProfileActivity_ViewBinding and set back to null by its
   * unbind, so they can only be used while that binding is active.
   */
  @BindView(R.id.toolbar)                 Toolbar mToolbar;
  @BindView(R.id.text_name)               TextView mTextName;
  @BindView(R.id.text_email)              TextView mTextEmail;
  /**
   * bindCustomer keeps exactly one of these two panels visible: the signed-in one for a non-guest
   * customer, the signed-out one otherwise.
   */
  @BindView(R.id.root_signed_in)          ViewGroup mRootSignedIn;
  @BindView(R.id.root_signed_out)         ViewGroup mRootSignedOut;

  /**
   * Holds the external links; its layout manager refuses vertical scrolling, so the outer
   * mScrollView does all the scrolling.
   */
  @BindView(R.id.list_links)              RecyclerView mListLinks;
  @BindView(R.id.progress)                View mProgress;
  @BindView(R.id.scroll_view)             ScrollView mScrollView;
  /**
   * Hidden in the signed-out branch of bindCustomer and when the wishlist total is zero or below;
   * only the wishlist item callback makes it visible.
   */
  @BindView(R.id.wishlist_count_badge)    TextView mWishlistCountBadge;

  //==================================================================================================================
  // Fields
  //==================================================================================================================

  MenuItem mMenuItemSignOut;

  ProfileLinksAdapter mProfileLinksAdapter;
  LinearLayoutManager mProfileLinksLayoutManager;

  /**
   * Tracks the count on the basket-plus menu icon; it is created in onViewCreated and updated by
   * mBasketIconEventReceiver from bus events.
   */
  BasketIconManager mBasketIconManager;

  /**
   * Routes SignedInEvent and SignedOutEvent from the app bus to bindCustomer; registered in
   * onViewCreated and unregistered in onDestroy.
   */
  EventReceiver mEventReceiver;

  /**
   * Registered on the same bus as mEventReceiver and with the same lifetime, so basket events
   * update the toolbar icon while this screen exists.
   */
  BasketIconEventReceiver mBasketIconEventReceiver;

  //==================================================================================================================
  // Click Handlers
  //==================================================================================================================

  @OnClick(R.id.root_orders)
  void onOrdersClicked() {
    Navigator.navigateToOrders(this);
  }
  @OnClick(R.id.root_gift_cards_row)
  void onGiftCardsClicked() { Navigator.navigateToGiftCards(this); }

  @OnClick(R.id.root_wishlist)
  void onWishlistClicked() {
    Navigator.navigateToWishlist(this);
  }

  @OnClick(R.id.root_signout)
  void onSignOutClicked() {
    // Logs out the current customer and shows a toast; this method does not call bindCustomer, so
    // the panels only change when a SignedOutEvent reaches EventReceiver.
    LoginUtil.onLogout(App.getInstance().getCurrentCustomer());
    Toast.makeText(this, R.string.toast_loggedout, Toast.LENGTH_SHORT).show();
  }

  @OnClick(R.id.button_login)
  void onLoginClicked() {
    Navigator.navigateToLogin(this, -1);
  }

  @OnClick(R.id.button_create_account)
  void onCreateAccountClicked() {
    Navigator.navigateToCreateAccount(this);
  }

  //==================================================================================================================
  // Activity Methods
  //==================================================================================================================

  @Override
  public void pleaseSetContentView() {
    setContentView(R.layout.activity_profile);
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {
    mToolbarTitle.setText(R.string.title_profile);

    mToolbar.setNavigationIcon(R.drawable.btn_back);
    mToolbar.setNavigationContentDescription(R.string.desc_back);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ProfileActivity.this.onBackPressed();
      }
    });

    // Inflate Actionbar
    mToolbar.inflateMenu(R.menu.menu_help);
    // All three menus are inflated into the same toolbar menu, so their items appear together; the
    // findItem lookups below only work after these calls.
    mToolbar.inflateMenu(R.menu.menu_basketplus_search);
    mToolbar.inflateMenu(R.menu.menu_signout);
    // Looked up here because bindCustomer, called a few lines later, toggles this item's
    // visibility; calling bindCustomer before this line would hit a null field.
    mMenuItemSignOut = mToolbar.getMenu().findItem(R.id.menu_signout);

    MenuListener menuListener = new MenuListener(this);
    // A single MenuListener serves both the basket icon manager and the toolbar, handling sign-out
    // itself and passing basket-plus and search clicks to its parent.
    mBasketIconManager = new BasketIconManager(menuListener, mToolbar.getMenu().findItem(R.id.menu_basket_plus));
    // Seeds the icon from the locally held basket, so a count shows before any basket event
    // arrives.
    mBasketIconManager.setCount(App.getInstance().getBasketManager().getLocalBasket());
    mBasketIconEventReceiver = new BasketIconEventReceiver(mBasketIconManager);
    mToolbar.setOnMenuItemClickListener(menuListener);
    App.getInstance().getBus().register(mBasketIconEventReceiver);

    // Bind customer
    bindCustomer(App.getInstance().getCurrentCustomer());

    mProfileLinksLayoutManager = new LinearLayoutManager(this) {
      @Override
      public boolean canScrollVertically() {
        // The list scrolls with the surrounding scroll view
        return false;
      }
    };
    mListLinks.setLayoutManager(mProfileLinksLayoutManager);
    // Together with the non-scrolling layout manager, this keeps scroll gestures on the
    // surrounding scroll view instead of the nested list.
    mListLinks.setNestedScrollingEnabled(false);

    mProfileLinksAdapter = new ProfileLinksAdapter();
    mProfileLinksAdapter.setOnItemClickListener(new ClickableArrayAdapter.OnItemClickListener<BootResponse.ExternalLink>() {
      @Override
      public void onItemClicked(ClickableArrayAdapter adapter, View view, int position) {
        // Every item the adapter holds is an ExternalLink, so the cast holds for any position; the
        // link's href is opened through Navigator.
        BootResponse.ExternalLink link = (BootResponse.ExternalLink) adapter.get(position);
        Navigator.navigateToUrl(ProfileActivity.this, link.getHref());
      }
    });

    mListLinks.setAdapter(mProfileLinksAdapter);
    mListLinks.addItemDecoration(new DividerItemDecorator(ContextCompat.getDrawable(this, R.drawable.divider)));

    mEventReceiver = new EventReceiver();
    // Registered after the first bindCustomer call, so only later sign-in or sign-out changes
    // arrive through this receiver.
    App.getInstance().getBus().register(mEventReceiver);

    BootResponse bootResponse = App.getInstance().getBootResponse();
    // Links are added only when the boot response and its external-link list both exist; otherwise
    // the list stays empty. The filtered links go in first, and then one extra link is appended so
    // it always comes last.
    if (bootResponse != null && bootResponse.getExternalLinks() != null) {
      // We get external links with chatter filtered out
      mProfileLinksAdapter.addAll(App.getInstance().getExternalLinksWithoutChatter());
      mProfileLinksAdapter.add(App.getInstance().getCustomLastExternalLink());
    }

    // Let the scroll view take focus before its children
    mScrollView.setFocusableInTouchMode(true);
    mScrollView.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refetched on every resume, so the badge picks up wishlist changes made on other screens,
    // such as the wishlist opened from this one.
    fetchWishlistCount();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Both receivers are held by the app-wide bus and reach this screen's views, so they have to
    // be removed here to stop events updating a destroyed activity.
    App.getInstance().getBus().unregister(mEventReceiver);
    App.getInstance().getBus().unregister(mBasketIconEventReceiver);
  }

  //==================================================================================================================
  // Private Methods
  //==================================================================================================================

  private void bindCustomer(Customer customer) {
    // A customer counts as signed in only when it is non-null and its auth type is not "guest".
    // For example, a SignedOutEvent passes null and a guest session passes a guest customer, and
    // both take the signed-out branch.
    if (customer != null && !"guest".equals(customer.getAuthType())) {
      // Signed in
      mRootSignedIn.setVisibility(View.VISIBLE);
      mRootSignedOut.setVisibility(View.GONE);

      // Set name
      String greeting = String.format(getString(R.string.profile_greeting), customer.getFirstName());
      // The profile_greeting resource is used as a format pattern, with the first name as its
      // single argument.
      mTextName.setText(greeting);

      // Set email
      mTextEmail.setText(customer.getEmail());

      // Show sign out button
      mMenuItemSignOut.setVisible(true);
    } else {
      // Signed out
      mRootSignedIn.setVisibility(View.GONE);
      // The badge is hidden here, but the signed-in branch never shows it; it only reappears when
      // the wishlist item callback reports a positive total.
      mRootSignedOut.setVisibility(View.VISIBLE);

      // Hide sign out button
      mMenuItemSignOut.setVisible(false);

      // Set badge quantity to hidden
      mWishlistCountBadge.setVisibility(View.GONE);
    }

  }

  //==================================================================================================================
  // Pivot Api
  //==================================================================================================================

  private final Callback<ProductListResult> mWishlistListResultCallback = new Callback<ProductListResult>() {
    @Override
    public void onResponse(ProductListResult productListResult) {
      // A response with no data ends the chain and leaves the badge as it was.
      if (productListResult.getData() == null) {
        return;
      }
      List<ProductListLink> productListLinks = (List<ProductListLink>) productListResult.getData();
      ArrayList<ProductListLink> wishlists = new ArrayList<ProductListLink>();
      // Only get the wishlists
      for (ProductListLink productListLink : productListLinks) {
        // Only links whose type is "wish_list" are kept; other product list types are ignored.
        if ("wish_list".equals(productListLink.getType())) {
          wishlists.add(productListLink);
        }
      }
      // Only a single wishlist is counted
      if (wishlists.size() == 1) {
        // With zero or several wish lists no count is fetched; for example, two wish lists leave
        // the badge unchanged. The items link is parsed as a Uri and turned back into a string,
        // and the item request reports to mWishlistListItemResultCallback.
        Uri wishlistItemsUri = Uri.parse(wishlists.get(0).getItemsLink().getLink());
        App.getInstance().getApi().getProductListItemResult(wishlistItemsUri.toString(), mWishlistListItemResultCallback);
      }
    }

    @Override
    public void onFailure(Throwable e) {
      // Failures are only logged; the badge keeps its previous state.
      Timber.d(e, null);
    }
  };

  private final Callback<ProductListItemResult> mWishlistListItemResultCallback
      = new Callback<ProductListItemResult>() {
    @Override
    public void onResponse(ProductListItemResult productListItemResult) {
      int total = productListItemResult.getTotal();
      mWishlistCountBadge.setText(String.format(Locale.getDefault(), "%d", total));
      // For example, a total of 3 shows "3" on a visible badge, while a total of 0 sets the text
      // to "0" but hides the badge.
      mWishlistCountBadge.setVisibility(total <= 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onFailure(Throwable e) {
      Timber.d(e, null);
    }
  };

  private void fetchWishlistCount() {
    Customer currentCustomer = App.getInstance().getCurrentCustomer();
    // A null customer skips the fetch; guest customers are not filtered out here, so their product
    // lists are requested too.
    if (currentCustomer != null) {
      // Get the product lists
      App.getInstance().getApi().getProductLists(currentCustomer.getCustomerId(), mWishlistListResultCallback);
    }
  }

  //==================================================================================================================
  // Inner Classes
  //==================================================================================================================

  private static class MenuListener extends BasketPlusSearchMenuItemClickListener {

    /**
     * The parent keeps the activity in mActivity, read through get(); because this class is
     * static, it holds no implicit reference to ProfileActivity.
     */
    public MenuListener(Activity activity) {
      super(activity);
    }

    @Override
    public boolean onMenuItemClick(final MenuItem menuItem) {
      Activity activity = mActivity.get();
      // Once the activity is no longer available, the click is reported as unhandled.
      if (activity == null) {
        return false;
      }

      // Sign out
      if (menuItem.getItemId() == R.id.menu_signout) {
        // Unlike the sign-out row, the menu item also starts guest authentication after logging
        // out.
        LoginUtil.onLogout(App.getInstance().getCurrentCustomer());
        Toast.makeText(activity, R.string.toast_loggedout, Toast.LENGTH_SHORT).show();
        // Relogin as guest
        App.getInstance().authGuestUser();
        return true;
      }
      // Any other item, such as basket-plus or search, is left to the parent listener.
      return super.onMenuItemClick(menuItem);
    }

  }

  //==================================================================================================================
  // Event Receivers
  //==================================================================================================================

  public class EventReceiver {

    @Subscribe
    public void onSignedIn(SignedInEvent event) {
      // Runs for each SignedInEvent posted on the bus and rebinds the panels to the event's
      // customer.
      bindCustomer(event.customer);
    }

    @Subscribe
    public void onSignedOut(SignedOutEvent event) {
      // Passing null always selects the signed-out branch of bindCustomer.
      bindCustomer(null);
    }

  }

}
