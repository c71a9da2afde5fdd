/*
 * Sets describeApiDestination's User-Agent static metadata to awsUserAgentMetadata, exactly as the
 * shared default does.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object DescribeApiDestinationUserAgentSettings : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
