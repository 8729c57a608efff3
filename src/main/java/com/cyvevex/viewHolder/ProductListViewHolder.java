/*
 * Shows a product list link as one row of text: bind writes the link's name into the name field,
 * which is bound to the view with id title.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyvevex.R;

import io.getpivot.demandware.model.ProductListLink;

public class ProductListViewHolder extends ButterKnifeHolder<ProductListLink> {

    @BindView(R.id.title) TextView name;

    public static ProductListViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product_list, parent, false);
        return new ProductListViewHolder(view);
    }

    private ProductListViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Only the link's name is read. Nothing else on the row changes between binds.
     */
    @Override
    public void bind(int position, ProductListLink section) {
        name.setText(section.getName());
    }
}
