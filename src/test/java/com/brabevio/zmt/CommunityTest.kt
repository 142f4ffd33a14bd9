/*
 * Drives whole community screens through the Host: search with its sort sheet and a screen
 * rebuild, saving moderator boards, closing an account with a mailed code, the document centre,
 * and invitations with new applications. Screens are opened by class name with their extras, and
 * taps go to shown text through tap(). Results are read back from Host.backEnd's data, mailbox and
 * lists, from the last toast, and from the events sent to Flutter.
 */
package com.brabevio.zmt

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.idlefish.flutterboost.FlutterBoost
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.utils.SpUtils
import com.brabevio.zmt.ui.ac.SearchActivity
import com.brabevio.zmt.ui.dialog.AddApplicationDialogFragment
import com.brabevio.zmt.ui.fragment.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import zmt.stubs.Host
import zmt.stubs.HostRunner
import zmt.stubs.str

/** Search, moderator boards, close account, document centre, invitations and applications. */
@RunWith(HostRunner::class)
class CommunityTest {
    /**
     * Package prefix for the activities that these tests open by class name.
     */
    private val p = "com.brabevio.zmt."

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun searchFindsTheServersTopicsAndAChangedOrderReloads() {
        Host.start()
        val controller = Robolectric.buildActivity(SearchActivity::class.java).setup()
        Host.settle()
        // 暂无数据 is the empty-page text; the opening search must show results instead.
        assertFalse(Host.texts(controller.get()).contains("暂无数据"))
        // the search still works on the screen rebuilt after turning the device
        val search = controller.recreate().get()
        Host.settle()
        // After recreate, the fragment is looked up again by its tag, so the query goes to the
        // instance on the rebuilt screen.
        val fragment = (search as FragmentActivity).supportFragmentManager.findFragmentByTag("fragmentTag#Search") as SearchFragment
        // Passing true submits the query, as pressing search would.
        fragment.searchView!!.setQuery("festival", true)
        Host.settle()
        // Matching "festival " with its trailing space picks out result titles and skips the query
        // text "festival" in the search box.
        fun titles() = Host.texts(search).filter { it.contains("festival ") }
        assertEquals(listOf("Maple festival this weekend", "New festival stage plans"), titles().take(2))

        search.tap("排序")
        // The sort sheet is a fragment tagged search, held in the child manager of the search
        // fragment's first child.
        val sheet = fragment.childFragmentManager.fragments.first().childFragmentManager.findFragmentByTag("search")!!
        // Child 1 of the radio group is the second sort choice. The later asserts show it as
        // 按最新发布, with the newer title first.
        sheet.requireView().findViewById<RadioGroup>(R.id.rg).getChildAt(1).performClick()
        sheet.requireView().findViewById<View>(R.id.btn_confirm).performClick()
        Host.settle()
        assertEquals("New festival stage plans", titles().first())
        assertTrue(Host.texts(search).contains("按最新发布"))
    }

    @Test
    fun savingModeratorBoardsSendsTheCheckedOnes() {
        Host.start()
        val screen = Host.open(p + "ui.ac.SetModeratorActivity", mapOf("memberId" to "1003"))
        Host.settle()
        // The checked board ids are stored per member. After toggling News and saving, member 1003
        // holds 11 and 13.
        screen.tap("News")
        screen.tap("保存")
        val boards = Host.backEnd.data.getAsJsonObject("moderators").getAsJsonArray("1003").map { it.asString }
        assertEquals(listOf("11", "13"), boards)
        assertEquals("版主设置成功", lastToast())
        // A successful save closes the screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun closingTheAccountNeedsTheMailedCode() {
        Host.start()
        val screen = Host.open(p + "ui.ac.CloseAccountActivity", mapOf("type" to 1))
        Host.settle()
        // Pressing close before any code is typed only shows a toast, and the session stays.
        screen.findViewById<View>(R.id.btn_close).performClick()
        assertEquals("请输入验证码", lastToast())
        assertTrue(LApplication.isLogin)

        screen.tap("获取验证码")
        // Host.backEnd keeps each mailed code by address, so the test types what the member would
        // read.
        val code = Host.backEnd.mailbox["ben@mail.example"]!!
        screen.findViewById<EditText>(R.id.et_verification).setText(code)
        screen.findViewById<View>(R.id.btn_close).performClick()
        Host.settle()
        assertFalse(LApplication.isLogin)
        assertEquals("", SpUtils.get("token"))
        // Closing the account also tells the Flutter side, through a closeAccount event.
        assertTrue(FlutterBoost.instance().sentToFlutter().any { it.key == "closeAccount" })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theDocumentCentreOpensAnArticle() {
        Host.start()
        // Each tap opens the next screen, and Host.next() takes that started activity for the
        // following step.
        Host.open(p + "ui.ac.DocumentDirectoryActivity").also { Host.settle() }.tap("Community rules")
        val articles = Host.next()!!
        Host.settle()
        articles.tap("No spam")
        val detail = Host.next()!!
        Host.settle()
        assertTrue(Host.texts(detail).containsAll(listOf("No spam", "Adverts belong in the market board.")))
    }

    @Test
    fun agreeingToAnInvitationMarksItAndAnEmptyApplicationIsRefused() {
        Host.start()
        val screen = Host.open(p + "ui.ac.InvitationAndApplicationActivity", mapOf("position" to 2))
        Host.settle()
        screen.tap("同意")
        // Agreeing sets iaaStatus of invitation 503 to 1 at the backend, and the row then reads
        // 已同意.
        assertEquals("1", Host.backEnd.list("invitations").map { it.asJsonObject }.first { it.str("iaaId") == "503" }.str("iaaStatus"))
        assertTrue(Host.texts(screen).contains("已同意"))

        screen.tap("新的申请")
        val sheet = screen.screen().childFragmentManager.findFragmentByTag("addApplication") as AddApplicationDialogFragment
        // Picks the Co-host kind and types no content, so save is tried with an empty text.
        find(sheet.requireView()) { it is TextView && it.text == "Co-host" }!!.performClick()
        // Counted before saving, so the assert can show that the refused application added no row.
        val before = Host.backEnd.list("invitations").size()
        sheet.mDialog!!.findViewById<View>(R.id.btn_save).performClick()
        Host.settle()
        assertEquals("请输入申请内容", lastToast())
        assertEquals(before, Host.backEnd.list("invitations").size())
    }
}
