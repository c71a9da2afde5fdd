// Stand-in for the outside time runtime: a point in time, carried on the wire as epoch seconds.
package aws.smithy.kotlin.runtime.time

import java.math.BigDecimal

public data class Instant(public val value: java.time.Instant) {
    public fun toEpochSeconds(): BigDecimal = BigDecimal.valueOf(value.epochSecond).add(BigDecimal.valueOf(value.nano.toLong(), 9))

    public companion object {
        /**
         * Reads epoch seconds as JSON writes them: "1600000000", "1600000000.5" or "1.6E9".
         */
        public fun fromEpochSeconds(text: String): Instant {
            val seconds = BigDecimal(text)
            val whole = seconds.setScale(0, java.math.RoundingMode.FLOOR)
            val nanos = seconds.subtract(whole).movePointRight(9).toLong()
            return Instant(java.time.Instant.ofEpochSecond(whole.longValueExact(), nanos))
        }
    }
}
