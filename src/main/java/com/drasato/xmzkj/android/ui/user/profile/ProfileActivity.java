/*
 * Lets the user view and edit their account profile, with values read from and written to the
 * AccountPref_ preferences. Avatar changes follow a chain of activity results: the dialog starts
 * the album or the camera, onActivityResult sends that image to a crop screen, and the cropped
 * bitmap is uploaded on a background thread. The returned URL is then stored in the preferences
 * and the avatar view is redrawn. Grade is picked from a list fetched once from the server, and
 * school is built from three linked spinners (city, area, school) whose choice is saved as one
 * joined string. Dependencies are injected in onCreate from the application's object graph
 * extended with ProfileActivityModule.
 */
package com.drasato.xmzkj.android.ui.user.profile;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.helper.ExImageLoader;
import com.drasato.xmzkj.android.helper.ExternalStorageHelper;
import com.drasato.xmzkj.android.helper.FileHelper;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.ui.user.bindmail.BindMailActivity_;
import com.drasato.xmzkj.android.ui.user.nickname.NickNameActivity_;
import com.drasato.xmzkj.android.ui.user.pswreset.PswResetActivity_;
import com.drasato.xmzkj.android.ui.view.BaseActivity;
import com.drasato.xmzkj.android.ui.view.CircleImageView;

import dagger.ObjectGraph;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Named;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.zkj_user_profile_activity)
public class ProfileActivity extends BaseActivity {
    @Inject
    ExternalStorageHelper mExternalStorageHelper;
    @Inject
    UserHttpHandler mUserHttpHandler;
    /**
     * The qualifier selects the avatar-specific image options; the injection adapter asks for the
     * same named key.
     */
    @Inject
    @Named("avatar")
    DisplayImageOptions mDisplayImageOptions;
    @Pref
    AccountPref_ mAccountPref;

    @ViewById
    CircleImageView ivAvatar;
    @ViewById
    TextView tvNickName;
    @ViewById
    TextView tvPhone;
    @ViewById
    TextView tvEmail;
    @ViewById
    TextView tvGrade;
    @ViewById
    TextView tvSchool;
    /**
     * Created lazily by showProgressDialog and reused for every later upload.
     */
    ProgressDialog mProgressDialog = null;
    /**
     * Holds the cropped avatar from onActivityResult until the background uploadAvatar reads it.
     */
    Bitmap mBitmap;
    /**
     * Cached server lists; null means not fetched yet, which makes the click handler fetch instead
     * of showing the dialog.
     */
    private String[] mGradeArray = null;
    private String[] mSchoolArray = null;
    /**
     * SELECT_ALBUM is the album's index in the avatar dialog items; the RC_ codes tell the three
     * activity results apart.
     */
    private static final int SELECT_ALBUM = 0;
    private static final int RC_ALBUM = 86;
    private static final int RC_CAMERA = 87;
    private static final int RC_CROP_PHOTO = 88;

