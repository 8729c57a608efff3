package io.getpivot.demandware.util;

import android.content.Context;
import android.view.View;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.DemandwareApi;
import io.getpivot.demandware.api.result.ProductListResult;
import io.getpivot.demandware.model.Basket;
import io.getpivot.demandware.model.Customer;
import io.getpivot.demandware.model.Product;
import io.getpivot.demandware.model.ProductDetailsLink;
import io.getpivot.demandware.model.ProductItem;
import io.getpivot.demandware.model.ProductList;
import io.getpivot.demandware.model.ProductListItem;
import io.getpivot.demandware.model.ProductListLink;
import io.getpivot.demandware.model.Variant;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Drives the add-to-basket and add-to-wishlist flows and leaves the UI, navigation, API access and
 * customer lookup to subclasses. Each request's state is kept in fields that the asynchronous
 * callbacks read later. A second call made before the first one's callbacks arrive therefore
 * overwrites the quantity, target and listener that those callbacks will use.
 */
public abstract class ProductActionHelper <T extends Product, E extends ProductList, B extends Basket, I extends ProductItem, F extends ProductListItem, L extends ProductListLink> {
    /**
     * The context and snackbar root are held weakly so the helper does not keep a screen alive.
     * Every use re-reads them and may get null.
     */
    private WeakReference<Context> mContextWeakReference;
    /**
     * The one-argument constructor wraps null. The "!= null" checks elsewhere test this field, and
     * get() can still return null.
     */
    private WeakReference<View> mSnackbarRoot;

    public interface OnProductAddedToWishlistListener {
        void onAddToWishlistSuccess(String productName);
    }
    /**
     * Notified only on wish list success, in registration order. Listeners are never removed.
     */
    private ArrayList<OnProductAddedToWishlistListener> mWishlistListeners = new ArrayList<>();

    private T mProductToAddToWishlist;
    private Variant mVariantToAddToWishlist;
    private E mWishlistProductList;

    /**
     * Quantity of the most recent call. It is read by the success hooks and when building wish
     * list items.
     */
    private int mQuantity;

    /**
     * Set by addToBasket(Variant, int, Callback) and cleared by the product overloads.
     * AddToBasketCallback notifies whatever it holds when the response arrives.
     */
    private Callback<B> mBasketAddListener;

    public ProductActionHelper(Context context, View snackbarRoot){
        mContextWeakReference = new WeakReference<>(context);
        mSnackbarRoot = new WeakReference<>(snackbarRoot);
    }

    public ProductActionHelper(Context context){
        this(context, null);
    }


    ///////////////////////////////////////////
    // Adding product to basket
    ///////////////////////////////////////////

    /**
     * This will perform a get product api call, and subsequent add to basket using the product id
     * passed in
     * @param productId - String product id
     */
    public void addToBasket(String productId) {
        ExpandBuilder expand = getExpandBuilder();
        // The fetched product goes through mGetProductForBasketCallback, which always adds with
        // quantity 1.
        getDemandwareApi().getProduct(productId, expand, mGetProductForBasketCallback);
    }

    /**
     * This will add the product to user's basket with quantity of one
     * If the product is a MasterProduct and has variants, we will navigate to variant selection
     * If the product or variant is valid for addToBasket action, we will perform the action and
     * call callback on onSuccess or onError
     * @param product
     */
    public void addToBasket(T product) {
        addToBasket(product, 1);
    }

    /**
     * This will add the product to user's basket with supplied quantity
     * If the product is a MasterProduct and has variants, we will navigate to variant selection
     * If the product or variant is valid for addToBasket action, we will perform the action and
     * call callback on onSuccess or onError
     * @param product
     * @param quantity
     */
    public void addToBasket(T product, int quantity) {
        mQuantity = quantity;
        mBasketAddListener = null;
        Customer customer = getCurrentCustomer();
        Context context = mContextWeakReference.get();
        // If the context has been collected, the request is dropped silently, with no error hook
        // and no navigation.
        if (context == null) return;

        if (customer == null) {
            // The id and quantity are passed on so the flow can be resumed after login.
            navigateToLoginToAddProductToBasket(context, product.getId(), quantity);
        } else {
            // A master with more than one variant needs the user to pick one. A master with a null
            // list, no variants or a single variant falls through and uses the subclass's default
            // variant id, so the basket always gets a concrete id.
            if (product.getType().isMaster() &&
                    product.getVariants() != null &&
                    product.getVariants().size() > 1) {
                navigateToVariantSelectorForAddToBasket(context, product);
            } else {
                String productId = (product.getType().isMaster()) ?
                        getDefaultVariantIdFromProduct(product) : product.getId();
                // The id is kept so the returned basket can be searched for the added item.
                getBasketManager().addProductToBasket(productId, quantity, new AddToBasketCallback(productId));
            }
        }
    }

