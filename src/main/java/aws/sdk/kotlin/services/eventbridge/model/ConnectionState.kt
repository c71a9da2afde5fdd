/*
 * Represents connection lifecycle states, including transitional ones such as Authorizing and
 * Deauthorizing, as singleton objects carrying their wire strings; strings outside the seven known
 * ones are preserved in SdkUnknown.
 */
package aws.sdk.kotlin.services.eventbridge.model

public sealed class ConnectionState {
    public abstract val value: String

    public object Creating : ConnectionState() {
        override val value: String = "CREATING"
    }

    public object Updating : ConnectionState() {
        override val value: String = "UPDATING"
    }

    public object Deleting : ConnectionState() {
        override val value: String = "DELETING"
    }

    public object Authorized : ConnectionState() {
        override val value: String = "AUTHORIZED"
    }

    public object Deauthorized : ConnectionState() {
        override val value: String = "DEAUTHORIZED"
    }

    public object Authorizing : ConnectionState() {
        override val value: String = "AUTHORIZING"
    }

    public object Deauthorizing : ConnectionState() {
        override val value: String = "DEAUTHORIZING"
    }

    /**
     * Each lookup miss builds a new instance and equality is by identity, so code checking for it
     * should test the type and read value.
     */
    public class SdkUnknown(override val value: String) : ConnectionState()

    public companion object {
        /**
         * "AUTHORIZED" maps to Authorized; "Authorized" does not match and becomes
         * SdkUnknown("Authorized").
         */
        public fun fromValue(str: String): ConnectionState = when (str) {
            "CREATING" -> Creating
            "UPDATING" -> Updating
            "DELETING" -> Deleting
            "AUTHORIZED" -> Authorized
            "DEAUTHORIZED" -> Deauthorized
            "AUTHORIZING" -> Authorizing
            "DEAUTHORIZING" -> Deauthorizing
            else -> SdkUnknown(str)
        }
    }
}
