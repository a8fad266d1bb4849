/*
 * Immutable record of one SIM's mobile country and network codes, which may be null, plus its
 * roaming flag and operator name.
 */
package com.yandex.metrica.impl.telephony;

public final class SimInfo {

    public final Integer mcc;

    public final Integer mnc;

    public final boolean roaming;

    public final String operatorName;

    public SimInfo(Integer mcc, Integer mnc, boolean roaming, String operatorName) {
        this.mcc = mcc;
        this.mnc = mnc;
        this.roaming = roaming;
        this.operatorName = operatorName;
    }
}