    /**
     * This will add the variant to user's basket with supplied quantity
     * @param variant
     * @param quantity
     */
    public void addToBasket(Variant variant, int quantity) {
        addToBasket(variant, quantity, null);
    }

    /**
     * This will add the variant to user's basket with supplied quantity
     * @param variant
     * @param quantity
     * @param callback
     */
    public void addToBasket(Variant variant, int quantity, Callback<B> callback) {
        mQuantity = quantity;
        mBasketAddListener = callback;

        Customer customer = getCurrentCustomer();
        Context context = mContextWeakReference.get();
        String productId = variant.getProductId();
        // The product id is read before the context check, so a null variant fails even when the
        // context is gone.
        if (context == null) return;

        if (customer == null) {
            navigateToLoginToAddProductToBasket(context, productId, quantity);
        } else {
            getBasketManager().addProductToBasket(productId, quantity, new AddToBasketCallback(productId));
        }
    }

    ///////////////////////////////////////////
    // Adding product to wishlist
    ///////////////////////////////////////////

    /**
     * This will perform a get product api call, and subsequent add to wishlist using the product id
     * passed in
     * @param productId - String product id
     */
    public void addToWishlist(String productId) {
        ExpandBuilder expand = getExpandBuilder();
        // The fetched product goes through mGetProductForWishlistCallback, which always adds with
        // quantity 1.
        getDemandwareApi().getProduct(productId, expand, mGetProductForWishlistCallback);
    }

    /**
     * This will add the product to user's wishlist with quantity of one
     * If the product is a MasterProduct and has variants, we will navigate to variant selection
     * If the product or variant is valid for addToWishlist action, we will perform the action and
     * call callback on onSuccess or onError
     * @param product
     */
    public void addToWishlist(T product) {
        addToWishlist(product, 1);
    }

    /**
     * This will add the product to user's wishlist with supplied quantity
     * If the product is a MasterProduct and has variants, we will navigate to variant selection
     * If the product or variant is valid for addToWishlist action, we will perform the action and
     * call callback on onSuccess or onError
     * @param product
     * @param quantity
     */
    public void addToWishlist(T product, int quantity) {
        mQuantity = quantity;
        Customer customer = getCurrentCustomer();
        Context context = mContextWeakReference.get();

        if (context == null) return;

        // Wish lists need a registered customer, so a "guest" auth type goes to login as well.
        // Basket adds only require some customer to be present.
        if (customer == null || "guest".equals(customer.getAuthType())) {
            navigateToLoginToAddProductToWishlist(context, product.getId(), quantity);
        } else {
            if (product.getType().isMaster() &&
                    product.getVariants() != null &&
                    product.getVariants().size() > 1) {
                navigateToVariantSelectorForAddToWishlist(context, product);
            } else {
                // Clearing the variant makes every later callback take the product branch for this
                // request.
                mProductToAddToWishlist = product;
                mVariantToAddToWishlist = null;
                getDemandwareApi().getProductLists(customer.getCustomerId(), mProductListCallback);
            }
        }
    }

    /**
     * This will add the variant to user's wishlist with quantity of one
     * @param variant
     */
    public void addToWishlist(Variant variant) {
        addToWishlist(variant, 1);
    }

