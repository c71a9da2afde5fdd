/*
 * Response with no fields; instances come from the nested Builder's build method.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class DeleteArchiveResponse private constructor(builder: Builder) {
    public class Builder {
        @PublishedApi
        internal fun build(): DeleteArchiveResponse = DeleteArchiveResponse(this)
    }
}
