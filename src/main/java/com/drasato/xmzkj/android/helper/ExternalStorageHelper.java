package com.drasato.xmzkj.android.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files for the avatar: the camera's photo and the cropped image to upload.
 */
public class ExternalStorageHelper {

    private Context mContext;

    public ExternalStorageHelper(Context context) {
        mContext = context;
    }

    public boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Where the camera saves the photo taken for the avatar.
     */
    public File getTakPicFile() {
        return new File(mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "take_pic.jpg");
    }

    /**
     * Where the cropped avatar is written before upload; internal storage when no external one.
     */
    public File cropAvatarFile() {
        File dir = isExternalStorageAvailable() ? mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        return new File(dir != null ? dir : mContext.getFilesDir(), "crop_avatar.jpg");
    }
}