    /**
     * This will add the variant to user's wishlist with supplied quantity
     * @param variant
     * @param quantity
     */
    public void addToWishlist(Variant variant, int quantity) {
        mQuantity = quantity;
        Customer customer = getCurrentCustomer();
        Context context = mContextWeakReference.get();
        if (context == null) {
            return;
        }
        if (customer == null || "guest".equals(customer.getAuthType())) {
            navigateToLoginToAddProductToWishlist(context, variant.getProductId(), quantity);
        } else {
            // Clearing the product matters because addToCustomerWishlist and AddToWishlistCallback
            // prefer a non-null product over the variant.
            mProductToAddToWishlist = null;
            mVariantToAddToWishlist = variant;
            getDemandwareApi().getProductLists(customer.getCustomerId(), mProductListCallback);
        }
    }

    /**
     * The caller has already chosen the list, so the list fetch is skipped and the quantity is
     * always 1.
     */
    public void addToWishlist(Variant variant, L productListLink) {
        mQuantity = 1;
        mProductToAddToWishlist = null;
        mVariantToAddToWishlist = variant;
        addToCustomerWishlist(productListLink.getId());
    }

    public void addToWishlist(T product, L productListLink) {
        mQuantity = 1;
        mProductToAddToWishlist = product;
        addToCustomerWishlist(productListLink.getId());

    }

    /**
     * Builds the list item from the pending product, or the variant when no product is pending,
     * using the quantity stored by the caller. With no current customer it reports an error
     * instead of calling the API.
     */
    private void addToCustomerWishlist(String listId) {
        String productId = (mProductToAddToWishlist == null) ?
                mVariantToAddToWishlist.getProductId() : mProductToAddToWishlist.getId();
        ProductDetailsLink productDetailsLink = ProductDetailsLink.create();
        // Items are created with type "product" and an empty details link. The same construction
        // appears in mProductListCallback and CreateProductListCallback.
        ProductListItem productListItem = ProductListItem.create("product");
        productListItem.setProductId(productId);
        productListItem.setProductDetailsLink(productDetailsLink);
        productListItem.setQuantity(mQuantity);

        Customer customer = getCurrentCustomer();
        if (customer == null) {
            onAddToWishlistError(new Exception("Customer is null"), mContextWeakReference.get(), (mSnackbarRoot!=null) ? mSnackbarRoot.get() : null);
        }
        else {
            getDemandwareApi().addToProductList(customer.getCustomerId(), listId, productListItem,
                    new AddToWishlistCallback());
        }
    }

    ///////////////////////////////////////////
    // Callbacks
    ///////////////////////////////////////////

    private final Callback<ProductListResult> mProductListCallback = new Callback<ProductListResult>() {

        @Override
        @SuppressWarnings("unchecked")
        public void onResponse(ProductListResult response) {
            // A null or empty list means the customer has no wish list yet, so a default one is
            // created first. Exactly one list is used directly, and more than one lets the user
            // choose.
            if (response.getData() != null && !response.getData().isEmpty()) {
                if (response.getData().size() > 1) {
                    Context context = mContextWeakReference.get();
                    if (context != null) {
                        // Variant before product, with the whole response handed over so the
                        // chosen list's id can be used.
                        if( mVariantToAddToWishlist!=null ) {
                            navigateToChooseWishlist(context, mVariantToAddToWishlist, response);
                        }
                        else if( mProductToAddToWishlist!=null ) {
                            navigateToChooseWishlist(context, mProductToAddToWishlist, response);
                        }
                        else {
                            // Neither target is pending, so this is reported with a null
                            // exception.
                            onAddToWishlistError( null, context, (mSnackbarRoot!=null) ? mSnackbarRoot.get() : null );
                        }
                    }
                } else {
                    String productId = (mProductToAddToWishlist == null) ?
                            mVariantToAddToWishlist.getProductId() : mProductToAddToWishlist.getId();
                    ProductDetailsLink productDetailsLink = ProductDetailsLink.create();
                    ProductListItem productListItem = ProductListItem.create("product");
                    productListItem.setProductId(productId);
                    productListItem.setProductDetailsLink(productDetailsLink);
                    productListItem.setQuantity(mQuantity);
                    Customer customer = getCurrentCustomer();
                    if (customer == null) {
                        onAddToWishlistError( new Exception("Customer is null"), mContextWeakReference.get(),
                                (mSnackbarRoot != null) ? mSnackbarRoot.get() : null );

                    } else {
                        // With a single list, its id is the target, and mWishlistProductList is
                        // not updated.
                        getDemandwareApi().addToProductList(customer.getCustomerId(), response.getData().get(0).getId(), productListItem,
                                new AddToWishlistCallback());
                    }
                }
            } else {
                E createList = getDefaultWishlist();
                Customer customer = getCurrentCustomer();
                if (customer == null) {
                    onAddToWishlistError( new Exception("Customer is null"), mContextWeakReference.get(),
                            (mSnackbarRoot != null) ? mSnackbarRoot.get() : null );

                } else {
                    getDemandwareApi().createProductList(customer.getCustomerId(), createList, new CreateProductListCallback());
                }
            }
        }

        @Override
        public void onFailure(Throwable ex) {
            onAddToWishlistError(ex, mContextWeakReference.get(),
                    (mSnackbarRoot != null) ? mSnackbarRoot.get() : null);
        }
    };

