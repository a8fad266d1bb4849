/*
 * Listener for an interstitial ad that stores the time the ad was shown and tells the caller when
 * the ad is dismissed. The show time is written to the given SharedPreferences under lastShownKey
 * as epoch milliseconds. Successful and failed loads are only logged to logcat, while clicks,
 * impressions, leaving the app and returning to it are ignored.
 */
package app.dialogs;

import android.content.SharedPreferences;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialAdEventLogger implements InterstitialAdEventListener {

    public final SharedPreferences preferences;

    /**
     * Preference key for the show timestamp; each new show overwrites the previous value.
     */
    public final String lastShownKey = "mezh2";

    public final Function0<Unit> onDismissed;

    public InterstitialAdEventLogger(SharedPreferences preferences, Function0<Unit> onDismissed) {
        this.preferences = preferences;
        this.onDismissed = onDismissed;
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onAdClicked() {
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onAdDismissed() {
        // Dismissal is the only event passed on to the caller; a failed load does not call
        // onDismissed.
        this.onDismissed.invoke();
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        Intrinsics.checkNotNullParameter(adRequestError, "p0");
        Log.d("TAGTAG", "onAdFailedToLoad");
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onAdLoaded() {
        Log.d("TAGTAG", "onAdLoaded");
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onAdShown() {
        // apply() updates the in-memory preferences at once and writes them to disk
        // asynchronously. The value is wall-clock time, so it moves whenever the device clock is
        // changed.
        this.preferences.edit().putLong(this.lastShownKey, System.currentTimeMillis()).apply();
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onImpression(ImpressionData impressionData) {
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onLeftApplication() {
    }

    @Override // com.yandex.mobile.ads.interstitial.InterstitialAdEventListener
    public final void onReturnedToApplication() {
    }
}
