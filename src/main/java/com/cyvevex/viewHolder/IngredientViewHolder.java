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
import com.salesforce.marketingcloud.R;

/**
 * Tile with an ingredient image, name and spoken description.
 */
public class IngredientViewHolder extends ButterKnifeHolder<IngredientContent> {

    @BindView(R.id.image) LoaderImageView image;
    @BindView(2131296727) TextView name;
    @BindView(2131296811) FrameLayout root;

    public static IngredientViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493017, parent, false);
        return new IngredientViewHolder(view);
    }

    private IngredientViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(int position, IngredientContent ingredient) {


        // The drawable is shown while the image loads or if it fails.
        image.loadImage(ingredient.getImage(), ContextCompat.getDrawable(itemView.getContext(), 2131231030));
        name.setText(ingredient.getName());
        // Screen readers hear a sentence built around the ingredient name instead of the separate
        // child views.
        root.setContentDescription(getContext().getString(2131755223, ingredient.getName()));
    }
}
