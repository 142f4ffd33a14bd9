/*
 * Stand-in for the app's back end (the real one can't be had): an HTTP server on 127.0.0.1 that
 * answers every endpoint of ZMTApiService at /api/front/<path> in the envelope the client reads
 * ({code, msg, data}, code "0000" on success, pages as {records, total, pages}). Its state lives
 * in memory, loaded from zmt-sample.json, and writes change it. Every request must carry the sign
 * ApiBase computes; an unknown X-TOKEN, or none where a member is needed, gets code "401".
 * getTopicDetail's ftId comes RSA-encrypted with publicKey, which the app receives from Flutter.
 */
package zmt.stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.TreeMap
import javax.crypto.Cipher
import kotlin.random.Random

class BackEnd(sample: String = "/zmt-sample.json") {
    private class Reply(val code: String, val msg: String, val data: Any? = null)

    private val gson = Gson()
    private val sampleText = BackEnd::class.java.getResourceAsStream(sample)!!.reader().readText()
    private var db: JsonObject = JsonParser.parseString(sampleText).asJsonObject
    private val keys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** The headers of the last request, as the server saw them. */
    @Volatile var lastHeaders: Map<String, String> = emptyMap()

    /** The e-mail codes sent, by address: what the member would read in their mailbox. */
    val mailbox = mutableMapOf<String, String>()

    val publicKey: String = Base64.getEncoder().encodeToString(keys.public.encoded)
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/api/front/"

    init {
        server.createContext("/api/front/") { exchange -> exchange.use { handle(it) } }
    }

    fun start(): BackEnd = apply { server.start() }

    /** Back to the sample data, as after a restart. */
    fun reset() {
        db = JsonParser.parseString(sampleText).asJsonObject
        mailbox.clear()
    }

    /** A member of the sample data as Flutter's UpdateUser carries it. */
    fun member(memberId: String): JsonObject = list("members").first { it.str("memberId") == memberId }

    /** The server's state, as the sample data's shape. */
    val data: JsonObject get() = db

