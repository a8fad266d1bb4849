/*
 * Stand-in for Yandex Mobile Ads, which no registry here serves: only the members this app calls.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.yandex.mobile.ads.common.AdRequestError;

/**
 * A load answers on the main looper after loadAd returns. A non-blank ad unit id gives an ad that
 * binds by showing that id in the title view; a blank one fails.
 */
public class NativeAdLoader {

    private NativeAdLoadListener listener;

    public NativeAdLoader(Context context) {
    }

    public void setNativeAdLoadListener(NativeAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(NativeAdRequestConfiguration configuration) {
        String adUnitId = configuration.adUnitId;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError("Ad unit id is blank"));
                return;
            }
            // Real ads fill the bound views from their assets; this one only sets the title.
            listener.onAdLoaded(binder -> {
                TextView title = binder.titleView;
                if (title == null) {
                    throw new NativeAdException("The binder has no title view");
                }
                title.setText(adUnitId);
            });
        });
    }
}
