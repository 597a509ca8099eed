// Stand-in for the phone's IR emitter, a device that Robolectric lacks. Published as the
// "consumer_ir" service, it is what the framework's real ConsumerIrManager talks to: it reports one
// carrier range and keeps what it was last told to send.
package irhost

import android.hardware.IConsumerIrService
import android.os.IBinder

class IrEmitter : IConsumerIrService {
    var carrierFrequency = 0
    var pattern: IntArray? = null

    override fun hasIrEmitter() = true

    override fun getCarrierFrequencies() = intArrayOf(30000, 60000)

    override fun transmit(packageName: String, carrierFrequency: Int, pattern: IntArray) {
        this.carrierFrequency = carrierFrequency
        this.pattern = pattern
    }

    override fun asBinder(): IBinder? = null
}
