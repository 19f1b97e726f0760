/*
 * The cancel operation returns no data: a 2xx response yields Unit and the payload is ignored. Any
 * other status is passed, with the call and payload, to throwGetSolNetworkOperationError.
 */
package aws.sdk.kotlin.services.tnb.serde

import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class CancelSolNetworkOperationOperationDeserializer : HttpDeserializer.NonStreaming<Unit> {
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Unit {
        val response = call.response
        if (!response.status.isSuccess()) {
            throwGetSolNetworkOperationError(context, call, payload)
        }
    }
}
