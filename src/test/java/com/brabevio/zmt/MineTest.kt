/*
 * Tests the member's own lists and the moderation lists through their routes: collections,
 * published topics, watched videos, the review and closed lists, and the attachment picker. page()
 * switches the screen's ViewPager2 and settles. collected() reads one collection kind of member
 * 1002 from Host.backEnd data. Each check reads the shown texts or the backend's stored lists
 * after a tap.
 */
package com.brabevio.zmt

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.idlefish.flutterboost.FlutterBoost
import com.brabevio.zmt.ui.ac.CollectTopicActivity
import com.brabevio.zmt.ui.ac.MyVideoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import zmt.stubs.Host
import zmt.stubs.HostRunner
import zmt.stubs.str

/** My collections, topics and videos, the moderation lists and the attachment picker. */
@RunWith(HostRunner::class)
class MineTest {
    private fun Activity.page(position: Int) {
        find(window.decorView) { it is ViewPager2 }!!.let { (it as ViewPager2).currentItem = position }
        Host.settle()
    }

    /**
     * Reads the ids as strings from collects, then 1002, then the given kind.
     */
    private fun collected(kind: String) =
        Host.backEnd.data.getAsJsonObject("collects").getAsJsonObject("1002").getAsJsonArray(kind).map { it.asString }

    @Test
    fun collectionsListTheCollectedTopicsAndCancellingATownRemovesIt() {
        Host.start()
        val screen = Host.route("MyCollectList")
        Host.settle()
        assertTrue(Host.texts(screen).contains("Maple festival this weekend"))
        // Page 2 lists the collected towns; the 退出 tap there cancels a town and drops its row.
        screen.page(2)
        assertTrue(Host.texts(screen).contains("Maple Town · "))
        screen.tap("退出")
        // Only town 3 is still collected after the cancel.
        assertEquals(listOf("3"), collected("towns"))
        assertFalse(Host.texts(screen).contains("Maple Town · "))
    }

    @Test
    fun myTopicsListThePublishedOnesWithTheClosedState() {
        Host.start()
        val screen = Host.route("MyArticle")
        Host.settle()
        val texts = Host.texts(screen)
        // 关闭了该帖子 marks a closed topic among the member's published ones.
        assertTrue(texts.containsAll(listOf("River cleanup volunteers wanted", "Bridge toll rumours", "关闭了该帖子", "Anna")))
    }

    @Test
    fun myVideosListTheWatchedOnes() {
        Host.start()
        // Pushing the route starts MyVideoActivity. The test builds that started intent itself
        // with Robolectric, so it can recreate the screen later.
        FlutterBoost.instance().pushNativeRoute("MyVideo", hashMapOf())
        val controller = Robolectric.buildActivity(MyVideoActivity::class.java, shadowOf(Host.app).nextStartedActivity).setup()
        Host.settle()
        controller.get().page(1)
        assertTrue(Host.texts(controller.get()).containsAll(listOf("Festival parade video", "Hill song session")))

        // turning the device rebuilds the screen once, and its pages still list videos
        val screen = controller.recreate().get()
        Host.settle()
        screen.page(0)
        val texts = Host.texts(screen)
        // Exactly one match, so the rebuilt screen shows no row twice.
        assertEquals(1, texts.count { it == "Festival parade video" })
        assertFalse(texts.contains("Maple festival this weekend"))
    }

    @Test
    fun reviewingAReplyTakesItOffTheReviewList() {
        Host.start()
        val screen = Host.route("ReviewTopicAndReply")
        Host.settle()
        // Page 1 holds the replies, as TopicAndReplyFragment's second tab.
        screen.page(1)
        assertTrue(Host.texts(screen).contains("Buy my tickets here"))
        // Releasing reply 102 sets its frUnderReview to 0 at the backend and removes its row from
        // the list.
        screen.tap("解除")
        assertEquals("0", Host.backEnd.list("replies").map { it.asJsonObject }.first { it.str("frId") == "102" }.str("frUnderReview"))
        assertFalse(Host.texts(screen).contains("Buy my tickets here"))
    }

    @Test
    fun reopeningAClosedReplyTakesItOffTheClosedList() {
        Host.start()
        // The closed list is type 1 of the same fragment, with replies on page 1 again.
        val screen = Host.route("CloseTopicAndReply")
        Host.settle()
        screen.page(1)
        assertTrue(Host.texts(screen).containsAll(listOf("Off topic spam", "关闭了该回复")))
        screen.tap("解除")
        assertFalse(Host.texts(screen).contains("Off topic spam"))
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun theAttachmentPickerReturnsTheChosenArticlesAndRefusesATenth() {
        Host.start()
        val topics = Host.backEnd.list("topics")
        // Eight copies of the second stored topic, with ftId 21 to 28 and titles Note 1 to Note 8,
        // give the picker enough rows to reach its cap.
        for (i in 1..8) topics.add(topics[1].deepCopy().asJsonObject.apply { addProperty("ftId", "${20 + i}"); addProperty("ftTitle", "Note $i") })
        val attach = Host.open("com.brabevio.zmt.ui.ac.SelectAttachActivity", mapOf("type" to 0))
        Host.settle(300)
        // SelectAttachActivity starts the picker for a result. The test launches that intent
        // itself and later hands the result back.
        val forResult = shadowOf(attach).nextStartedActivityForResult
        val picker = Host.launch(forResult.intent) as CollectTopicActivity
        Host.settle()
        for (i in 1..8) picker.tap("Note $i")
        picker.tap("River cleanup volunteers wanted")
        // Nine are picked: the eight notes and the river cleanup topic.
        assertEquals(9, picker.count)
        picker.tap(" [转]Maple festival this weekend")
        // The tenth tap is refused, and the count stays at 9.
        assertEquals(9, picker.count)
        // after another tab, a repost row attaches the topic it reposts
        picker.page(1)
        picker.page(0)
        // The count then falls from 9 to 2, so the page switch dropped the earlier picks. These
        // two taps add the repost row and Note 1.
        picker.tap(" [转]Maple festival this weekend")
        picker.tap("Note 1")
        assertEquals(2, picker.count)
        picker.findViewById<View>(R.id.btn_attach).performClick()
        assertTrue(picker.isFinishing)
        // The picker's result code and intent go back to SelectAttachActivity, which sends them to
        // Flutter and finishes.
        shadowOf(attach).receiveResult(forResult.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        val sent = FlutterBoost.instance().sentToFlutter().last { it.key == "selectedAttach" }.value["data"] as String
        val chosen = JsonParser.parseString(sent).asJsonArray.map { (it as JsonObject).let { a -> a.str("ftId") + " " + a.str("memberName") } }
        // The repost row comes back as topic 1 by Anna, the topic it reposts, and Note 1 comes
        // back as 21 by Ben, in tap order.
        assertEquals(listOf("1 Anna", "21 Ben"), chosen)
        assertTrue(attach.isFinishing)
    }
}
