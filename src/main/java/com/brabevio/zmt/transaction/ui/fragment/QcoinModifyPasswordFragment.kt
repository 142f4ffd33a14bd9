/*
 * Builds a pay-password reset form. It takes caId and caRowId from the fragment arguments,
 * prefills the email from SpUtils, lets the user request an email code, and submits a
 * ForgetPayPasswordDTO through the view model. initData observes three LiveData streams: the
 * question list fills the spinner, a sent-code result starts a 60-second countdown on the send
 * button, and a reset result closes the activity. The shared questions list backs the spinner and
 * maps the selected position to an sqId on submit.
 */
package com.brabevio.zmt.transaction.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.dto.req.qcoin.ForgetPayPasswordDTO
import com.brabevio.zmt.core.dto.res.qcoin.SecurityQuestionDTO
import com.brabevio.zmt.core.utils.SpUtils
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.databinding.FragmentQcoinModifyPasswordBinding
import com.brabevio.zmt.transaction.ui.adapter.SecurityQuestionAdapter
import com.brabevio.zmt.ui.BaseFragment

class QcoinModifyPasswordFragment() :
    BaseFragment<FragmentQcoinModifyPasswordBinding, QcoinModifyPasswordViewModel>(
        FragmentQcoinModifyPasswordBinding::class.java,
        QcoinModifyPasswordViewModel::class.java
    ) {
    /**
     * A new timer is created for each successful send and kept here so loadError and onDestroy can
     * cancel it.
     */
    var countDownTimer: CountDownTimer? = null
    var caId: Int = 0
    lateinit var caRowId : String


    var questions: MutableList<SecurityQuestionDTO> = ArrayList()


    override fun initView(savedInstanceState: Bundle?) {

        // Falls back to 0 when there are no arguments or the key is absent.
        caId = arguments?.getInt("caId") ?: 0

        // If arguments are null or hold no caRowId, the cast of null to String throws, so this key
        // is required.
        caRowId = arguments?.get("caRowId") as String


        binding.userEmail.setText(SpUtils.get("email", ""))


        binding.tvGetCode.setOnClickListener {
            val email =
                binding.userEmail.text.toString().trim()
            // A blank email stops here and no request is made.
            if (email.isEmpty()) {
                ToastUtils.show(
                    context,
                    getString(R.string.please_input_email)
                )
                return@setOnClickListener
            }
            vm.sendEmail(email)

        }

        binding.btnForgetPayPassword.setOnClickListener {
            val forgetPayPasswordDTO = ForgetPayPasswordDTO()
            forgetPayPasswordDTO.memberId = LApplication.INSTANCE.memberId
            forgetPayPasswordDTO.caId = caId

            forgetPayPasswordDTO.caRowId = caRowId

            forgetPayPasswordDTO.email = binding.userEmail.text.toString()

            // Validation runs in order: password filled, both entries equal after trimming, answer
            // filled, code filled. The first failure shows a toast and returns without calling the
            // view model.
            if (binding.etPasswordQcoin.text.toString().trim().isEmpty()) {
                ToastUtils.show(
                    context,
                    getString(R.string.please_input_password)
                )
                return@setOnClickListener
            } else if (binding.etPasswordQcoin.text.toString()
                    .trim() != binding.etPasswordQcoinAgain.text.toString().trim()
            ) {
                ToastUtils.show(
                    context,
                    getString(R.string.corrent_not_same)
                )
                return@setOnClickListener
            }
            forgetPayPasswordDTO.payPassword = binding.etPasswordQcoin.text.toString().trim()
            // getOrNull gives a null sqId when the questions have not loaded or the spinner has no
            // selection (position -1).
            forgetPayPasswordDTO.sqId = questions.getOrNull(binding.saftyQuestion.selectedItemPosition)?.sqId


            if (binding.saftyQuestionAnswer.text.toString().trim().isEmpty()) {
                ToastUtils.show(
                    context,
                    getString(R.string.input_safty_question_answer)
                )
                return@setOnClickListener
            }

            forgetPayPasswordDTO.sqAnswer = binding.saftyQuestionAnswer.text.toString().trim()

            if (binding.etVerification.text.toString().trim().isEmpty()) {
                ToastUtils.show(
                    context,
                    getString(R.string.please_input_verification_code)
                )
                return@setOnClickListener
            }
            forgetPayPasswordDTO.verificationCode =
                binding.etVerification.text.toString().trim()


            vm.forgetPayPassword(forgetPayPasswordDTO)
        }

    }

    override fun initData() {
        vm.securityQuestions.observe(this, {
            // The same list instance is cleared and refilled, so submit reads the same indices the
            // adapter shows.
            questions.clear()
            questions.addAll(it)
            binding.saftyQuestion.adapter =
                SecurityQuestionAdapter(
                    requireContext(),
                    questions
                )
        })

        vm.data.observe(this, {
            ToastUtils.show(
                context,
                getString(R.string.code_send_to_email)
            )
            // Counts 60000 ms in 1000 ms ticks, and the label shows whole seconds left; for
            // example, 42500 ms left shows "42s".
            countDownTimer = object : CountDownTimer(60000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.tvGetCode.text = "${millisUntilFinished / 1000 }s"
                }

                override fun onFinish() {
                    resetSendBtn()
                }

            }
            // Stays disabled until onFinish or loadError calls resetSendBtn.
            binding.tvGetCode.isEnabled = false
            countDownTimer?.start()
        })


        vm.resetPayPassword.observe(this, {
            ToastUtils.show(
                context,
                getString(R.string.password_reset_success)
            )
            // Finishes the whole host activity, not just this fragment.
            requireActivity().finish()
        })

        // Requested after all observers are registered.
        vm.getSecurityQuestionList()


    }


    /**
     * Restores the send button's label and makes it clickable again.
     */
    fun resetSendBtn() {
        binding.tvGetCode.text = context?.getString(R.string.get)
        binding.tvGetCode.isEnabled = true
    }

    override fun loadError(msg: String?, code: Int) {
        super.loadError(msg, code)
        ToastUtils.show(requireContext(), msg)
        // Cancelling first stops later ticks from overwriting the label that resetSendBtn
        // restores.
        countDownTimer?.cancel()
        resetSendBtn()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Stops ticks from touching binding after the fragment is destroyed.
        countDownTimer?.cancel()
    }
}
