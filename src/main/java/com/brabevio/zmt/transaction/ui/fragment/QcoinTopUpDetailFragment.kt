/*
 * Shows the detail of a single coin top-up. The fragment reads the member identity from the
 * application and ctuId from its arguments. It then attaches an observer to the view model's data
 * and requests the record, filling the amount, status, time, reference code and channel name when
 * the record arrives.
 */
package com.brabevio.zmt.transaction.ui.fragment

import android.os.Bundle
import android.widget.LinearLayout
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.utils.DateTimeUtils
import com.brabevio.zmt.core.utils.NumberUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.databinding.FragmentQcoinTopUpDetailBinding
import com.brabevio.zmt.ui.BaseFragment

class QcoinTopUpDetailFragment : BaseFragment<FragmentQcoinTopUpDetailBinding, QcoinTopUpDetailViewModel>(
    FragmentQcoinTopUpDetailBinding::class.java, QcoinTopUpDetailViewModel::class.java) {
    var ctuId = 0
    lateinit var memberId: String
    lateinit var memberRowId: String
    override fun initView(savedInstanceState: Bundle?) {
        memberId = LApplication.INSTANCE.memberId
        memberRowId = LApplication.INSTANCE.memberRowId
        // The cast throws if the arguments are missing or hold no Int under ctuId, because a null
        // result cannot be cast to Int.
        ctuId = arguments?.get("ctuId") as Int
    }

    override fun targetView(): LinearLayout {
        return binding.container
    }

    override fun initData() {
        super.initData()
        vm.data.observe(this) {
            binding.tvTextTopUp.text = getString(
                R.string.qcoin_text_top_up,
            NumberUtils.formatAmount(it.ctuSendAmount)
            )
            binding.tvAmountTopUp.text = "+${it.ctuSendAmount}"
            binding.tvStatusTopUp.text = getString(
                when (it.ctuStatus) {
                1-> R.string.qcoin_status_top_up_success
                0-> R.string.qcoin_status_top_up_unsuccess
                else -> R.string.qcoin_status_top_up_fail
            }
            )
            binding.tvTimeTopUp.text = DateTimeUtils.formatTime(it.ctuTime)
            binding.tvCodeTopUp.text = it.ctuChannelRefCode
            // Both channel name fields are handed to runLanguage, which chooses which one is
            // displayed.
            binding.tvPipelineTopUp.text = UIUtils.runLanguage(
                { it.ctucNameS },
                { it.ctucNameT })
        }
        vm.getCoinTopUpDetail(memberId, memberRowId, ctuId)
    }
}
