/*
 * Maps the strings ACTIVE and INACTIVE to singleton states and wraps any other string in
 * SdkUnknown, which keeps it as value.
 */
package aws.sdk.kotlin.services.eventbridge.model

public sealed class ApiDestinationState {
    public abstract val value: String

    public object Active : ApiDestinationState() {
        override val value: String = "ACTIVE"
    }

    public object Inactive : ApiDestinationState() {
        override val value: String = "INACTIVE"
    }

    public class SdkUnknown(override val value: String) : ApiDestinationState()

    public companion object {
        /**
         * Matching is exact, so "active" yields SdkUnknown("active") rather than Active.
         */
        public fun fromValue(str: String): ApiDestinationState = when (str) {
            "ACTIVE" -> Active
            "INACTIVE" -> Inactive
            else -> SdkUnknown(str)
        }
    }
}
