// Stand-in for the network-building service, which commands other machines and can't be had here: a plain
// in-memory server on the JDK's HTTP server that lets the client's code run. What it answers comes from its seed
// file and from the requests it was sent; the ids of new resources come from a counter.
package standin

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream

typealias Json = MutableMap<String, Any?>

class Failure(val status: Int, val type: String, message: String) : Exception(message)

class Answer(val status: Int, val contentType: String?, val body: ByteArray)

/**
 * Holds the state that [seed] lists and serves the service's routes once started.
 */
class TnbStandIn(seed: File) {
    private val mapper = ObjectMapper()
    private var counter = 0
    private val functionPackages = LinkedHashMap<String, Json>()
    private val vnfds = HashMap<String, String>()
    private val networkPackages = HashMap<String, Json>()
    private val nsds = HashMap<String, String>()
    private val networkInstances = HashSet<String>()
    private val functionInstances = LinkedHashMap<String, Json>()
    private val operations = HashMap<String, Json>()
    private lateinit var server: HttpServer

    init {
        val root = mapper.readTree(seed)
        root["functionPackages"]?.forEach { p ->
            val id = p["id"].asText()
            val pkg = newFunctionPackage(id, p["tags"])
            for (key in listOf("vnfProvider", "vnfProductName", "vnfdId", "vnfdVersion")) pkg[key] = p[key]?.asText()
            pkg += obj("onboardingState" to "ONBOARDED", "operationalState" to "ENABLED")
            metadata(pkg)["vnfd"] = obj()
            vnfds[id] = p["vnfd"].asText()
        }
        root["networkPackages"]?.forEach { val id = it["id"].asText(); networkPackages[id] = obj("arn" to arn("network-package", id), "id" to id, "metadata" to times()) }
        root["networkInstances"]?.forEach { networkInstances += it["id"].asText() }
        root["functionInstances"]?.forEach {
            val id = it["id"].asText()
            functionInstances[id] = obj("arn" to arn("function-instance", id), "id" to id, "nsInstanceId" to it["nsInstanceId"].asText(), "vnfPkgId" to it["vnfPkgId"].asText())
        }
    }

    /** Starts serving on [port] of this machine's loopback address (0 for any free one) and returns the port. */
    fun start(port: Int): Int {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        return server.address.port
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val answer = try {
            synchronized(this) { route(exchange) }
        } catch (e: Failure) {
            exchange.responseHeaders.add("X-Amzn-Errortype", e.type)
            json(e.status, obj("message" to e.message))
        } catch (e: Exception) {
            exchange.responseHeaders.add("X-Amzn-Errortype", "InternalServerException")
            json(500, obj("message" to e.toString()))
        }
        answer.contentType?.let { exchange.responseHeaders.add("Content-Type", it) }
        exchange.sendResponseHeaders(answer.status, if (answer.body.isEmpty()) -1 else answer.body.size.toLong())
        exchange.responseBody.write(answer.body)
    }

