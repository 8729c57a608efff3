/*
 * Shows topic choices from a TopicRefinementHelper through ContentRefinementAdapter and hands that
 * helper back to the caller. Every finish puts the helper in the result under "result" with
 * RESULT_OK, so apply, clear and closing the screen all return it, and clear empties its selected
 * values first. The helper is saved in the instance state under the key it arrives with, so it
 * survives recreation.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.commit451.adapterlayout.AdapterLinearLayout;
import com.cyvevex.R;
import com.cyvevex.adapter.ContentRefinementAdapter;
import com.cyvevex.util.TopicRefinementHelper;

public class AllTopicsActivity extends ButterKnifeActivity {
  @BindView(R.id.toolbar_title)
  TextView mToolbarTitle;
  @BindView(R.id.toolbar)
  Toolbar mToolbar;
  @BindView(R.id.list_topics)
  AdapterLinearLayout mListTopics;

  private TopicRefinementHelper mTopicRefinementHelper;
  private ContentRefinementAdapter mContentRefinementAdapter;

  public static Intent newIntent(Context context, TopicRefinementHelper topicRefinementHelper) {
    Intent intent = new Intent(context, AllTopicsActivity.class);
    intent.putExtra("topicRefinementHelper", topicRefinementHelper);
    return intent;
  }

  @OnClick(R.id.apply_button)
  void onApplyClicked() {
    finish();
  }

  @OnClick(R.id.clear_button)
  void onClearClicked() {
    mTopicRefinementHelper.clearSelectedValues();
    finish();
  }

  @Override
  public void pleaseSetContentView() {
    setContentView(R.layout.activity_all_topics);
  }

  @Override
  public void onViewCreated(Bundle savedInstanceState) {
    // A fresh launch takes the helper from the intent; after recreation the saved copy is used, so
    // the state kept at save time is not replaced by the launch extra.
    if (savedInstanceState == null) {
      mTopicRefinementHelper = (TopicRefinementHelper) getIntent().getSerializableExtra("topicRefinementHelper");
    } else {
      mTopicRefinementHelper = (TopicRefinementHelper) savedInstanceState.getSerializable("topicRefinementHelper");
    }

    mToolbarTitle.setText(R.string.topics_title);

    mToolbar.setNavigationIcon(R.drawable.ic_toolbar_close);
    mToolbar.setNavigationContentDescription(R.string.content_description_close);
    mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Closing goes through onBackPressed, which normally ends in finish and so still returns
        // the helper.
        onBackPressed();
      }
    });

    mContentRefinementAdapter = new ContentRefinementAdapter(mTopicRefinementHelper);
    mListTopics.setAdapter(mContentRefinementAdapter);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("topicRefinementHelper", mTopicRefinementHelper);
  }

  @Override
  public void finish() {
    // The result is always RESULT_OK, even when the user only closed the screen.
    Intent data = new Intent();
    data.putExtra("result", mTopicRefinementHelper);
    setResult(RESULT_OK, data);
    super.finish();
  }
}
