package app.dialogs;

import b8.l_2;

import c8.k;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;

/**
 * Passes a loaded native ad to the consumer; failures are ignored, so the consumer is never called
 * when loading fails.
 */
public final class NativeAdLoadCallback implements NativeAdLoadListener {

    public final l_2<NativeAd, s7.h_2> onLoaded;

    public NativeAdLoadCallback(NativeAdConsumer onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override // com.yandex.mobile.ads.nativeads.NativeAdLoadListener
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        k.e(adRequestError, "p0");
    }

    @Override // com.yandex.mobile.ads.nativeads.NativeAdLoadListener
    public final void onAdLoaded(NativeAd nativeAd) {
        k.e(nativeAd, "p0");
        this.onLoaded.invoke(nativeAd);
    }
}
