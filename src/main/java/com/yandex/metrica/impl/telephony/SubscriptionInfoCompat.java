package com.yandex.metrica.impl.telephony;

import android.annotation.TargetApi;
import android.telephony.SubscriptionInfo;

/**
 * MCC and MNC from the string getters of API 29; null when the SIM reports none.
 */
@TargetApi(29)
public final class SubscriptionInfoCompat {

    private SubscriptionInfoCompat() {
    }

    public static Integer getMcc(SubscriptionInfo info) {
        return parse(info.getMccString());
    }

    public static Integer getMnc(SubscriptionInfo info) {
        return parse(info.getMncString());
    }

    private static Integer parse(String code) {
        // Empty counts as unreported. A non-numeric code throws NumberFormatException. Leading
        // zeros are lost: "01" and "001" both give 1.
        return code == null || code.isEmpty() ? null : Integer.valueOf(code);
    }
}
