// Stand-in for ovenbits' camera barcode scanner fragment (a device): shows a plain view; onDecoded(Result) is what the camera decoder would call.
package com.ovenbits.barcodescanner;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.EnumSet;

public class BarcodeFragment extends Fragment {
    private final EnumSet<BarcodeFormat> mDecodeFor = EnumSet.allOf(BarcodeFormat.class);
    private ScanResultListener mScanResultListener;

    public static BarcodeFragment newInstance() {
        return new BarcodeFragment();
    }

    public void setDecodeFor(EnumSet<BarcodeFormat> formats) {
        mDecodeFor.clear();
        mDecodeFor.addAll(formats);
    }

    public void setDecodeFor(Mode mode) {
        setDecodeFor(mode.formats);
    }

    public void setScanResultHandler(ScanResultListener listener) {
        mScanResultListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View preview = new View(inflater.getContext());
        preview.setBackgroundColor(Color.DKGRAY);
        return preview;
    }

    /** Hands a decoded barcode to the listener when its format is one this scanner decodes for. */
    public void onDecoded(Result result) {
        if (mScanResultListener != null && mDecodeFor.contains(result.getBarcodeFormat())) {
            mScanResultListener.scanResult(new ScanResult(result));
        }
    }
}
