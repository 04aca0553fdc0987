/*
 * Bitmap helpers for sharing: reading image bounds without decoding pixels, scaling thumbnails
 * that keep their aspect ratio, converting a thumbnail to bytes, loading from a file, taking a
 * screenshot of an Activity into the cache directory, and recycling or checking bitmaps. The
 * screenshot path captures the decor view, crops off the status bar, and hands the result to a
 * private save step that keeps only the newest file.
 */
package com.belvatro.android.gt.sdk.share.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import com.tencent.mm.sdk.platformtools.Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Collect some Bitmap util method here
 */
public class BitmapUtil {

  private static final String TAG = "BitmapUtil";

  public static Rect getBitmapRect(Context ctx, int id) {
    Rect rect = new Rect();

    if (ctx != null) {
      try {
        Resources res = ctx.getResources();
        BitmapFactory.Options opt = new BitmapFactory.Options();
        // With inJustDecodeBounds set, only the width and height are filled in and no pixels are
        // allocated; a null Context or a failed decode leaves an empty Rect.
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, id, opt);

        rect.right = opt.outWidth;
        rect.bottom = opt.outHeight;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return rect;
  }

  public static Bitmap makeThumb(Bitmap bmp) {
    return makeThumb(bmp, ShareConstants.THUMB_SIZE, ShareConstants.THUMB_SIZE);
  }

  public static Bitmap makeThumb(Bitmap bmp, int maxWidth, int maxHeight) {
    int bw = bmp.getWidth();
    int bh = bmp.getHeight();

    // Scales to fit both limits and keeps the aspect ratio: 300x900 with limits of 150 becomes
    // 150x450 and then 50x150; integer division rounds down.
    if (bw > maxWidth) {
      bh = bh * maxWidth / bw;
      bw = maxWidth;
    }

    if (bh > maxHeight) {
      bw = bw * maxHeight / bh;
      bh = maxHeight;
    }

    ShareLog.v(TAG, " thumb end " + bw + " " + bh);
    return Bitmap.createScaledBitmap(bmp, bw, bh, true);
  }

  public static byte[] makeThumbByteArray(Bitmap bmp) {
    Bitmap thumb = makeThumb(bmp);
    byte[] imageData = Util.bmpToByteArray(thumb, false);
    // The scaled copy is recycled once its bytes are taken, so only the byte array leaves this
    // method; an immutable bitmap already within the size comes back as itself and stays the
    // caller's.
    if (thumb != bmp) {
      recycle(thumb);
    }
    return imageData;
  }

  public static Bitmap readFromFile(String file) {
    // An empty path or a missing file gives null without attempting a decode.
    if (TextUtils.isEmpty(file) || !(new File(file)).exists()) {
      return null;
    }

    return BitmapFactory.decodeFile(file);
  }

  public static void recycle(Bitmap bmp) {
    try {
      if (bmp == null || bmp.isRecycled()) {
        return;
      }
      bmp.recycle();
    } catch (Exception e) {
      ShareLog.e("TAG", "e", e);
    }
  }
  
  private static String save2file(Activity activity, Bitmap bitmap) {
	    // assume the bitmap is not null
	    String finalFile = null;
	    
	    OutputStream stream = null;
	    try {
	      // Any plain file with the folder's name is deleted so the directory can be created in
	      // its place.
	      File dirs = new File(activity.getCacheDir(), "/sceenshot");
	      if(dirs.isFile()){
	        dirs.delete();
	      }
	      
	      if (!dirs.isDirectory()) {
	        dirs.mkdirs();
	      } else {
	        // Clears earlier screenshots so that only the newest file remains in the folder.
	        File[] cacheFiles = dirs.listFiles();
	        if (cacheFiles != null && cacheFiles.length > 0) {
	          for (File f : cacheFiles) {
	            if (f.exists()) {
                f.delete();
              }
            }
          }
        }

        File sceenshotFile = new File(dirs, System.currentTimeMillis() + "");
        stream = new FileOutputStream(sceenshotFile, false);
        // PNG is lossless, so the quality value 75 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 75, stream);
        ShareLog.v(TAG, "save sceenshot at " + sceenshotFile.getAbsolutePath());
        finalFile = sceenshotFile.getAbsolutePath();
      } catch (IOException e) {
        ShareLog.e(TAG, "e", e);
      } finally {
        try {
  	      if (stream != null) {
  	        stream.close();
  	      }
	      } catch (IOException e) {
	        ShareLog.e(TAG, "e", e);
	      }
	    }
	    // Null when writing failed; otherwise the absolute path of the new file.
	    return finalFile;
	  }
	  
	  public static String sceenShot(Activity activity) {
	    View view = activity.getWindow().getDecorView();
	    view.setDrawingCacheEnabled(true);
	    view.buildDrawingCache();
	    Bitmap drawingCache = view.getDrawingCache();

	    Rect frame = new Rect();
	    activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
	    // The top of the visible frame is the status bar height, which is cropped off the capture.
	    int statusBarHeight = frame.top;

	    // Copies the region below the status bar; for example, a 1080x1920 display with a 72-pixel
	    // bar gives a 1080x1848 bitmap that starts at y 72.
	    Bitmap sceenshot = Bitmap.createBitmap(drawingCache, 0, statusBarHeight, activity
	        .getWindowManager().getDefaultDisplay().getWidth(), activity
	        .getWindowManager().getDefaultDisplay().getHeight()
	        - statusBarHeight);
	    // The cropped copy is taken before the drawing cache is destroyed, so it stays usable for
	    // saving.
	    view.destroyDrawingCache();
	    
	    String file = save2file(activity, sceenshot);
	    
	    view.setDrawingCacheEnabled(false);
	    
	    return file;
	  }
  
  public static boolean valid(Bitmap bmp){
    boolean valid = false;
    
    try {
      // Valid only when the bitmap is not null and has not been recycled; an exception leaves the
      // result false.
      valid = bmp != null && !bmp.isRecycled();
    } catch (Exception e) {
      ShareLog.e("TAG", "e", e);
    }
    
    return valid;
  }

}
