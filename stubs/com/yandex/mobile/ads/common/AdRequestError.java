/*
 * Stand-in for Yandex Mobile Ads, which no registry here serves: only the members this app calls.
 */
package com.yandex.mobile.ads.common;

public final class AdRequestError {

    public final String description;

    public AdRequestError(String description) {
        this.description = description;
    }
}
