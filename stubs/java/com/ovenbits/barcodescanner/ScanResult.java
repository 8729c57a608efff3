// Stands in for ovenbits' barcodescanner ScanResult: wraps a decoded zxing Result.
package com.ovenbits.barcodescanner;

import com.google.zxing.Result;

public class ScanResult {
    private final Result mRawResult;

    public ScanResult(Result rawResult) {
        mRawResult = rawResult;
    }

    public Result getRawResult() {
        return mRawResult;
    }
}