    private class AddToWishlistCallback implements Callback<F>{

        @Override
        public void onResponse(F response) {

            // The product is checked before the variant here, while mProductListCallback checks
            // the variant first. The single-target entry points clear the other field so both
            // orders pick the same target.
            if( mProductToAddToWishlist!=null ) {
                // mWishlistProductList is set only by CreateProductListCallback. When an existing
                // list was used, this is null or the list created by an earlier request.
                onAddToWishlistSuccess(mWishlistProductList, response, mProductToAddToWishlist, mQuantity, mContextWeakReference.get(),
                        (mSnackbarRoot!=null) ? mSnackbarRoot.get() : null);
                for (OnProductAddedToWishlistListener listener : mWishlistListeners) {
                    listener.onAddToWishlistSuccess(mProductToAddToWishlist.getName());
                }
            }
            else if( mVariantToAddToWishlist !=null ){
                onAddToWishlistSuccess( mWishlistProductList, response, mVariantToAddToWishlist, mQuantity, mContextWeakReference.get(),
                        (mSnackbarRoot != null) ? mSnackbarRoot.get() : null);
                for (OnProductAddedToWishlistListener listener : mWishlistListeners) {
                    // Variants carry no name here, so listeners get the title from the details
                    // link on the API's response.
                    listener.onAddToWishlistSuccess(response.getProductDetailsLink().getProductTitle());
                }
            }
            else{
                // Reached only if both pending targets are null when the response arrives.
                throw new IllegalStateException("This should never happen. Means you are adding an item to your wishlist that is not a product or variant");
            }
        }

        @Override
        public void onFailure(Throwable ex) {
            onAddToWishlistError(ex, mContextWeakReference.get(),
                    (mSnackbarRoot != null) ? mSnackbarRoot.get() : null);
        }
    }

    /**
     * A product fetched by id is added with the default quantity of 1.
     */
    private final Callback<T> mGetProductForBasketCallback = new Callback<T>() {

        @Override
        public void onResponse(T product) {
            addToBasket(product);
        }

        @Override
        public void onFailure(Throwable ex) {
            onAddToBasketFailure(ex);
        }
    };

    private final Callback<T> mGetProductForWishlistCallback = new Callback<T>() {

        @Override
        public void onResponse(T product) {
            addToWishlist(product);
        }

        @Override
        public void onFailure(Throwable ex) {
            onAddToWishlistError(ex, mContextWeakReference.get(),
                    (mSnackbarRoot != null) ? mSnackbarRoot.get() : null);
        }
    };


    /**
     * This private class takes the basket returned by the add to basket call and looks for
     * the product or variant that we added
     */
    private class AddToBasketCallback implements Callback<B>{

        private String mProductId;

        public AddToBasketCallback(String productId) {
            mProductId = productId;
        }

        @Override
        public void onResponse(B basket) {
            // The API call succeeded, but if the returned basket has no item with this id, it is
            // reported as a failure. The subclass hook runs first, then the optional caller
            // callback, and both get the same Throwable.
            I productListItem = getProductItemFromBasket(basket, mProductId);
            if (productListItem == null) {
                Throwable ex = new Throwable("Item not found in basket.");
                onAddToBasketFailure(ex);
                if (mBasketAddListener != null) {
                    mBasketAddListener.onFailure(ex);
                }
            } else {
                onAddToBasketSuccess( basket, productListItem );
                if (mBasketAddListener != null) {
                    mBasketAddListener.onResponse(basket);
                }
            }
        }

