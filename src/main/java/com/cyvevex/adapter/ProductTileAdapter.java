package com.cyvevex.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.R;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.view.AbstractProductView;
import com.cyvevex.viewHolder.HomeScreenBannerViewHolder;
import com.cyvevex.viewHolder.HomeScreenTextBannerViewHolder;
import com.cyvevex.viewHolder.LoadingMoreViewHolder;
import com.cyvevex.viewHolder.ProductTileHolder;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Rows in order: optional text banner, optional image banner, products, then one loading footer,
 * always last.
 */
public class ProductTileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private ArrayList<LushProduct> mProducts;
    private boolean mIsLoading;
    private Callback mProductViewCallback;
    private BootResponse.HomeScreenBanner mBanner;
    private String mTextBanner;

    /**
     * Constructor.
     * @param callback the products view callback.
     */
    public ProductTileAdapter(Callback callback) {
        mProductViewCallback = callback;
        mProducts = new ArrayList<LushProduct>();
        mIsLoading = false;
        // Stable ids come from getItemId below.
        setHasStableIds(true);
    }

    /**
     * Callback interface for interactions with banners and product tiles.
     */
    public interface Callback extends AbstractProductView.Callback {
        void onBannerClicked(BootResponse.HomeScreenBanner homeScreenBanner, HomeScreenBannerViewHolder homeScreenBannerViewHolder);
        void onProductClicked(LushProduct product, ProductTileHolder viewHolder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int  viewType) {
        switch (viewType) {
            case 0:
                return HomeScreenTextBannerViewHolder.inflate(parent);
            case 1:
                HomeScreenBannerViewHolder holder = HomeScreenBannerViewHolder.inflate(parent);
                holder.setBannerCallToActionClickCallback(mProductViewCallback);
                return holder;
            case 2:
                ProductTileHolder productHolder = ProductTileHolder.inflate(parent);
                productHolder.setProductViewCallback(mProductViewCallback);
                // One shared click listener for all tiles; it reads position and holder from tags
                // set in onBindViewHolder.
                productHolder.itemView.setOnClickListener(mOnItemClickListener);
                return productHolder;
            case 3:
                return LoadingMoreViewHolder.inflate(parent);
        }
        throw new IllegalStateException("No idea what to inflate for type " + viewType);
    }


    /**
     * Binds the text banner, banner, product or loading footer
     * for the given position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeScreenTextBannerViewHolder) {
            ((HomeScreenTextBannerViewHolder)holder).bind(mTextBanner);
        } else if (holder instanceof HomeScreenBannerViewHolder) {
            ((HomeScreenBannerViewHolder)holder).bind(mBanner);
        } else if (holder instanceof ProductTileHolder) {
            ((ProductTileHolder)holder).bind(position, getProduct(position));
            // This is the adapter position, not the product index; getProduct removes the banner
            // offset.
            holder.itemView.setTag(R.id.tag_position, position);
            holder.itemView.setTag(R.id.tag_holder, holder);
        } else if (holder instanceof LoadingMoreViewHolder) {
            ((LoadingMoreViewHolder)holder).bind(mIsLoading);
        }
    }

    @Override
    public int getItemCount() {
        // Each banner adds 0 or 1 rows and the footer adds 1, so with no banners and no products
        // there is only the footer.
        return getTextBannerItemCount()
                + getBannerItemCount()
                + mProducts.size()
                + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 text banner, 1 image banner, 3 footer, 2 product. With both banners and 5
        // products, products are at 2 to 6 and the footer at 7.
        if (position < getTextBannerItemCount()) {
            return 0;
        } else if (position < getTextBannerItemCount() + getBannerItemCount()) {
            return 1;
        } else if (isFooterPosition(position)) {
            return 3;
        }
        return 2;
    }

    @Override
    public long getItemId(int position) {
        int viewType = getItemViewType(position);
        if (viewType == 0) {
            // Fixed negative ids for banners and footer; products use the hash of their product
            // id.
            return -1;
        } else if (viewType == 1) {
            return -2;
        } else if (viewType == 3) {
            return -3;
        } else {
            return getProduct(position).getId().hashCode();
        }
    }

    /**
     * Returns true if the given position is the loading footer
     * @param position the position in the adapter
     * @return boolean if the view is the progress view
     */
    public boolean isFooterPosition(int position) {
        return position == mProducts.size() + getTextBannerItemCount() + getBannerItemCount();
    }

    /**
     * Adds all of the given products to this adapter
     * @param products the products to add
     */
    public void addAll(Collection<LushProduct> products) {
        // A null collection is ignored.
        if (products != null) {
            int start = mProducts.size() + getTextBannerItemCount() + getBannerItemCount();
            mProducts.addAll(products);
            // With only the loading footer shown, RecyclerView would keep the footer at the top
            // and open the list scrolled past the new rows, so the whole list is refreshed.
            if (start == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(start, products.size());
            }
        }
    }


    /**
     * 
     * Sets the text banner shown at the top 
     * of the list
     * @param textBanner the banner to set
     */
    public void setTextBanner(String textBanner) {
        mTextBanner = textBanner;
        // Adding or removing the text banner shifts every later position, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    /**
     * 
     * Set the banner
     * @param banner the banner to set
     */
    public void setBanner(BootResponse.HomeScreenBanner banner) {
        mBanner = banner;
        // Adding or removing the image banner shifts every product position, so the whole list is
        // refreshed.
        notifyDataSetChanged();
    }

    /**
     * Clears the adapter
     */
    public void clear() {
        int count = mProducts.size() + getBannerItemCount();
        mProducts.clear();
        // The text banner is kept; only products and the image banner are removed.
        mBanner = null;
        notifyItemRangeRemoved(getTextBannerItemCount(), count);
    }

    /**
     * Sets the loading state
     * @param isLoading if the footer should be shown
     */
    public void setLoading(boolean isLoading) {
        mIsLoading = isLoading;
        // The footer position is banners plus products: 1 + 1 + 10 products gives 12.
        notifyItemChanged(mProducts.size() + getTextBannerItemCount() + getBannerItemCount());
    }

    /**
     * Get the position for the given product
     * @param product the LushProduct to search for
     * @return int position in the adapter
     */
    public int getPosition(LushProduct product) {
        // Returns the index in the product list, not the adapter position, or -1 if absent.
        return mProducts.indexOf(product);
    }

    /**
     * Returns 1 if a banner is set, otherwise 0
     */
    public int getBannerItemCount() {
        return mBanner != null
                ? 1
                : 0;
    }

    /**
     * Returns 1 if a text banner is set,
     * otherwise 0
     */
    public int getTextBannerItemCount() {
        return mTextBanner != null
                ? 1
                : 0;
    }

    /**
     * Get the product count for this collection
     * @return int size of the collection, essentially
     */
    public int getProductsCount() {
        return mProducts.size();
    }

    /**
     * Gets the corrected product for a position in the adapter
     */
    private LushProduct getProduct(int position) {
        // Converts adapter position to product index: with both banners, position 2 is product 0.
        return mProducts.get(position - getTextBannerItemCount() - getBannerItemCount());
    }

    /**
     * Returns the products collection for this adapter
     */
    public ArrayList<LushProduct> getProducts() {
        // This is the internal list; changes made through it bypass adapter notifications.
        return mProducts;
    }

    /**
     * Click listener for product tiles; forwards the clicked product
     * and its holder to the callback.
     */
    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //We saved this data in the onBindViewHolder method in this class.
            int position = (Integer) view.getTag(R.id.tag_position);
            ProductTileHolder viewHolder = (ProductTileHolder) view.getTag(R.id.tag_holder);
            // The holder is passed along with the product so the callback can reach the tile's
            // views.
            mProductViewCallback.onProductClicked(getProduct(position), viewHolder);
        }
    };
}
