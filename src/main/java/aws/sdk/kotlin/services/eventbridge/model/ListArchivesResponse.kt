/*
 * Read-only result holding a list of Archive and a nextToken string. The constructor keeps the
 * same list reference the builder held; it makes no copy.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListArchivesResponse private constructor(builder: Builder) {
    public val archives: List<Archive>? = builder.archives
    public val nextToken: String? = builder.nextToken

    public class Builder {
        public var archives: List<Archive>? = null
        public var nextToken: String? = null

        @PublishedApi
        internal fun build(): ListArchivesResponse = ListArchivesResponse(this)
    }
}
