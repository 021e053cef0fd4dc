package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng's share platforms (com.umeng.socialize.bean.SHARE_MEDIA), which no registry
 * serves. MORE is the system share, the one the stand-in ShareAction uses.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, MORE
}
