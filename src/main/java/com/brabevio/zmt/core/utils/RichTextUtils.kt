/*
 * Parses the <res .../> tags embedded in rich text and builds the card view for an embedded
 * article or video. cutResByTag splits text into plain segments and whole tags. The other parsers
 * read attributes from a single tag with regexes that need those attributes in a fixed order.
 * createArticleLayout turns the parsed fields into a clickable view.
 */
package com.brabevio.zmt.core.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.brabevio.zmt.R
import com.brabevio.zmt.core.bean.ResourceInfo
import java.util.regex.Pattern

object RichTextUtils {
    /*
    * 按标签拆分字符串
    *
    * */
    fun cutResByTag(targetStr: String?): ArrayList<String> {
        val result = ArrayList<String>()
        if (targetStr != null) {
            targetStr?.let {
                if (it.isNotEmpty()) {
                    val p = Pattern.compile("<res.*?/>")
                    val m = p.matcher(targetStr)
                    var beginTag = 0
                    while (m.find()) {
                        if (m.start() > beginTag) {
                            result.add(targetStr.substring(beginTag, m.start()))
                        }
                        result.add(targetStr.substring(m.start(), m.end()))
                        beginTag = m.end()
                    }
                    // Adds the text after the last tag, or the whole string when there is no tag.
                    if (beginTag != targetStr.length) {
                        result.add(targetStr.substring(beginTag, targetStr.length))
                    }
                }
            }

        }
        return result
    }

    /*
    * 从<res/>获取对应的数据类型
    *  */
    fun getResType(targetStr: String): String {
        val p = Pattern.compile("""<res.*?type="(.*?)".*?/>""")
        val m = p.matcher(targetStr)
        if (m.find()) {
            return m.group(1) ?: ""
        }
        return "0"
    }

    /**
     * 从标签<res /> 对应的字符串中解出资源的信息
     */
    fun getResFromTag(target: String): ResourceInfo? {
        val p = Pattern.compile("""<res.*?key="(.*?)".*?name="(.*?)".*?fileSize="(.*?)".*?url="(.*?)".*?/>""")
        val m = p.matcher(target)
        if (m.find()) {
            val result = ResourceInfo()
            result.key = m.group(1)
            result?.name = m.group(2)
            result?.fileSize = m.group(3)
            result?.url = m.group(4)
            return result
        }
        return null
    }

    /**
     * Reads ftTargetObjType, type, key, title, author and url, which must appear in that order. An
     * ftTargetObjType value that is not an integer makes toInt throw NumberFormatException.
     */
    fun getArticleInfoFromTag(target: String): ResourceInfo? {
        val p =
            Pattern.compile("""<res.*?.*?ftTargetObjType="(.*?)"type="(.*?)".*?key="(.*?)".*?title="(.*?)".*?author="(.*?)".*?url="(.*?)".*?/>""")
        val m = p.matcher(target)
        if (m.find()) {
            val result = ResourceInfo()
            result.ftTargetObjType = m.group(1)?.toInt()
            result.type = m.group(2)
            result.key = m.group(3)
            result?.title = m.group(4)
            result?.author = m.group(5)
            result?.url = m.group(6)
            return result
        }
        return null
    }

    /**
     * Inflates the card without attaching it, tags the root with id, and sizes it as a full-width
     * LinearLayout child with a bottom margin. A type of "1" labels it as an article and opens the
     * article on click. Any other value, null included, labels it as a video. The context must be
     * a FragmentActivity because both click handlers cast it.
     */
    fun createArticleLayout(
        context: Context, id: String?, title: String?, author: String?,
        thumb: String?, parent: ViewGroup, type: String?, ftType: Int?
    ): View {
        val lLview = LayoutInflater.from(context).inflate(R.layout.edit_articleview, parent, false)

        val closeButton = lLview.findViewById<View>(R.id.image_close)
        closeButton.visibility = View.GONE
        lLview.setTag(id)
        val tv_title = lLview.findViewById<TextView>(R.id.tv_title)
        val tv_author = lLview.findViewById<TextView>(R.id.tv_author)
        val tvType = lLview.findViewById<TextView>(R.id.tv_type)
        // The cast requires tv_type to sit inside a RelativeLayout in edit_articleview.
        val layoutParams = tvType.layoutParams as RelativeLayout.LayoutParams
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        val ivThumb = lLview.findViewById<ImageView>(R.id.iv_thumb)
        GlideUtils.load(context, thumb, ivThumb)
        val viewGroupLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        viewGroupLayoutParams.bottomMargin = ScreenUtils.dip2px(context, 5f)
        tv_title.setText(title)
        tv_author.setText(author)
        lLview.setLayoutParams(viewGroupLayoutParams)
        tvType.paint.isUnderlineText = true
        if ("1" == type) {

            tvType.setText(R.string.article)
            lLview.setOnClickListener(View.OnClickListener {
                UIUtils.showArticle(context as FragmentActivity, id ?: "")
            })
        } else {
            tvType.setText(R.string.video)
            lLview.setOnClickListener(View.OnClickListener {
                UIUtils.showVideo(context as FragmentActivity, id ?: "", 2)
            })
        }

        return lLview
    }
}
