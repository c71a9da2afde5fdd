// Stand-in for the outside client runtime: the per-call context the operation serializers and
// deserializers receive. Nothing here reads from it yet.
package aws.smithy.kotlin.runtime.client

public class ExecutionContext
