/*
 * Shows a swipeable preview of the images passed in as an extra. Once views are bound, afterViews
 * builds one zoomable ImageView per PreviewImage and asks ExImageLoader to load its URL into it.
 * It then hands the list to ImagePreviewAdapter for the ViewPager. Tapping any photo closes the
 * activity.
 */
package com.drasato.xmzkj.android.ui.imagepreview;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.PreviewImage;
import com.drasato.xmzkj.android.helper.ExImageLoader;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

import uk.co.senab.photoview.PhotoViewAttacher;

@EActivity(R.layout.zkj_main_activity)
public class ImagePreviewActivity extends FragmentActivity {

    @ViewById
    ViewPager vpPager;

    @Extra
    public ArrayList<PreviewImage> extraPreviewImageList;

    /**
     * Filled in the same order as extraPreviewImageList, so a page index matches a list index; the
     * list is passed to the adapter in afterViews.
     */
    private ArrayList<ImageView> mImageViews = new ArrayList<ImageView>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @AfterViews
    void afterViews(){
        // With a null or empty extra no views are added, but the adapter is still set, over an
        // empty list.
        if(extraPreviewImageList!=null && extraPreviewImageList.size() > 0){
            // One params instance is shared by every image view: width fills the parent, height
            // wraps the image.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            for(PreviewImage previewImage : extraPreviewImageList){
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                // The attacher adds pinch zoom and pan to the view; a tap on the photo finishes
                // the activity.
                PhotoViewAttacher attacher = new PhotoViewAttacher(imageView);
                attacher.update();
                attacher.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
                    public void onPhotoTap(View view, float x, float y) {
                        finish();
                    }
                });
                ExImageLoader.getInstance().displayImage(previewImage.url,imageView,null);
                mImageViews.add(imageView);
            }

        }

        ImagePreviewAdapter imagePreviewAdapter = new ImagePreviewAdapter(mImageViews);

        vpPager.setAdapter(imagePreviewAdapter);
    }
}
