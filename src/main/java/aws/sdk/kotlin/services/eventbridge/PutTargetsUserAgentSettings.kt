/*
 * Sets the static user-agent metadata on a UserAgent.Config to the shared awsUserAgentMetadata
 * value.
 */
package aws.sdk.kotlin.services.eventbridge

import aws.sdk.kotlin.runtime.http.middleware.UserAgent

internal object PutTargetsUserAgentSettings : (UserAgent.Config) -> Unit {
    override fun invoke(config: UserAgent.Config) {
        config.staticMetadata = awsUserAgentMetadata
    }
}
