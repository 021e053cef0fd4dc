/*
 * Serves bitmaps for ImageViews from a two-level cache before falling back to Universal Image
 * Loader. displayImage asks getImageCache, which checks a small in-memory LruCache, then the
 * ImageLoader disk cache, decoding the file and promoting it into memory. On a miss the download
 * is handed to ImageLoader. saveImageCache writes into that same disk cache, so a later
 * getImageCache can find the bitmap, and the singleton keeps the memory cache shared across
 * callers.
 */
package com.drasato.xmzkj.android.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileInputStream;

public class ExImageLoader {
    private static ExImageLoader instance;
    /**
     * Holds up to 20 bitmaps in memory.
     */
    private LruCache<String, Bitmap> cache = new LruCache<>(20);

    public static ExImageLoader getInstance() {
        if (instance == null) {
            synchronized (ExImageLoader.class) {
                if (instance == null) {
                    instance = new ExImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * display image
     */
    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        try {
            // On a hit the bitmap is shown directly, skipping ImageLoader and any display options.
            Bitmap bitmap = getImageCache(uri);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else if (options == null) {
                ImageLoader.getInstance().displayImage(uri, imageView);
            } else {
                ImageLoader.getInstance().displayImage(uri, imageView, options);
            }
        } catch (OutOfMemoryError e) {
            System.gc();
        } catch (Exception e) {
            System.gc();
        }
    }

    /**
     * get bitmap cache
     */
    public Bitmap getImageCache(String image_uri) {
        Bitmap bitmap = null;
        try {
            bitmap = cache.get(image_uri);
            if (bitmap == null) {    // get bitmap from disk
                // The disk-cache lookup uses the same URI string as the memory-cache key.
                File file = ImageLoader.getInstance().getDiskCache().get(image_uri);
                if (file != null && file.exists()) {
                    FileInputStream in = new FileInputStream(file);
                    bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    if (bitmap != null) {
                        cache.put(image_uri, bitmap);
                    }
                }
            }
        } catch (Exception e) {
        }
        return bitmap;
    }

    /**
     * save bitmap cache
     */
    public void saveImageCache(String image_uri, Bitmap bitmap) {
        try {
            if (!TextUtils.isEmpty(image_uri)) {
                ImageLoader.getInstance().getDiskCache().save(image_uri, bitmap);
            }
        } catch (Exception e) {
        }
    }
}
