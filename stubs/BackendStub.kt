/*
 * Backend stand-in for runs and tests on this machine (stubs/README.md). An HTTP server on the
 * JDK's com.sun.net.httpserver that serves every BackendApi endpoint, the streamed AI analysis and
 * the api.php calls of BaziRetrofitApi, in the app's own envelopes and data classes. Accounts,
 * notes and records live in memory while it runs; billing, licences, the AI analyses and the name
 * lookup are stand-ins; the Chinese calendar and BaZi work is BaziCalc's.
 */
package stubs

import app.cachedb.ApiClientHolder
import com.privetro.data.AiAnalyzeRequest
import com.privetro.data.AnnouncementResponse
import com.privetro.data.ApiResponse
import com.privetro.data.AppVersionInfo
import com.privetro.data.AuthRequest
import com.privetro.data.AuthResponse
import com.privetro.data.ChartRecordItem
import com.privetro.data.CreditBalanceResponse
import com.privetro.data.CreditConsumptionItem
import com.privetro.data.CreditPackage
import com.privetro.data.DivinationAnalyzeRequest
import com.privetro.data.GanZhiRequest
import com.privetro.data.LanxingBaziMonthRequest
import com.privetro.data.LanxingBaziRequest
import com.privetro.data.LanxingBaziTextRequest
import com.privetro.data.LanxingBaziYearRequest
import com.privetro.data.NameWuxingInfo
import com.privetro.data.NoteCreateRequest
import com.privetro.data.NoteItem
import com.privetro.data.PaymentConfig
import com.privetro.data.RecordSaveRequest
import com.privetro.data.UserInfo
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.SecureRandom
import java.time.LocalDateTime
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class BackendStub private constructor(private val server: HttpServer) {
    val url: String get() = "http://127.0.0.1:${server.address.port}/"

    internal class Account(var user: UserInfo, val salt: ByteArray, val hash: ByteArray) {
        /** Every change of the account's credits, oldest first. */
        val ledger = mutableListOf<CreditConsumptionItem>()
    }

    private class Reply(val body: String)

    private val json = ApiClientHolder.json
    private val random = SecureRandom()
    internal val accounts = mutableMapOf<String, Account>()
    private val tokens = mutableMapOf<String, Long>()
    private val notes = mutableMapOf<Long, MutableList<NoteItem>>()
    private val records = mutableMapOf<Long, MutableList<ChartRecordItem>>()
    private var lastId = 0L

    /** What api/app/version/latest answers (a test may offer a newer one); the default is the app's own. */
    @Volatile
    var latestVersion: AppVersionInfo? = null

    /** Whether download/update.apk is refused (503), as a server that can't serve it would (a test may set it). */
    @Volatile
    var refuseDownloads = false

    /** How many charts (api.php 八字_排盘) it has computed. */
    var chartCalls = 0
        private set

    /** How many streamed analyses (api/ai/analyze/stream) it has answered. */
    var analyzeCalls = 0
        private set

    fun stop() = server.stop(0)

    private fun <T> ok(serializer: KSerializer<T>, data: T) =
        Reply(json.encodeToString(ApiResponse.serializer(serializer), ApiResponse(ApiClientHolder.SUCCESS, "ok", data)))

    private fun done() = ok(Unit.serializer(), Unit)

    private fun fail(code: Int, message: String) =
        Reply(json.encodeToString(ApiResponse.serializer(Unit.serializer()), ApiResponse(code, message)))

    private fun hash(password: String, salt: ByteArray): ByteArray =
        SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(password.toCharArray(), salt, 10000, 256)).encoded

    private fun session(user: UserInfo): AuthResponse {
        val token = ByteArray(24).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        tokens[token] = user.id
        return AuthResponse(token, user)
    }

    private fun now() = LocalDateTime.now().withNano(0).toString()

    private fun handle(exchange: HttpExchange): Unit = synchronized(this) {
        val path = exchange.requestURI.path.trimStart('/')
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().decodeToString()
        val bearer = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")
        val user = accounts.values.map { it.user }.firstOrNull { it.id == tokens[bearer] }
        val route = "${exchange.requestMethod} $path"
        if (route == "POST api/ai/analyze/stream") {
            if (user == null) return exchange.sendResponseHeaders(401, -1)
            // Refused in the envelope, like the other calls, when no credit is left
            charge(user, "ai_analyze_stream", "AI 分析")?.let { return send(exchange, "application/json; charset=UTF-8", it.body) }
            analyzeCalls++
            return stream(exchange, aiText(json.decodeFromString(AiAnalyzeRequest.serializer(), body)))
        }
        val reply = when {
            route == "GET pay" -> return send(exchange, "text/html", "<html><body>本机替身服务：不收款。</body></html>")
            route.startsWith("GET tools/") -> return send(exchange, "text/html", "<html><body>本机替身工具页：${path.substringAfter('/')}<input type=\"file\"></body></html>")
            route == "POST api.php" -> bazi(body)
            route == "POST api/auth/register" -> {
                val request = json.decodeFromString(AuthRequest.serializer(), body)
                when {
                    request.account.isBlank() || request.password.isBlank() -> fail(4001, "账号和密码不能为空")
                    request.account in accounts -> fail(4002, "账号已存在")
                    else -> {
                        val salt = ByteArray(16).also(random::nextBytes)
                        val created = UserInfo(++lastId, request.account, request.nickname ?: request.account)
                        accounts[request.account] = Account(created, salt, hash(request.password, salt))
                        ok(AuthResponse.serializer(), session(created))
                    }
                }
            }
            route == "POST api/auth/login" -> {
                val request = json.decodeFromString(AuthRequest.serializer(), body)
                val account = accounts[request.account]
                if (account == null || !account.hash.contentEquals(hash(request.password, account.salt))) {
                    fail(4003, "账号或密码错误")
                } else ok(AuthResponse.serializer(), session(account.user))
            }
            route == "GET api/dict/name-wuxing" -> query["name"].orEmpty().let {
                ok(NameWuxingInfo.serializer(), NameWuxingInfo(it, "$it：共${it.length}字（本机替身，未查字典）"))
            }
            route == "POST api/divination/ganzhi" ->
                ok(com.privetro.data.GanZhiInfo.serializer(), BaziCalc.ganZhi(json.decodeFromString(GanZhiRequest.serializer(), body).datetime))
            route == "GET api/credit/packages" ->
                ok(ListSerializer(CreditPackage.serializer()), listOf(CreditPackage("p10", "10 积分", 10, 9.9, 12.0)))
            route == "GET api/payment/config" -> ok(PaymentConfig.serializer(), PaymentConfig(fakaUrl = "${url}pay", fakaDesc = "本机替身", shopUrl = "${url}pay"))
            route == "GET download/update.apk" && refuseDownloads -> return exchange.sendResponseHeaders(503, -1)
            route == "GET download/update.apk" -> return send(exchange, "application/vnd.android.package-archive", "本机替身的更新文件，不是安装包。\n".repeat(2000))
            route == "GET api/app/version/latest" ->
                ok(AppVersionInfo.serializer(), latestVersion ?: AppVersionInfo(39, "1.6.5", "${url}download/update.apk", "修正了已知问题。"))
            route == "GET api/announcement/latest" -> ok(AnnouncementResponse.serializer(), AnnouncementResponse("本机替身服务", "数据只保存在本次运行中。"))
            user == null -> fail(4008, "请先登录")
            else -> userRoute(route, user, body, query)
        }
        send(exchange, "application/json; charset=UTF-8", reply.body)
    }

    private fun userRoute(route: String, user: UserInfo, body: String, query: Map<String, String>): Reply {
        val userNotes = notes.getOrPut(user.id) { mutableListOf() }
        val userRecords = records.getOrPut(user.id) { mutableListOf() }
        return when {
            route == "GET api/user/me" -> ok(UserInfo.serializer(), user)
            route == "POST api/notes" -> {
                val request = json.decodeFromString(NoteCreateRequest.serializer(), body)
                val note = NoteItem(++lastId, request.birthTime, request.eventTime, request.content, now())
                userNotes += note
                ok(NoteItem.serializer(), note)
            }
            route == "GET api/notes" ->
                ok(ListSerializer(NoteItem.serializer()), userNotes.filter { query["birthTime"] in listOf(null, it.birthTime) })
            route == "DELETE api/notes/clear" -> {
                userNotes.removeAll { query["birthTime"] in listOf(null, it.birthTime) }
                done()
            }
            route.startsWith("DELETE api/notes/") -> {
                val id = route.substringAfterLast('/').toLongOrNull()
                if (userNotes.removeAll { it.id == id }) done() else fail(4004, "笔记不存在")
            }
            route == "POST api/records" -> {
                val request = json.decodeFromString(RecordSaveRequest.serializer(), body)
                val record = ChartRecordItem(++lastId, request.name, request.shortName, request.recordType,
                    request.birthText, request.resultJson, now())
                userRecords.add(0, record)
                ok(ChartRecordItem.serializer(), record)
            }
            route == "GET api/records" -> {
                val size = query["pageSize"]?.toIntOrNull() ?: 20
                val page = userRecords.drop(((query["page"]?.toIntOrNull() ?: 1) - 1) * size).take(size)
                ok(JsonElement.serializer(), buildJsonObject {
                    put("list", json.encodeToJsonElement(ListSerializer(ChartRecordItem.serializer()), page))
                    put("total", userRecords.size)
                })
            }
            route.startsWith("DELETE api/records/") -> {
                val id = route.substringAfterLast('/').toLongOrNull()
                if (userRecords.removeAll { it.id == id }) done() else fail(4004, "记录不存在")
            }
            route == "POST api/ai/analyze" -> charge(user, "ai_analyze", "AI 分析") ?:
                ok(JsonElement.serializer(), JsonPrimitive(aiText(json.decodeFromString(AiAnalyzeRequest.serializer(), body))))
            route == "POST api/divination/analyze" -> charge(user, "divination_analyze", "解卦") ?: run {
                val request = json.decodeFromString(DivinationAnalyzeRequest.serializer(), body)
                ok(JsonElement.serializer(), JsonPrimitive("## 问题\n${request.question}\n\n本机替身服务的解读：收到卦象数据 ${request.hexagramData.length} 字，未接入模型。"))
            }
            route == "GET api/credit/balance" -> accounts.getValue(user.account).ledger.let { ledger ->
                ok(CreditBalanceResponse.serializer(), CreditBalanceResponse(ledger.filter { it.amount > 0 }.sumOf { it.amount },
                    -ledger.filter { it.amount < 0 }.sumOf { it.amount }, user.credits, ledger.filter { it.changeType == CONSUMPTION }.asReversed()))
            }
            route == "POST api/licences/activate" -> fail(4010, "激活码无效")
            else -> fail(4040, "未知接口：$route")
        }
    }

    /** An AI reading costs a credit: null when one was taken, else the refusal. */
    private fun charge(user: UserInfo, bizType: String, remark: String): Reply? {
        if (user.credits <= 0) return fail(4020, "积分不足，请先充值")
        change(user.account, CONSUMPTION, -1, bizType, remark)
        return null
    }

    /** Adds [amount] (taken when negative) to the account's credits and writes it in its ledger. */
    internal fun change(account: String, changeType: Int, amount: Int, bizType: String, remark: String) = synchronized(this) {
        val holder = accounts.getValue(account)
        val before = holder.user.credits
        holder.user = holder.user.copy(credits = before + amount)
        holder.ledger += CreditConsumptionItem(++lastId, changeType, amount, before, before + amount, bizType, remark, now())
    }

    private fun aiText(request: AiAnalyzeRequest) =
        "## ${request.category ?: "综合"}\n记录 ${request.recordId} 的本机替身分析：收到命盘数据 ${request.resultJson.length} 字，未接入模型。"

    /** api.php: the chart call by its action, the tree calls by the query fields they carry. */
    private fun bazi(body: String): Reply {
        val fields = json.parseToJsonElement(body).jsonObject
        val rows = ListSerializer(com.privetro.data.BaziTreeItem.serializer())
        return when {
            fields["action"] == JsonPrimitive("八字_排盘") -> {
                val request = json.decodeFromString(LanxingBaziTextRequest.serializer(), body)
                chartCalls++
                val chart = BaziCalc.chart(request.gender, request.dateType, "${request.date} ${request.time}")
                ok(String.serializer(), json.encodeToString(com.privetro.data.ChartResult.serializer(), chart))
            }
            "query_month" in fields -> json.decodeFromString(LanxingBaziMonthRequest.serializer(), body)
                .let { ok(rows, BaziCalc.flowDays(it.query_year, it.query_month)) }
            "query_year" in fields -> json.decodeFromString(LanxingBaziYearRequest.serializer(), body)
                .let { ok(rows, BaziCalc.flowMonths(it.query_year)) }
            else -> json.decodeFromString(LanxingBaziRequest.serializer(), body)
                .let { ok(rows, BaziCalc.flowYears(it.gender, it.dateType, "${it.date} ${it.time}")) }
        }
    }

    private fun send(exchange: HttpExchange, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The text as server-sent events of a few characters each, then [DONE]. */
    private fun stream(exchange: HttpExchange, text: String) {
        exchange.responseHeaders.add("Content-Type", "text/event-stream")
        exchange.sendResponseHeaders(200, 0)
        exchange.responseBody.use { out ->
            (text.chunked(8) + "[DONE]").forEach { chunk ->
                out.write((chunk.split('\n').joinToString("") { "data: $it\n" } + "\n").toByteArray())
                out.flush()
            }
        }
    }

    companion object {
        /** The ledger's change types, as the app's ConsumptionRow reads them. */
        const val RECHARGE = 1
        const val CONSUMPTION = 2

        fun start(port: Int = 0): BackendStub {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
            val stub = BackendStub(server)
            server.createContext("/") { exchange ->
                try {
                    stub.handle(exchange)
                } catch (e: Exception) {
                    stub.send(exchange, "application/json; charset=UTF-8", stub.fail(4000, "请求有误：${e.message}").body)
                }
            }
            server.start()
            return stub
        }

        /** The stand-in of a test JVM, started once; the app's server setting points at it. */
        val shared: BackendStub by lazy {
            start().also { System.setProperty("lunar.server.url", it.url) }
        }
    }
}

/** `mvn -q -B test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=stubs.BackendStubKt [-Dstub.port=8787]` */
fun main() {
    val stub = BackendStub.start(System.getProperty("stub.port")?.toInt() ?: 8787)
    println("backend stand-in at ${stub.url}")
}
