/*
 * Screen for one document package: it shows the package name, preview thumbnails and the bound
 * email, fetches the document detail in the background, and lets the user open the document or
 * have it mailed. extraFrom decides whether extraDocInfo or extraMyDocInfo is read, so the caller
 * must fill the one that matches its mode. For a main-list document not yet exchanged, both
 * preview and send show a confirmation dialog that only performs the exchange. After a successful
 * exchange the user must tap again to continue.
 */
package com.drasato.xmzkj.android.ui.mail;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.DocDetail;
import com.drasato.xmzkj.android.beans.DocInfo;
import com.drasato.xmzkj.android.beans.MyDoc;
import com.drasato.xmzkj.android.beans.PreviewImage;
import com.drasato.xmzkj.android.helper.ExImageLoader;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.DocHttpHandler;
import com.drasato.xmzkj.android.request.UserHttpHandler;
import com.drasato.xmzkj.android.response.BaseResponse;
import com.drasato.xmzkj.android.ui.imagepreview.ImagePreviewActivity_;
import com.drasato.xmzkj.android.ui.user.bindmail.BindMailActivity_;
import com.drasato.xmzkj.android.ui.view.BaseActivity;

import dagger.ObjectGraph;

import java.util.ArrayList;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

/**
 * 发送邮件
 *
 */
@EActivity(R.layout.zkj_send_mail_activity)
public class SendMailActivity extends BaseActivity {

    private static final String TAG = SendMailActivity.class.getSimpleName();
    /**
     * Values of extraFrom: FROM_MAIN reads extraDocInfo and FROM_MYDOC reads extraMyDocInfo.
     */
    public static final int FROM_MAIN = 0;
    public static final int FROM_MYDOC = 1;

    @Pref
    AccountPref_ mAccountPref;
    @Inject
    UserHttpHandler mUserHttpHandler;
    @Inject
    DocHttpHandler mDocHttpHandler;

    public @Extra
    DocInfo extraDocInfo;
    public @Extra
    MyDoc extraMyDocInfo;
    public @Extra int extraFrom;

    /**
     * Written by loadDocDetail on a background thread; it stays null until that request returns,
     * and btnPreview treats null as an empty document.
     */
    private DocDetail mDocDetail = null;
    /**
     * Shared by every thumbnail's click listener, which opens the full preview with the whole list
     * rather than just the tapped image.
     */
    ArrayList<PreviewImage> image_list = null;

