/*
 * Shows a bottom sheet of radio buttons for choosing how search results are ordered, and sends the
 * choice to the search fragment that hosts it. newInstance stores a search type and a preselected
 * index in the arguments. initView picks the option strings for that type, builds one RadioButton
 * per string and checks the preselected one. On confirm it finds the checked button, calls the
 * parent's orderData with that button's index minus one and its label, then dismisses.
 */
package com.brabevio.zmt.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.view.children
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brabevio.zmt.R
import com.brabevio.zmt.ui.fragment.SearchAnchorFragment
import com.brabevio.zmt.ui.fragment.SearchForumBoardFragment
import com.brabevio.zmt.ui.fragment.SearchTopicFragment
import com.brabevio.zmt.ui.fragment.SearchVideoFragment

class ChangeSearchResultOrderDialogFragment : BottomSheetDialogFragment() {
    companion object{
        /**
         * type picks the option list (0, 1, 2 or any other value); orderType is the child index
         * checked at start.
         */
        fun newInstance(type:Int,orderType:Int): ChangeSearchResultOrderDialogFragment {
            val args = Bundle()
            args.putInt("type",type)
            args.putInt("orderType",orderType)
            val fragment = ChangeSearchResultOrderDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_change_search_result_order, container, false)
        initView(view)
        return view
    }

    fun initView(v:View){
        v.findViewById<View>(R.id.iv_close).setOnClickListener {
           dismiss()
        }
        val rg = v.findViewById<RadioGroup>(R.id.rg)
        val type = arguments?.getInt("type")
        // A stored orderType is used when present; the fallback picks index 2 for types 0 and 1
        // and index 0 for the rest.
        val defaultIndex = arguments?.getInt("orderType") ?: if (type == 0 || type == 1) 2 else 0
        val resources = when(type){
            0 ->  resources.getStringArray(R.array.topic_search)
            1 ->  this.resources.getStringArray(R.array.video_search)
            2 ->  this.resources.getStringArray(R.array.town_search)
            else ->  this.resources.getStringArray(R.array.member_search)
        }
        // Buttons are added in array order, so a child's index equals its array index.
        for (i in resources.indices) {
            val rb = RadioButton(requireContext())
            val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
            rb.layoutParams = lp
            rb.text = resources[i]
            rg.addView(rb)
        }
        // defaultIndex must be below the option count, or getChildAt returns null and the cast
        // throws.
        val indexRb = rg.getChildAt(defaultIndex) as RadioButton
        indexRb.isChecked = true
        v.findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // Example: checking the third button gives index 2, so orderData receives 1; the first
            // button sends -1.
            for((index, it) in rg.children.withIndex()){
                val rb = it as RadioButton
                if(rb.isChecked){
                    // Only these four parent types receive the choice; with any other parent
                    // nothing is sent, but the sheet still closes.
                    if (parentFragment is SearchTopicFragment){
                        (parentFragment as SearchTopicFragment).orderData(index - 1,rb.text.toString())
                    }else if (parentFragment is SearchVideoFragment){
                        (parentFragment as SearchVideoFragment).orderData(index - 1,rb.text.toString())
                    }else if (parentFragment is SearchForumBoardFragment){
                        (parentFragment as SearchForumBoardFragment).orderData(index - 1,rb.text.toString())
                    }else if (parentFragment is SearchAnchorFragment){
                        (parentFragment as SearchAnchorFragment).orderData(index - 1,rb.text.toString())
                    }
                }
            }
            dismiss()
        }
    }

    /**
     * Back or an outside tap cancels the sheet, and dismiss then removes the fragment.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }
}