    private fun route(exchange: HttpExchange): Answer {
        val segments = exchange.requestURI.rawPath.trim('/').split('/').map { decode(it) }
        val id = segments.getOrElse(4) { "" }
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { '=' in it }.associate { decode(it.substringBefore('=')) to decode(it.substringAfter('=')) }
        val body = exchange.requestBody.readBytes()
        // Only the routes below are served; any other operation of the service, such as deleting a
        // package, gets a 404 ResourceNotFoundException here.
        return when (exchange.requestMethod + " " + segments.mapIndexed { i, s -> if (i == 4) "{}" else s }.joinToString("/")) {
            "POST sol/vnfpkgm/v1/vnf_packages" -> json(201, functionPackage(newFunctionPackage(newId("fp", functionPackages), read(body)["tags"])))
            "GET sol/vnfpkgm/v1/vnf_packages" -> page(functionPackages.values.map { functionPackage(it) }, query, "functionPackages")
            "GET sol/vnfpkgm/v1/vnf_packages/{}" -> json(200, functionPackage(find(functionPackages, "Function package", id)))
            "GET sol/vnfpkgm/v1/vnf_packages/{}/package_content" -> {
                val out = ByteArrayOutputStream()
                ZipOutputStream(out).use { it.putNextEntry(ZipEntry("vnfd.yaml")); it.write(vnfd(id)) }
                Answer(200, "application/zip", out.toByteArray())
            }
            "GET sol/vnfpkgm/v1/vnf_packages/{}/vnfd" -> Answer(200, "text/plain", vnfd(id))
            "PUT sol/nsd/v1/ns_descriptors/{}/nsd_content" -> json(200, putNsd(find(networkPackages, "Network package", id), body))
            "GET sol/nsd/v1/ns_descriptors/{}" -> json(200, find(networkPackages, "Network package", id))
            "GET sol/nsd/v1/ns_descriptors/{}/nsd" -> {
                find(networkPackages, "Network package", id)
                Answer(200, "text/plain", (nsds[id] ?: throw invalid("Network package $id has no content")).toByteArray())
            }
            "GET sol/vnflcm/v1/vnf_instances" -> page(functionInstances.values.toList(), query, "functionInstances")
            "POST sol/nslcm/v1/ns_instances/{}/update" -> json(201, update(id, read(body)))
            "GET sol/nslcm/v1/ns_lcm_op_occs/{}" -> json(200, find(operations, "Network operation", id))
            "POST sol/nslcm/v1/ns_lcm_op_occs/{}/cancel" -> {
                val op = find(operations, "Network operation", id)
                if (op["operationState"] != "PROCESSING") throw invalid("Network operation $id is ${op["operationState"]}, not PROCESSING")
                op["operationState"] = "CANCELLED"
                @Suppress("UNCHECKED_CAST")
                (op["tasks"] as List<Json>).forEach { it["taskStatus"] = "CANCELLED" }
                metadata(op)["lastModified"] = now()
                Answer(202, null, ByteArray(0))
            }
            else -> throw Failure(404, "ResourceNotFoundException", "No route for ${exchange.requestMethod} ${exchange.requestURI.rawPath}")
        }
    }

    private fun newFunctionPackage(id: String, tags: JsonNode?): Json {
        val pkg = obj("arn" to arn("function-package", id), "id" to id, "metadata" to times(), "onboardingState" to "CREATED",
            "operationalState" to "DISABLED", "tags" to tags?.let { mapper.convertValue(it, Map::class.java) })
        functionPackages[id] = pkg
        return pkg
    }

    private fun functionPackage(pkg: Json): Json =
        (pkg + ("usageState" to if (functionInstances.values.any { it["vnfPkgId"] == pkg["id"] }) "IN_USE" else "NOT_IN_USE")).toMutableMap()

    private fun vnfd(id: String): ByteArray {
        find(functionPackages, "Function package", id)
        return (vnfds[id] ?: throw invalid("Function package $id has no content")).toByteArray()
    }

    /** Takes the first .yaml entry of the zip [content] as the package's descriptor. */
    private fun putNsd(pkg: Json, content: ByteArray): Json {
        val nsd = try {
            ZipInputStream(content.inputStream()).use { zip -> generateSequence { zip.nextEntry }.firstOrNull { it.name.endsWith(".yaml") }?.let { zip.readBytes().decodeToString() } }
        } catch (e: IOException) {
            null
        } ?: throw invalid("The content is no zip with a .yaml file in it")
        // descriptor_id, name and version are pulled out with a line regex rather than by parsing
        // the YAML, so the first line with such a key wins, however deeply it is nested.
        fun value(key: String) = Regex("""^\s*$key:\s*["']?([^"'\r\n]*)""", RegexOption.MULTILINE).find(nsd)?.groupValues?.get(1)?.trim()
        // A function package counts as referenced when its vnfdId occurs anywhere in the
        // descriptor text, which is a substring test rather than a reading of the descriptor.
        pkg += obj("nsdId" to value("descriptor_id"), "nsdName" to value("name"), "nsdVersion" to value("version"),
            "vnfPkgIds" to functionPackages.values.filter { p -> (p["vnfdId"] as String?)?.let { nsd.contains(it) } == true }.map { it["id"] })
        metadata(pkg) += obj("nsd" to obj(), "lastModified" to now())
        nsds[pkg["id"] as String] = nsd
        return pkg
    }

