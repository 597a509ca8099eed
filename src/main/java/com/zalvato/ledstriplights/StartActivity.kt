/*
 * Shows the entry screen. onCreate starts loading an interstitial ad, the start button opens
 * MainActivity and then shows the ad if it has finished loading, and the rate button opens the
 * app's store page.
 */
package com.zalvato.ledstriplights

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.MobileAds

class StartActivity : AppCompatActivity() {
    /**
     * Created and loaded in onCreate; only the start button's listener reads it.
     */
    private lateinit var mInterstitialAd: InterstitialAd

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        MobileAds.initialize(this) {
            // nothing
        }

        mInterstitialAd = InterstitialAd(this)
        mInterstitialAd.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"
        mInterstitialAd.loadAd(AdRequest.Builder().build())

        findViewById<Button>(R.id.StartActivityBtn).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)
            // If the ad has not finished loading, navigation still happens and only a debug
            // message is logged.
            if (mInterstitialAd.isLoaded) {
                mInterstitialAd.show()
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.")
            }
        }

        findViewById<Button>(R.id.RateUsBtn).setOnClickListener {
            // ACTION_VIEW with a web link lets the system choose a handler; if none is installed,
            // startActivity throws ActivityNotFoundException.
            val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.zalvato.ledstriplights"))
            startActivity(intent)
        }
    }
}
