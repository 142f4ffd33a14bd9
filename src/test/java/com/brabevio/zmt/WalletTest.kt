/*
 * Opens the Qcoin wallet screens as member 1002, or as 1003, who has no account yet, and checks
 * what they show and what they write to BackEnd. Form fields are filled by setting text directly,
 * and codes mailed by BackEnd are read from its mailbox. Results are read back from BackEnd's
 * accounts list, the last toast, the screen texts and the started activity.
 */
package com.brabevio.zmt

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.idlefish.flutterboost.FlutterBoost
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.brabevio.zmt.transaction.ui.fragment.QcoinTopUpDetailActivity
import com.brabevio.zmt.transaction.ui.fragment.QcoinTradeListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import zmt.stubs.Host
import zmt.stubs.HostRunner
import zmt.stubs.str

/** The Qcoin account, opening one, the pay password and the records. */
@RunWith(HostRunner::class)
class WalletTest {
    /**
     * Package prefix of the wallet activities opened by class name.
     */
    private val p = "com.brabevio.zmt.transaction.ui.fragment."

    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /**
     * The account of a member, or null when that member has none open.
     */
    private fun account(memberId: String) = Host.backEnd.list("accounts").map { it.asJsonObject }.firstOrNull { it.str("memberId") == memberId }

    @Test
    fun theAccountShowsTheBalanceAndStatusAndLeadsToTheRecords() {
        Host.start()
        val screen = Host.open(p + "QcoinAccountActivity")
        Host.settle()
        assertTrue(Host.texts(screen).containsAll(listOf("120.5 Q币", "正常", "ben***@mail.example")))
        shadowOf(Host.app).clearNextStartedActivities()
        screen.tap("交易记录")
        assertEquals(QcoinTradeListActivity::class.java.name, shadowOf(Host.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun openingAnAccountChecksThePasswordsAndTheMailedCode() {
        Host.start("1003")
        val screen = Host.open(p + "AddQcoinAccountActivity", mapOf("memberEmail" to "chen@mail.example"))
        Host.settle()
        screen.type(R.id.et_password_qcoin, "246810")
        screen.type(R.id.et_password_qcoin_again, "246811")
        screen.type(R.id.safty_question_answer, "Hilltop")
        screen.findViewById<View>(R.id.btn_add_qcoin_account).performClick()
        // The mismatch is caught on the screen: the toast shows and no account exists afterwards.
        assertEquals("两次输入的密码不一致", lastToast())
        assertEquals(null, account("1003"))

        screen.type(R.id.et_password_qcoin_again, "246810")
        // Spinner position 1 ends up stored as sqId 2.
        screen.findViewById<Spinner>(R.id.safty_question).setSelection(1)
        screen.tap("获取验证码")
        // BackEnd's code is six random digits kept per address and removed when checked, so each
        // code passes only once.
        screen.type(R.id.et_verification, Host.backEnd.mailbox["chen@mail.example"]!!)
        screen.findViewById<View>(R.id.btn_add_qcoin_account).performClick()
        Host.settle()
        assertEquals("246810", account("1003")!!.str("payPassword"))
        assertEquals("2", account("1003")!!.str("sqId"))
        assertTrue(FlutterBoost.instance().sentToFlutter().any { it.key == "updateUserInfo" })
        assertTrue(screen.isFinishing)
    }

    @Test
    fun resettingThePayPasswordNeedsTheMailedCode() {
        Host.start()
        // caId 7 must belong to the signed-in member, or BackEnd's forgetPayPassword answers 404.
        val screen = Host.open(p + "QcoinModifyPasswordActivity", mapOf("caId" to 7, "caRowId" to "ca7"))
        Host.settle()
        screen.type(R.id.user_email, "ben@mail.example")
        screen.type(R.id.et_password_qcoin, "135790")
        screen.type(R.id.et_password_qcoin_again, "135790")
        screen.type(R.id.safty_question_answer, "Rivertown")
        val reset = screen.findViewById<View>(R.id.btn_forget_pay_password)
        reset.performClick()
        Host.settle()
        assertEquals("请输入验证码", lastToast())
        // Without a code, the stored pay password stays the sample's 123456.
        assertEquals("123456", account("1002")!!.str("payPassword"))

        screen.tap("获取验证码")
        screen.type(R.id.et_verification, Host.backEnd.mailbox["ben@mail.example"]!!)
        reset.performClick()
        Host.settle()
        assertEquals("135790", account("1002")!!.str("payPassword"))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theTopUpListPagesAndOpensADetail() {
        Host.start()
        val topUps = Host.backEnd.list("topUps")
        // Adds ten copies of the second sample top-up with ctuIds 101 to 110 and falling times,
        // giving the member twelve records: ten on the first page and the other two after
        // load-more.
        for (i in 1..10) topUps.add((topUps[1].deepCopy() as JsonObject).apply { addProperty("ctuId", 100 + i); addProperty("ctuTime", 1715000000000L - i) })
        val screen = Host.route("QcoinTopUpList")
        Host.settle()
        val list = find(screen.window.decorView) { it is RecyclerView } as RecyclerView
        assertEquals(10, list.adapter!!.itemCount)
        (find(screen.window.decorView) { it is SmartRefreshLayout } as SmartRefreshLayout).autoLoadMore()
        Host.settle()
        assertEquals(12, list.adapter!!.itemCount)

        shadowOf(Host.app).clearNextStartedActivities()
        screen.tap("充值 50 Q币")
        val detail = Host.next()!!
        Host.settle()
        assertEquals(QcoinTopUpDetailActivity::class.java, detail.javaClass)
        assertTrue(Host.texts(detail).containsAll(listOf("+50.0", "充值成功", "GPA.1000-31", "谷歌支付")))
    }

    @Test
    fun aSupportShowsWhetherTheMemberSentOrReceivedIt() {
        Host.start()
        val screen = Host.route("QcoinSupportList")
        Host.settle()
        // BackEnd lists the supports the member sent or received; sent ones show a minus amount
        // and received ones a plus.
        assertTrue(Host.texts(screen).containsAll(listOf("打赏给 Anna 5 Q币", "-5", "来自 Chen", "+1.8")))
    }

    @Test
    fun theTradeListShowsSignedAmounts() {
        Host.start()
        val screen = Host.route("QcoinTradeList")
        Host.settle()
        // BackEnd returns only trades whose memberIds hold the member, newest first by ctTime.
        assertTrue(Host.texts(screen).containsAll(listOf("+30 Q币", "-5 Q币", "+9.5 Q币", "转账给 Anna", "从 PayPal 转入")))
    }
}
