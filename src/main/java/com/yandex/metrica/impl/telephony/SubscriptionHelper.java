/*
 * Turns the device's active SIM subscriptions into a list of SimInfo records. ServiceHelper
 * fetches the list, and each SubscriptionInfo is mapped to its MCC, MNC, data-roaming flag and
 * carrier name.
 */
package com.yandex.metrica.impl.telephony;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import com.yandex.metrica.DoNotInline;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import java.util.Collections;

@TargetApi(23)
@DoNotInline
public final class SubscriptionHelper {

    /**
     * The constructor is private, so this is the only instance.
     */
    public static final SubscriptionHelper instance = new SubscriptionHelper();

    private SubscriptionHelper() {
    }

    public static final List<SimInfo> getActiveSubscriptions(Context context) {
        List list;
        // The result is cast to a raw List, and each element is later cast to SubscriptionInfo, so
        // any other element type throws ClassCastException.
        List subscriptions = (List) ServiceHelper
                .getSystemService(ServiceNameLookup.INSTANCE, context, "telephony_subscription_service", "getting active subcription info list", "SubscriptionManager");

        if (subscriptions != null) {

            ArrayList list1 = new ArrayList(CollectionUtils.collectionSizeOrDefault(subscriptions, 10));
            Iterator iterator = subscriptions.iterator();

            while (iterator.hasNext()) {
                SubscriptionInfo info = (SubscriptionInfo) iterator.next();
                CharSequence carrierName = info.getCarrierName();
                // On API 29 and up, MCC and MNC are read through SubscriptionInfoCompat; older
                // releases box the int getters. A null carrier name stays null.
                SimInfo simInfo = new SimInfo(
                        ServiceHelper.isApiAtLeast(Build.VERSION_CODES.Q) ? SubscriptionInfoCompat.getMcc(info) : Integer.valueOf(info.getMcc()),
                        ServiceHelper.isApiAtLeast(Build.VERSION_CODES.Q) ? SubscriptionInfoCompat.getMnc(info) : Integer.valueOf(info.getMnc()),
                        info.getDataRoaming() == SubscriptionManager.DATA_ROAMING_ENABLE,
                        carrierName != null ? carrierName.toString() : null
                );
                list1.add(simInfo);
            }

            list = list1;
        } else {
            // A null result gives an immutable empty list rather than null.
            list = Collections.EMPTY_LIST;
        }

        return (List<SimInfo>) list;
    }
}
