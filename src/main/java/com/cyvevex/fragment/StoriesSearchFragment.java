/*
 * Shows topic refinements for story search and keeps the user's topic selection in a
 * TopicRefinementHelper. When there is no helper yet, it runs a content search limited to the
 * stories folder, then fetches the topic list, and builds the helper from both responses. The
 * helper feeds two adapters: a horizontal list of applied refinements and a flow layout of
 * featured topics. Selection changes from either adapter go through onRefinementSelectionChanged,
 * which updates the helper and then both adapters. The helper is saved to and restored from the
 * instance state, sent to and replaced by the all-topics activity, and turned into query
 * parameters by getQueryParams.
 */
package com.cyvevex.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.activity.AllTopicsActivity;
import com.cyvevex.adapter.AppliedRefinementsAdapter;
import com.cyvevex.adapter.FeaturedTopicsAdapter;
import com.cyvevex.api.response.TopicsResponse;
import com.cyvevex.util.TopicRefinementHelper;

import io.getpivot.api.Callback;
import io.getpivot.demandware.api.result.ContentSearchResult;
import io.getpivot.demandware.model.ContentSearchRefinementValue;
import io.getpivot.ui.AdapterFlowLayout;

import java.util.HashMap;

import timber.log.Timber;

public class StoriesSearchFragment extends ButterKnifeFragment {

    /**
     * Bundle key for the serialized helper; onSaveInstanceState writes it and onCreate reads it
     * back.
     */
    private static final String KEY_STATE_REFINEMENT_HELPER = "RefinementHelper";

    @BindView(R.id.progress)
    View mProgress;
    @BindView(R.id.list_applied_topics)
    RecyclerView mListAppliedTopics;
    @BindView(R.id.list_topics)
    AdapterFlowLayout mListTopics;
    @BindView(R.id.root_topics)
    ViewGroup mRootTopics;
    @BindView(R.id.empty_layout)
    ViewGroup mEmptyLayout;

    private AppliedRefinementsAdapter mAppliedRefinementsAdapter;
    private FeaturedTopicsAdapter mFeaturedRefinementsAdapter;
    private TopicRefinementHelper mTopicRefinementHelper;

    /**
     * First load step: only a result that has refinements moves on to the topics request. The
     * result is kept in mContentSearchResult because the topics callback builds the helper from
     * it. A result without refinements only hides the progress indicator.
     */
    private final Callback<ContentSearchResult> mLushContentSearchResultCallback = new Callback<ContentSearchResult>() {
        @Override
        public void onResponse(ContentSearchResult result) {
            if (result.getRefinements() != null) {
                mContentSearchResult = result;
                loadFeaturedTopics();
            } else if (getView() != null) {
                mProgress.setVisibility(View.GONE);
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            // Responses can arrive after the view is destroyed, so bound views are only touched
            // while getView() is non-null.
            if(getView() != null) {
                mProgress.setVisibility(View.GONE);
            }
        }
    };
    /**
     * Written by the search callback before loadFeaturedTopics runs, so it is set by the time the
     * topics callback reads it.
     */
    private ContentSearchResult mContentSearchResult;
    private TopicsResponse mTopicsResponse;
    /**
     * Second load step: a non-null response reveals the topics area, hides the empty layout and
     * combines both responses into a fresh helper.
     */
    private final Callback<TopicsResponse> mTopicsResponseCallback = new Callback<TopicsResponse>() {
        @Override
        public void onResponse(TopicsResponse response) {
            if(getView() != null) {
                mProgress.setVisibility(View.GONE);
            }

            if(response != null) {
                if (getView() != null) {
                    mRootTopics.setVisibility(View.VISIBLE);
                    mEmptyLayout.setVisibility(View.GONE);
                }

                mTopicsResponse = response;
                // Depends on mContentSearchResult, which the search callback stores just before it
                // starts this request.
                mTopicRefinementHelper = new TopicRefinementHelper(mContentSearchResult, mTopicsResponse.getTopics());
                // Replaces the featured list rather than appending to it.
                StoriesSearchFragment.this.mFeaturedRefinementsAdapter.clearAndFill(mTopicRefinementHelper.getFeaturedValues());
            }
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            if(getView() != null) {
                mProgress.setVisibility(View.GONE);
            }
        }
    };

    public static StoriesSearchFragment newInstance() {
        return new StoriesSearchFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored helper lets onViewCreated rebuild the lists without going back to the
        // network.
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_STATE_REFINEMENT_HELPER)) {
            mTopicRefinementHelper = (TopicRefinementHelper) savedInstanceState.getSerializable(KEY_STATE_REFINEMENT_HELPER);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_stories_search, container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // With no helper yet, nothing is saved, so a recreated fragment starts the two-step load
        // again.
        if (mTopicRefinementHelper != null) {
            outState.putSerializable(KEY_STATE_REFINEMENT_HELPER, mTopicRefinementHelper);
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapters are created anew for every view. Removing an applied chip and deselecting a
        // featured topic both take the same deselect path.
        mAppliedRefinementsAdapter = new AppliedRefinementsAdapter(new AppliedRefinementsAdapter.Callback() {
            @Override
            public void onRemoveClicked(ContentSearchRefinementValue value) {
                onRefinementSelectionChanged(value, false);
            }
        });
        mListAppliedTopics.setAdapter(mAppliedRefinementsAdapter);
        mListAppliedTopics.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));


