/*
 * Closed set of replay states, where each state is a singleton carrying its wire string.
 * SdkUnknown keeps any string outside that set, and fromValue maps an incoming string to the
 * matching singleton.
 */
package aws.sdk.kotlin.services.eventbridge.model

public sealed class ReplayState {
    public abstract val value: String

    public object Starting : ReplayState() {
        override val value: String = "STARTING"
    }

    public object Running : ReplayState() {
        override val value: String = "RUNNING"
    }

    public object Cancelling : ReplayState() {
        override val value: String = "CANCELLING"
    }

    public object Completed : ReplayState() {
        override val value: String = "COMPLETED"
    }

    public object Cancelled : ReplayState() {
        override val value: String = "CANCELLED"
    }

    public object Failed : ReplayState() {
        override val value: String = "FAILED"
    }

    /**
     * This is not a singleton: each unknown string gets a new instance, and it is a plain class,
     * so compare the value strings rather than the instances.
     */
    public class SdkUnknown(override val value: String) : ReplayState()

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "running" yields SdkUnknown("running"), not
         * Running.
         */
        public fun fromValue(str: String): ReplayState = when (str) {
            "STARTING" -> Starting
            "RUNNING" -> Running
            "CANCELLING" -> Cancelling
            "COMPLETED" -> Completed
            "CANCELLED" -> Cancelled
            "FAILED" -> Failed
            else -> SdkUnknown(str)
        }
    }
}
