/*
 * Shows images passed in the intent in a full-screen scroller, with a close button in the toolbar.
 * newIntent stores the images under "images" and onViewCreated reads them back from that key. Each
 * call to finish() applies a closing animation pair.
 */
package com.cyvevex.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.cyvevex.R;

import io.getpivot.demandware.model.Image;
import io.getpivot.ui.ImageScrollerView;

import java.util.ArrayList;

public class FullScreenImagesActivity extends ButterKnifeActivity {

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.image_scroller)
    ImageScrollerView mImageScrollerView;

    /**
     * The key must match the one read in onViewCreated.
     */
    public static Intent newIntent(Context context, ArrayList<Image> images) {
        Intent intent = new Intent(context, FullScreenImagesActivity.class);
        intent.putExtra("images", images);
        return intent;
    }

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_full_screen_images);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mToolbarTitle.setText("");
        // The close icon runs the same path as the back key, which ends in finish() and its
        // animation.
        mToolbar.setNavigationIcon(R.drawable.ic_close_white_24dp);
        mToolbar.setNavigationContentDescription(R.string.navigate_close);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The scroller gets whatever list was stored under "images" by newIntent.
        ArrayList<Image> images = getIntent().getParcelableArrayListExtra("images");
        mImageScrollerView.setImages(images);
    }

    @Override
    public void finish() {
        // After finishing, this sets remain_in_place as the enter animation and slide_out_bottom
        // as the exit animation. This applies to every call to finish(), whether from the close
        // icon or elsewhere.
        super.finish();
        overridePendingTransition(R.anim.remain_in_place, R.anim.slide_out_bottom);
    }
}
