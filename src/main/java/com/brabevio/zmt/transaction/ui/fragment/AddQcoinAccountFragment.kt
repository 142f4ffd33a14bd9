/*
 * Runs the screen for opening a Qcoin account. It shows the member email passed in the arguments,
 * requests an email verification code, loads security questions into a spinner and submits the
 * collected form through the view model. initView wires the buttons. initData observes the view
 * model's results and then starts the question load. A successful code send starts a 60-second
 * countdown that disables the send button; a load error or destruction cancels it.
 */
package com.brabevio.zmt.transaction.ui.fragment

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer

import com.idlefish.flutterboost.FlutterBoost
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.dto.req.qcoin.AddQcoinAccountDTO
import com.brabevio.zmt.core.dto.res.qcoin.SecurityQuestionDTO
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.databinding.FragmentAddQcoinaccountBinding
import com.brabevio.zmt.transaction.ui.adapter.SecurityQuestionAdapter
import com.brabevio.zmt.ui.BaseFragment

/**
 * 添加Qpay账户
 */
class AddQcoinAccountFragment : BaseFragment<FragmentAddQcoinaccountBinding, AddQcoinAccountViewModel>(FragmentAddQcoinaccountBinding::class.java,
    AddQcoinAccountViewModel::class.java) {

    /**
     * Cleared and refilled on each securityQuestions emission. The same list backs the spinner
     * adapter, so a spinner position indexes it directly.
     */
    var questions: MutableList<SecurityQuestionDTO> = arrayListOf()
    var countDownTimer: CountDownTimer? = null

    lateinit var memberEmail: String

    override fun initView(savedInstanceState: Bundle?) {
        // The cast throws if the memberEmail argument is missing or is not a String, so callers
        // must supply it.
        memberEmail = arguments?.get("memberEmail") as String

        binding.userEmail.setText(memberEmail)
        binding.tvGetCode.setOnClickListener {//发送验证码
            vm.sendEmail(memberEmail)
        }

        binding.tvProtocol.paint.flags = Paint.UNDERLINE_TEXT_FLAG
        binding.tvProtocol.setOnClickListener {//Qpay服务协议
            val uri = Uri.parse("https://www.terms.example/QpayTerms.html ")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

        binding.btnAddQcoinAccount.setOnClickListener {//开通Qcoin 账户
            val addQcoinAccountDTO = AddQcoinAccountDTO()
            addQcoinAccountDTO.email = memberEmail
            addQcoinAccountDTO.memberId = LApplication.INSTANCE.memberId
            // Checks run in a fixed order: password, match, answer, then code. The first failure
            // shows its toast and returns before anything is sent.
            if (binding.etPasswordQcoin.text.trim().isEmpty()) {
                ToastUtils.show(context, getString(R.string.please_input_password))
                return@setOnClickListener
            } else if (binding.etPasswordQcoin.text.trim().toString() != binding.etPasswordQcoinAgain.text.trim().toString()) {
                ToastUtils.show(context, getString(R.string.corrent_not_same))
                return@setOnClickListener
            }
            // The trimmed password is sent, the same text the match check compared.
            addQcoinAccountDTO.payPassword = binding.etPasswordQcoin.text.trim().toString()

            // getOrNull yields a null sqId when no question is selected or the list is still
            // empty, for example position -1.
            addQcoinAccountDTO.sqId = questions.getOrNull(binding.saftyQuestion.selectedItemPosition)?.sqId
            if (binding.saftyQuestionAnswer.text.trim().isEmpty()) {
                ToastUtils.show(context, getString(R.string.input_safty_question_answer))
                return@setOnClickListener
            }

            addQcoinAccountDTO.sqAnswer = binding.saftyQuestionAnswer.text.trim().toString()

            // The PayPal field is not checked, so an empty value is sent as an empty string.
            addQcoinAccountDTO.caPaypalAccount = binding.paypalAccount.text.trim().toString()

            if (binding.etVerification.text.trim().isEmpty()) {
                ToastUtils.show(context, getString(R.string.please_input_verification_code))
                return@setOnClickListener
            }
            addQcoinAccountDTO.verificationCode = binding.etVerification.text.trim().toString()

            vm.addQcoinAccount(addQcoinAccountDTO)
        }

    }

    override fun initData() {
        vm.securityQuestions.observe(this) {
            questions.clear()
            questions.addAll(it)
            binding.saftyQuestion.adapter = SecurityQuestionAdapter(requireContext(), questions)
        }

        vm.data.observe(this) {
            ToastUtils.show(context, getString(R.string.code_send_to_email))
            // 开始倒计时
            countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // 更新按钮上的时间显示
                    binding.tvGetCode.text = (millisUntilFinished / 1000).toString() + "s"
                }

                override fun onFinish() {// 倒计时结束
                    resetSendBtn()
                }
            }
            // Keeps the button disabled, so no new code can be requested until onFinish or
            // loadError re-enables it.
            binding.tvGetCode.isEnabled = false
            countDownTimer?.start()
        }

        vm.addQcoinAccount.observe(this) {
            // Tells the Flutter side to refresh user info before the activity closes.
            FlutterBoost.instance().sendEventToFlutter("updateUserInfo", emptyMap())
            ToastUtils.show(context, getString(R.string.qcoin_open_account_success))
            requireActivity().finish()
        }

        vm.getSecurityQuestionList()
    }

    fun resetSendBtn() {
        binding.tvGetCode.text = getString(R.string.get)
        binding.tvGetCode.isEnabled = true
    }

    /**
     * On a reported error, the message is toasted, any running countdown stops and the send button
     * becomes usable again.
     */
    override fun loadError(msg: String?, code: Int) {
        super.loadError(msg, code)
        ToastUtils.show(requireContext(), msg)
        countDownTimer?.cancel()
        resetSendBtn()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops onTick and onFinish from writing to the binding after the fragment is
        // destroyed.
        countDownTimer?.cancel()
    }


}
