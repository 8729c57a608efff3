/*
 * Scans one-dimensional barcodes with the camera, turns a 12-character scan into a five-character
 * product code, and looks that product up through the app's API, opening its product page on
 * success. Camera permission and fragment setup follow the gift card scanner's steps. The fragment
 * is added at once below Android M; otherwise it is added after CAMERA is held or granted under
 * request 1337, and the activity finishes on refusal. A progress view is shown while a lookup is
 * in flight and is hidden by both the success and the failure callbacks.
 */
package com.cyvevex.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.cyvevex.App;
import com.cyvevex.R;
import com.cyvevex.model.overrides.LushProduct;
import com.cyvevex.provider.ExpansionProvider;
import com.cyvevex.util.Navigator;
import com.ovenbits.barcodescanner.BarcodeFragment;
import com.ovenbits.barcodescanner.Mode;
import com.ovenbits.barcodescanner.ScanResult;
import com.ovenbits.barcodescanner.ScanResultListener;

import io.getpivot.api.Callback;

import timber.log.Timber;

public class ScanProductActivity extends ButterKnifeActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ScanProductActivity.class);
    }

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.progress)
    View mProgress;

    BarcodeFragment mBarcodeFragment;

    /**
     * Receives the product lookup started by search(); both outcomes hide the progress view first.
     */
    private final Callback<LushProduct> mResultCallback = new Callback<LushProduct>() {
        @Override
        public void onResponse(LushProduct response) {
            mProgress.setVisibility(View.GONE);
            Navigator.navigateToProduct(ScanProductActivity.this, response);
        }

        @Override
        public void onFailure(Throwable t) {
            Timber.e(t, null);
            mProgress.setVisibility(View.GONE);
            showError();
        }
    };

    private final ScanResultListener mScanResultListener = new ScanResultListener() {
        @Override
        public void scanResult(ScanResult scanResult) {
            String result = scanResult.getRawResult().toString();
            Timber.d("Scanned code: %s", result);
            // Any scan that is not exactly 12 characters long is rejected with the not-found
            // toast, and no request is made.
            if (result.length() != 12) {
                showError();
            } else {
                // Keeps the characters at indices 6 to 10: a scan of "012345678905" gives the code
                // "67890", dropping the first six characters and the last one.
                String productCode = result.substring(6, 11);
                search(productCode);
            }
        }
    };

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_scan_product);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mToolbarTitle.setText(R.string.scan_product_title);
        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        mToolbar.setNavigationContentDescription(R.string.content_description_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            addScannerFragment();
        } else {
            requestCameraPermission();
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void requestCameraPermission() {
        int permissionCheck = checkSelfPermission(Manifest.permission.CAMERA);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            addScannerFragment();
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1337);
        }
    }

    private void addScannerFragment() {
        mBarcodeFragment = (BarcodeFragment) getSupportFragmentManager()
                .findFragmentByTag("tag_scanner");
        if (mBarcodeFragment == null) {
            mBarcodeFragment = BarcodeFragment.newInstance();
            mBarcodeFragment.setScanResultHandler(mScanResultListener);
            // Uses the library's one-dimensional decoding mode rather than the single format the
            // gift card scanner asks for.
            mBarcodeFragment.setDecodeFor(Mode.ONE_D_MODE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container_barcode, mBarcodeFragment, "tag_scanner");
            transaction.commitAllowingStateLoss();
        } else {
            // A fragment found by tag is given this instance's listener and mode again, as on
            // first creation.
            mBarcodeFragment.setScanResultHandler(mScanResultListener);
            mBarcodeFragment.setDecodeFor(Mode.ONE_D_MODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1337) {
            // An interrupted request delivers empty results
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                addScannerFragment();
            } else {
                finish();
            }
        }
    }

    private void showError() {
        // Shared by the length check and the lookup failure, so both show the same not-found
        // message.
        Toast.makeText(this, R.string.scan_error_product_not_found, Toast.LENGTH_SHORT).show();
    }

    private void search(String code) {
        // Shown before the request; mResultCallback hides it on both response and failure.
        mProgress.setVisibility(View.VISIBLE);
        Timber.d("Searching for product with id " + code);
        App.getInstance().getApi().getProduct(code, ExpansionProvider.getFullExpansionBuilder(), mResultCallback);
    }
}
