package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.TopicAndReplyFragment

/**
 * 审核帖子和回复: the topics and replies waiting for the moderator's review (type 0).
 */
class ReviewTopicAndReplyActivity : BaseFragActivity<TopicAndReplyFragment>(TopicAndReplyFragment::class.java) {
    override fun initView() {
        // The extras become the fragment's arguments in super.initView.
        intent.putExtra("type", 0)
        super.initView()
        setAppTitle(getString(R.string.review_topic_and_reply))
    }
}
