/*
 * Stand-in for Yandex Mobile Ads, which no registry here serves: only the members this app calls.
 */
package com.yandex.mobile.ads.nativeads;

public interface NativeAd {
    void bindNativeAd(NativeAdViewBinder binder) throws NativeAdException;
}
