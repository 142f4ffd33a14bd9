/*
 * Builds one shared Retrofit service whose OkHttp client passes every request through an
 * interceptor that adds headers and signs the parameters. The interceptor adds language, token, OS
 * type, version and a fixed User-Agent. It then gathers deviceUnicode and the request's parameters
 * into a sorted map: JSON body fields for POST, query parameters for GET. getSignData turns that
 * map into the sign value, which is written back into the JSON body, or appended as a query
 * parameter together with deviceUnicode. Other HTTP methods get the headers only, and request and
 * response text is logged through LogUtils.
 */
package com.brabevio.zmt.core.network

import com.google.android.gms.common.util.Base64Utils
import com.google.android.gms.common.util.Hex
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.utils.EncryptUtils
import com.brabevio.zmt.core.utils.LogUtils
import com.brabevio.zmt.core.utils.UIUtils

import java.nio.charset.Charset
import java.util.TreeMap
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody

import okio.Buffer

import org.json.JSONObject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiBase private constructor() {

    private var mClient: OkHttpClient

    var service: ZMTApiService

    companion object {
        /**
         * Created on first access, and init builds the client and service once, so all callers
         * share them.
         */
        val INSTANCE: ApiBase by lazy { ApiBase() }
    }

    private val requestInterceptor = Interceptor { chain ->
        val language = UIUtils.runLanguage({ "zh-CN" }, { "zh-TW" })
        var requestBuilder = chain.request().newBuilder().addHeader("Accept-Language", language)
        requestBuilder.addHeader("X-TOKEN", LApplication.INSTANCE.token)
        requestBuilder.addHeader("appOSType", "0")
        requestBuilder.addHeader("appVersion", LApplication.INSTANCE.version)
        var request = requestBuilder.removeHeader("User-Agent").addHeader("User-Agent", "android").build()

        LogUtils.e("发送请求" + request.url.toUrl().toString())
        val treeMap = TreeMap<String, String>()
        // Seeded first, so deviceUnicode is part of every sign, even for an empty POST body or a
        // GET without parameters.
        treeMap["deviceUnicode"] = LApplication.INSTANCE.deviceUnicode
        if (request.method == "POST") {
            //把原先的json拿出来
            val buffer = Buffer()
            request.body?.writeTo(buffer)
            val oldJson = buffer.readUtf8()

            var newJson: JSONObject
            if (oldJson.isNullOrEmpty()) {
                newJson = JSONObject()
                newJson.put("deviceUnicode", LApplication.INSTANCE.deviceUnicode)
            } else {
                newJson = JSONObject(oldJson)
                val keys = newJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Values go in as their toString() form, so a nested object or array is signed
                    // as its JSON text.
                    treeMap.put(key, newJson[key].toString())
                }
                newJson.put("deviceUnicode", LApplication.INSTANCE.deviceUnicode)
            }

            newJson.put("sign", getSignData(treeMap))

            // The original body is replaced by the rebuilt JSON, which now also carries
            // deviceUnicode and sign.
            request = request.newBuilder().post(RequestBody.create("application/json".toMediaTypeOrNull(), newJson.toString()))
                .addHeader("Content-Type", "application/json; charset=utf-8").build()

            val newBuffer = Buffer() //这样就不会擦除掉原有的body了
            request.body?.writeTo(newBuffer)
            val str = newBuffer.readUtf8()
            LogUtils.e("post请求参数：$str")
        } else if (request.method == "GET") {
            val url = request.url

            /**
             * 取得所有参数进行sign计算
             */
            for (i in 0 until url.querySize) {
                val key = url.queryParameterName(i)
                val value = url.queryParameterValue(i) ?: ""
                treeMap.put(key, value)
            }

            // The sign covers the original query parameters plus deviceUnicode, and the two new
            // parameters are added to the URL only afterwards.
            val sign = getSignData(treeMap)
            val httpUrl = request.url.newBuilder()
                .addQueryParameter("deviceUnicode", LApplication.INSTANCE.deviceUnicode)
                .addQueryParameter("sign", sign)
                .build()
            request = request.newBuilder().url(httpUrl).build()
        }
        val response = chain.proceed(request)
        // peekBody copies up to 1 MiB without consuming the body, so the caller can still read the
        // full response.
        val rawJson = response.peekBody(1024L * 1024).string()
        LogUtils.e("返回结果" + rawJson)

        response
    }

    init {
        mClient = OkHttpClient.Builder()
            .addInterceptor(requestInterceptor)
            .readTimeout(30, TimeUnit.SECONDS)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        val retrofit = Retrofit.Builder()
            // The system property zmt.apiBase points the client at another back end, e.g. a local one.
            .baseUrl(System.getProperty("zmt.apiBase") ?: "https://www.app.example/api/front/")
            .addConverterFactory(GsonConverterFactory.create())
            .client(mClient).build()

        service = retrofit.create(ZMTApiService::class.java)
    }

    /**
     * 对请求的参数计算签名
     */
    private fun getSignData(treeMap: TreeMap<String, String>): String {
        // TreeMap iterates keys in ascending order, so the string is canonical: {deviceUnicode=d,
        // a=1} gives "a=1&deviceUnicode=d" once the trailing & is cut.
        val prestr = StringBuilder()
        for ((key, value) in treeMap) {
            prestr.append("$key=$value&")
        }

        var preString = ""
        //判断多余的&是否存在，如果存在剔除掉
        if (prestr.length > 0) {
            preString = prestr.substring(0, prestr.length - 1)
        }

        // The MD5 digest becomes lowercase hex, and that hex text, not the raw digest, is
        // Base64-encoded, with line breaks stripped from the result.
        val hexBytes = Hex.bytesToStringLowercase(EncryptUtils.toMd5(preString.toByteArray(Charset.defaultCharset())))
        val sbytes = Base64Utils.encode(hexBytes.toByteArray())
        return sbytes.replace("\n", "")
    }
}
