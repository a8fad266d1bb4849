/*
 * Function object that asks a SubscriptionManager for its active subscription list, so it can be
 * handed to ServiceHelper.getSystemService.
 */
package com.yandex.metrica.impl.telephony;

import android.annotation.SuppressLint;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Reads the active subscription info list from the SubscriptionManager.
 */
public final class ServiceNameLookup implements Function1<SubscriptionManager, List<SubscriptionInfo>> {

    /**
     * One shared instance; it keeps no state.
     */
    public static final ServiceNameLookup INSTANCE = new ServiceNameLookup();

    @SuppressLint("MissingPermission")
    @Override // kotlin.jvm.functions.Function1
    public final List<SubscriptionInfo> invoke(SubscriptionManager subscriptionManager) {
        // When run through ServiceHelper, an exception here is logged and becomes null.
        return subscriptionManager.getActiveSubscriptionInfoList();
    }
}
