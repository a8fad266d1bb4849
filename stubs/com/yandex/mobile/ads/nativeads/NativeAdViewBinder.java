/*
 * Stand-in for Yandex Mobile Ads, which no registry here serves: only the members this app calls.
 */
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.TextView;

/**
 * Only the title view is used when an ad binds; the other views are accepted and left as they are.
 */
public final class NativeAdViewBinder {

    final TextView titleView;

    private NativeAdViewBinder(TextView titleView) {
        this.titleView = titleView;
    }

    public static final class Builder {

        private TextView titleView;

        /**
         * The real builder keeps this ad view for binding; here it is ignored.
         */
        public Builder(NativeAdView nativeAdView) {
        }

        public Builder setTitleView(TextView view) {
            this.titleView = view;
            return this;
        }

        public Builder setAgeView(View view) {
            return this;
        }

        public Builder setBodyView(View view) {
            return this;
        }

        public Builder setCallToActionView(View view) {
            return this;
        }

        public Builder setDomainView(View view) {
            return this;
        }

        public Builder setFaviconView(View view) {
            return this;
        }

        public Builder setFeedbackView(View view) {
            return this;
        }

        public Builder setIconView(View view) {
            return this;
        }

        public Builder setMediaView(View view) {
            return this;
        }

        public Builder setPriceView(View view) {
            return this;
        }

        public Builder setRatingView(View view) {
            return this;
        }

        public Builder setReviewCountView(View view) {
            return this;
        }

        public Builder setSponsoredView(View view) {
            return this;
        }

        public Builder setWarningView(View view) {
            return this;
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(titleView);
        }
    }
}
