/*
 * Shows the details of one coin support record. It reads the record id from the arguments and the
 * signed-in member from LApplication, then asks QcoinSupportDetailViewModel to load the record.
 * When the view model's LiveData emits, it fills the views. The heading, signed amount and avatar
 * depend on whether the current member sent or received the support, while the amount, time and
 * article link are the same for both.
 */
package com.brabevio.zmt.transaction.ui.fragment

import android.os.Bundle
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.utils.DateTimeUtils
import com.brabevio.zmt.core.utils.GlideUtils
import com.brabevio.zmt.core.utils.NumberUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.databinding.FragmentQcoinSupportDetailBinding
import com.brabevio.zmt.ui.BaseFragment

class QcoinSupportDetailFragment : BaseFragment<FragmentQcoinSupportDetailBinding, QcoinSupportDetailViewModel>(FragmentQcoinSupportDetailBinding::class.java, QcoinSupportDetailViewModel::class.java) {
    var csId: Int = 0
    lateinit var memberId: String
    lateinit var memberRowId: String

    override fun initView(savedInstanceState: Bundle?) {
        memberId = LApplication.INSTANCE.memberId
        memberRowId = LApplication.INSTANCE.memberRowId
        // The arguments must hold an Int under "id", which the list screen fills with csId;
        // without it the cast throws.
        csId = arguments?.get("id") as Int
    }

    override fun initData() {
        super.initData()
        vm.data.observe(this) {
            // The current member is either the sender or the receiver of the support
            if (memberId.toInt() == it.csFromMemberId) {
                binding.tvTextSupport.text = getString(R.string.qcoin_support_to_detail, UIUtils.runLanguage({it.toMemberNameS}, {it.toMemberNameT}), NumberUtils.formatAmount(it.csAmount))
                binding.tvAmountSupport.text = "-" + NumberUtils.formatAmount(it.csAmount)
                if (it.toMemberProfilePhotoUrl.isNullOrEmpty()) {
                    Glide.with(this).load(R.mipmap.ic_avator_male).into(binding.ivAvator)
                } else {
                    GlideUtils.load(requireContext(), it.toMemberProfilePhotoUrl!!, binding.ivAvator)
                }
            } else if (memberId.toInt() == it.csToMemberId) {
                binding.tvTextSupport.text = getString(R.string.qcoin_support_from_detail, UIUtils.runLanguage({it.fromMemberNameS}, {it.fromMemberNameT}))
                // The receiver sees ctReceiveAmount with a plus sign while the sender sees
                // csAmount with a minus, so the two sides can show different numbers for one
                // record.
                binding.tvAmountSupport.text = "+" + NumberUtils.formatAmount(it.ctReceiveAmount)
                if (it.fromMemberProfilePhotoUrl.isNullOrEmpty()) {
                    Glide.with(this).load(R.mipmap.ic_avator_male).into(binding.ivAvator)
                } else {
                    GlideUtils.load(requireContext(), it.fromMemberProfilePhotoUrl!!, binding.ivAvator)
                }
            }
            binding.tvSupportAmount.text = NumberUtils.formatAmount(it.csAmount)
            binding.tvTimeSupport.text = DateTimeUtils.formatTime(it.csTime)
            binding.tvArticleTitle.paint.isUnderlineText = true
            binding.tvArticleTitle.text = UIUtils.runLanguage({it.ftTitleS}, {it.ftTitleT})
            // The listener captures the record from this emission, so each new value replaces it
            // with one that opens that record's article.
            binding.tvArticleTitle.setOnClickListener { _ ->
                UIUtils.showArticle(this.requireActivity(), it.ftId.toString())
            }
        }
        // The lateinit ids read here must already have been set by initView, or the access throws.
        vm.getCoinSupportDetail(memberId, memberRowId, csId)
    }

    override fun targetView(): LinearLayout {
        return binding.container
    }
}
