/*
 * Shows search results of mixed kinds (content, product, ingredient) followed by one trailing row
 * that shows or hides a loading indicator. Each hit is stored paired with the product matched to
 * it from a separately supplied product list, or with null when nothing matches. getItemViewType
 * picks a holder kind from the hit's type string, and onCreateViewHolder builds that holder and
 * wires the shared click listener. onBindViewHolder tags each item view with its pair, so the
 * listener can pass hit and product back through the Callback.
 */
package com.cyvevex.adapter;

import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvevex.model.Hit;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.view.AbstractProductView;
import com.cyvevex.viewHolder.CustomSearchContentViewHolder;
import com.cyvevex.viewHolder.CustomSearchIngredientViewHolder;
import com.cyvevex.viewHolder.HitTileHolder;
import com.cyvevex.viewHolder.LoadingMoreViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CustomSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reads the pair that onBindViewHolder stored as the view's tag; it is attached only to hit
     * rows, never to the loading row, which carries no such tag.
     */
    private final View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //noinspection unchecked
                Pair<Hit, LushProduct> item = (Pair<Hit, LushProduct>) v.getTag();
                mCallback.onHitClicked(item.first, item.second);
            }
        };

    private Callback mCallback;

    /**
     * Each entry pairs a hit with its matched product; the second value is null when the hit has
     * no product ID or no supplied product matches it.
     */
    private ArrayList<Pair<Hit, LushProduct>> mHits = new ArrayList<>();

    private boolean mShowLoading;

    public CustomSearchAdapter(Callback callback) {
        mCallback = callback;
        mShowLoading = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0://content
                RecyclerView.ViewHolder holder = CustomSearchContentViewHolder.inflate(parent);
                holder.itemView.setOnClickListener(mOnItemClickListener);
                return holder;
            case 1://product
                // Product tiles also receive the callback for their own product actions, on top of
                // the row click.
                HitTileHolder tileHolder = HitTileHolder.inflate(parent);
                tileHolder.setHitCallback(mCallback);
                tileHolder.itemView.setOnClickListener(mOnItemClickListener);
                return tileHolder;
            case 2://ingredient
                RecyclerView.ViewHolder ingHolder = CustomSearchIngredientViewHolder.inflate(parent);
                ingHolder.itemView.setOnClickListener(mOnItemClickListener);
                return ingHolder;
            case 3://more progress
                return LoadingMoreViewHolder.inflate(parent);
            default:
                throw new IllegalStateException("No view holder for type " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CustomSearchContentViewHolder) {
            Hit hit = mHits.get(position).first;
            ((CustomSearchContentViewHolder) holder).bind(position, hit);
            holder.itemView.setTag(mHits.get(position));
        } else if (holder instanceof HitTileHolder) {
            Hit hit = mHits.get(position).first;
            LushProduct product = mHits.get(position).second;
            // When a product was matched the tile is bound from the product, otherwise from the
            // hit alone.
            if (product != null) {
                ((HitTileHolder) holder).bind(position, product);
            } else {
                ((HitTileHolder) holder).bind(position, hit);
            }

            holder.itemView.setTag(mHits.get(position));
        } else if (holder instanceof CustomSearchIngredientViewHolder) {
            Hit hit = mHits.get(position).first;
            ((CustomSearchIngredientViewHolder) holder).bind(position, hit);
            holder.itemView.setTag(mHits.get(position));
        } else if (holder instanceof LoadingMoreViewHolder) {
            ((LoadingMoreViewHolder) holder).bind(mShowLoading);
        }
    }

    @Override
    public int getItemCount() {
        // One extra row is always counted for the loading footer, even with no hits: with 3 hits
        // the count is 4 and position 3 is the footer.
        return mHits.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check has to come before mHits.get, because the footer position is one past
        // the last index.
        if (position == mHits.size()) {
            return 3;
        }

        String type = mHits.get(position).first.getType();

        if (type.equals("content_search_hit")) {
            return 0;
        } else if (type.equals("product_search_hit")) {
            return 1;
        } else if (type.equals("ingredient_search_hit")) {
            return 2;
        }

        // Any unrecognised hit type is shown as a content row.
        return 0;
    }

    /**
     * Returns the index of the first entry whose hit equals the given one, or -1 if none does;
     * since entries sit at their adapter positions, that index is also the row's position.
     */
    public int getPosition(Hit hit) {
        if (mHits == null) {
            return -1;
        }

        for (int i = 0; i < mHits.size(); i++) {
            if (mHits.get(i).first.equals(hit)) {
                return i;
            }
        }

        return -1;
    }

    public void setHits(Collection<Hit> hits, List<LushProduct> products) {
        // Replaces all entries and redraws everything; a null hit collection leaves the list
        // empty.
        mHits.clear();

        addAllWithProducts(hits, products);
        notifyDataSetChanged();
    }

    public void addAll(Collection<Hit> hits, List<LushProduct> products) {
        // New rows are reported from where the footer currently sits, so the footer moves down
        // after them.
        int startingPosition = mHits.size();
        addAllWithProducts(hits, products);
        notifyItemRangeInserted(startingPosition, hits.size());
    }

    private void addAllWithProducts(Collection<Hit> hits, List<LushProduct> products) {
        List<Pair<Hit, LushProduct>> hitProducts = new ArrayList<>();
        if (hits != null) {
            for (Hit hit : hits) {
                LushProduct product = null;
                // The product list is scanned only for hits with a product ID, so products must be
                // non-null whenever any hit has one.
                if (!TextUtils.isEmpty(hit.getProductId())) { // Only check products if they have a product ID associated with them
                    for (LushProduct potentialProduct : products) {
                        // A product matches on the exact ID or on the ID with a leading 99999
                        // removed; for example a hit ID of 99999123 matches a product whose ID is
                        // 123, and the first match in list order wins.
                        if (hit.getProductId().equals(potentialProduct.getId()) || hit.getProductId().replaceAll("^99999", "").equals(potentialProduct.getId())) {
                            product = potentialProduct;
                            break;
                        }
                    }
                }

                hitProducts.add(new Pair<>(hit, product));
            }

            mHits.addAll(hitProducts);
        }
    }

    public void setShowLoading(boolean show) {
        mShowLoading = show;
        // Only the footer is rebound, at the position just past the last hit.
        notifyItemChanged(mHits.size());
    }

    public interface Callback extends AbstractProductView.HitCallback {

        void onHitClicked(Hit hit, LushProduct product);

    }

}
