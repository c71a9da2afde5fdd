/*
 * Field-less response type whose private constructor is reached through the nested Builder's build
 * method.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ActivateEventSourceResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): ActivateEventSourceResponse = ActivateEventSourceResponse(this)
    }
}
