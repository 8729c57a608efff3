/*
 * Lists the ingredients passed in the intent, shows how many there are, and opens the ingredient
 * detail screen when one is tapped. The list arrives whole through the "ingredients" extra, so
 * nothing is loaded from the network here.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.R;
import com.cyvevex.adapter.IngredientListAdapter;
import com.cyvevex.model.IngredientContent;
import com.cyvevex.util.Navigator;

import java.util.ArrayList;

public class IngredientsActivity extends ButterKnifeActivity {

    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.text_count) TextView mTextCount;
    @BindView(R.id.list_ingredients) RecyclerView mListIngredients;

    /**
     * The list is stored under "ingredients", the same key onViewCreated reads. IngredientContent
     * therefore has to be Parcelable.
     */
    public static Intent newIntent(Context context, ArrayList<IngredientContent> ingredients) {
        Intent i = new Intent(context, IngredientsActivity.class);
        i.putParcelableArrayListExtra("ingredients", ingredients);
        return i;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_ingredients);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mToolbarTitle.setText(R.string.ingredients_title);
        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        mToolbar.setNavigationContentDescription(R.string.content_description_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mListIngredients.setLayoutManager(new LinearLayoutManager(this));
        // This expects the list that newIntent put into the intent. Both the adapter and the count
        // use it directly.
        ArrayList<IngredientContent> ingredientArrayList = getIntent().getParcelableArrayListExtra("ingredients");
        IngredientListAdapter adapter = new IngredientListAdapter();
        adapter.setOnItemClickListener(new ClickableArrayAdapter.OnItemClickListener<IngredientContent>() {
            @Override
            public void onItemClicked(ClickableArrayAdapter<IngredientContent, ?> adapter, View view,
                    int position) {
                // This adapter is the listener's parameter, which shadows the local adapter of the
                // same name.
                IngredientContent ingredientContent = adapter.get(position);
                Navigator.navigateToIngredient(IngredientsActivity.this, ingredientContent);
            }
        });
        adapter.addAll(ingredientArrayList);
        mListIngredients.setAdapter(adapter);

        // The count is formatted with the configuration locale, so its digits follow the device's
        // language. For example, 12 ingredients show as "12" in English.
        mTextCount.setText(String.format(getResources().getConfiguration().locale, "%d", ingredientArrayList.size()));
    }
}
