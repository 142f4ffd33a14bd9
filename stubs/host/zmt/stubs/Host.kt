/*
 * Plays the host's part around the app in Robolectric, and no more: Android's (start the launcher,
 * start each activity the app asks for, deliver extras as `am start` would) and Flutter's (the
 * start-up events, the user, native routes pushed from Dart). The app talks to the BackEnd stand-in
 * through the zmt.apiBase setting. Used by the start command (AppHost) and by the tests.
 */
package zmt.stubs

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.idlefish.flutterboost.FlutterBoost
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

object Host {
    /** One back end for the whole run, so the client's base URL stays valid; start() resets it. */
    val backEnd: BackEnd by lazy { BackEnd().start().also { System.setProperty("zmt.apiBase", it.baseUrl) } }

    val app: Application get() = ApplicationProvider.getApplicationContext()

    /**
     * Starts the app from its launcher as Android would, then sends what Flutter sends once its
     * main page is up: MainLoaded, UpdateGlobal with the back end's public key, and UpdateUser
     * for memberId (none when null).
     */
    fun start(memberId: String? = "1002"): Activity {
        backEnd.reset()
        val launcher = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        flutter("MainLoaded")
        flutter("UpdateGlobal", mapOf("publicKey" to backEnd.publicKey, "language" to "S"))
        if (memberId != null) login(memberId)
        settle()
        return launcher
    }

    fun login(memberId: String) {
        val member = backEnd.member(memberId)
        flutter("UpdateUser", mapOf("memberId" to memberId, "token" to member.str("token"), "member" to member.toString()))
    }

    /** An event from the Dart side. */
    fun flutter(event: String, args: Map<String, Any?> = emptyMap()) {
        FlutterBoost.instance().sendEventToNative(event, HashMap(args))
    }

    /** Dart opening a native route; returns the screen the app starts for it. */
    fun route(name: String, args: Map<String, Any?> = emptyMap()): Activity {
        FlutterBoost.instance().pushNativeRoute(name, HashMap(args))
        return next() ?: error("route $name started no activity")
    }

    /** Starts the activity with these extras, as `am start -n <class> -e ...` would. */
    fun open(className: String, extras: Map<String, Any?> = emptyMap()): Activity {
        val intent = Intent(app, Class.forName(className))
        extras.forEach { (k, v) ->
            when (v) {
                is Int -> intent.putExtra(k, v)
                is Boolean -> intent.putExtra(k, v)
                is Double -> intent.putExtra(k, v)
                else -> intent.putExtra(k, v?.toString())
            }
        }
        return launch(intent)
    }

    /** Creates, starts and resumes the activity of intent. */
    fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Launches the next activity the app has asked Android to start, if any of its own. */
    fun next(): Activity? {
        val intent = shadowOf(app).nextStartedActivity ?: return null
        if (intent.component?.packageName != app.packageName) return next()
        return launch(intent)
    }

    /** Lets the main looper and the app's background work (network, timers) run for a while. */
    fun settle(millis: Long = 2000) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /** Runs the app until done() holds, for at most timeout milliseconds. */
    fun until(timeout: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeout
        while (!done()) {
            if (System.currentTimeMillis() > end) return false
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        return true
    }

    /** What native code sent to Flutter, as "event {args}" lines. */
    fun sentToFlutter(): List<String> = FlutterBoost.instance().sentToFlutter().map { "${it.key} ${it.value}" }

    /** The texts the screen shows, in drawing order. */
    fun texts(activity: Activity = FlutterBoost.instance().currentActivity()): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    fun png(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** JSON object text to a map, keeping whole numbers as Int as Flutter's codec does. */
    fun args(json: String?): Map<String, Any?> {
        if (json.isNullOrBlank()) return emptyMap()
        val o = JSONObject(json)
        return o.keys().asSequence().associateWith { o.get(it) }
    }
}