    fun list(name: String): JsonArray = db.getAsJsonArray(name)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/front/")
        val params = TreeMap<String, String>()
        val body: JsonObject
        if (exchange.requestMethod == "POST") {
            body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            body.entrySet().forEach { (k, v) -> params[k] = if (v.isJsonPrimitive) v.asString else v.toString() }
        } else {
            body = JsonObject()
            exchange.requestURI.rawQuery?.split("&")?.forEach {
                val (k, v) = it.split("=", limit = 2)
                params[URLDecoder.decode(k, "UTF-8")] = URLDecoder.decode(v, "UTF-8")
            }
        }
        lastHeaders = exchange.requestHeaders.mapValues { it.value.first() }
        val token = exchange.requestHeaders.getFirst("X-TOKEN") ?: ""
        val me = list("members").firstOrNull { token.isNotEmpty() && it.str("token") == token }
        val reply = when {
            params.remove("sign") != sign(params) -> Reply("403", "签名错误")
            token.isNotEmpty() && me == null -> Reply("401", "登录已失效")
            else -> try {
                route(path, body, params, me)
            } catch (e: NotLoggedIn) {
                Reply("401", "请先登录")
            } catch (e: RuntimeException) {
                Reply("500", e.toString())
            }
        }
        val out = gson.toJson(mapOf("code" to reply.code, "msg" to reply.msg, "data" to reply.data)).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, out.size.toLong())
        exchange.responseBody.write(out)
    }

    /** ApiBase's rule: MD5 of "k=v&..." in key order, as lower-case hex, then Base64. */
    private fun sign(params: TreeMap<String, String>): String {
        val text = params.entries.joinToString("&") { "${it.key}=${it.value}" }
        val hex = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
        return Base64.getEncoder().encodeToString(hex.toByteArray())
    }

    private class NotLoggedIn : RuntimeException()

    private fun route(path: String, body: JsonObject, q: Map<String, String>, me: JsonObject?): Reply {
        fun my(): JsonObject = me ?: throw NotLoggedIn()
        val myId by lazy { my().str("memberId") }
        fun collects(kind: String): JsonArray {
            val all = db.getAsJsonObject("collects")
            val mine = all.getAsJsonObject(myId) ?: JsonObject().also { all.add(myId, it) }
            return mine.getAsJsonArray(kind) ?: JsonArray().also { mine.add(kind, it) }
        }
        val text = body.str("content")
        val efm = body.str("efmId")
        return when (path) {
            // ---- topics and videos
            "forumtopic/getListAll" -> ok(page(body, topics().filter {
                it.str("memberId") == myId && (efm.isEmpty() || it.str("ftEfmId") == efm) && it.matches(text) &&
                    (body.int("showClosed") == 1 || it.str("ftClosed") != "1") &&
                    (body.str("repost") != "1" || it.int("ftRepostFtId") > 0)
            }))
            "forumtopic/getListByReplyMember" -> {
                val replied = list("replies").filter { it.str("memberId") == myId }.map { it.str("ftId") }
                ok(page(body, topics().filter { it.str("ftId") in replied && (efm.isEmpty() || it.str("ftEfmId") == efm) && it.matches(text) }))
            }
            "member/getMemberCollectTopicList" -> {
                val ids = collects("topics").map { it.asString }
                ok(page(body, topics().filter { it.str("ftId") in ids && (efm.isEmpty() || it.str("ftEfmId") == efm) && it.matches(text) }))
            }
            "member/getMemberWatchVideoList" -> {
                val ids = collects("watched").map { it.asString }
                ok(page(body, topics().filter { it.str("ftId") in ids }))
            }
            "forumtopic/getTopicEs", "forumtopic/getVideoEs" -> {
                val kind = if (path.endsWith("VideoEs")) "1" else "0"
                ok(page(body, order(body, topics().filter { it.str("ftEfmId") == kind && it.matches(text) }, "ftAddTime", "ftViewCount")))
            }
            "forumtopic/getTopicDetail" -> {
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding").apply { init(Cipher.DECRYPT_MODE, keys.private) }
                val ftId = String(cipher.doFinal(Base64.getDecoder().decode(q["ftId"])))
                topics().firstOrNull { it.str("ftId") == ftId }?.let { ok(it) } ?: Reply("404", "帖子不存在")
            }
            // ---- towns, boards, programs, members
            "forumboard/getFbListEs" -> ok(page(body, order(body, list("towns").filter { it.matches(text) }, "createTime", "topicCount")))
            "forumboard/memberFollowInFb" -> {
                val ids = collects("towns").map { it.asString }
                ok(page(body, list("towns").filter { it.str("fbId") in ids && it.matches(body.str("name")) }))
            }
            "anchor/getAnchorEs" -> ok(page(body, order(body, list("members").filter { it.int("isAnchor") == 1 && it.matches(text) }
                .map { it.without("token", "memberEmail") }, "joinTime", "followByCount")))
            "memberFavoriteForumBoard/getFavoriteForumBoardList" -> {
                val ids = collects("towns").map { it.asString }
                ok(page(body, list("towns").filter { it.str("fbId") in ids && it.matches(text) }))
            }
            "memberFavoriteForumBoard/addForumBoardToFavorite" -> ok(toggle(collects("towns"), body.str("fbId")))
            "memberfavoriteprogram/getList" -> {
                val ids = collects("programs").map { it.asString }
                ok(page(body, list("programs").filter { it.str("programFlobId") in ids }))
            }
            "memberfavoriteprogram/addProgramToFavorite" -> ok(toggle(collects("programs"), body.str("programFlobId")))
            "forumleveloneboard/listForumBoard" -> {
                my()
                val managed = db.getAsJsonObject("moderators").getAsJsonArray(body.str("targetMemberId"))?.map { it.asString } ?: listOf()
                ok(page(body, list("boards").map { it.asJsonObject.deepCopy().apply { addProperty("isModerator", if (str("flobId") in managed) "1" else "0") } }))
            }
            "forummoderator/updateForumLevelOneBoardList" -> {
                my()
                db.getAsJsonObject("moderators").add(body.str("targetMemberId"), body.getAsJsonArray("flobIds"))
                ok()
            }
            // ---- moderation
            "forummoderatoroperation/getReviewTopicList" -> { my(); ok(page(body, topics().filter { it.str("ftUnderReview") == "1" })) }
            "forummoderatoroperation/getClosedTopicList" -> { my(); ok(page(body, topics().filter { it.str("ftClosed") == "1" })) }
            "forummoderatoroperation/getReviewReplyList" -> { my(); ok(page(body, list("replies").filter { it.str("frUnderReview") == "1" })) }
            "forummoderatoroperation/getClosedReplyList" -> { my(); ok(page(body, list("replies").filter { it.str("frClosed") == "1" })) }
            "forummoderatoroperation/setReplyReview", "forummoderatoroperation/setReplyClosed" -> {
                val field = if (path.endsWith("Review")) "frUnderReview" else "frClosed"
                val reply = list("replies").firstOrNull { it.str("frId") == body.str("frId") } ?: return Reply("404", "回复不存在")
                reply.addProperty(field, body.str("status"))
                if (field == "frClosed" && body.str("status") == "1") {
                    reply.addProperty("closedMemberName", my().str("memberName"))
                }
                ok(reply)
            }
            // ---- documents
            "documentcenterdirectory/list" -> ok(page(body, list("directories").toList()))
            "documentcenterarticle/list" -> ok(page(body, list("documents").filter { it.str("dcdid") == body.str("dcadcdId") }))
            "documentcenterarticle/detail" -> list("documents").firstOrNull { it.str("dcaid") == body.str("dcaId") }?.let { ok(it) }
                ?: Reply("404", "文件不存在")
            // ---- invitations and applications
            "applyAndInvite/getApplyTypeList" -> ok(list("applicationTypes"))
            "applyAndInvite/page" -> ok(page(body, list("invitations").filter {
                when (body.int("type")) {
                    1 -> it.str("kind") == "apply" && it.str("iaaSenderMemberId") == myId
                    2 -> it.str("kind") == "invite" && it.str("iaaSenderMemberId") == myId
                    else -> it.str("kind") == "invite" && it.str("iaaReceiverMemberId") == myId
                }
            }.map { it.deepCopy().apply { addProperty("receiveMemberName", memberName(str("iaaReceiverMemberId"))) } }))
            "applyAndInvite/apply" -> {
                val type = list("applicationTypes").firstOrNull { it.str("iaatId") == body.str("iaatId") } ?: return Reply("404", "应约类型不存在")
                list("invitations").add(JsonObject().apply {
                    addProperty("iaaId", (500 + list("invitations").size() + 1).toString())
                    addProperty("kind", "apply")
                    addProperty("iaaIaatId", type.str("iaatId"))
                    addProperty("iaatName", type.str("iaatName"))
                    addProperty("iaaSenderMemberId", myId)
                    addProperty("iaaReceiverMemberId", body.str("toMemberId"))
                    addProperty("iaaContent", body.str("content"))
                    addProperty("applyTime", now())
                    addProperty("iaaStatus", "0")
                })
                ok()
            }
            "applyAndInvite/agreeInvite", "applyAndInvite/refuseInvite", "applyAndInvite/cancelApply" -> {
                val item = list("invitations").firstOrNull { it.str("iaaId") == body.str("iaaId") } ?: return Reply("404", "记录不存在")
                val mayAnswer = item.str("iaaReceiverMemberId") == myId
                if (path.endsWith("cancelApply") == mayAnswer || item.str("iaaStatus") != "0") return Reply("409", "不能操作该记录")
                item.addProperty("iaaStatus", if (path.endsWith("agreeInvite")) "1" else if (path.endsWith("refuseInvite")) "2" else "3")
                ok()
            }
            // ---- account and e-mail codes
            "member/sendEmailNew" -> ok(sendCode(my().str("memberEmail")))
            "member/sendEmail" -> ok(sendCode(body.str("email")))
            "member/memberClosed" -> {
                if (!checkCode(my().str("memberEmail"), body.str("verificationCode"))) return Reply("400", "验证码错误")
                list("members").remove(my())
                ok()
            }
            // ---- Qcoin
            "transaction/getSecurityQuestionList" -> ok(list("securityQuestions"))
            "transaction/submitQcoinAccountInfo" -> {
                if (account(myId) != null) return Reply("409", "已开通账户")
                if (!checkCode(body.str("email"), body.str("verificationCode"))) return Reply("400", "验证码错误")
                val question = list("securityQuestions").first { it.int("sqId") == body.int("sqId") }
                list("accounts").add(JsonObject().apply {
                    addProperty("memberId", myId)
                    addProperty("caId", 7 + list("accounts").size())
                    addProperty("caRowId", "ca" + (7 + list("accounts").size()))
                    addProperty("ca2FaEmail", body.str("email"))
                    addProperty("catNameS", "个人账户")
                    addProperty("catNameT", "個人帳戶")
                    addProperty("caAmountAvailable", 0.0)
                    addProperty("caFrozen", 0)
                    addProperty("sqId", body.int("sqId"))
                    addProperty("sqContentS", question.str("sqContentS"))
                    addProperty("sqContentT", question.str("sqContentT"))
                    addProperty("sqAnswer", body.str("sqAnswer"))
                    addProperty("payPassword", body.str("payPassword"))
                    addProperty("caPaypalAccount", body.str("caPaypalAccount"))
                    addProperty("caTime", now())
                    addProperty("caLastEditTime", now())
                })
                ok()
            }
            "transaction/getQcoinAccountInfo" -> account(myId)?.let { ok(it.without("sqAnswer", "payPassword", "memberId")) }
                ?: Reply("404", "未开通账户")
            "transaction/forgetPayPassword" -> {
                val account = list("accounts").firstOrNull { it.int("caId") == body.int("caId") && it.str("memberId") == myId }
                    ?: return Reply("404", "未开通账户")
                if (!checkCode(body.str("email"), body.str("verificationCode"))) return Reply("400", "验证码错误")
                if (account.int("sqId") != body.int("sqId") || account.str("sqAnswer") != body.str("sqAnswer")) return Reply("400", "安全问题答案错误")
                account.addProperty("payPassword", body.str("payPassword"))
                ok()
            }
            "transaction/getTransactionList" -> ok(page(body, list("trades").filter { t -> t.getAsJsonArray("memberIds").any { it.asString == myId } }
                .sortedByDescending { it.get("ctTime").asLong }.map { it.without("memberIds") }))
            "transaction/getCoinTopUpList" -> ok(page(body, list("topUps").filter { it.str("memberId") == myId }.sortedByDescending { it.get("ctuTime").asLong }))
            "transaction/getCoinTopUpDetail" -> list("topUps").firstOrNull { it.str("memberId") == myId && it.int("ctuId") == body.int("ctuId") }
                ?.let { ok(it) } ?: Reply("404", "记录不存在")
            "transaction/getCoinSupportingList" -> ok(page(body, list("supports").filter { it.str("csFromMemberId") == myId || it.str("csToMemberId") == myId }))
            "transaction/getCoinSupportingDetail" -> list("supports").firstOrNull {
                it.int("csId") == body.int("id") && (it.str("csFromMemberId") == myId || it.str("csToMemberId") == myId)
            }?.let { ok(it) } ?: Reply("404", "记录不存在")
            "payPal/createOrderApp" -> {
                my()
                val topUps = list("topUps")
                val id = 31 + topUps.size()
                topUps.add(JsonObject().apply {
                    addProperty("memberId", myId)
                    addProperty("ctuId", id)
                    addProperty("orderNo", "ORD$id")
                    addProperty("ctuSendAmount", body.str("recharge").replace(",", "").toDouble())
                    addProperty("ctuStatus", 0)
                    addProperty("ctuTime", System.currentTimeMillis())
                    addProperty("ctucNameS", "谷歌支付")
                    addProperty("ctucNameT", "谷歌支付")
                })
                ok("ORD$id")
            }
            "payPal/completeOrder" -> {
                val order = order(myId, body.str("orderNo")) ?: return Reply("404", "订单不存在")
                if (body.str("productId") != "qcoin" + order.int("ctuSendAmount")) return Reply("400", "商品与订单不符")
                order.addProperty("ctuStatus", body.int("status"))
                order.addProperty("ctuChannelRefCode", if (body.int("status") == 1) body.str("receipt") else body.str("failedMessage"))
                if (body.int("status") == 1) {
                    account(myId)?.let { it.addProperty("caAmountAvailable", it.get("caAmountAvailable").asDouble + order.get("ctuSendAmount").asDouble) }
                }
                ok()
            }
            "transaction/deletedCoin" -> {
                val order = order(myId, body.str("orderNo")) ?: return Reply("404", "订单不存在")
                list("topUps").remove(order)
                ok()
            }
            else -> Reply("404", "no such endpoint: $path")
        }
    }

    private fun ok(data: Any? = null) = Reply("0000", "成功", data)

    private fun now() = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date())

    private fun topics(): List<JsonObject> = list("topics").map { it.asJsonObject }

    private fun account(memberId: String) = list("accounts").firstOrNull { it.str("memberId") == memberId }

    private fun order(memberId: String, orderNo: String) =
        list("topUps").firstOrNull { it.str("memberId") == memberId && it.str("orderNo") == orderNo }

    private fun memberName(memberId: String) = list("members").firstOrNull { it.str("memberId") == memberId }?.str("memberName") ?: ""

    private fun sendCode(email: String): Any? {
        mailbox[email] = "%06d".format(Random.nextInt(1_000_000))
        return null
    }

    private fun checkCode(email: String, code: String) = code.isNotEmpty() && mailbox.remove(email) == code

    private fun toggle(ids: JsonArray, id: String): Any? {
        val present = ids.find { it.asString == id }
        if (present != null) ids.remove(present) else ids.add(id)
        return null
    }

    /** orderType -1 keeps the relevance (data) order, 0 is newest first, 1 hottest first. */
    private fun order(body: JsonObject, items: List<JsonObject>, timeField: String, heatField: String): List<JsonObject> =
        when (body.int("orderType")) {
            0 -> items.sortedByDescending { it.str(timeField).toLongOrNull() ?: 0 }
            1 -> items.sortedByDescending { it.str(heatField).toLongOrNull() ?: 0 }
            else -> items
        }

    private fun page(body: JsonObject, items: List<JsonElement>): JsonObject {
        val size = body.int("pageSize").takeIf { it > 0 } ?: 10
        val current = body.int("currPage").coerceAtLeast(1)
        return JsonObject().apply {
            add("records", JsonArray().also { a -> items.drop((current - 1) * size).take(size).forEach { a.add(it) } })
            addProperty("total", items.size)
            addProperty("pages", (items.size + size - 1) / size)
        }
    }

    private fun JsonObject.matches(text: String) = text.isEmpty() ||
        listOf("ftTitle", "ftContent", "fbName", "memberName", "fbAnnouncement").any { str(it).contains(text, ignoreCase = true) }

    private fun JsonObject.without(vararg fields: String) = deepCopy().apply { fields.forEach { remove(it) } }

    private fun JsonArray.filter(p: (JsonObject) -> Boolean) = map { it.asJsonObject }.filter(p)

    private fun JsonArray.firstOrNull(p: (JsonObject) -> Boolean) = map { it.asJsonObject }.firstOrNull(p)

    private fun JsonArray.first(p: (JsonObject) -> Boolean) = map { it.asJsonObject }.first(p)
}

fun JsonObject.str(field: String): String = get(field)?.takeIf { it is JsonPrimitive }?.asString ?: ""

fun JsonObject.int(field: String): Int = str(field).toDoubleOrNull()?.toInt() ?: 0
