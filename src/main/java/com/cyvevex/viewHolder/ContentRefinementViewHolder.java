/*
 * Shows one content search refinement as a titled group whose values sit in a two-column grid held
 * by a nested RecyclerView. The holder is built once with a shared refinement helper. Each bind
 * replaces the grid's adapter with a new value adapter for that refinement and tells it whether
 * the attribute allows only one selected value.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvevex.adapter.ContentRefinementValueAdapter;
import com.cyvevex.util.TopicRefinementHelper;
import com.cyvevex.R;

import io.getpivot.demandware.model.ContentSearchRefinement;

import java.util.Arrays;

public class ContentRefinementViewHolder extends RecyclerView.ViewHolder {

  @BindView(R.id.title) public TextView title;
  @BindView(R.id.list) public RecyclerView list;

  /**
   * Attribute ids whose values are single-select. bind checks membership, so an attribute id of
   * "price" passes true to the adapter and any other id passes false.
   */
  private static String[] EXCLUSIVE_SELECTION_REFINEMENT_ATTRIBUTE_IDS = { "price" };
  private TopicRefinementHelper mTopicRefinementHelper;

  public static ContentRefinementViewHolder inflate(ViewGroup parent, TopicRefinementHelper topicRefinementHelper) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_refinement_group, parent, false);
    return new ContentRefinementViewHolder(view, topicRefinementHelper);
  }

  public ContentRefinementViewHolder(View itemView, TopicRefinementHelper topicRefinementHelper) {
    super(itemView);
    ButterKnife.bind(this, itemView);
    mTopicRefinementHelper = topicRefinementHelper;
    // The layout manager and nested scrolling are set once per holder, not per bind, so the inner
    // grid never takes part in nested scrolling of the outer list.
    list.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2));
    list.setNestedScrollingEnabled(false);
  }

  public void bind(ContentSearchRefinement refinement) {
    title.setText(refinement.getLabel());
    list.setAdapter(new ContentRefinementValueAdapter(mTopicRefinementHelper, refinement, Arrays.asList(EXCLUSIVE_SELECTION_REFINEMENT_ATTRIBUTE_IDS).contains(refinement.getAttributeId())));
  }
}
