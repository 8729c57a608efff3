// Stands in for ovenbits' barcodescanner Mode: a named set of barcode formats to decode.
package com.ovenbits.barcodescanner;

import com.google.zxing.BarcodeFormat;

import java.util.EnumSet;

public enum Mode {
    ONE_D_MODE(EnumSet.of(BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
            BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.ITF,
            BarcodeFormat.CODABAR, BarcodeFormat.RSS_14, BarcodeFormat.RSS_EXPANDED));

    final EnumSet<BarcodeFormat> formats;

    Mode(EnumSet<BarcodeFormat> formats) {
        this.formats = formats;
    }
}
