/*
 * Stand-in for Yandex Mobile Ads, which no registry here serves: only the members this app calls.
 */
package com.yandex.mobile.ads.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;

/**
 * A load answers on the main looper after loadAd returns: a non-blank ad unit id loads, a blank
 * one fails.
 */
public class BannerAdView extends View {

    private String adUnitId;

    private BannerAdEventListener listener;

    public BannerAdView(Context context) {
        super(context);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A sticky banner: as wide as its container, 50dp high.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        // The stand-in always measures as a sticky banner, whatever the size asked for.
    }

    public void setBannerAdEventListener(BannerAdEventListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Unlike the real SDK, no ad is fetched over the network; the answer rests only on the ad
        // unit id.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (adUnitId == null || adUnitId.trim().isEmpty()) {
                listener.onAdFailedToLoad(new AdRequestError("Ad unit id is blank"));
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
