// Stands in for ovenbits' barcodescanner ScanResultListener: receives decoded barcodes.
package com.ovenbits.barcodescanner;

public interface ScanResultListener {
    void scanResult(ScanResult scanResult);
}
