/*
 * Shows the signed-in member's Qcoin account and opens related screens. initView reads the member
 * ids from LApplication and wires the buttons. initData then observes the view model's data and
 * requests the account with those ids, so initView has to run first because memberId and
 * memberRowId are lateinit. Each posted account is cached in qcoinAccount and shown field by
 * field, with the PayPal account masked.
 */
package com.brabevio.zmt.transaction.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.widget.LinearLayout

import androidx.appcompat.app.AlertDialog

import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.dto.res.qcoin.QcoinAccountModel
import com.brabevio.zmt.core.utils.NumberUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.databinding.FragmentQcoinAccountBinding
import com.brabevio.zmt.ui.BaseFragment

class QcoinAccountFragment: BaseFragment<FragmentQcoinAccountBinding, QcoinAccountViewModel>
    (FragmentQcoinAccountBinding::class.java, QcoinAccountViewModel::class.java) {

    lateinit var memberId: String
    lateinit var memberRowId: String
    /**
     * This stays null until the first account is posted, and the password button reads it.
     */
    var qcoinAccount: QcoinAccountModel? = null

    override fun initView(savedInstanceState: Bundle?) {
        memberId = LApplication.INSTANCE.memberId
        memberRowId = LApplication.INSTANCE.memberRowId

        binding.btnModifyPassword.setOnClickListener {
            val bundle = Bundle()
            // If the button is tapped before the account loads, the password screen gets caId 0
            // and an empty caRowId.
            bundle.putInt("caId", qcoinAccount?.caId ?: 0)
            bundle.putString("caRowId", qcoinAccount?.caRowId ?: "")
            val intent = Intent(requireActivity(), QcoinModifyPasswordActivity::class.java)
            intent.putExtras(bundle)
            requireActivity().startActivity(intent)
        }

        binding.btnRecordTopUp.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), QcoinTopUpListActivity::class.java))
        }

        binding.btnRecordReward.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), QcoinSupportListActivity::class.java))
        }

        binding.btnRecordTrade.setOnClickListener {
            requireActivity().startActivity(Intent(requireActivity(), QcoinTradeListActivity::class.java))
        }
        binding.btnRecharge.setOnClickListener {
            // Recharge is only offered for version names starting with "v"
            if("v1.3.6".startsWith("v")){
                requireActivity().startActivity(Intent(requireActivity(), QcoinRechargeActivity::class.java))
            }else{
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.tips))
                    .setMessage(getString(R.string.qcoin_alert_recharge))
                    .setPositiveButton("OK") { _, _ ->

                    }.create().show()
            }
        }
    }

    override fun initData() {
        super.initData()
        vm.data.observe(this){
            qcoinAccount = it
            binding.tvVerifyEmail.text = it.ca2FaEmail
            // Both name variants are passed to UIUtils.runLanguage, which supplies the text shown,
            // and the security question is handled the same way.
            binding.tvAccountType.text = UIUtils.runLanguage({ it.catNameS },{ it.catNameT })
            binding.tvAvailableAmount.text = "${NumberUtils.formatAmount(it.caAmountAvailable)} " +
                    "${getString(R.string.qcoin)}"
            // A caFrozen of 0 shows the normal status, and any other value shows frozen.
            binding.tvAccountStatus.setText(
                if (it.caFrozen == 0){
                    R.string.qcoin_account_normal
                }else {
                    R.string.qcoin_account_frozen
                })
            binding.tvSecurityQuestion.text = UIUtils.runLanguage({it.sqContentS},{it.sqContentT})
            // A null PayPal account becomes an empty string, which maskEmail returns unchanged.
            binding.tvPaypalAccount.text = maskEmail(it.caPaypalAccount ?: "")
            binding.tvCreateTime.text = it.caTime
            binding.tvUpdateTime.text = it.caLastEditTime
        }
        vm.getQcoinAccountInfo(memberId,memberRowId)
    }

    private fun maskEmail(email: String): String {
        val parts = email.split("@")
        val maskedAccount = StringBuilder()
        var index = 0
        for (c in parts[0]) {
            if (index++ >= 3) {
                maskedAccount.append('*')
            }else{
                maskedAccount.append(c)
            }
        }
        // With no '@', the whole input is treated as the account part, so hello becomes hel**.
        if (parts.size > 1) {
            maskedAccount.append('@').append(parts[1])
        }
        return maskedAccount.toString()
    }


    /**
     * Returns binding.container as the target view that the base class asks for.
     */
    override fun targetView(): LinearLayout {
        return binding.container
    }
}
