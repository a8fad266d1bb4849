/*
 * Stand-in for Yandex Mobile Ads, which no registry here serves: only the members this app calls.
 */
package com.yandex.mobile.ads.common;

public interface ImpressionData {
}
