/*
 * Fetches a named system service from a Context and returns what a supplied function computes from
 * it; a missing service or any Throwable is logged as a warning and yields null.
 */
package com.yandex.metrica.impl.telephony;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import kotlin.jvm.functions.Function1;

/**
 * Looks up system services and applies a function to them, giving null instead of a failure.
 */
public final class ServiceHelper {

    private ServiceHelper() {
    }

    public static <T, R> R getSystemService(Function1<T, R> function, Context context, String serviceName, String whatFor, String serviceClassName) {
        try {
            T service = (T) context.getSystemService(serviceName);
            if (service != null) {
                return function.invoke(service);
            }
            Log.w("ServiceHelper", whatFor + ": no " + serviceClassName);
        } catch (Throwable throwable) {
            Log.w("ServiceHelper", whatFor + " failed on " + serviceClassName, throwable);
        }
        return null;
    }

    public static boolean isApiAtLeast(int apiLevel) {
        // Inclusive: a device at API 29 passes a check for 29 and fails one for 30.
        return Build.VERSION.SDK_INT >= apiLevel;
    }
}
