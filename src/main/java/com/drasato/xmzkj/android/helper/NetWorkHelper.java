/*
 * Checks the device's active network through ConnectivityManager. isAvailableNetwork reports
 * whether an active network exists and is available, and isMobileNetwork also rejects Wi-Fi. Both
 * repeat the same lookup and share no state, so either can be called on its own with any Context.
 */
package com.drasato.xmzkj.android.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 获取当前网络情况的辅助类
 */
@Singleton
public class NetWorkHelper {

    @Inject
    public NetWorkHelper() {
    }

    // 判断网络是否有效
    public boolean isAvailableNetwork(Context context) {
        try {
            ConnectivityManager mConnectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivity == null) {
                return false;
            }
            NetworkInfo info = mConnectivity.getActiveNetworkInfo();
            // No active network, or one reported as unavailable, counts as offline.
            if (info == null || !info.isAvailable()) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // 判断是否为移动网络（非wifi连接）
    public boolean isMobileNetwork(Context context) {
        try {
            ConnectivityManager mConnectivity = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mConnectivity == null) {
                return false;
            }
            NetworkInfo info = mConnectivity.getActiveNetworkInfo();
            if (info == null || !info.isAvailable()) {
                return false;
            }
            // Only Wi-Fi is excluded, so any other connected type counts as mobile.
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }
}
