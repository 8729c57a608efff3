/*
 * Binds the stories search fragment's views: each required view is looked up by id in source and
 * stored in the fragment's matching field. The see-all button's click is sent to
 * onSeeAllTopicsClicked through a debouncing listener. unbind clears every field and listener, and
 * it can run only once.
 */
package com.cyvevex.fragment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.cyvevex.R;

import io.getpivot.ui.AdapterFlowLayout;

public class StoriesSearchFragment_ViewBinding<T extends StoriesSearchFragment> implements Unbinder {

    protected T target;

    /**
     * Kept so that unbind can detach the click listener it set.
     */
    private View seeAllTopicsView;

    public StoriesSearchFragment_ViewBinding(
            final T target,
            Finder finder,
            Object source
    ) {
        this.target = target;

        View view;
        // The description strings name the field or method, so the message is clear if a view is
        // missing or of the wrong type.
        target.mProgress = finder.findRequiredView(source, R.id.progress, "field 'mProgress'");
        target.mListAppliedTopics = finder.findRequiredViewAsType(source, R.id.list_applied_topics, "field 'mListAppliedTopics'", RecyclerView.class);
        target.mListTopics = finder.findRequiredViewAsType(source, R.id.list_topics, "field 'mListTopics'", AdapterFlowLayout.class);
        target.mRootTopics = finder.findRequiredViewAsType(source, R.id.root_topics, "field 'mRootTopics'", ViewGroup.class);
        target.mEmptyLayout = finder.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", ViewGroup.class);

        view = finder.findRequiredView(source, R.id.btn_see_all_topics, "method 'onSeeAllTopicsClicked'");
        seeAllTopicsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeeAllTopicsClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is nulled at the end, so a second call ends up here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mProgress = null;
        target.mListAppliedTopics = null;
        target.mListTopics = null;
        target.mRootTopics = null;
        target.mEmptyLayout = null;

        // Detaching the listener stops the button's view from keeping a reference to the fragment.
        seeAllTopicsView.setOnClickListener(null);
        seeAllTopicsView = null;

        this.target = null;
    }

}
