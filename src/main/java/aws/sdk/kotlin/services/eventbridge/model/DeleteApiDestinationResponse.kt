/*
 * Empty response type with no properties, instantiated only via its nested Builder's build.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DeleteApiDestinationResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): DeleteApiDestinationResponse = DeleteApiDestinationResponse(this)
    }
}
