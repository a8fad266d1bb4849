/*
 * Adapter that passes a successfully loaded native ad to a function supplied by the caller. Failed
 * loads are silently dropped, so the function runs only on success.
 */
package app.dialogs;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NativeAdLoadCallback implements NativeAdLoadListener {

    public final Function1<NativeAd, Unit> onLoaded;

    public NativeAdLoadCallback(Function1<NativeAd, Unit> onLoaded) {
        this.onLoaded = onLoaded;
    }

    @Override // com.yandex.mobile.ads.nativeads.NativeAdLoadListener
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        Intrinsics.checkNotNullParameter(adRequestError, "p0");
    }

    @Override // com.yandex.mobile.ads.nativeads.NativeAdLoadListener
    public final void onAdLoaded(NativeAd nativeAd) {
        // If the SDK passes null, this check throws before the callback runs, so onLoaded never
        // receives null.
        Intrinsics.checkNotNullParameter(nativeAd, "p0");
        this.onLoaded.invoke(nativeAd);
    }
}