    @ViewById
    LinearLayout llSpinnerItem;
    @ViewById
    Spinner spin_city;
    @ViewById
    Spinner spin_area;
    @ViewById
    Spinner spin_school;
    ArrayAdapter<String> cityAdapter = null;
    ArrayAdapter<String> areaAdapter = null;
    ArrayAdapter<String> schoolAdapter = null;
    /**
     * Index of the chosen city, set by the city spinner listener and read by the area listener to
     * index school. The area array has one row per city, and only the first row is filled; school
     * is indexed as [city][area], so the area listener's read is school[cityPosition][position].
     */
    private int cityPosition = 0;
    /*
     * 城市
     */
    private String city[] = new String[]{"厦门市", "泉州市", "漳州市", "省内其他地区"};
    /*
     * 区县
     */
    private String area[][] = new String[][]{{"思明区", "湖里区", "集美区", "海沧区", "同安区", "翔安区"},
            new String[0], new String[0], new String[0]};
    /*
     * 学校
     */
    private String school[][][] = new String[][][]{{
            //思明区
            {
                    "厦门市松柏中学", "思明区东浦学校", "厦门市湖滨中学", "思明区世平学校", "厦门市华侨中学",
                    "思明区莲岳学校", "厦门市大同中学", "厦门市第九中学", "厦门市第十一中学", "厦门市槟榔中学",
                    "厦门市莲花中学", "厦门市金鸡亭中学", "厦门市逸夫中学", "厦门双十中学思明分校", "厦门市瑞景中学",
                    "厦门市观音山音乐学校", "厦门市云顶学校", "福建省厦门第一中学", "福建省厦门第二中学", "福建省厦门第六中学",
                    "福建省厦门双十中学", "厦门外国语学校", "厦门大学附属科技中学", "厦门市第五中学", "厦门市音乐学校", "厦门市体育运动学校"
            }, {
            //湖里区
            "厦门三中", "厦门市火炬学校", "禾山中学", "厦门市湖里区超强学校", "湖里中学",
            "厦门市湖里区博林民办学校", "金尚中学", "湖里实验中学", "厦门外国语学校湖里分校", "蔡塘学校",
            "厦门五缘实验学校", "厦门五缘第二实验学校", "厦门市音乐学校"
    }, {
            //集美区
            "厦门市集美区上塘中学", "英贤学校（初中）", "厦门市集美区后溪中学", "厦门市集美区杏东中学",
            "福建省厦门集美中学附属滨水学校", "厦门市集美区园博学校", "厦门市集美区西亭学校", "福建省厦门集美中学",
            "厦门英才学校"
    }, {
            //海沧区
            "厦门海沧实验中学", "北师大厦门海沧附属学校", "厦门外国语学校海沧附属学校", "厦门一中海沧分校",
            "厦门双十中学海沧附属学校", "华中师范大学厦门海沧附属中学", "厦门市海沧中学"
    }, {
            //同安区
            "厦门市启悟中学", "厦门华兴实验学校", "厦门市东山中学", "厦门市五显中学", "厦门市第二外国语学校",
            "厦门市国祺中学", "厦门市汀溪中学", "厦门市柑岭中学", "厦门市莲美中学", "厦门市凤南中学",
            "厦门市育才中学", "厦门市新民中学", "厦门市美林中学", "厦门市城东中学", "厦门市澳溪中学",
            "厦门市竹坝学校", "厦门市梧侣学校", "福建省同安第一中学", "厦门市洪塘中学", "厦门实验中学"
    }, {
            //翔安区
            "厦门市新圩学校", "厦门市大嶝中学", "厦门市巷东中学", "厦门市莲河中学", "厦门市彭厝学校",
            "厦门市巷南中学", "厦门市巷西中学", "厦门市刘五店中学", "厦门市翔安区实验学校", "厦门市翔安第一中学"
    }}};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before the views are bound, because afterViews already needs
        // mDisplayImageOptions.
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        // plus builds a child graph that adds ProfileActivityModule's bindings on top of the
        // application's graph; inject then fills this activity's @Inject fields.
        ObjectGraph objectGraph = app.getObjectGraph().plus(new ProfileActivityModule());
        objectGraph.inject(this);
    }

    @AfterViews
    void afterViews() {
        updateAvatarViews();
    }

    @Click
    void llAvatarItem() {
        showAvatarDialog();
    }

    void showAvatarDialog() {
        String[] items = new String[]{getString(R.string.db_dialog_item_album), getString(R.string.db_dialog_item_camera)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.db_dialog_title_modify_avatar));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Any choice other than the album item, which is index 0, opens the camera.
                if (which == SELECT_ALBUM) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT); //打开系统图库选择照片
                    // 只显示可以直接打开的内容
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("image/*"); //设置文件类型，image/*指图片类型
                    startActivityForResult(intent, RC_ALBUM);
                } else {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);//调用系统相机拍照
                    //外部存储可用时，让相机把照片保存到指定文件
                    if (mExternalStorageHelper.isExternalStorageAvailable()) {
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mExternalStorageHelper.getTakPicFile()));
                    }
                    startActivityForResult(intent, RC_CAMERA);
                }
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    //相机拍照完成后，或者从图库选取照片后，会在调用startActivityForResult方法的处出现如下回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled result is dropped entirely, and the superclass is not called either.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case RC_ALBUM:
                    // The picked image's URI goes straight to the crop step; the crop result comes
                    // back as RC_CROP_PHOTO.
                    Uri uri = intent.getData(); //系统自动选择最终的图像路径，我们可以进行之后对图像的处理
                    cropRawPhoto(uri);
                    break;
                case RC_CAMERA:
                    // The photo is read back from the file the camera was told to write to;
                    // without external storage no output file was set, so nothing is cropped.
                    if (mExternalStorageHelper.isExternalStorageAvailable()) {
                        cropRawPhoto(Uri.fromFile(mExternalStorageHelper.getTakPicFile()));
                    }
                    break;
                case RC_CROP_PHOTO: {
                    // The crop screen returns the bitmap inline under "data" because cropRawPhoto
                    // asks for return-data.
                    if (intent != null && intent.getExtras() != null) {
                        mBitmap = intent.getExtras().getParcelable("data");
                        if (mBitmap != null) {
                            showProgressDialog(getString(R.string.db_dialog_loading_upload_avatar));
                            uploadAvatar();
                            break;
                        }
                    }
                    // A crop result with no bitmap returns here, so it skips the superclass call
                    // below; the other handled cases break and reach it.
                    return;
                }
            }
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Background
    void uploadAvatar() {
        /*
         * 把文件保存到存储卡中
         */
        File avatar_file = FileHelper.bitmapToFile(mBitmap, mExternalStorageHelper.cropAvatarFile());
        // The bitmap is first written to the crop avatar file, and that file is uploaded; the call
        // blocks, which is why the method runs off the UI thread.
        String avatar_url = mUserHttpHandler.uploadAvatar(avatar_file);
        uploadAvatarFinish(avatar_url);
    }

    @UiThread
    void uploadAvatarFinish(String avatar_url) {
        dismissProgressDialog();
        // A null or empty URL leaves the stored avatar unchanged, but the view is still refreshed,
        // so the old picture stays on screen.
        if (!TextUtils.isEmpty(avatar_url)) {
            mAccountPref.avatar().put(avatar_url);
        }
        updateAvatarViews();
    }

    void updateAvatarViews() {
        // Always shows the URL saved in the preferences, never mBitmap itself; it runs once when
        // the views are bound and again after each upload.
        ExImageLoader.getInstance().displayImage(mAccountPref.avatar().get(), ivAvatar, mDisplayImageOptions);
    }

    /**
     * Asks for a square crop of 150 by 150 pixels, returned as a bitmap in the result extras
     * rather than as a file.
     */
    public void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP"); //启动系统剪切图片组件
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true"); ///可剪切图像
        intent.putExtra("aspectX", 1); //图像剪切后的width:height比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);//图像剪切后的宽度
        intent.putExtra("outputY", 150); //图像剪切后的高度
        intent.putExtra("return-data", true); //强制直接取得返回的Bitmap，而不是文件名
        startActivityForResult(intent, RC_CROP_PHOTO);
    }

    /**
     * The dialog cannot be touched away from outside, so it stays until uploadAvatarFinish
     * dismisses it.
     */
    @UiThread
    void showProgressDialog(String msg) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    @UiThread
    void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    @Click
    void llEmailItem() {
        BindMailActivity_.intent(this).start();
    }

    @Click
    void llNickNameItem() {
        NickNameActivity_.intent(this).start();
    }

    @Click
    void llGradeItem() {
        // The first tap fetches the list and the dialog opens when it arrives; later taps reuse
        // the cached array. A null fetch leaves the cache empty, so the next tap tries again.
        if (mGradeArray == null) {
            loadGradeList();
        } else {
            showListDialog();
        }
    }

    @Background
    void loadGradeList() {
        String[] grades = mUserHttpHandler.getGradeList();
        // showListDialog is @UiThread, so calling it from this background method posts the dialog
        // to the main thread.
        if (grades != null) {
            mGradeArray = grades;
            showListDialog();
        }
    }

    @UiThread
    void showListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择年级");
        builder.setItems(mGradeArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes the same array passed to setItems, so it always matches the tapped
                // row.
                tvGrade.setText(mGradeArray[which]);
                mAccountPref.grade().put(mGradeArray[which]);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @UiThread
    void showSchoolListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择学校");
        builder.setItems(mSchoolArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvSchool.setText(mSchoolArray[which]);
                // The chosen school is shown and also saved, so onResume shows it again later.
                mAccountPref.school().put(mSchoolArray[which]);
            }
        });
        builder.setNegativeButton("取消", null);
        builder.create().show();
    }

    @Click
    void llPasswordItem() {
        PswResetActivity_.intent(this).start();
    }

    @Click
    void llSchoolItem() {
        showSpinner();
    }

    @Override
    public void back() {
        super.back();
    }


    @Background
    void loadSchoolInfo() {
        // Blocking server call; a null result shows no dialog and leaves mSchoolArray as it was.
        String[] schools = mUserHttpHandler.getSchoolInfo();
        if (schools != null) {
            mSchoolArray = schools;
            showSchoolListDialog();
        }
    }

    /**
     * Every field is re-read from the preferences on each resume, so edits made in the nickname or
     * email screens show up on return; a missing key shows as empty text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        tvNickName.setText(mAccountPref.username().getOr(""));
        tvPhone.setText(mAccountPref.phone().getOr(""));
        tvEmail.setText(mAccountPref.email().getOr(""));
        tvGrade.setText(mAccountPref.grade().getOr(""));
        tvSchool.setText(mAccountPref.school().getOr(""));
    }

    /**
     * 隐藏地区选择框
     */
    @Click
    void tvSpinnerCancel() {
        llSpinnerItem.setVisibility(View.GONE);
    }

    @Click
    void tvSpinnerSave() {
        // The city spinner always has items, so getSelectedItem is not null here; area and school
        // can be empty lists, hence the null checks below.
        String city = spin_city.getSelectedItem().toString();
        String area = "";
        if (spin_area.getSelectedItem() != null) {
            area = spin_area.getSelectedItem().toString();
        }
        String school = "";
        if (spin_school.getSelectedItem() != null) {
            school = spin_school.getSelectedItem().toString();
        }
        // Missing parts leave only spaces at the ends. For example, city "省内其他地区" with no area and
        // no school gives "省内其他地区  ", which trim cuts to "省内其他地区".
        String school_str = city + " " + area + " " + school;
        school_str = school_str.trim();
        tvSchool.setText(school_str);
        mAccountPref.school().put(school_str);
        llSpinnerItem.setVisibility(View.GONE);
    }

    /**
     * 设置下拉表显示
     */
    void showSpinner() {
        // Each opening rebuilds all three adapters, so the spinners reset to the first city, its
        // first area and that area's schools.
        llSpinnerItem.setVisibility(View.VISIBLE);
        cityAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, city);
        spin_city.setAdapter(cityAdapter);
        spin_city.setSelection(0, true);
        // 设置默认值
        areaAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, area[0]);
        spin_area.setAdapter(areaAdapter);
        spin_area.setSelection(0, true);
        // 设置默认值
        schoolAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, school[0][0]);
        spin_school.setAdapter(schoolAdapter);
        spin_school.setSelection(0, true);
        // 添加change事件
        spin_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // 把地区选项框给加载上
                areaAdapter = new ArrayAdapter(ProfileActivity.this, android.R.layout.simple_spinner_item, area[position]);
                spin_area.setAdapter(areaAdapter);
                cityPosition = position;
                if (area[position].length == 0) {
                    schoolAdapter = new ArrayAdapter(ProfileActivity.this, android.R.layout.simple_spinner_item, new String[0]);
                    spin_school.setAdapter(schoolAdapter);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        spin_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The school list is picked by the recorded city and the chosen area; for example
                // city 0 and area 2 give school[0][2], the third district list.
                schoolAdapter = new ArrayAdapter(ProfileActivity.this, android.R.layout.simple_spinner_item, school[cityPosition][position]);
                spin_school.setAdapter(schoolAdapter);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });
    }
}
