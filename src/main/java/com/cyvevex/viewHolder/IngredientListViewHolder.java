/*
 * Shows an ingredient's name in a list row and styles it by whether the ingredient is natural.
 * Natural ingredients get a green color and the regular list font, and all others get black text
 * and the strong font. The color and both font names are read from resources once per holder in
 * the constructor and reused on every bind.
 */
package com.cyvevex.viewHolder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.cyvevex.model.IngredientContent;
import com.ovenbits.fontviews.FontTextView;
import com.cyvevex.R;

public class IngredientListViewHolder extends ButterKnifeHolder<IngredientContent> {

    @BindView(R.id.title) FontTextView title;
    private int green;
    private String fontNormal;
    private String fontBold;

    public static IngredientListViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_ingredient_list, parent, false);
        return new IngredientListViewHolder(view);
    }

    private IngredientListViewHolder(View itemView) {
        super(itemView);
        green = ContextCompat.getColor(itemView.getContext(), R.color.positive_green);
        fontNormal = itemView.getContext().getString(R.string.font_list_item_regular);
        fontBold = itemView.getContext().getString(R.string.font_list_item_strong);
    }

    /**
     * Both branches set the color and the font, so a recycled row never keeps the styling of the
     * ingredient it showed before.
     */
    @Override
    public void bind(int position, IngredientContent ingredient) {
        title.setText(ingredient.getName());
        if (ingredient.isNatural()){
            title.setTextColor(green);
            title.setCustomFont(fontNormal);

        } else {
            title.setTextColor(Color.BLACK);
            title.setCustomFont(fontBold);
        }



    }
}
