/*
 * Stand-in for Yandex Mobile Ads, which no registry here serves: only the members this app calls.
 */
package com.yandex.mobile.ads.banner;

public final class AdSize {

    public static final AdSize FULL_SCREEN = new AdSize(-1);

    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /**
     * A banner that keeps to the given width, with the height left to the ad.
     */
    public static AdSize stickySize(int width) {
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