    @ViewById
    TextView tvName, tvMail;
    @ViewById
    LinearLayout llPreviewImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the handlers here so they are set before any click or background call uses them.
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        ObjectGraph objectGraph = app.getObjectGraph().plus(new SendMailActivityModule());
        objectGraph.inject(this);
    }

    @AfterViews
    void afterViews() {
        // Stays 0 when extraFrom is neither mode, so the detail request then asks for package 0
        // and no thumbnails are shown.
        int package_id = 0;
        if (extraFrom == FROM_MAIN) {
            tvName.setText(extraDocInfo.name);
            package_id = extraDocInfo.id;

            //显示预览大图
            if (extraDocInfo.preview_images != null && extraDocInfo.preview_images.size() > 0) {
                image_list = extraDocInfo.preview_images;
            }
        } else if (extraFrom == FROM_MYDOC) {
            tvName.setText(extraMyDocInfo.package_name);
            package_id = extraMyDocInfo.package_id;

            //显示预览大图
            if (extraMyDocInfo.preview_images != null && extraMyDocInfo.preview_images.size() > 0) {
                image_list = extraMyDocInfo.preview_images;
            }
        }

        //添加预览图
        if (image_list != null) {
            // Each thumbnail gets the fixed width from zkj_preview_image_width, wrap-content
            // height and equal left and right margins; one params object is shared by all the
            // image views.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    getResources().getDimensionPixelSize(R.dimen.zkj_preview_image_width),
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            int margin = getResources().getDimensionPixelSize(R.dimen.zkj_preview_image_margin);
            params.setMargins(margin, 0, margin, 0);
            for (PreviewImage previewImage : image_list) {
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(params);
                ExImageLoader.getInstance().displayImage(previewImage.url, imageView, null);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ImagePreviewActivity_.intent(SendMailActivity.this).extraPreviewImageList(image_list).start();
                    }
                });
                llPreviewImage.addView(imageView);
            }
        }

        // Shows the bound email, which btnSend also checks; an empty value means no email is bound
        // yet.
        tvMail.setText(mAccountPref.email().get());
        //1.请求文档地址，以便预览和发送
        loadDocDetail(package_id);
    }

    @Background
    void loadDocDetail(int package_id) {
        // A null result leaves mDocDetail null, and preview then reports an empty document.
        mDocDetail = mDocHttpHandler.getDocDetail(package_id);
    }

    @Click
    void btnBindMail() {
        BindMailActivity_.intent(this).start();
    }

    @Click
    void btnPreview() {
        // A detail that is still loading and a detail with no url end the same way: isEmpty is
        // true and a toast is shown.
        String url = mDocDetail == null ? null : mDocDetail.url;
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(this, "文档为空", Toast.LENGTH_LONG).show();
        } else {
            // Documents from the user's own list open directly; extraDocInfo is read only on the
            // other branch, where it must be non-null.
            if (extraFrom == FROM_MYDOC) {
                startActionView(url);
            } else {
                if (extraDocInfo.exchanged) {
                    startActionView(url);
                } else {
                    String msg = "本资料限时免费获取，点击确认获取资料";
                    // A positive price replaces the free-offer text, so coin 5 yields a prompt
                    // naming 5 coins; zero or a negative price keeps the free text.
                    if (extraDocInfo.coin > 0) {
                        msg = "是否使用" + extraDocInfo.coin + "中考币兑换本资料";
                    }
                    showAlertDialog(msg);
                }
            }
        }
    }

    /**
     * 用系统的查看动作打开文档地址
     */
    public void startActionView(String url) {
        try {
            // Hands the url to whichever app handles ACTION_VIEW; if no such app exists,
            // startActivity throws and the catch shows a toast.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "没有可以打开文档的应用", Toast.LENGTH_LONG).show();
        }
    }

    @Click
    void btnSend() {
        // Sending only requires that an email is bound; the address itself is not passed, and
        // sendMail sends only the package id.
        String mail = mAccountPref.email().get();
        if (TextUtils.isEmpty(mail)) {
            Toast.makeText(this, "请先绑定邮箱", Toast.LENGTH_SHORT).show();
        } else {
            if (extraFrom == FROM_MYDOC) {
                sendMail();
            } else {
                if (extraDocInfo.exchanged) {
                    sendMail();
                } else {
                    String msg = "本资料限时免费获取，点击确认获取资料";
                    if (extraDocInfo.coin > 0) {
                        msg = "是否使用" + extraDocInfo.coin + "中考币兑换本资料";
                    }
                    showAlertDialog(msg);
                }
            }
        }
    }

    @Background
    void exchangeDocs() {
        // Runs after the dialog's confirm button and exchanges the package held in extraDocInfo.
        BaseResponse response = mDocHttpHandler.exchangeDocs(extraDocInfo.id);
        exchangeDocsFinish(response);
    }

    @UiThread
    void exchangeDocsFinish(BaseResponse response) {
        if (response == null) {
            Toast.makeText(this, "发送失败", Toast.LENGTH_LONG).show();
        } else {
            // An err of 0 marks success; setting the flag in memory lets the next preview or send
            // tap skip the dialog. The server message is shown for every non-null response.
            if (response.err == 0)
                extraDocInfo.exchanged = true;
            Toast.makeText(this, response.msg, Toast.LENGTH_LONG).show();
        }
    }

    public void showAlertDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("获取资料");
        // Html.fromHtml lets the message carry markup. Cancel only closes the dialog; confirm
        // starts the background exchange.
        builder.setMessage(Html.fromHtml(msg))
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        exchangeDocs();
                    }
                });
        AlertDialog dialog = builder.create();
        // Touches outside the dialog are ignored, so it closes only through a button or the back
        // key.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Background
    void sendMail() {
        int package_id;
        if (extraFrom == FROM_MYDOC) {
            package_id = extraMyDocInfo.package_id;
        } else {
            package_id = extraDocInfo.id;
        }
        BaseResponse response = mUserHttpHandler.sendMail(package_id);
        sendEmailFinish(response);
    }

    @UiThread
    void sendEmailFinish(BaseResponse response) {
        // A null response is treated as a failed send; otherwise the server message is shown,
        // whether the send succeeded or not.
        if (response == null) {
            Toast.makeText(this, "发送失败", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, response.msg, Toast.LENGTH_LONG).show();
        }
    }

}
