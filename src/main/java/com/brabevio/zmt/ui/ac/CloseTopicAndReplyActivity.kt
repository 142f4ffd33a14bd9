package com.brabevio.zmt.ui.ac

import com.brabevio.zmt.R
import com.brabevio.zmt.ui.BaseFragActivity
import com.brabevio.zmt.ui.fragment.TopicAndReplyFragment

/**
 * 已关闭的帖子和回复: the topics and replies the moderators closed (type 1).
 */
class CloseTopicAndReplyActivity : BaseFragActivity<TopicAndReplyFragment>(TopicAndReplyFragment::class.java) {
    override fun initView() {
        // The extras become the fragment's arguments in super.initView.
        intent.putExtra("type", 1)
        super.initView()
        setAppTitle(getString(R.string.close_topic_and_reply))
    }
}
