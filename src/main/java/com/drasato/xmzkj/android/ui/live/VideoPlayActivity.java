/*
 * Live-stream screen that plays extraVideoPath in a NEVideoView and shows a comment list below or
 * beside it. The list is fed from two sources: paged HTTP history, fetched on a background thread
 * and prepended one page at a time starting from the last page, and a WebSocket whose messages are
 * appended and also posted as DanmuMsgEvent. onCreate injects the helpers before afterViews starts
 * playback, the socket and the first page load. onDestroy releases the player and closes the
 * socket without reconnecting.
 */
package com.drasato.xmzkj.android.ui.live;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.codebutler.android_websockets.WebSocketClient;
import com.drasato.xmzkj.android.MyApp;
import com.drasato.xmzkj.android.R;
import com.drasato.xmzkj.android.beans.DanmuMsg;
import com.drasato.xmzkj.android.beans.Jsoner;
import com.drasato.xmzkj.android.components.otto.BusProvider;
import com.drasato.xmzkj.android.components.otto.event.DanmuMsgEvent;
import com.drasato.xmzkj.android.helper.NetWorkHelper;
import com.drasato.xmzkj.android.prefs.AccountPref_;
import com.drasato.xmzkj.android.request.LiveHttpHandler;
import com.drasato.xmzkj.android.request.OkHttpHelper;
import com.drasato.xmzkj.android.response.DanmuListResponse;

import dagger.ObjectGraph;

import java.net.URI;

import javax.inject.Inject;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.zkj_video_play_activity)
public class VideoPlayActivity extends Activity {
    public static final String TAG = "VideoPlayActivity";
    public static final int NELP_LOG_UNKNOWN = 0;

    @Extra
    String extraVideoPath;
    @Extra
    int extraLiveId;

    @Inject
    NetWorkHelper mNetWorkHelper;
    @Inject
    LiveHttpHandler mLiveHttpHandler;

    @Pref
    AccountPref_ mAccountPref;
    public NEVideoView mVideoView;

    private View mLoadingView;
    private boolean pauseInBackgroud = false;

    @ViewById
    ListView lvListView;
    @ViewById
    SwipeRefreshLayout swRefresh;
    @ViewById
    EditText etContent;

    @ViewById
    RelativeLayout play_toolbar;

    /**
     * Stays null until loadPaginator succeeds. The refresh listener checks it to choose between
     * fetching the paginator again and loading another page.
     */
    DanmuListResponse.Paginator mPaginator = null;
    /**
     * Holds the page the next loadDanmuList requests. It is set to total_pages and goes down by
     * one after each non-empty page, so with total_pages = 3 the loads ask for pages 3, 2, 1 and
     * then 0.
     */
    int mCurrentPage = 1;

    DanmuMsgAdapter mDanmuMsgAdapter = null;

