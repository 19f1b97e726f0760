package aws.sdk.kotlin.services.tnb

import aws.sdk.kotlin.services.tnb.model.*
import aws.sdk.kotlin.services.tnb.serde.*
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertThrows
import org.junit.jupiter.api.Test

class RulesTest : StandInTest() {
    /** Hands a response made here to [deserializer]. */
    private fun <T> answer(deserializer: HttpDeserializer.NonStreaming<T>, status: Int, body: String, headers: Map<String, String> = emptyMap()): T {
        // The header map is an ordinary case-sensitive map, so header names must be spelled
        // exactly as the error reader looks them up: X-Amzn-Errortype.
        val payload = body.toByteArray()
        return deserializer.deserialize(ExecutionContext(), HttpCall(HttpResponse(HttpStatusCode(status), headers, HttpBody.fromBytes(payload))), payload)
    }

    @Test
    fun errorsMapToTheServiceExceptions() {
        val notFound = assertThrows(ResourceNotFoundException::class.java) { client.getSolFunctionPackage(GetSolFunctionPackageRequest { vnfPkgId = "nope" }) }
        assertEquals("Function package nope not found", notFound.message)
        assertEquals("ResourceNotFoundException", notFound.sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorCode])

        val fromBody = assertThrows(ResourceNotFoundException::class.java) { answer(GetSolNetworkPackageOperationDeserializer(), 404, """{"code":"ResourceNotFoundException","message":"gone"}""") }
        assertEquals("gone", fromBody.message)
        // An error code with no modeled exception must give exactly the base TnbException, not a
        // subclass.
        val unknown = assertThrows(TnbException::class.java) { answer(GetSolFunctionPackageOperationDeserializer(), 418, """{"message":"teapot"}""", mapOf("X-Amzn-Errortype" to "TeapotException")) }
        assertEquals(TnbException::class.java, unknown.javaClass)
        assertEquals("teapot", unknown.message)
        // The HTML body fails JSON parsing, but the client must still throw, with a fixed message
        // and the parse failure as its cause.
        val notJson = assertThrows(TnbException::class.java) { answer(ListSolFunctionInstancesOperationDeserializer(), 502, "<html>bad gateway</html>") }
        assertEquals("Failed to parse response as 'restJson1' error", notJson.message)
        assertNotNull(notJson.cause)
        // substringAfter('#') keeps the whole header value and substringBefore(':') leaves
        // ServiceQuotaExceededException; the 402 status shows that the code alone picks the class.
        val quota = assertThrows(ServiceQuotaExceededException::class.java) {
            answer(CreateSolFunctionPackageOperationDeserializer(), 402, """{"message":"too many"}""", mapOf("X-Amzn-Errortype" to "ServiceQuotaExceededException:http://internal"))
        }
        assertEquals("too many", quota.message)

