package com.cyvevex.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import com.alexgwyn.recyclerviewsquire.TypedViewHolder;

/**
 * A base class for view holders that uses a type-checked generic, instead of
 * the weakly-checked {@link java.lang.Object} param, prevalent in much of the Android SDK.
 *
 * <p>This class also incorporates the {@link ButterKnife} library
 *
 * @param <T> The corresponding data class
 */
public abstract class ButterKnifeHolder<T> extends TypedViewHolder<T> {

  public ButterKnifeHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

}
