package com.zalvato.ledstriplights

/**
 * IR patterns of the common 24-key RGB LED strip remote, one NEC frame a key, as
 * ConsumerIrManager.transmit takes them: on and off durations in microseconds, starting with on.
 */
object Commands {
    /** A 9000 µs mark and 4500 µs space, then each bit of [code] from the highest as a 562 µs mark
     * and a 562 µs (0) or 1687 µs (1) space, then a closing 562 µs mark. */
    private fun frame(code: Int) = intArrayOf(9000, 4500) +
        (31 downTo 0).flatMap { listOf(562, if (code shr it and 1 == 1) 1687 else 562) } + 562

    val BrightUp = frame(0x00F700FF)
    val BrightDown = frame(0x00F7807F)
    val off = frame(0x00F740BF)
    val ON = frame(0x00F7C03F)
    val RED = frame(0x00F720DF)
    val GREEN = frame(0x00F7A05F)
    val BLUE = frame(0x00F7609F)
    val white = frame(0x00F7E01F)
    val red2 = frame(0x00F710EF)
    val green2 = frame(0x00F7906F)
    val blue2 = frame(0x00F750AF)
    val flash = frame(0x00F7D02F)
    val red3 = frame(0x00F730CF)
    val green3 = frame(0x00F7B04F)
    val blue3 = frame(0x00F7708F)
    val strobe = frame(0x00F7F00F)
    val red4 = frame(0x00F708F7)
    val green4 = frame(0x00F78877)
    val blue4 = frame(0x00F748B7)
    val fade = frame(0x00F7C837)
    val red5 = frame(0x00F728D7)
    val green5 = frame(0x00F7A857)
    val blue5 = frame(0x00F76897)
    val smooth = frame(0x00F7E817)
}