        val id = update().nsLcmOpOccId
        client.cancelSolNetworkOperation(CancelSolNetworkOperationRequest { nsLcmOpOccId = id })
        assertThrows(ValidationException::class.java) { client.cancelSolNetworkOperation(CancelSolNetworkOperationRequest { nsLcmOpOccId = id }) }
        assertThrows(ValidationException::class.java) {
            client.updateSolNetworkInstance(UpdateSolNetworkInstanceRequest { nsInstanceId = "ni-seed-1"; updateType = UpdateSolNetworkType.UpdateNs })
        }
    }

    @Test
    fun serializersBuildTheRequests() {
        // Each request lacks only the id its path needs, and every call must fail with
        // IllegalArgumentException.
        val withoutId = listOf<() -> Any>(
            { client.getSolFunctionPackage(GetSolFunctionPackageRequest { }) },
            { client.getSolFunctionPackageContent(GetSolFunctionPackageContentRequest { }) },
            { client.getSolFunctionPackageDescriptor(GetSolFunctionPackageDescriptorRequest { }) },
            { client.putSolNetworkPackageContent(PutSolNetworkPackageContentRequest { file = ByteArray(1) }) },
            { client.getSolNetworkPackage(GetSolNetworkPackageRequest { }) },
            { client.getSolNetworkPackageDescriptor(GetSolNetworkPackageDescriptorRequest { }) },
            { client.updateSolNetworkInstance(UpdateSolNetworkInstanceRequest { updateType = UpdateSolNetworkType.UpdateNs }) },
            { client.getSolNetworkOperation(GetSolNetworkOperationRequest { }) },
            { client.cancelSolNetworkOperation(CancelSolNetworkOperationRequest { }) },
        )
        withoutId.forEach { assertThrows(IllegalArgumentException::class.java) { it() } }

        val escaped = assertThrows(ResourceNotFoundException::class.java) { client.getSolNetworkOperation(GetSolNetworkOperationRequest { nsLcmOpOccId = "op/1 ?&=%+" }) }
        assertEquals("Network operation op/1 ?&=%+ not found", escaped.message)

        val put = PutSolNetworkPackageContentOperationSerializer().serialize(ExecutionContext(), PutSolNetworkPackageContentRequest { nsdInfoId = "np"; file = ByteArray(1) })
        assertEquals("application/octet-stream", put.headers.entries["Content-Type"])

        // The null final token holds only with exactly two seeded function packages: the second
        // page's next offset, 1 + 1 = 2, is then not below the count.
        val first = client.listSolFunctionPackages(ListSolFunctionPackagesRequest { maxResults = 1 })
        val second = client.listSolFunctionPackages(ListSolFunctionPackagesRequest { maxResults = 1; nextToken = first.nextToken })
        assertEquals(listOf("fp-seed-1", "fp-seed-2", null), listOf(first.functionPackages!!.single().id, second.functionPackages!!.single().id, second.nextToken))
        val firstInstance = client.listSolFunctionInstances(ListSolFunctionInstancesRequest { maxResults = 1 })
        val secondInstance = client.listSolFunctionInstances(ListSolFunctionInstancesRequest { maxResults = 1; nextToken = firstInstance.nextToken })
        assertEquals(listOf("fi-seed-1", "fi-seed-2"), listOf(firstInstance.functionInstances!!.single().id, secondInstance.functionInstances!!.single().id))
    }

    @Test
    fun deserializersReadWhatIsThereAndFillTheRest() {
        // RETIRED is not a known onboarding state, so it must come back as SdkUnknown with its raw
        // text, and the unknown "extra" member must be skipped.
        val pkg = answer(GetSolFunctionPackageOperationDeserializer(), 200, """{"onboardingState":"RETIRED","extra":{"a":[1]}}""")
        assertEquals("RETIRED", (pkg.onboardingState as OnboardingState.SdkUnknown).value)
        // Absent required members get fillers: an empty arn and id, and an operational state whose
        // value reads "no value provided".
        assertEquals(listOf("", "", "no value provided"), listOf(pkg.arn, pkg.id, pkg.operationalState.value))
        assertEquals(true, pkg.usageState is UsageState.SdkUnknown)

        // Nulls inside the list and the map are dropped, and empty metadata still yields createdAt
        // at epoch second 0.
        val network = answer(GetSolNetworkPackageOperationDeserializer(), 200, """{"vnfPkgIds":["a",null,"b"],"tags":{"k":"v","n":null},"metadata":{}}""")
        assertEquals(listOf("a", "b"), network.vnfPkgIds)
        assertEquals(mapOf("k" to "v"), network.tags)
        assertEquals(0L, network.metadata!!.createdAt.value.epochSecond)
        val instances = answer(ListSolFunctionInstancesOperationDeserializer(), 200, """{"functionInstances":[null,{"id":"fi"}]}""")
        assertEquals(listOf("fi"), instances.functionInstances!!.map { it.id })
    }
}
