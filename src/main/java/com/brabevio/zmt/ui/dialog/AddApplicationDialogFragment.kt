/*
 * Presents a half-screen bottom sheet that lists application types loaded through
 * InvitationAndApplicationViewModel. Tapping a type opens a plain Dialog where the user types
 * content and submits it with saveApplication. initView runs once per created view: it gets the
 * view model, registers observers for load state, upload state, the type list and the save result,
 * then calls getData to start loading. LoadSir wraps the RecyclerView so that loading and error
 * layouts replace it, and the error layout's reload button calls getData again. A successful save
 * closes both the input Dialog and this sheet, then asks the parent
 * InvitationAndApplicationFragment to refresh its application list.
 */
package com.brabevio.zmt.ui.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.bean.LoadState
import com.brabevio.zmt.core.bean.UploadState
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.LogUtils
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.core.viewmodel.InvitationAndApplicationViewModel
import com.brabevio.zmt.thirdparty.loadsir.ErrorCallBack
import com.brabevio.zmt.thirdparty.loadsir.LoadingCallBack
import com.brabevio.zmt.ui.BaseActivity
import com.brabevio.zmt.ui.adapter.ApplicationAdapter
import com.brabevio.zmt.ui.fragment.InvitationAndApplicationFragment

class AddApplicationDialogFragment : BottomSheetDialogFragment() {
    /**
     * Created in initView and scoped to this fragment, so it must not be read before onCreateView
     * has run.
     */
    lateinit var vm: InvitationAndApplicationViewModel
    /**
     * Assigned in initView after the load-state observer is registered; the observer uses safe
     * calls, so any state that arrives before assignment changes nothing.
     */
    var mLoadSerice: LoadService<Any>? = null
    /**
     * Holds the input dialog most recently opened from a list item so that the save-result
     * observer can dismiss it; each item tap replaces it with a new Dialog.
     */
    var mDialog: Dialog? = null
    companion object {
        /**
         * The arguments bundle is empty because the sheet takes no parameters.
         */
        fun newInstance(): AddApplicationDialogFragment {
            val args = Bundle()
            val fragment = AddApplicationDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        // Half the screen height is used both as the sheet container's layout height and as its
        // peek height, so the sheet opens at a fixed size.
        val height = ScreenUtils.getScreenHeight(requireContext()) / 2
        dialog?.let { it.findViewById<View>(R.id.design_bottom_sheet).layoutParams.height = height }
        // Behavior setup is posted so it runs after the view is attached and its parent exists.
        view?.let { v ->
            v.post {
                val parent = v.parent as View
                dialog?.let { dialog ->
                    val behaver =
                        BottomSheetBehavior.from<View>(dialog.findViewById(R.id.design_bottom_sheet))
                    behaver.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback(){
                        override fun onStateChanged(bottomSheet: View, newState: Int) {
                            LogUtils.e("new state====$newState")
                            // Dismissing on the hidden state keeps the fragment from staying alive
                            // behind an invisible sheet.
                            if (newState == BottomSheetBehavior.STATE_HIDDEN){
                                dismiss()
                            }
                        }

                        override fun onSlide(bottomSheet: View, slideOffset: Float) {

                        }

                    })
                    behaver.peekHeight = height
                    behaver.isHideable = false
                    behaver.state = BottomSheetBehavior.STATE_EXPANDED
                    // Makes the container behind the inflated layout transparent.
                    parent.setBackgroundColor(Color.TRANSPARENT)
                }
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.dialog_choose_application_type, container, false)
        initView(view)
        return view
    }

     fun initView(v:View){
        vm = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(LApplication.INSTANCE)).get(InvitationAndApplicationViewModel::class.java)
        v.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
         // Each load state maps to a LoadSir layout: success shows the list, error shows
         // ErrorCallBack with its reload button, and loading shows LoadingCallBack.
         vm.loadState.observe(viewLifecycleOwner){
             it.contentIfHandled?.let { data ->
                 when(data){
                     is LoadState.LoadSuccess -> {
                         mLoadSerice?.showSuccess()
                     }
                     is LoadState.LoadError -> {
                         mLoadSerice?.showCallback(ErrorCallBack::class.java)
                     }
                     is LoadState.Loading -> {
                         mLoadSerice?.showCallback(LoadingCallBack::class.java)
                     }
                 }
             }
         }
        val rv = v.findViewById<RecyclerView>(R.id.rv)
        rv.layoutManager = LinearLayoutManager(context)
        // Upload progress is forwarded to the host activity, which must be a BaseActivity or the
        // cast throws.
        vm.uploadState.observe(this){
            it.contentIfHandled?.let { res ->
                when(res){
                    is UploadState.Uploading -> (activity as BaseActivity<*,*>).uploading("")

                    is UploadState.UploadError ->  (activity as BaseActivity<*,*>).uploadError(res.msg, res.code)

                    is UploadState.UploadSuccess -> (this.activity as BaseActivity<*,*>).uploadSuccess("")

                }
            }
        }
        // The RecyclerView becomes LoadSir's target; the empty lambda leaves LoadSir's own reload
        // hook unused, so reloading goes through the button wired below.
        mLoadSerice = LoadSir.getDefault().register(rv) {
        }
        mLoadSerice?.setCallBack(ErrorCallBack::class.java) { context, view ->
            view.findViewById<View>(R.id.btn_reload).setOnClickListener { getData() }
        }
        vm.data.observe(this){
            it.contentIfHandled?.let { list ->
                val adapter = ApplicationAdapter()
                adapter.setOnItemClickListener{ _, _, position ->
                    val data = adapter.getItem(position)
                    mDialog = Dialog(requireContext())
                    // Because the dialog is not cancelable, it closes only through its close icon
                    // or a successful save.
                    mDialog?.setCancelable(false)
                    mDialog?.setContentView(R.layout.dialog_save_application_info)
                    val et = mDialog?.findViewById<EditText>(R.id.et_content)
                    val tvTip = mDialog?.findViewById<TextView>(R.id.tv_tip)
                    val tvTitle = mDialog?.findViewById<TextView>(R.id.tv_title)
                    val btn = mDialog?.findViewById<Button>(R.id.btn_save)
                    val iv = mDialog?.findViewById<ImageView>(R.id.iv_close)
                    tvTip?.text = data.iaatClientMessage
                    tvTitle?.text = data.iaatName
                    btn?.setOnClickListener {
                        val text = et?.text.toString()
                        // Empty input never reaches the view model, and a toast asks for content
                        // instead; text made only of spaces still counts as non-empty.
                        if (text.isNotEmpty()){
                            vm.saveApplication(data.iaatId,text)
                        }else{
                            ToastUtils.show(requireContext(),"请输入申请内容")
                        }
                    }
                    iv?.setOnClickListener { mDialog?.dismiss() }
                    val lp = mDialog?.window?.attributes
                    // Full screen width with wrapped height, applied after setContentView and
                    // before show.
                    lp?.width = (resources.displayMetrics.widthPixels) //设置宽度
                    lp?.height = WindowManager.LayoutParams.WRAP_CONTENT //设置高度
                    mDialog?.window?.attributes = lp
                    mDialog?.show()
                }
                adapter.addData(list)
                rv.adapter = adapter
            }
        }
        vm.saveResult.observe(this){
            // On success, the input dialog and this sheet close, then the parent refreshes its
            // list; a null parent skips the refresh.
            it.contentIfHandled?.let {
                ToastUtils.show(requireContext(),"申请成功")
                mDialog?.dismiss()
                dismiss()
                val parent = parentFragment as InvitationAndApplicationFragment?
                parent?.myApplicationListFragment?.refreshData()
            }
        }
        // The first load starts only after every observer is attached.
        getData()
    }

    fun getData() {
        vm.getApplicationType()
    }
    /**
     * Back or an outside tap cancels the sheet, and dismiss is then called to remove the fragment
     * as well.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        dismiss()
    }
    fun showApplyDialog(){

    }
}
