package com.zalvato.ledstriplights

import android.content.Intent
import android.widget.Button
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startsFromLauncherIntent() {
        val app = RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(StartActivity::class.java.name, intent.component!!.className)
        assertTrue(buildActivity(StartActivity::class.java, intent).setup().get().findViewById<Button>(R.id.StartActivityBtn).isShown)
    }

    @Test
    fun startOpensPanelAndShowsEachLoadedInterstitialOnce() {
        val activity = buildActivity(StartActivity::class.java).setup().get()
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
        assertNotNull(buildActivity(MainActivity::class.java).setup().get().mAdView.background)
    }
}
