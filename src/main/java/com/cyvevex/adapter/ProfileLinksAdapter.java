/*
 * Shows external profile links as clickable rows; each bind first runs the base clickable
 * adapter's binding, then gives the holder its position and link.
 */
package com.cyvevex.adapter;

import android.view.ViewGroup;

import com.alexgwyn.recyclerviewsquire.ClickableArrayAdapter;
import com.cyvevex.api.response.BootResponse;
import com.cyvevex.viewHolder.ProfileLinkViewHolder;

public class ProfileLinksAdapter extends ClickableArrayAdapter<BootResponse.ExternalLink, ProfileLinkViewHolder> {

    public ProfileLinksAdapter() {
        super();
    }

    @Override
    public ProfileLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ProfileLinkViewHolder.inflate(parent);
    }

    @Override
    public void onBindViewHolder(ProfileLinkViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.bind(position, get(position));
    }
}
