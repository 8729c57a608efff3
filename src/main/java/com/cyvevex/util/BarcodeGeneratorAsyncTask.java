package com.cyvevex.util;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import timber.log.Timber;

/**
 * Takes a {@link String} BarcodeNumber and converts it to a bitmap
 * representation of the barcode.
 */
public class BarcodeGeneratorAsyncTask extends AsyncTask<Void, Void, Bitmap> {
    private String mBarcodeNumber;
    private int mBarcodeHorizontalResolution;
    private int mBarcodeVerticalResolution;

    /**
     * Public constructor for the class
     * @param barcodeNumber String number to be converted
     * @param barcodeHorizontalResolution horizontal resolution of the barcode in Pixels
     * @param barcodeVerticalResolution vertical resolution of the barcode in Pixels
     */
    public BarcodeGeneratorAsyncTask(String barcodeNumber, int barcodeHorizontalResolution, int barcodeVerticalResolution) {
        this.mBarcodeNumber = barcodeNumber;
        this.mBarcodeHorizontalResolution = barcodeHorizontalResolution;
        this.mBarcodeVerticalResolution = barcodeVerticalResolution;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // Code 128 writer; the format passed to encode below must stay CODE_128 to match this
        // writer.
        OneDimensionalCodeWriter writer = new Code128Writer();
        try {
            //Generates a BitMatrix object from input String
            BitMatrix bitMatrix = writer.encode(mBarcodeNumber, BarcodeFormat.CODE_128, mBarcodeHorizontalResolution, mBarcodeVerticalResolution);

            /*
            Used to convert the BitMatrix object into a bitmap with proper
            resolutions. Sets the pixels of the bitmap with 0 being pixel off
            and 1 being a pixel on (as defined by OneDimensionalCodeWriter#encode)
            */
            Bitmap bitmap = Bitmap.createBitmap(mBarcodeHorizontalResolution, mBarcodeVerticalResolution, Bitmap.Config.ARGB_8888);
            // Only the requested width and height are copied from the matrix into the bitmap.
            for (int x = 0; x < mBarcodeHorizontalResolution; x++) {
                for (int y = 0; y < mBarcodeVerticalResolution; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                  }
            }

            // On a WriterException, or a NullPointerException such as a null barcode number, the
            // error is logged and the task yields null, so the result handler must accept a null
            // bitmap.
            return bitmap;
          } catch (WriterException e) {
            Timber.e(e);
          } catch (NullPointerException e) {
            Timber.e(e);
          }

        return null;
      }

    /**
     * Returns the number exactly as given to the constructor.
     */
    public String getBarcodeNumber() { return mBarcodeNumber; }
  }
