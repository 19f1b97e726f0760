/*
 * Tests each client operation end to end against a TnbStandIn server loaded from stubs/seed.json.
 * StandInTest starts a new server before every test and stops it afterwards, so packages,
 * instances and operations created in one test are gone in the next. Its helpers putNsd and update
 * create the state that later calls read: uploaded network package content, and a started update
 * operation whose id the operation tests then query or cancel.
 */
package aws.sdk.kotlin.services.tnb

import aws.sdk.kotlin.services.tnb.model.*
import aws.smithy.kotlin.runtime.content.Document
import com.fasterxml.jackson.databind.ObjectMapper
import org.junit.jupiter.api.AfterEach
import org.junit.jupiter.api.Assertions.assertArrayEquals
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import standin.TnbStandIn
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

/** Starts the stand-in with stubs/seed.json for each test, and a client pointed at it. */
abstract class StandInTest {
    /**
     * Private to the base class; tests reach the server only through client.
     */
    private lateinit var standIn: TnbStandIn
    lateinit var client: DefaultTnbClient

    @BeforeEach
    fun start() {
        // Every test gets a server freshly built from the same seed file, so assertions can rely
        // on seeded ids such as fp-seed-1 and ni-seed-1.
        standIn = TnbStandIn(File("stubs/seed.json"))
        // start(0) returns the port that forms the client's localhost endpoint.
        client = DefaultTnbClient("http://localhost:${standIn.start(0)}")
    }

    @AfterEach
    fun stop() = standIn.stop()

    /**
     * Read directly from the seed file with Jackson, so the content and descriptor tests compare
     * against the first seeded package's vnfd text rather than a copy held in the test.
     */
    val seededVnfd: String = ObjectMapper().readTree(File("stubs/seed.json"))["functionPackages"][0]["vnfd"].asText()

    /**
     * Uploads a zip whose only entry, a/nsd.yaml, holds the given YAML, as network package
     * np-seed-1; the default text declares descriptor_id nsd-7, name Core, version 2.0 and one
     * vnfd, vnfd-core-1.
     */
    fun putNsd(nsd: String = "nsd:\n  descriptor_id: 'nsd-7'\n  name: Core\n  version: 2.0\n  vnfds: [vnfd-core-1]\n") =
        client.putSolNetworkPackageContent(PutSolNetworkPackageContentRequest {
            nsdInfoId = "np-seed-1"
            contentType = PackageContentType.ApplicationZip
            // ZipOutputStream.use closes the archive before also returns the byte stream, so
            // toByteArray sees a complete zip.
            file = ByteArrayOutputStream().also { out -> ZipOutputStream(out).use { it.putNextEntry(ZipEntry("a/nsd.yaml")); it.write(nsd.toByteArray()) } }.toByteArray()
        })

    /**
     * Starts a ModifyVnfInformation update on instance ni-seed-1 for function instance fi-seed-2,
     * tagged change=42; the response carries the nsLcmOpOccId of the new operation.
     */
    fun update() = client.updateSolNetworkInstance(UpdateSolNetworkInstanceRequest {
        nsInstanceId = "ni-seed-1"
        updateType = UpdateSolNetworkType.ModifyVnfInformation
        modifyVnfInfoData { vnfInstanceId = "fi-seed-2"; vnfConfigurableProperties = Document(mapOf("replicas" to 3)) }
        tags = mapOf("change" to "42")
    })
}

class OperationsTest : StandInTest() {
    @Test
    fun createSolFunctionPackage() {
        val created = client.createSolFunctionPackage(CreateSolFunctionPackageRequest { tags = mapOf("team" to "radio") })
        // A new package starts as Created, Disabled and NotInUse, whereas the seeded fp-seed-1 in
        // the next test is Onboarded, Enabled and InUse.
        assertEquals(listOf(OnboardingState.Created, OperationalState.Disabled, UsageState.NotInUse), listOf(created.onboardingState, created.operationalState, created.usageState))
        assertEquals(mapOf("team" to "radio"), created.tags)
        // Fetching the new package by its returned id gives back the same arn, so creation and
        // lookup agree on its identity.
        assertEquals(created.arn, client.getSolFunctionPackage(GetSolFunctionPackageRequest { vnfPkgId = created.id }).arn)
    }

    @Test
    fun getSolFunctionPackage() {
        val pkg = client.getSolFunctionPackage(GetSolFunctionPackageRequest { vnfPkgId = "fp-seed-1" })
        assertEquals(listOf("fp-seed-1", "Example Networks", "Packet Core", "vnfd-core-1", "1.0.0"), listOf(pkg.id, pkg.vnfProvider, pkg.vnfProductName, pkg.vnfdId, pkg.vnfdVersion))
        assertEquals(listOf(OnboardingState.Onboarded, OperationalState.Enabled, UsageState.InUse), listOf(pkg.onboardingState, pkg.operationalState, pkg.usageState))
        assertEquals(mapOf("team" to "core"), pkg.tags)
        // Only createdAt <= lastModified is checked, which also holds for a package that was never
        // changed after creation.
        assertEquals(true, pkg.metadata!!.createdAt.value <= pkg.metadata!!.lastModified.value)
    }

    @Test
    fun listSolFunctionPackages() {
        // The empty request sends no paging parameters, and both seeded packages come back in seed
        // order.
        val packages = client.listSolFunctionPackages(ListSolFunctionPackagesRequest { }).functionPackages!!
        assertEquals(listOf("fp-seed-1", "fp-seed-2"), packages.map { it.id })
        assertEquals(listOf(UsageState.InUse, UsageState.NotInUse), packages.map { it.usageState })
        assertEquals("vnfd-radio-1", packages[1].vnfdId)
    }

