/*
 * Shows a camera scanner that decodes only CODE_128 barcodes and returns the first decoded text to
 * the caller as the EXTRA_RESULT extra with RESULT_OK. Once the toolbar is bound, the scanner
 * fragment is added at once below Android M. From M on, it is added only when the CAMERA
 * permission is already held or is granted in the reply to request 1337. A denied or empty reply
 * finishes the activity without setting a result here.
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

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.google.zxing.BarcodeFormat;
import com.cyvevex.R;
import com.ovenbits.barcodescanner.BarcodeFragment;
import com.ovenbits.barcodescanner.ScanResult;
import com.ovenbits.barcodescanner.ScanResultListener;

import java.util.EnumSet;

public class ScanGiftCardActivity extends ButterKnifeActivity {

    /**
     * Intent extra key under which the scanned text is returned; callers read the result with this
     * same key.
     */
    public static String EXTRA_RESULT = "scan_result";

    public static Intent newIntent(Context context) {
        return new Intent(context, ScanGiftCardActivity.class);
    }

    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    BarcodeFragment mBarcodeFragment;

    /**
     * Set on both the new and the reused fragment in addScannerFragment, so scan results reach the
     * current activity instance.
     */
    private final ScanResultListener mScanResultListener = new ScanResultListener() {
        @Override
        public void scanResult(ScanResult scanResult) {
            String result = scanResult.getRawResult().toString();

            Intent resultData = new Intent();
            resultData.putExtra(EXTRA_RESULT, result);
            // The result is set before finish() so that it reaches the caller's onActivityResult.
            setResult(RESULT_OK, resultData);
            finish();
        }
    };

    @Override
    public void pleaseSetContentView() {
        setContentView(R.layout.activity_scan_gift_card);
    }

    @Override
    public void onViewCreated(Bundle savedInstanceState) {
        mToolbarTitle.setText(R.string.scan_gift_card_title);
        mToolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        mToolbar.setNavigationContentDescription(R.string.content_description_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Runtime permissions start at Android M, and older versions grant CAMERA at install time,
        // so the scanner can be added directly.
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
            // The reply arrives in onRequestPermissionsResult, which matches on this same 1337
            // code.
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1337);
        }
    }

    private void addScannerFragment() {
        // The tag lets a fragment restored by the FragmentManager after recreation be reused
        // instead of adding a second scanner to the container.
        mBarcodeFragment = (BarcodeFragment) getSupportFragmentManager()
                .findFragmentByTag("tag_scanner");
        if (mBarcodeFragment == null) {
            mBarcodeFragment = BarcodeFragment.newInstance();
            mBarcodeFragment.setScanResultHandler(mScanResultListener);
            mBarcodeFragment.setDecodeFor(EnumSet.of(BarcodeFormat.CODE_128));
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.container_barcode, mBarcodeFragment, "tag_scanner");
            // Unlike commit(), this does not throw if the activity's state has already been saved.
            transaction.commitAllowingStateLoss();
        } else {
            mBarcodeFragment.setScanResultHandler(mScanResultListener);
            mBarcodeFragment.setDecodeFor(EnumSet.of(BarcodeFormat.CODE_128));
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
}
