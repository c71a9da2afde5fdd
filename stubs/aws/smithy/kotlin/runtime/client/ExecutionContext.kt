// Stand-in for the outside client runtime: the per-call context the operation serializers and
// deserializers receive. Nothing reads from it.
package aws.smithy.kotlin.runtime.client

public class ExecutionContext
