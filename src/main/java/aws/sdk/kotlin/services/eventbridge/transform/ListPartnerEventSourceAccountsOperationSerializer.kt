/*
 * Builds the HTTP request for a list-partner-event-source-accounts call. The serializer class sets
 * a POST to the root path. It takes its body bytes from
 * serializeListPartnerEventSourceAccountsOperationBody and marks the body with the JSON 1.1
 * content type. The body function writes a single JSON object from the request, using one
 * descriptor per member key.
 */
package aws.sdk.kotlin.services.eventbridge.transform

import aws.sdk.kotlin.services.eventbridge.model.ListPartnerEventSourceAccountsRequest
import aws.smithy.kotlin.runtime.client.ExecutionContext
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.content.ByteArrayContent
import aws.smithy.kotlin.runtime.http.operation.HttpSerialize
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.http.request.url
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

internal class ListPartnerEventSourceAccountsOperationSerializer : HttpSerialize<ListPartnerEventSourceAccountsRequest> {
    override suspend fun serialize(context: ExecutionContext, input: ListPartnerEventSourceAccountsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        builder.url {
            path = "/"
        }
        // The body bytes are produced before they are wrapped as request content.
        val payload = serializeListPartnerEventSourceAccountsOperationBody(context, input)
        builder.body = ByteArrayContent(payload)
        // setMissing adds the Content-Type only when the builder has no value for it yet.
        if (builder.body !is HttpBody.Empty) {
            builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        }
        return builder
    }
}

internal fun serializeListPartnerEventSourceAccountsOperationBody(context: ExecutionContext, input: ListPartnerEventSourceAccountsRequest): ByteArray {
    val serializer = JsonSerializer()
    val EVENTSOURCENAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("EventSourceName"))
    val LIMIT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("Limit"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("NextToken"))
    
            // The root descriptor lists the three keys that may appear in the body object.
            val rootDescriptor = SdkObjectDescriptor.build {
                field(EVENTSOURCENAME_DESCRIPTOR)
                field(LIMIT_DESCRIPTOR)
                field(NEXTTOKEN_DESCRIPTOR)
            }

    serializer.serializeStruct(rootDescriptor) {
        // Only non-null members are written. An input with just limit = 25 produces an object
        // whose sole key is Limit, and an input with every member null produces an empty object.
        input.eventSourceName?. let { field(EVENTSOURCENAME_DESCRIPTOR, it) }
                input.limit?. let { field(LIMIT_DESCRIPTOR, it) }
                input.nextToken?. let { field(NEXTTOKEN_DESCRIPTOR, it) }
                
    }

    // The serializer's accumulated output is returned as the raw body bytes.
    return serializer.toByteArray()
}
