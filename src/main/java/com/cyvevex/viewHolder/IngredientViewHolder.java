/*
 * Fills an ingredient tile with the ingredient's image, its name and a content description built
 * from that name. The three views must be bound to the holder before bind runs. Each bind
 * overwrites all three, so a recycled tile shows only the current ingredient.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cyvevex.model.IngredientContent;
import com.cyvevex.view.LoaderImageView;
import com.cyvevex.R;

public class IngredientViewHolder extends ButterKnifeHolder<IngredientContent> {

    @BindView(R.id.image) LoaderImageView image;
    @BindView(R.id.name) TextView name;
    @BindView(R.id.root) FrameLayout root;

    public static IngredientViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ingredient, parent, false);
        return new IngredientViewHolder(view);
    }

    private IngredientViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, IngredientContent ingredient) {


        // The small placeholder drawable is looked up again from the item view's context on every
        // bind and passed to loadImage along with the image.
        image.loadImage(ingredient.getImage(), ContextCompat.getDrawable(itemView.getContext(), R.drawable.placeholder_ingredient_small));
        name.setText(ingredient.getName());
        root.setContentDescription(getContext().getString(R.string.content_description_ingredient, ingredient.getName()));
    }
}
