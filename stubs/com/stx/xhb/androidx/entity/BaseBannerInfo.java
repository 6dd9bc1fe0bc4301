// Stand-in for XBanner's BaseBannerInfo (com.xhb:xbanner), which no registry serves: the members the app calls.
package com.stx.xhb.androidx.entity;

public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
