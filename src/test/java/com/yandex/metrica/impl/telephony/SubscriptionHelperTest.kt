/*
 * Feeds Robolectric's SubscriptionManager shadow two active SIMs and checks that
 * SubscriptionHelper gives one entry per SIM, in order. Each entry has a numeric mcc and mnc, a
 * roaming flag and the carrier name. When the read-phone-state permission is withdrawn, the lookup
 * fails and the helper must return an empty list rather than throw.
 */
package com.yandex.metrica.impl.telephony

import android.telephony.SubscriptionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder

@RunWith(RobolectricTestRunner::class)
class SubscriptionHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = shadowOf(app.getSystemService(SubscriptionManager::class.java))

    @Test
    fun listsEachActiveSim() {
        manager.setActiveSubscriptionInfos(
            SubscriptionInfoBuilder.newBuilder().setId(1).setMcc("250").setMnc("01").setDataRoaming(1).setCarrierName("First").buildSubscriptionInfo(),
            SubscriptionInfoBuilder.newBuilder().setId(2).setMcc("436").setMnc("05").setDataRoaming(0).setCarrierName("Second").buildSubscriptionInfo()
        )
        val sims = SubscriptionHelper.getActiveSubscriptions(app)
        assertEquals(listOf(250, 436), sims.map { it.mcc })
        // MNC "05" parses to the number 5, so leading zeros are lost.
        assertEquals(listOf(1, 5), sims.map { it.mnc })
        // Data roaming 1 maps to true and 0 maps to false.
        assertEquals(listOf(true, false), sims.map { it.roaming })
        assertEquals(listOf("First", "Second"), sims.map { it.operatorName })
    }

    @Test
    fun failedLookupGivesAnEmptyList() {
        manager.setReadPhoneStatePermission(false)
        assertTrue(SubscriptionHelper.getActiveSubscriptions(app).isEmpty())
    }
}
