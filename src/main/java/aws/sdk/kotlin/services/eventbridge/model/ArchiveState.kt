/*
 * Enumerates archive lifecycle states as singleton objects, each exposing its wire string, with
 * SdkUnknown carrying any string the companion lookup does not recognize.
 */
package aws.sdk.kotlin.services.eventbridge.model

public sealed class ArchiveState {
    public abstract val value: String

    public object Enabled : ArchiveState() {
        override val value: String = "ENABLED"
    }

    public object Disabled : ArchiveState() {
        override val value: String = "DISABLED"
    }

    public object Creating : ArchiveState() {
        override val value: String = "CREATING"
    }

    public object Updating : ArchiveState() {
        override val value: String = "UPDATING"
    }

    public object CreateFailed : ArchiveState() {
        override val value: String = "CREATE_FAILED"
    }

    public object UpdateFailed : ArchiveState() {
        override val value: String = "UPDATE_FAILED"
    }

    /**
     * Not a data class, so SdkUnknown("X") == SdkUnknown("X") is false; compare the value strings
     * instead.
     */
    public class SdkUnknown(override val value: String) : ArchiveState()

    public companion object {
        /**
         * Exact match on the uppercase wire string: "CREATE_FAILED" gives CreateFailed, while
         * "CreateFailed" becomes SdkUnknown.
         */
        public fun fromValue(str: String): ArchiveState = when (str) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            "CREATING" -> Creating
            "UPDATING" -> Updating
            "CREATE_FAILED" -> CreateFailed
            "UPDATE_FAILED" -> UpdateFailed
            else -> SdkUnknown(str)
        }
    }
}