    /**
     * Null before connecting and after any disconnect or error. btnSend treats null as a signal to
     * reconnect instead of sending.
     */
    WebSocketClient mWebSocketClient = null;
    /**
     * Allows one delayed reconnect. afterViews sets it; retryConnectSocket and disconnectSocket
     * clear it.
     */
    boolean isNeedRetry = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mNetWorkHelper and mLiveHttpHandler, which afterViews and the loaders need.
        initObjectGraph();
    }

    private void initObjectGraph() {
        MyApp app = (MyApp) getApplication();
        // The injects list of VideoPlayActivityModule names VideoPlayActivity_, which is the
        // runtime class that inject(this) receives.
        ObjectGraph objectGraph = app.getObjectGraph().plus(new VideoPlayActivityModule());
        objectGraph.inject(this);
    }

    @Click
    void ivBack() {
        finish();
    }

    @Click
    void ivVideoFull() {
        // Starts the full-screen player on the same stream and live id. This activity is not
        // finished, so its socket stays open.
        VideoPlayFullActivity_.intent(this)
                .extraLiveId(extraLiveId)
                .extraVideoPath(extraVideoPath)
                .start();
    }


    @AfterViews
    void afterViews() {
        mLoadingView = findViewById(R.id.buffering_prompt);
        mVideoView = findViewById(R.id.video_view);
        mVideoView.setBufferStrategy(0);
        mVideoView.setBufferingIndicator(mLoadingView);
        mVideoView.setMediaType("livestream"); // 指定播放器模式 "livestream/vod"
        mVideoView.setHardwareDecoder(false); // 是否开启硬解
        mVideoView.setPauseInBackground(pauseInBackgroud);
        mVideoView.setVideoPath(extraVideoPath);


        mVideoView.requestFocus();
        mVideoView.start();

        // The adapter has to exist before connectSocket and loadPaginator, because both add to its
        // list.
        setAdapter();
        setRefreshListener();
        isNeedRetry = true;
        connectSocket();
        loadPaginator();

        checkMobileNetworkTip();
    }

    void checkMobileNetworkTip() {
        // The warning appears only when the isLivingTip preference is on and the device is on a
        // mobile network.
        if (!mAccountPref.isLivingTip().get()) {
            return;
        }

        if (mNetWorkHelper.isMobileNetwork(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("温馨提示");
            builder.setMessage("您当前正在使用非WI-FI，可能会产生一定的流量费，是否继续观看直播？");
            // The negative button leaves the room by finishing the activity. The positive button
            // has no listener, so it only dismisses the dialog and playback continues.
            builder.setNegativeButton("退出直播间", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setPositiveButton("继续观看", null);
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }

    @Background
    void loadPaginator() {
        // Runs off the UI thread. loadPaginatorFinish treats a null result as a failed load.
        mPaginator = mLiveHttpHandler.getDanmuPaginator(extraLiveId);
        loadPaginatorFinish();
    }

    @UiThread
    void loadPaginatorFinish() {
        if (mPaginator == null) {
            Toast.makeText(this, "加载评论列表失败，请刷新试试", Toast.LENGTH_SHORT).show();
        } else {
            // Loading starts at the last page, and each later pull counts down through earlier
            // pages.
            mCurrentPage = mPaginator.total_pages;
            loadDanmuList();
        }
    }


    void setRefreshListener() {
        swRefresh.setColorSchemeResources(R.color.colorPrimary);

        swRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no paginator yet, a pull retries the paginator request. Otherwise it loads
                // the page before those already listed.
                if (mPaginator == null) {
                    loadPaginator();
                } else {
                    loadDanmuList();
                }
            }
        });
    }


    @Background
    void loadDanmuList() {
        // Requests 20 entries of page mCurrentPage off the UI thread and passes the result to
        // loadDanmuFinish.
        DanmuListResponse response = mLiveHttpHandler.getDanmuList(extraLiveId, mCurrentPage, 20);
        loadDanmuFinish(response);
    }

    @UiThread
    void loadDanmuFinish(DanmuListResponse response) {
        // The spinner is stopped first so that it also clears on failures and empty pages.
        swRefresh.setRefreshing(false);

        if (response == null || response.err != 0) {
            return;
        }

        // An empty page leaves mCurrentPage unchanged, so the next pull requests the same page
        // again.
        if (response.data == null || response.data.list.size() <= 0) {
            return;
        }

        //更新数据
        mCurrentPage--;
        // Inserting at index 0 puts each page above everything already listed. Socket messages go
        // to the bottom.
        mDanmuMsgAdapter.mDanmuMsgList.addAll(0, response.data.list);
        mDanmuMsgAdapter.notifyDataSetChanged();
    }

    void setAdapter() {
        mDanmuMsgAdapter = new DanmuMsgAdapter(this);

        lvListView.setAdapter(mDanmuMsgAdapter);
    }

    @Click
    void btnSend() {
        String content = etContent.getEditableText().toString();
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // When there is no socket, nothing is sent and the typed text is kept. A new connection is
        // started so that a second tap can succeed.
        if (mWebSocketClient == null) {
            connectSocket();
            Toast.makeText(this, "socket 连接失败，重新发送试试", Toast.LENGTH_LONG).show();
        } else {


            etContent.setText("");
            sendBySocket(content);
            hideSoft();

        }
    }

    void hideSoft() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etContent.getWindowToken(), 0);
    }

    void connectSocket() {
        // Uses a fixed fallback host when OkHttpHelper.HOST is null, and puts the live id and
        // account uid in the query string.
        String url = "ws://" + (OkHttpHelper.HOST == null ? "203.0.113.10" : OkHttpHelper.HOST) + ":8090/danmu?live_id=" + extraLiveId + "&user_id=" + mAccountPref.uid().get() ;
        mWebSocketClient = new WebSocketClient(URI.create(url), new WebSocketClient.Listener() {
            @Override
            public void onConnect() {
                Log.d(TAG, "Connected!");
            }

            @Override
            public void onMessage(String message) {
                Log.d(TAG, String.format("Got string message! %s", message));

                DanmuMsg danmuMsg = Jsoner.getInstance().fromJson(message, DanmuMsg.class);
                // A parsed message is posted on the bus as a DanmuMsgEvent holding only its text,
                // and the full message is appended to this list.
                if( danmuMsg!=null ) {
                    //滚动消息
                    BusProvider.INSTANCE.getAnyBus().post(new DanmuMsgEvent(danmuMsg.msg));
                    updateListView(danmuMsg);
                }
            }

            @Override
            public void onMessage(byte[] data) {
            }

            @Override
            public void onDisconnect(int code, String reason) {
                Log.d(TAG, String.format("Disconnected! Code: %d Reason: %s", code, reason));
                // Clearing the client makes btnSend reconnect rather than send on a closed socket.
                mWebSocketClient = null;
                if( isNeedRetry )
                {
                    retryConnectSocket();
                }
            }

            @Override
            public void onError(Exception error) {
                Log.e(TAG, "Error!", error);

                mWebSocketClient = null;
                if( isNeedRetry )
                {
                    retryConnectSocket();
                }
            }
        }, null);

        mWebSocketClient.connect();
    }
    /**
     * Runs on the UI thread 500 ms after a disconnect or error. Clearing isNeedRetry before
     * reconnecting allows only one retry per afterViews: if the new socket also fails, its
     * listener finds the flag false and stops.
     */
    @UiThread(delay = 500)
    void retryConnectSocket() {
        // onDestroy clears isNeedRetry, so a retry due after it opens no socket.
        if (!isNeedRetry) {
            return;
        }
        isNeedRetry = false;
        connectSocket();
    }


    void sendBySocket(String content) {
        DanmuMsg msg = new DanmuMsg();
        msg.msg_type = "danmu";
        msg.msg = content;
        msg.ts = System.currentTimeMillis();

        // The uid is turned into a string by concatenation, and a missing username is sent as an
        // empty string.
        msg.user_id = ""+mAccountPref.uid().get();
        msg.user_name = mAccountPref.username().getOr("") ;


        String post_json = Jsoner.getInstance().toJson(msg);

        // btnSend calls this only after checking that mWebSocketClient is not null.
        mWebSocketClient.send(post_json);
    }

    void disconnectSocket() {

        // The flag is cleared before disconnecting so that the onDisconnect callback this causes
        // does not schedule a reconnect.
        isNeedRetry = false;
        if (mWebSocketClient != null) {
            mWebSocketClient.disconnect();
        }
    }


    @UiThread
    void updateListView(DanmuMsg danmuMsg) {
        // The adapter list is changed only on the UI thread, both here and in loadDanmuFinish.
        mDanmuMsgAdapter.mDanmuMsgList.add(danmuMsg);
        mDanmuMsgAdapter.notifyDataSetChanged();

        //滚动到最后
        lvListView.setSelection( mDanmuMsgAdapter.mDanmuMsgList.size());
    }


    @Override
    protected void onPause() {
        // No line of this class sets pauseInBackgroud to true, so this activity does not pause
        // playback when it leaves the screen.
        if (pauseInBackgroud) {
            mVideoView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (pauseInBackgroud && !mVideoView.isPaused()) {
            mVideoView.start();
        }
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        Log.d(TAG, "onDestroy");
        mVideoView.release_resource();
        disconnectSocket();
        super.onDestroy();
    }
}
