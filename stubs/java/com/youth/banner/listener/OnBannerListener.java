// Stand-in for youth Banner's OnBannerListener: a tap on the image at a 0-based position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
