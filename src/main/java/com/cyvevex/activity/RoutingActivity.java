package com.cyvevex.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.cyvevex.Router;

/**
 * Has no layout: it routes the intent's lush:// URI and finishes at once.
 */
public class RoutingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri uri = getIntent().getData();
        if (uri != null) {
            Router.route(this, uri);
        }
        finish();
    }
}
