package com.youth.banner.listener;

/**
 * Stand-in for the banner library's click listener (com.youth.banner.listener.OnBannerClickListener),
 * which no registry serves. position counts from 1, as the library's does.
 */
public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
