/*
 * Shows a home screen banner row: a background image loaded through LoaderImageView, a heading, a
 * subheading and a call-to-action label, all taken from a BootResponse.HomeScreenBanner. bind
 * keeps the banner so that a tap on the button can hand it, together with this holder, to a
 * ProductTileAdapter.Callback. That callback is set separately through
 * setBannerCallToActionClickCallback; until it is set, taps do nothing.
 */
package com.cyvevex.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyvevex.R;
import com.cyvevex.adapter.ProductTileAdapter;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.view.LoaderImageView;

public class HomeScreenBannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.background_image) public LoaderImageView mBackgroundImage;
    @BindView(R.id.heading_text) public TextView mHeadingText;
    @BindView(R.id.subheading_text) public TextView mSubheadingText;
    @BindView(R.id.call_to_action_button) public Button mCallToActionButton;
    private ProductTileAdapter.Callback mCallback;
    /**
     * Last banner passed to bind; it is null before the first bind, and a tap at that point sends
     * null.
     */
    private BootResponse.HomeScreenBanner mHomeScreenBanner;

    public static HomeScreenBannerViewHolder inflate(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_home_screen_banner,
                parent, false);
        return new HomeScreenBannerViewHolder(view);
    }

    /**
     * Private, so rows are made through inflate; ButterKnife.bind fills the fields and wires the
     * button's click.
     */
    private HomeScreenBannerViewHolder(View v) {
        super(v);
        ButterKnife.bind(this, v);
    }

    public void bind(BootResponse.HomeScreenBanner homeScreenBanner) {
        mHomeScreenBanner = homeScreenBanner;
        mBackgroundImage.loadImage(homeScreenBanner.getBackgroundImage());
        mHeadingText.setText(homeScreenBanner.getBannerText());
        mSubheadingText.setText(homeScreenBanner.getBannerSubText());
        mCallToActionButton.setText(homeScreenBanner.getCallToActionText());
    }

    public void setBannerCallToActionClickCallback(ProductTileAdapter.Callback callback) {
        mCallback = callback;
    }

    @OnClick(R.id.call_to_action_button)
    public void onClickCallToActionButton(View v) {
        if (mCallback != null) {
            // Passes this holder as well, so the callback can reach its views.
            mCallback.onBannerClicked(mHomeScreenBanner, this);
        }
    }
}