        @Override
        public void onFailure(Throwable ex) {
            onAddToBasketFailure(ex);
            if (mBasketAddListener != null) {
                mBasketAddListener.onFailure(ex);
            }
        }
    }

    /**
     * This private class is to take the API create Product List call and add the products using the created list
     */
    private class CreateProductListCallback implements Callback<E>{

        @Override
        public void onResponse(E productList) {
            // Stored so the success hook receives the list that was just created.
            mWishlistProductList = productList;
            String productId = (mProductToAddToWishlist == null) ?
                    mVariantToAddToWishlist.getProductId() : mProductToAddToWishlist.getId();
            ProductDetailsLink productDetailsLink = ProductDetailsLink.create();
            ProductListItem productListItem = ProductListItem.create("product");
            productListItem.setProductId(productId);
            productListItem.setProductDetailsLink(productDetailsLink);
            productListItem.setQuantity(mQuantity);
            Customer customer = getCurrentCustomer();
            if (customer == null) {
                onAddToWishlistError(new Exception("Customer is null"), mContextWeakReference.get(), (mSnackbarRoot!=null)?mSnackbarRoot.get():null);
            }
            else {
                getDemandwareApi().addToProductList(customer.getCustomerId(), productList.getId(), productListItem,
                        new AddToWishlistCallback());
            }
        }

        @Override
        public void onFailure(Throwable ex) {
            onAddToWishlistError(ex, mContextWeakReference.get(), (mSnackbarRoot!=null)?mSnackbarRoot.get():null);
        }
    }

    ///////////////////////////////////////////
    // Private helpers
    ///////////////////////////////////////////

    /**
     * Private helper using stored quantity for adding to basket
     */
    private void onAddToBasketSuccess( B basket, I item ) {
        onAddToBasketSuccess(basket, item, mQuantity, mContextWeakReference.get(), (mSnackbarRoot != null) ? mSnackbarRoot.get() : null);
    }

    /**
     * Calls the error callback with the stored context and snackbar root
     * @param ex
     */
    private void onAddToBasketFailure(Throwable ex) {
        onAddToBasketError(ex, mContextWeakReference.get(), (mSnackbarRoot != null) ? mSnackbarRoot.get() : null);
    }

    /**
     * This is to find the item of a basket matching a product id
     * @param basket - the basket we will check for productId
     * @param id - the product id we are looking for in the basket
     * @return A ProductItem matching the predicate, or null if none exist
     */
    private I getProductItemFromBasket(B basket, String id) {
        // A null basket, null item list or null id yields null. The first item with a matching id
        // is returned.
        if (basket != null && basket.getProductItems() != null && id != null) {
            for (int i = 0; i < basket.getProductItems().size(); i++) {
                ProductItem productListItem = (ProductItem) basket.getProductItems().get(i);
                if (id.equals(productListItem.getProductId())) {
                    // An unchecked cast, which relies on the basket holding items of the
                    // subclass's item type.
                    return (I)productListItem;
                }
            }
        }
        return null;
    }

    ///////////////////////////////////////////
    // Public methods
    ///////////////////////////////////////////

    public void addOnProductAddedToWishlistListener(OnProductAddedToWishlistListener listener) {
        // Duplicates are not checked, so a listener added twice is notified twice.
        mWishlistListeners.add(listener);
    }

    ///////////////////////////////////////////
    // Abstract methods
    ///////////////////////////////////////////

    /**
     * This method is called every time we need the expand parameters for get product calls
     * @return a set of parameters for Demandware API call
     */
    protected abstract ExpandBuilder getExpandBuilder();

    /**
     * This method is called to fetch a variant id from a master product
     * @param product product to fetch the default variant id
     * @return default variant id from the product
     */
    protected abstract String getDefaultVariantIdFromProduct(T product);