        mFeaturedRefinementsAdapter = new FeaturedTopicsAdapter(new FeaturedTopicsAdapter.Callback() {
            @Override
            public void onValueSelected(ContentSearchRefinementValue value) {
                onRefinementSelectionChanged(value, true);
            }

            @Override
            public void onValueDeselected(ContentSearchRefinementValue value) {
                onRefinementSelectionChanged(value, false);
            }
        });
        mListTopics.setAdapter(mFeaturedRefinementsAdapter);

        // With no helper, the lists are fetched. Otherwise both lists are rebuilt from the helper
        // in the same order as onActivityResult: selected values first, then the featured items.
        if (mTopicRefinementHelper == null) {
            loadTopics();
        } else {
            mRootTopics.setVisibility(View.VISIBLE);
            mEmptyLayout.setVisibility(View.GONE);
            mAppliedRefinementsAdapter.clearAndFill(mTopicRefinementHelper.getSelectedValues());
            mFeaturedRefinementsAdapter.setSelectedValues(mTopicRefinementHelper.getSelectedValues());
            mFeaturedRefinementsAdapter.clearAndFill(mTopicRefinementHelper.getFeaturedValues());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 matches the one used in onSeeAllTopicsClicked, and the "result" extra
        // holds the replacement helper.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            mTopicRefinementHelper = (TopicRefinementHelper) data.getSerializableExtra("result");

            // Adapters exist only after onViewCreated. If they are missing, the helper is still
            // stored here and onViewCreated takes its non-null branch later.
            if (mAppliedRefinementsAdapter != null && mFeaturedRefinementsAdapter != null) {
                mAppliedRefinementsAdapter.clearAndFill(mTopicRefinementHelper.getSelectedValues());
                mFeaturedRefinementsAdapter.setSelectedValues(mTopicRefinementHelper.getSelectedValues());
                mFeaturedRefinementsAdapter.clearAndFill(mTopicRefinementHelper.getFeaturedValues());
            }
        }

    }

    /**
     * Returns the helper's refine parameters with refine_1 forced to the stories folder. With no
     * helper, the map holds only that single entry.
     */
    public HashMap<String, String> getQueryParams() {

        HashMap<String, String> refineParams = new HashMap<>();
        if (mTopicRefinementHelper != null) {
            refineParams = mTopicRefinementHelper.getRefineParameters();
        }

        refineParams.put("refine_1", "fdid=stories");
        return refineParams;
    }

    /**
     * Searches with an empty query, restricted only by refine_1 to the stories folder; the reply
     * goes to the search callback.
     */
    private void loadTopics() {

        mProgress.setVisibility(View.VISIBLE);

        HashMap<String, String> refineParams = new HashMap<>();
        refineParams.put("refine_1", "fdid=stories");

        App.getInstance().getApi().searchContent("", refineParams, null, mLushContentSearchResultCallback);
    }

    private void loadFeaturedTopics() {
        App.getInstance().getApi().getTopics(mTopicsResponseCallback);
    }


    /**
     * The helper's add/remove result decides whether the views change, so selecting an
     * already-selected value or removing an unselected one leaves the adapters as they are. The
     * applied list is changed one item at a time, while the featured adapter is given the helper's
     * whole selected set.
     */
    private void onRefinementSelectionChanged(ContentSearchRefinementValue value, boolean selected) {
        if (selected) {
            if (mTopicRefinementHelper.addSelectedValue(value)) {
                mAppliedRefinementsAdapter.add(value);
                mFeaturedRefinementsAdapter.setSelectedValues(mTopicRefinementHelper.getSelectedValues());
            }
        } else {
            if (mTopicRefinementHelper.removeSelectedValue(value)) {
                mAppliedRefinementsAdapter.remove(value);
                mFeaturedRefinementsAdapter.setSelectedValues(mTopicRefinementHelper.getSelectedValues());
            }
        }
    }

    @OnClick({R.id.btn_see_all_topics})
    void onSeeAllTopicsClicked() {
        // Until topics have loaded, the button does nothing.
        if (mTopicRefinementHelper != null) {
            startActivityForResult(AllTopicsActivity.newIntent(getActivity(), mTopicRefinementHelper), 1);
        }
    }
}
