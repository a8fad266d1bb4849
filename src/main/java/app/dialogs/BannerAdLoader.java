/*
 * Creates a Yandex Mobile Ads banner for an activity and puts it into a container the caller
 * supplies, but only after the ad has loaded. loadBanner builds and configures the BannerAdView,
 * starts the request, and attaches a BannerAdLoadCallback that holds both the container and the
 * view. That callback's onAdLoaded is the only place where the container is changed, so a failed
 * load leaves the layout as it was.
 */
package app.dialogs;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.internal.Intrinsics;

import com.yandex.mobile.ads.banner.AdSize;
import com.yandex.mobile.ads.banner.BannerAdEventListener;
import com.yandex.mobile.ads.banner.BannerAdView;
import com.yandex.mobile.ads.common.AdRequest;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.common.ImpressionData;

public final class BannerAdLoader {

    /**
     * Listener that ties one banner view to the container that displays it. Only a successful load
     * touches the UI; every other event is ignored.
     */
    public static final class BannerAdLoadCallback implements BannerAdEventListener {

        public final ViewGroup container;

        public final BannerAdView bannerAdView;

        public BannerAdLoadCallback(ViewGroup container, BannerAdView bannerAdView) {
            this.container = container;
            this.bannerAdView = bannerAdView;
        }

        @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
        public final void onAdClicked() {
        }

        @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
        public final void onAdFailedToLoad(AdRequestError adRequestError) {
            Intrinsics.checkNotNullParameter(adRequestError, "p0");
        }

        @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
        public final void onAdLoaded() {
            // Clearing first keeps a single child in the container, so loading again into the same
            // container replaces the old banner rather than stacking a second one. It also lets a
            // repeated onAdLoaded re-add this view without it still having a parent.
            this.container.removeAllViews();
            this.container.addView(this.bannerAdView);
            // The container is shown only here, so callers can keep it hidden until an ad is
            // present.
            this.container.setVisibility(View.VISIBLE);
        }

        @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
        public final void onImpression(ImpressionData impressionData) {
        }

        @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
        public final void onLeftApplication() {
        }

        @Override // com.yandex.mobile.ads.banner.BannerAdEventListener
        public final void onReturnedToApplication() {
        }
    }

    /**
     * Returns as soon as the request has started; the banner appears later through the callback,
     * or never if loading fails.
     */
    public static final void loadBanner(Activity activity, String adId, ViewGroup container) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        BannerAdView bannerAdView = new BannerAdView(activity);
        bannerAdView.setAdUnitId(adId);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The sticky banner size is derived from the width of AdSize.FULL_SCREEN.
        bannerAdView.setAdSize(AdSize.stickySize(AdSize.FULL_SCREEN.getWidth()));
        bannerAdView.loadAd(new AdRequest.Builder().build());
        bannerAdView.setBannerAdEventListener(new BannerAdLoadCallback(container, bannerAdView));
    }
}
