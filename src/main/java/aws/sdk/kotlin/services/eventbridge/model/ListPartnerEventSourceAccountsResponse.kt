/*
 * Read-only result holding a list of PartnerEventSourceAccount and a nextToken. Both are nullable,
 * and the list is the builder's own reference, not a copy.
 */
package aws.sdk.kotlin.services.eventbridge.model

public class ListPartnerEventSourceAccountsResponse private constructor(builder: Builder) {
    public val nextToken: String? = builder.nextToken
    public val partnerEventSourceAccounts: List<PartnerEventSourceAccount>? = builder.partnerEventSourceAccounts

    public class Builder {
        public var nextToken: String? = null
        public var partnerEventSourceAccounts: List<PartnerEventSourceAccount>? = null

        @PublishedApi
        internal fun build(): ListPartnerEventSourceAccountsResponse = ListPartnerEventSourceAccountsResponse(this)
    }
}
