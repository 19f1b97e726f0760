// Calls each operation once against the service at the URL given, printing one line of what came back.
package example

import aws.sdk.kotlin.services.tnb.DefaultTnbClient
import aws.sdk.kotlin.services.tnb.model.*
import aws.smithy.kotlin.runtime.content.Document
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Makes every call in order, and each later call takes ids from an earlier response, so the steps
 * cannot be reordered or skipped. The first argument, if one is given, is passed to the client;
 * with no arguments the local address on port 8080 is used.
 */
fun main(args: Array<String>) {
    val client = DefaultTnbClient(args.firstOrNull() ?: "http://localhost:8080")

    // Only tags are set on the new package. Its id is carried into the next call.
    val created = client.createSolFunctionPackage(CreateSolFunctionPackageRequest { tags = mapOf("team" to "example") })
    println("createSolFunctionPackage: ${created.id} ${created.onboardingState.value}")
    // Reads a package by the id that the create call returned, so this call has to come after it.
    val pkg = client.getSolFunctionPackage(GetSolFunctionPackageRequest { vnfPkgId = created.id })
    println("getSolFunctionPackage: ${pkg.id} ${pkg.usageState.value} tags=${pkg.tags}")
    // Asks for at most 10 packages and never follows nextToken. Only this first page is searched
    // below.
    val packages = client.listSolFunctionPackages(ListSolFunctionPackagesRequest { maxResults = 10 })
    println("listSolFunctionPackages: ${packages.functionPackages?.map { it.id }}")
    // The package created above is not assumed to be onboarded, so this picks any listed package
    // that is. The `!!` throws if the list is null, and `first` throws NoSuchElementException if
    // none of the up to 10 entries has the Onboarded state.
    val seeded = packages.functionPackages!!.first { it.onboardingState == OnboardingState.Onboarded }
    // Asks for the contents as a zip archive. If the response has no bytes, the size prints as
    // null rather than failing.
    val content = client.getSolFunctionPackageContent(GetSolFunctionPackageContentRequest { vnfPkgId = seeded.id; accept = PackageContentType.ApplicationZip })
    println("getSolFunctionPackageContent: ${content.contentType?.value}, ${content.packageContent?.size} bytes")
    // Asks for the descriptor as text/plain and prints only its first line. `lines()` on an empty
    // string gives a list holding one empty string, so `first()` does not throw there, while a
    // null vnfd prints null.
    val vnfd = client.getSolFunctionPackageDescriptor(GetSolFunctionPackageDescriptorRequest { vnfPkgId = seeded.id; accept = DescriptorContentType.TextPlain })
    println("getSolFunctionPackageDescriptor: ${vnfd.vnfd?.decodeToString()?.lines()?.first()}")
    // No page size or token is set, so only the first page the service returns is seen.
    val instances = client.listSolFunctionInstances(ListSolFunctionInstancesRequest { })
    println("listSolFunctionInstances: ${instances.functionInstances?.map { "${it.id} in ${it.nsInstanceId}" }}")
    // Throws if the list is null or empty. This entry supplies both the function instance id and
    // its network instance id for the update below.
    val instance = instances.functionInstances!!.first()

    // Builds a YAML descriptor whose vnfds list holds the onboarded package's vnfdId. That ties
    // the network package to that function package.
    val nsd = "nsd:\n  descriptor_id: example-nsd\n  name: Example network\n  version: 1.0\n  vnfds: [${seeded.vnfdId}]\n"
    // Builds an in-memory zip with one entry, nsd.yaml, with the text encoded as UTF-8. Closing
    // the ZipOutputStream at the end of `use` writes the archive's central directory, so
    // `zip.toByteArray()` is read only after the block has ended.
    val zip = ByteArrayOutputStream().also { out -> ZipOutputStream(out).use { it.putNextEntry(ZipEntry("nsd.yaml")); it.write(nsd.toByteArray()) } }
    // The same fixed id is used for the upload and for both reads that follow, so they all address
    // one network package.
    val networkPackageId = "np-seed-1"
    // The declared content type matches the zip bytes built above.
    val put = client.putSolNetworkPackageContent(PutSolNetworkPackageContentRequest { nsdInfoId = networkPackageId; contentType = PackageContentType.ApplicationZip; file = zip.toByteArray() })
    println("putSolNetworkPackageContent: ${put.nsdId} ${put.nsdName} ${put.nsdVersion} vnfPkgIds=${put.vnfPkgIds}")
    val network = client.getSolNetworkPackage(GetSolNetworkPackageRequest { nsdInfoId = networkPackageId })
    // Each step of the metadata chain is null-safe, so a response without metadata prints null.
    println("getSolNetworkPackage: ${network.id} ${network.nsdName} modified ${network.metadata?.lastModified?.value}")
    val descriptor = client.getSolNetworkPackageDescriptor(GetSolNetworkPackageDescriptorRequest { nsdInfoId = networkPackageId })
    println("getSolNetworkPackageDescriptor: ${descriptor.nsd?.size} bytes of ${descriptor.contentType?.value}")

    // Both ids come from the same listed function instance, so the modification targets that
    // instance within its own network instance.
    val update = client.updateSolNetworkInstance(UpdateSolNetworkInstanceRequest {
        nsInstanceId = instance.nsInstanceId
        updateType = UpdateSolNetworkType.ModifyVnfInformation
        // The configurable properties are sent as a free-form Document, here a map with one entry:
        // replicas set to 2.
        modifyVnfInfoData { vnfInstanceId = instance.id; vnfConfigurableProperties = Document(mapOf("replicas" to 2)) }
    })
    println("updateSolNetworkInstance: ${update.nsLcmOpOccId}")
    // Looks up the operation by the occurrence id that the update returned.
    val operation = client.getSolNetworkOperation(GetSolNetworkOperationRequest { nsLcmOpOccId = update.nsLcmOpOccId })
    println("getSolNetworkOperation: ${operation.operationState?.value} ${operation.tasks?.map { "${it.taskName} ${it.taskStatus?.value}" }}")
    // The response is ignored. Any failure comes out of the call as an exception and stops the run
    // before "done" is printed.
    client.cancelSolNetworkOperation(CancelSolNetworkOperationRequest { nsLcmOpOccId = update.nsLcmOpOccId })
    println("cancelSolNetworkOperation: done")
    // Reads the same operation again after the cancel, so its state can be compared with the one
    // printed before it.
    val cancelled = client.getSolNetworkOperation(GetSolNetworkOperationRequest { nsLcmOpOccId = update.nsLcmOpOccId })
    println("getSolNetworkOperation: ${cancelled.operationState?.value}")
}
