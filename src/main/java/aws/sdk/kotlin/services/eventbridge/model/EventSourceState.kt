/*
 * Closed set of event-source states, each carrying its raw string in value. fromValue maps a raw
 * string to the matching singleton and keeps any other string in SdkUnknown. That makes
 * fromValue(x).value equal x for every input, so unknown states still round-trip.
 */
package aws.sdk.kotlin.services.eventbridge.model

public sealed class EventSourceState {
    public abstract val value: String

    public object Pending : EventSourceState() {
        override val value: String = "PENDING"
    }

    public object Active : EventSourceState() {
        override val value: String = "ACTIVE"
    }

    public object Deleted : EventSourceState() {
        override val value: String = "DELETED"
    }

    /**
     * A plain class, not an object or data class, so two SdkUnknown("X") instances are not equal
     * to each other. Compare their value strings instead.
     */
    public class SdkUnknown(override val value: String) : EventSourceState()

    public companion object {
        /**
         * Matching is exact and case-sensitive: "ACTIVE" gives Active, but "active" gives
         * SdkUnknown("active"). An empty string also lands in SdkUnknown.
         */
        public fun fromValue(str: String): EventSourceState = when (str) {
            "PENDING" -> Pending
            "ACTIVE" -> Active
            "DELETED" -> Deleted
            else -> SdkUnknown(str)
        }
    }
}
