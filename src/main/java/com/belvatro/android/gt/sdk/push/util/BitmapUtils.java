/*
 * Decodes an image file into a Bitmap scaled down to roughly fit a requested width and height. A
 * bounds-only decode first reads the real size, a sample factor is derived from it, and a second
 * decode loads the pixels. A missing file or any exception gives null.
 */
package com.belvatro.android.gt.sdk.push.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

@SuppressWarnings("deprecation")
public class BitmapUtils {

    public static Bitmap createBitmap(String path, int w, int h) {
        Bitmap bitmap = null;

        try {
            if (!new File(path).exists())
                return null;

            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);

            int width = opts.outWidth;
            int height = opts.outHeight;
            double scale;

            // Scale down along the longer side; smaller images keep their own size
            if (width >= w && height >= h) {
                // Example: a 2000x1000 image with a 500x500 request takes this branch, so scale =
                // 4.0, h becomes 250, and the file is decoded with inSampleSize 4.
                if (width > height) {
                    scale = (double) width / w;
                    h = (int) (height / scale);
                } else {
                    scale = (double) height / h;
                    w = (int) (width / scale);
                }
            } else {
                // An image smaller than the request on either side, such as 800x300 for 500x500,
                // lands here. BitmapFactory treats inSampleSize 0 as 1, so the image decodes at
                // full size.
                h = height;
                w = width;
                scale = 0.0;
            }

            opts = new BitmapFactory.Options();
            opts.inSampleSize = (int) scale;
            opts.inJustDecodeBounds = false;

            opts.outHeight = h;
            opts.outWidth = w;

            bitmap = BitmapFactory.decodeFile(path, opts);

            return bitmap;

        } catch (Exception e) {

        }

        return bitmap;
    }
}
