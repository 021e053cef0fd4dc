package com.drasato.xmzkj.android.helper;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;

/**
 * An image on the disk cache is shown at once and then kept in memory, so it still shows when
 * the disk copy is gone.
 */
@RunWith(BackendTestRunner.class)
public class ExImageLoaderTest {

    @Test
    public void showsDiskCachedImageAtOnceThenFromMemory() throws Exception {
        String uri = "file:///nowhere/cached.png";
        ExImageLoader.getInstance().saveImageCache(uri, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        ImageView first = new ImageView(RuntimeEnvironment.getApplication());
        ExImageLoader.getInstance().displayImage(uri, first, null);
        assertNotNull(first.getDrawable());

        ImageLoader.getInstance().getDiskCache().remove(uri);
        ImageView second = new ImageView(RuntimeEnvironment.getApplication());
        ExImageLoader.getInstance().displayImage(uri, second, null);
        assertNotNull(second.getDrawable());
    }
}
