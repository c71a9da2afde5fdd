/*
 * Empty response model: its Builder has no fields, and build only wraps a new instance.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class RemovePermissionResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): RemovePermissionResponse = RemovePermissionResponse(this)
    }
}
