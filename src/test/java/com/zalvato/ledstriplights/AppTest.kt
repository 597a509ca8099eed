/*
 * Robolectric tests that drive StartActivity's launcher entry, start and rate buttons, and
 * MainActivity's banner and IR key buttons. The ad and IR stubs stand in for services, so the
 * tests check their visible traces: tag logs, the banner's background, and the carrier and pattern
 * the emitter last received.
 */
package com.zalvato.ledstriplights

import android.content.Context
import android.content.Intent
import android.hardware.IConsumerIrService
import android.widget.Button
import irhost.IrEmitter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowServiceManager

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startsFromLauncherIntent() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent is resolved from the manifest, so this checks that StartActivity is
        // the launcher entry.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, intent.component!!.className)
        assertTrue(buildActivity(StartActivity::class.java, intent).setup().get().findViewById<Button>(R.id.StartActivityBtn).isShown)
    }

    @Test
    fun startOpensPanelAndShowsEachLoadedInterstitialOnce() {
        val activity = buildActivity(StartActivity::class.java).setup().get()
        // The first click is expected to log nothing, and the second to add exactly one not-loaded
        // message; the logs for the tag accumulate across both rounds.
        for (logs in listOf(0, 1)) {
            activity.findViewById<Button>(R.id.StartActivityBtn).performClick()
            assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
            assertEquals(List(logs) { "The interstitial wasn't loaded yet." }, ShadowLog.getLogsForTag("TAG").map { it.msg })
        }
    }

    @Test
    fun rateUsOpensStorePage() {
        val activity = buildActivity(StartActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.RateUsBtn).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://play.google.com/store/apps/details?id=com.zalvato.ledstriplights", intent.dataString)
    }

    @Test
    fun panelRequestsBanner() {
        // The stub banner only gains a background in loadAd, so a non-null background means an ad
        // was requested.
        assertNotNull(buildActivity(MainActivity::class.java).setup().get().mAdView.background)
    }

    @Test
    fun eachRowSendsItsKeyFrameAtLowestFrequency() {
        val activity = buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<Button>(R.id.on).performClick()
        val emitter = IrEmitter()
        // Publishing the emitter as the consumer IR service sends later transmit calls to it.
        ShadowServiceManager.addBinderService(Context.CONSUMER_IR_SERVICE, IConsumerIrService::class.java, emitter)
        mapOf(R.id.on to 0x00F7C03F, R.id.green to 0x00F7A05F, R.id.blue2 to 0x00F750AF,
            R.id.strobe to 0x00F7F00F, R.id.red4 to 0x00F708F7, R.id.smooth to 0x00F7E817).forEach { (id, code) ->
            activity.findViewById<Button>(id).performClick()
            // 30000 is the lower of the two carrier frequencies the emitter reports.
            assertEquals(30000, emitter.carrierFrequency)
            val p = emitter.pattern!!
            // 67 = 2 header durations + 32 mark/space pairs + 1 closing mark.
            assertEquals(listOf(67, 9000, 4500), listOf(p.size, p[0], p[1]))
            assertTrue((2..66 step 2).all { p[it] == 562 })
            // Spaces sit at odd indices 3..65, and indexOf maps 562 to 0 and 1687 to 1, so folding
            // them highest bit first rebuilds the code; for example, eight 562 spaces at the start
            // give the high byte 0x00.
            assertEquals(code, (0 until 32).fold(0) { bits, i -> bits shl 1 or listOf(562, 1687).indexOf(p[3 + 2 * i]) })
        }
    }
}
