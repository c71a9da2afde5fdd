/*
 * Maps rule state strings to the Enabled and Disabled singletons. fromValue wraps any other
 * string, including other letter casings, in a new SdkUnknown, so the value is never lost.
 */
package aws.sdk.kotlin.services.eventbridge.model

public sealed class RuleState {
    public abstract val value: String

    public object Enabled : RuleState() {
        override val value: String = "ENABLED"
    }

    public object Disabled : RuleState() {
        override val value: String = "DISABLED"
    }

    public class SdkUnknown(override val value: String) : RuleState()

    public companion object {
        public fun fromValue(str: String): RuleState = when (str) {
            "ENABLED" -> Enabled
            "DISABLED" -> Disabled
            else -> SdkUnknown(str)
        }
    }
}