    @Test
    fun getSolFunctionPackageContent() {
        val content = client.getSolFunctionPackageContent(GetSolFunctionPackageContentRequest { vnfPkgId = "fp-seed-1"; accept = PackageContentType.ApplicationZip })
        assertEquals(PackageContentType.ApplicationZip, content.contentType)
        // The first zip entry must be vnfd.yaml and must hold the seeded vnfd text exactly.
        ZipInputStream(content.packageContent!!.inputStream()).use { zip ->
            assertEquals("vnfd.yaml", zip.nextEntry!!.name)
            assertEquals(seededVnfd, zip.readBytes().decodeToString())
        }
    }

    @Test
    fun getSolFunctionPackageDescriptor() {
        val descriptor = client.getSolFunctionPackageDescriptor(GetSolFunctionPackageDescriptorRequest { vnfPkgId = "fp-seed-1"; accept = DescriptorContentType.TextPlain })
        assertEquals(DescriptorContentType.TextPlain, descriptor.contentType)
        assertEquals(seededVnfd, descriptor.vnfd!!.decodeToString())
    }

    @Test
    fun listSolFunctionInstances() {
        val instances = client.listSolFunctionInstances(ListSolFunctionInstancesRequest { }).functionInstances!!
        assertEquals(listOf("fi-seed-1", "fi-seed-2"), instances.map { it.id })
        // The first seeded instance belongs to network instance ni-seed-1 and was made from
        // function package fp-seed-1.
        assertEquals(listOf("ni-seed-1", "fp-seed-1"), listOf(instances[0].nsInstanceId, instances[0].vnfPkgId))
    }

    @Test
    fun putSolNetworkPackageContent() {
        val put = putNsd()
        // nsdId, nsdName and nsdVersion come from the YAML inside the upload, not from the package
        // id.
        assertEquals(listOf("np-seed-1", "nsd-7", "Core", "2.0"), listOf(put.id, put.nsdId, put.nsdName, put.nsdVersion))
        // vnfds [vnfd-core-1] resolves to fp-seed-1, the seeded function package whose vnfdId is
        // vnfd-core-1, as getSolFunctionPackage shows.
        assertEquals(listOf("fp-seed-1"), put.vnfPkgIds)
    }

    @Test
    fun getSolNetworkPackage() {
        putNsd()
        val pkg = client.getSolNetworkPackage(GetSolNetworkPackageRequest { nsdInfoId = "np-seed-1" })
        assertEquals(listOf("nsd-7", "Core", "2.0"), listOf(pkg.nsdId, pkg.nsdName, pkg.nsdVersion))
        assertEquals(listOf("fp-seed-1"), pkg.vnfPkgIds)
        // The comparison is strict here because uploading content after seeding changes
        // lastModified.
        assertEquals(true, pkg.metadata!!.createdAt.value < pkg.metadata!!.lastModified.value)
    }

    @Test
    fun getSolNetworkPackageDescriptor() {
        // This minimal YAML is enough, since the test compares only raw bytes.
        putNsd("nsd:\n  descriptor_id: x\n")
        val descriptor = client.getSolNetworkPackageDescriptor(GetSolNetworkPackageDescriptorRequest { nsdInfoId = "np-seed-1" })
        // The descriptor is reported as TextPlain even though the request sets no accept value,
        // and it must equal the YAML bytes from the zip entry.
        assertEquals(DescriptorContentType.TextPlain, descriptor.contentType)
        assertArrayEquals("nsd:\n  descriptor_id: x\n".toByteArray(), descriptor.nsd)
    }

    @Test
    fun updateSolNetworkInstance() {
        val update = update()
        assertEquals(mapOf("change" to "42"), update.tags)
        // The operation started by the update, found through the nsLcmOpOccId in the update
        // response, reports the same updateType.
        assertEquals(UpdateSolNetworkType.ModifyVnfInformation, client.getSolNetworkOperation(GetSolNetworkOperationRequest { nsLcmOpOccId = update.nsLcmOpOccId }).updateType)
    }

    @Test
    fun getSolNetworkOperation() {
        val id = update().nsLcmOpOccId
        val op = client.getSolNetworkOperation(GetSolNetworkOperationRequest { nsLcmOpOccId = id })
        assertEquals(listOf(id, "ni-seed-1"), listOf(op.id, op.nsInstanceId))
        assertEquals(listOf(LcmOperationType.Update, NsLcmOperationState.Processing), listOf(op.lcmOperationType, op.operationState))
        // Exactly one task, named MODIFY_VNF_INFORMATION, is expected, and it is InProgress while
        // the operation is Processing.
        assertEquals(listOf("MODIFY_VNF_INFORMATION" to TaskStatus.InProgress), op.tasks!!.map { it.taskName to it.taskStatus })
        assertEquals(mapOf("change" to "42"), op.tags)
    }

    @Test
    fun cancelSolNetworkOperation() {
        val id = update().nsLcmOpOccId
        client.cancelSolNetworkOperation(CancelSolNetworkOperationRequest { nsLcmOpOccId = id })
        val op = client.getSolNetworkOperation(GetSolNetworkOperationRequest { nsLcmOpOccId = id })
        // single() also requires that the operation has exactly one task; cancelling moves both
        // the operation and that task to Cancelled.
        assertEquals(listOf(NsLcmOperationState.Cancelled, TaskStatus.Cancelled), listOf(op.operationState, op.tasks!!.single().taskStatus))
    }
}