    private fun update(nsInstanceId: String, input: JsonNode): Json {
        if (nsInstanceId !in networkInstances) throw notFound("Network instance", nsInstanceId)
        val updateType = input["updateType"]?.textValue() ?: throw invalid("updateType is required")
        when (updateType) {
            "MODIFY_VNF_INFORMATION" -> {
                val vnfInstanceId = input["modifyVnfInfoData"]?.get("vnfInstanceId")?.textValue() ?: throw invalid("modifyVnfInfoData.vnfInstanceId is required")
                if (functionInstances[vnfInstanceId]?.get("nsInstanceId") != nsInstanceId) throw notFound("Function instance", vnfInstanceId)
            }
            "UPDATE_NS" -> {
                val nsdInfoId = input["updateNs"]?.get("nsdInfoId")?.textValue() ?: throw invalid("updateNs.nsdInfoId is required")
                find(networkPackages, "Network package", nsdInfoId)
            }
            else -> throw invalid("Unknown updateType $updateType")
        }
        // A new operation stays PROCESSING, with its one task IN_PROGRESS, until it is cancelled;
        // nothing here moves it on, unlike the service, which carries the update out.
        val id = newId("op", operations)
        val tags = input["tags"]?.let { mapper.convertValue(it, Map::class.java) }
        operations[id] = obj("arn" to arn("network-operation", id), "id" to id, "nsInstanceId" to nsInstanceId, "lcmOperationType" to "UPDATE",
            "updateType" to updateType, "operationState" to "PROCESSING", "tags" to tags, "metadata" to times(),
            "tasks" to listOf(obj("taskName" to updateType, "taskStatus" to "IN_PROGRESS")))
        return obj("nsLcmOpOccId" to id, "tags" to tags)
    }

    /** Answers the items from the nextpage_opaque_marker on, at most max_results of them. */
    private fun page(items: List<Any?>, query: Map<String, String>, key: String): Answer {
        // The paging token is the plain offset of the next item, such as "1" after a first page of
        // one, rather than an opaque token.
        val start = query["nextpage_opaque_marker"]?.let { it.toIntOrNull()?.takeIf { n -> n >= 0 } ?: throw invalid("Bad nextpage_opaque_marker $it") } ?: 0
        val max = query["max_results"]?.let { it.toIntOrNull()?.takeIf { n -> n > 0 } ?: throw invalid("Bad max_results $it") } ?: 100
        return json(200, obj(key to items.drop(start).take(max), "nextToken" to (start + max).takeIf { it < items.size }?.toString()))
    }

    private fun read(body: ByteArray): JsonNode = try {
        if (body.isEmpty()) mapper.createObjectNode() else mapper.readTree(body)
    } catch (e: IOException) {
        throw invalid("The body is not JSON")
    }

    private fun json(status: Int, value: Any?) = Answer(status, "application/json", mapper.writeValueAsBytes(value))

    private fun find(items: Map<String, Json>, what: String, id: String): Json = items[id] ?: throw notFound(what, id)

    private fun notFound(what: String, id: String) = Failure(404, "ResourceNotFoundException", "$what $id not found")

    private fun invalid(message: String) = Failure(400, "ValidationException", message)

    private fun newId(prefix: String, taken: Map<String, *>): String {
        var id: String
        do id = "$prefix-${++counter}" while (id in taken)
        return id
    }

    // These ARNs are made up, with no partition, region or account, unlike the service's
    // arn:aws:tnb ARNs.
    private fun arn(type: String, id: String) = "arn:stand-in:$type/$id"

    private fun now() = java.time.Instant.now().toString()

    private fun times(): Json = obj("createdAt" to now(), "lastModified" to now())

    @Suppress("UNCHECKED_CAST")
    private fun metadata(item: Json) = item["metadata"] as Json

    /** A JSON object of the pairs whose value is not null. */
    private fun obj(vararg pairs: Pair<String, Any?>): Json = pairs.filter { it.second != null }.toMap(LinkedHashMap())

    private fun decode(text: String) = URLDecoder.decode(text.replace("+", "%2B"), Charsets.UTF_8)
}

/**
 * Starts the stand-in: args are the port and the seed file.
 */
fun main(args: Array<String>) {
    val port = TnbStandIn(File(args.getOrElse(1) { "stubs/seed.json" })).start(args.getOrElse(0) { "8080" }.toInt())
    println("Stand-in listening on http://localhost:$port")
}