    /**
     * Demandware Instantaited object of the api call manager class
     * @return DemandwareApi
     */
    protected abstract DemandwareApi getDemandwareApi();

    /**
     * Demandware Instantaited object of the basket manager class
     * @return BasketManager
     */
    protected abstract BasketManager<B> getBasketManager();

    /**
     * This method is called to generate the default wishlist for a new customer when receiving an empty list
     * Demandware requires all customers to have a default wish list before being able to
     * add to it, so this call lets you specify what the default wish list contains
     * @return a default wish list
     */
    protected abstract E getDefaultWishlist();

    /**
     * This method is called to obtain the current logged in customer to perform Demandware API calls
     * @return Customer currently logged in
     */
    protected abstract Customer getCurrentCustomer();

    /**
     * This method is called to kick off navigation to customers login
     * @param context the Context
     * @param productId a product id
     * @param quantity product quantity
     */
    protected abstract void navigateToLoginToAddProductToWishlist(Context context, String productId, int quantity);

    /**
     * This method is called to kick off navigation to customers login
     * @param context the Context
     * @param productId a product id
     * @param quantity product quantity
     */
    protected abstract void navigateToLoginToAddProductToBasket(Context context, String productId, int quantity);

    /**
     * This method is called to kick off navigation to a variant selector
     * @param context the Context
     * @param product the master product
     */
    protected abstract void navigateToVariantSelectorForAddToWishlist(Context context, T product);

    /**
     * This method is called to kick off navigation to a variant selector
     * @param context the Context
     * @param product the master product
     */
    protected abstract void navigateToVariantSelectorForAddToBasket(Context context, T product);

    /**
     * This method is called to kick off navigation to a screen to choose a wish list from existing ones
     * @param context the Context
     * @param product the product to add
     * @param productListResult a list holding current product lists
     */
    protected abstract void navigateToChooseWishlist(Context context, T product, ProductListResult productListResult);

    /**
     * This method is called to kick off navigation to a screen to choose a wish list from existing ones
     * @param context the Context
     * @param variant the variant to add
     * @param productListResult a list holding current product lists
     */
    protected abstract void navigateToChooseWishlist(Context context, Variant variant, ProductListResult productListResult);

    /**
     * This method is called on add to basket action to perform action on success, i.e Toast or Snack bar
     * @param basket Demandware Basket representing the users current basket
     * @param item ProductItem representing the added item
     * @param quantity the quantity of the added item
     * @param context   This method should verify that this context is not null before performing the action
     * @param snackbarRoot This method should verify the root is not null, and attempt to get the view
     */
    protected abstract void onAddToBasketSuccess(B basket, I item, int quantity, Context context, View snackbarRoot);

    /**
     * This method is called on a failure of add to basket. It should display an appropriate dialog.
     * @param exception a thrown while adding to baset
     * @param context   This method should verify that this context is not null before performing the action
     * @param snackbarRoot This method should verify the root is not null, and attempt to get the view
     */
    protected abstract void onAddToBasketError(Throwable exception, Context context, View snackbarRoot);

    /**
     * This method is called on add to wish list action to perform action on success, i.e Toast or Snack bar
     * @param context   This method should verify that this context is not null before performing the action
     * @param snackbarRoot This method should verify the root is not null, and attempt to get the view
     */
    protected abstract void onAddToWishlistSuccess(E wishlist, F addedItem, T product, int quantity, Context context, View snackbarRoot);

    /**
     * This method is called on add to wish list action to perform action on success, i.e Toast or Snack bar
     * @param context   This method should verify that this context is not null before performing the action
     * @param snackbarRoot This method should verify the root is not null, and attempt to get the view
     */
    protected abstract void onAddToWishlistSuccess(E wishlist, F addedItem, Variant variant, int quantity, Context context, View snackbarRoot);

    /**
     * This method is called on a failure of add to wish list. It should display an appropriate dialog.
     * @param exception a thrown while adding to wish list
     * @param context   This method should verify that this context is not null before performing the action
     * @param snackbarRoot This method should verify the root is not null, and attempt to get the view
     */
    protected abstract void onAddToWishlistError(Throwable exception, Context context, View snackbarRoot);
}
