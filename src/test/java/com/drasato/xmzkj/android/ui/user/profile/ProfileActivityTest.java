package com.drasato.xmzkj.android.ui.user.profile;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.drasato.xmzkj.android.BackendTestRunner;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.ui.user.bindmail.BindMailActivity_;
import com.drasato.xmzkj.android.ui.user.nickname.NickNameActivity_;
import com.drasato.xmzkj.android.ui.user.pswreset.PswResetActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static com.drasato.xmzkj.android.BackendTestRunner.await;
import static com.drasato.xmzkj.android.BackendTestRunner.awaitStarted;
import static com.drasato.xmzkj.android.BackendTestRunner.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Profile: the fields from prefs; the avatar from the album or the camera, cropped, uploaded and
 * shown; the grade from the server's list; the school from the spinners; the entries to mail,
 * nickname and password.
 */
@RunWith(BackendTestRunner.class)
public class ProfileActivityTest {

    private final AccountPref_ pref = new AccountPref_(RuntimeEnvironment.getApplication());

    /** Stands in for the media scanner, which Android asks for the file a camera is to write. */
    public static class MediaScanner extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps item which of the list dialog shown. */
    private void pickItem(int which) {
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    @Test
    public void albumAndCameraPhotosAreCroppedAndUploaded() throws Exception {
        BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        ProfileActivity_ activity = Robolectric.setupActivity(ProfileActivity_.class);
        ImageView avatar = activity.findViewById(R.id.ivAvatar);
        assertNull(avatar.getDrawable());
        click(activity, R.id.llAvatarItem);
        pickItem(0);
        IntentForResult album = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(Uri.fromFile(photo), crop.intent.getData());
        Intent cropped = new Intent().putExtra("data", BitmapFactory.decodeFile(photo.getPath()));
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        await(() -> pref.avatar().get().contains("/files/avatars/"));
        await(() -> avatar.getDrawable() != null);

        click(activity, R.id.llAvatarItem);
        pickItem(1);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), shadowOf(activity).getNextStartedActivityForResult().intent.getData());
    }

    @Test
    public void fieldsGradeSchoolAndEntries() throws Exception {
        BackendTestRunner.signIn(BackendTestRunner.newPhone(), "secret1");
        pref.username().put("小明");
        ProfileActivity_ activity = Robolectric.setupActivity(ProfileActivity_.class);
        assertEquals("小明", text(activity, R.id.tvNickName));

        click(activity, R.id.llGradeItem);
        pickItem(1);
        assertEquals("初二", text(activity, R.id.tvGrade));

        click(activity, R.id.llSchoolItem);
        ((Spinner) activity.findViewById(R.id.spin_area)).setSelection(1);
        ShadowLooper.idleMainLooper();
        ((Spinner) activity.findViewById(R.id.spin_school)).setSelection(2);
        click(activity, R.id.tvSpinnerSave);
        assertEquals("厦门市 湖里区 禾山中学", text(activity, R.id.tvSchool));
        assertEquals(View.GONE, activity.findViewById(R.id.llSpinnerItem).getVisibility());

        int[] entries = {R.id.llEmailItem, R.id.llNickNameItem, R.id.llPasswordItem};
        Class<?>[] opened = {BindMailActivity_.class, NickNameActivity_.class, PswResetActivity_.class};
        for (int i = 0; i < entries.length; i++) {
            click(activity, entries[i]);
            assertEquals(opened[i].getName(), awaitStarted(activity).getComponent().getClassName());
        }
    }
}
