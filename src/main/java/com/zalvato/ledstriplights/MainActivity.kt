/*
 * Turns the phone into an infrared remote for an LED strip. onCreate loads a banner ad and binds
 * each button in the layout to a fixed Commands code array, and every click goes through
 * sendCommand, which sends that array out of the device's IR emitter. No state is shared between
 * presses: the IR service and carrier range are looked up again on each click, so buttons work
 * independently and in any order. setContentView has to run before the findViewById lookups,
 * because every binding reads its view from that layout.
 */
package com.zalvato.ledstriplights

import android.content.Context
import android.hardware.ConsumerIrManager
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds

class MainActivity : AppCompatActivity() {
    /**
     * Holds the banner view. Being lateinit, it must be assigned in onCreate before loadAd uses
     * it; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mAdView : AdView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before every findViewById below; without it the lookups find nothing and the
        // setOnClickListener calls throw.
        setContentView(R.layout.activity_main)


        //        **** NON STANDARD BUTTONS ****
//        Banner ad
        MobileAds.initialize(this) {
            // nothing
        }
        mAdView = findViewById(R.id.adView)
        // The request is built with default options, and loading runs in the background, so the
        // button bindings that follow are not held up by it.
        val adRequest = AdRequest.Builder().build()
        mAdView.loadAd(adRequest)
        // Each listener passes one fixed array to sendCommand, so the array decides what the strip
        // receives, not the button's label.
        findViewById<Button>(R.id.BrightUp).setOnClickListener {
            sendCommand(Commands.BrightUp)
        }
        findViewById<Button>(R.id.BrightDown).setOnClickListener {
            sendCommand(Commands.BrightDown)
        }
        findViewById<Button>(R.id.off).setOnClickListener {
            sendCommand(Commands.off)
        }
        // Names in Commands are mixed case, as with off and ON here, so each reference must match
        // its declaration exactly.
        findViewById<Button>(R.id.on).setOnClickListener {
            sendCommand(Commands.ON)
        }
//        **********************************************

//        **** NON STANDARD BUTTONS section end ****



//   **** STANDARD BUTTONS ****

//        **** first row in a standard button panel ****

        findViewById<Button>(R.id.white).setOnClickListener {
            sendCommand(Commands.white)
        }
        findViewById<Button>(R.id.red).setOnClickListener {
            sendCommand(Commands.RED)
        }
        findViewById<Button>(R.id.green).setOnClickListener {
            sendCommand(Commands.GREEN)
        }
        findViewById<Button>(R.id.blue).setOnClickListener {
            sendCommand(Commands.BLUE)
        }

        // Numbered ids such as red2 are bound to their own arrays, which are separate from RED,
        // GREEN and BLUE.
        findViewById<Button>(R.id.red2).setOnClickListener {
            sendCommand(Commands.red2)
        }
        findViewById<Button>(R.id.green2).setOnClickListener {
            sendCommand(Commands.green2)
        }
        findViewById<Button>(R.id.blue2).setOnClickListener {
            sendCommand(Commands.blue2)
        }
        findViewById<Button>(R.id.flash).setOnClickListener {
            sendCommand(Commands.flash)
        }
//        **********************************************

//        **** second row in a standard button panel ****

        findViewById<Button>(R.id.red3).setOnClickListener {
            sendCommand(Commands.red3)
        }
        findViewById<Button>(R.id.green3).setOnClickListener {
            sendCommand(Commands.green3)
        }
        findViewById<Button>(R.id.blue3).setOnClickListener {
            sendCommand(Commands.blue3)
        }
        findViewById<Button>(R.id.strobe).setOnClickListener {
            sendCommand(Commands.strobe)
        }

        findViewById<Button>(R.id.red4).setOnClickListener {
            sendCommand(Commands.red4)
        }
        findViewById<Button>(R.id.green4).setOnClickListener {
            sendCommand(Commands.green4)
        }
        findViewById<Button>(R.id.blue4).setOnClickListener {
            sendCommand(Commands.blue4)
        }
        findViewById<Button>(R.id.fade).setOnClickListener {
            sendCommand(Commands.fade)
        }

//        **********************************************

//        **** third row in a standard button panel ****

        findViewById<Button>(R.id.red5).setOnClickListener {
            // Adding a button takes a layout id and a Commands array, followed by one more binding
            // in this same pattern.
            sendCommand(Commands.red5)
        }
        findViewById<Button>(R.id.green5).setOnClickListener {
            sendCommand(Commands.green5)
        }
        findViewById<Button>(R.id.blue5).setOnClickListener {
            sendCommand(Commands.blue5)
        }
        findViewById<Button>(R.id.smooth).setOnClickListener {
            sendCommand(Commands.smooth)
        }

//        **********************************************

//   **** STANDARD BUTTONS section end ****
    }


//    sends commands to the device IR LED/diode
    private fun sendCommand(code: IntArray) {
        // Looked up again on every press; a device without an IR emitter sends nothing.
        val irManager = (applicationContext.getSystemService(Context.CONSUMER_IR_SERVICE) as? ConsumerIrManager)?.takeIf { it.hasIrEmitter() } ?: return
        // Uses the first supported carrier range; with none, nothing is sent.
        val carrierFrequency = irManager.carrierFrequencies.firstOrNull() ?: return
        // transmit reads the array as alternating on and off durations in microseconds, starting
        // with on, and returns only after the pattern has been sent. Using minFrequency picks the
        // lowest carrier in the range: for a range of 30000 to 40000 Hz, it sends at 30000 Hz.
        irManager.transmit(carrierFrequency.minFrequency, code)
    }

}
