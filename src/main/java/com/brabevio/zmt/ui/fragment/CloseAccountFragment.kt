/*
 * Lets a user close their account in two steps: one button asks the view model to email a
 * verification code, and the other submits the typed code. The view model reports back through two
 * observed results. A sent code starts a 60-second countdown on the send button. A closed account
 * clears stored login data, restores the device language and finishes the host activity. Any load
 * error cancels the countdown and re-enables sending.
 */
package com.brabevio.zmt.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.Observer
import com.idlefish.flutterboost.FlutterBoost
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.utils.LogUtils
import com.brabevio.zmt.core.utils.SpUtils
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.core.viewmodel.CloseAccountViewModel
import com.brabevio.zmt.databinding.FragmentCloseMemberBinding
import com.brabevio.zmt.ui.BaseFragment
import java.util.Locale

class CloseAccountFragment : BaseFragment<FragmentCloseMemberBinding, CloseAccountViewModel>(FragmentCloseMemberBinding::class.java, CloseAccountViewModel::class.java) {
    var countDownTimer: CountDownTimer? =
        null

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvGetCode.setOnClickListener {
            vm.sendEmail()
        }
        binding.btnClose.setOnClickListener {
            val code = binding.etVerification.text.toString().trim()
            if (code.isEmpty()) {
                ToastUtils.show(context, getString(R.string.please_input_verification_code))
                return@setOnClickListener
            }
            // A null arguments bundle gives type 1, but a bundle without a "type" key gives 0,
            // which is Bundle.getInt's default.
            val type = arguments?.getInt("type") ?: 1
            vm.closeAccount(type, code)
        }
        val codeResult = vm.codeResult
        codeResult.observe(this, Observer {
            // The toast and countdown run only when contentIfHandled yields a value.
            it.contentIfHandled?.apply {
                ToastUtils.show(context, getString(R.string.code_send_to_email))
                // This counts 60000 ms in 1000 ms ticks, and integer division of the remaining
                // milliseconds gives labels such as 59s, 58s and so on.
                countDownTimer = object : CountDownTimer(60000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.tvGetCode.text = "${millisUntilFinished / 1000}s"
                    }

                    override fun onFinish() {
                        resetSendBtn()
                    }
                }
                // The button stays disabled until onFinish or loadError calls resetSendBtn, so no
                // second code can be requested mid-countdown.
                binding.tvGetCode.isEnabled = false
                countDownTimer?.start()
            }
        })
        val closeMemberResult = vm.closeMemberResult
        closeMemberResult.observe(this, Observer {
            ToastUtils.show(requireContext(), "账号已关闭")
            // These in-memory session values are cleared first, and the same keys are then removed
            // from preferences.
            LApplication.INSTANCE.memberId = ""
            LApplication.INSTANCE.memberRowId = ""
            LApplication.INSTANCE.token = ""
            LApplication.INSTANCE.squareFlobId = ""
            LApplication.INSTANCE.fbId = ""
            SpUtils.remove("token", true)
            SpUtils.remove("memberId", true)
            SpUtils.remove("memberRowId", true)
            SpUtils.remove("fbId", true)
            SpUtils.remove("squareFlobId", true)
            //恢复成设备语言
            val deviceLanguage = SpUtils.get("deviceLanguage")
            SpUtils.put("language", deviceLanguage, true)
            // Only the stored value "T" selects the Taiwan locale, and any other value, including
            // a missing one, falls back to the China locale.
            if (deviceLanguage == "T") {
                resources.configuration.locale = Locale.TAIWAN
                LogUtils.e("设置成繁体7")
            } else {
                resources.configuration.locale = Locale.CHINA
                LogUtils.e("设置成简体7")
            }
            resources.updateConfiguration(
                resources.configuration, resources.displayMetrics)
            // The Flutter side gets a "closeAccount" event with an empty payload before the
            // activity closes.
            FlutterBoost.instance().sendEventToFlutter("closeAccount", emptyMap<String, Any>())
            requireActivity().finish()
        })
    }

    override fun loadError(msg: String?, code: Int) {
        super.loadError(msg, code)
        ToastUtils.show(requireContext(), msg)
        // Cancelling first stops a running countdown from overwriting the label that resetSendBtn
        // restores.
        countDownTimer?.cancel()
        resetSendBtn()
    }

    fun resetSendBtn() {
        binding.tvGetCode.text = getString(R.string.get)
        binding.tvGetCode.isEnabled = true
    }

    /**
     * Cancelling here stops pending ticks from touching the binding after the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }
}
