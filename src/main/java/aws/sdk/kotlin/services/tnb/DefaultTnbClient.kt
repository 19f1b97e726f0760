/*
 * Exposes the service's operations as plain functions that share one HTTP engine bound to a single
 * endpoint. Each public function picks the serializer and deserializer that match its request type
 * and passes them to the private generic execute. Execute builds a fresh execution context,
 * serializes the input, performs one round trip and feeds the response to the deserializer. The
 * class keeps no state between calls other than the engine, so operations need no particular call
 * order.
 */
package aws.sdk.kotlin.services.tnb

import aws.sdk.kotlin.services.tnb.model.*
import aws.sdk.kotlin.services.tnb.serde.*
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Internal to the module, so code outside it cannot read this value.
 */
internal const val ServiceApiVersion: String = "2008-10-21"

/**
 * Runs the service's operations against [endpointUrl], a setting such as http://localhost:8080. Each function
 * serializes its request, sends it, and returns the deserialized response or throws the service's exception.
 */
public class DefaultTnbClient(endpointUrl: String) {
    /**
     * Created once from endpointUrl when the client is constructed and reused by every operation;
     * pointing at another endpoint means building a new client.
     */
    private val engine = HttpClientEngine(endpointUrl)

    /**
     * Every operation follows this pattern. It creates new serializer and deserializer instances
     * on each call, so they carry nothing from one request to the next.
     */
    public fun createSolFunctionPackage(input: CreateSolFunctionPackageRequest): CreateSolFunctionPackageResponse =
        execute(input, CreateSolFunctionPackageOperationSerializer(), CreateSolFunctionPackageOperationDeserializer())

    public fun getSolFunctionPackage(input: GetSolFunctionPackageRequest): GetSolFunctionPackageResponse =
        execute(input, GetSolFunctionPackageOperationSerializer(), GetSolFunctionPackageOperationDeserializer())

    public fun listSolFunctionPackages(input: ListSolFunctionPackagesRequest): ListSolFunctionPackagesResponse =
        execute(input, ListSolFunctionPackagesOperationSerializer(), ListSolFunctionPackagesOperationDeserializer())

    public fun getSolFunctionPackageContent(input: GetSolFunctionPackageContentRequest): GetSolFunctionPackageContentResponse =
        execute(input, GetSolFunctionPackageContentOperationSerializer(), GetSolFunctionPackageContentOperationDeserializer())

    public fun getSolFunctionPackageDescriptor(input: GetSolFunctionPackageDescriptorRequest): GetSolFunctionPackageDescriptorResponse =
        execute(input, GetSolFunctionPackageDescriptorOperationSerializer(), GetSolFunctionPackageDescriptorOperationDeserializer())

    public fun listSolFunctionInstances(input: ListSolFunctionInstancesRequest): ListSolFunctionInstancesResponse =
        execute(input, ListSolFunctionInstancesOperationSerializer(), ListSolFunctionInstancesOperationDeserializer())

    public fun putSolNetworkPackageContent(input: PutSolNetworkPackageContentRequest): PutSolNetworkPackageContentResponse =
        execute(input, PutSolNetworkPackageContentOperationSerializer(), PutSolNetworkPackageContentOperationDeserializer())

    public fun getSolNetworkPackage(input: GetSolNetworkPackageRequest): GetSolNetworkPackageResponse =
        execute(input, GetSolNetworkPackageOperationSerializer(), GetSolNetworkPackageOperationDeserializer())

    public fun getSolNetworkPackageDescriptor(input: GetSolNetworkPackageDescriptorRequest): GetSolNetworkPackageDescriptorResponse =
        execute(input, GetSolNetworkPackageDescriptorOperationSerializer(), GetSolNetworkPackageDescriptorOperationDeserializer())

    public fun updateSolNetworkInstance(input: UpdateSolNetworkInstanceRequest): UpdateSolNetworkInstanceResponse =
        execute(input, UpdateSolNetworkInstanceOperationSerializer(), UpdateSolNetworkInstanceOperationDeserializer())

    public fun getSolNetworkOperation(input: GetSolNetworkOperationRequest): GetSolNetworkOperationResponse =
        execute(input, GetSolNetworkOperationOperationSerializer(), GetSolNetworkOperationOperationDeserializer())

    /**
     * The deserializer's output type fixes O, so this operation returns Unit rather than a
     * response object.
     */
    public fun cancelSolNetworkOperation(input: CancelSolNetworkOperationRequest): Unit =
        execute(input, CancelSolNetworkOperationOperationSerializer(), CancelSolNetworkOperationOperationDeserializer())

    /**
     * The serializer and deserializer must belong to the same operation, because nothing here
     * checks that they match. Any exception from serialize, roundTrip or deserialize reaches the
     * caller unchanged.
     */
    private fun <I, O> execute(input: I, serializer: HttpSerializer.NonStreaming<I>, deserializer: HttpDeserializer.NonStreaming<O>): O {
        // The same context is passed to serialize and to deserialize, so anything the serializer
        // records in it is visible when the response is read.
        val context = ExecutionContext()
        val call = engine.roundTrip(serializer.serialize(context, input))
        // An empty body is handed on as no payload.
        return deserializer.deserialize(context, call, call.response.body.bytes.takeIf { it.isNotEmpty() })
    }
}
