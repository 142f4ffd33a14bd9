/*
 * Gives fragments a shared base that inflates a data-binding view once and turns a view model's
 * load and upload events into calls to overridable handlers. On the first onCreateView it sets the
 * locale, creates the view model, inflates the binding, optionally registers LoadSir on
 * targetView(), caches the root and then calls initView followed by initData. Every onCreateView
 * re-observes loadState and uploadState. Load events switch the LoadSir page and upload events
 * show or dismiss a shared dialog. A 401 code clears the member ids and token from LApplication
 * and SpUtils and opens the Flutter "login" page.
 */
package com.brabevio.zmt.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.bean.LoadState
import com.brabevio.zmt.core.bean.UploadState
import com.brabevio.zmt.core.utils.ClassUtil
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.SpUtils
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.core.utils.UIUtils
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.thirdparty.loadsir.EmptyCallBack
import com.brabevio.zmt.thirdparty.loadsir.ErrorCallBack
import com.brabevio.zmt.thirdparty.loadsir.LoadingCallBack
import com.brabevio.zmt.thirdparty.loadsir.NotLoginCallback
import java.util.Locale

abstract class BaseFragment<V : ViewDataBinding, VM : BaseViewModel> : Fragment {

    /**
     * Caches the root view, so a later onCreateView after the view was destroyed returns the same
     * view without inflating or initialising again.
     */
    var lastView: View? = null
    protected lateinit var binding: V
    protected lateinit var vm: VM
    /**
     * Stays null unless targetView() returns a view, and then every showCallback or showSuccess
     * call does nothing.
     */
    var mLoadSerice: LoadService<Any>? = null
    var mLoadingDialog: Dialog? = null

    /**
     * The subclass passes these classes because the generic types are erased at runtime; they
     * drive ClassUtil.inflate and ViewModelProvider.get.
     */
    private val bindClass: Class<V>
    private val vmClass: Class<VM>

    constructor(bindClass: Class<V>, vmClass: Class<VM>) {
        this.bindClass = bindClass
        this.vmClass = vmClass
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == lastView) {
            //设置语言
            UIUtils.runLanguage(
                { resources.configuration.locale = Locale.CHINA },
                { resources.configuration.locale = Locale.TAIWAN }
            )
            // The locale is applied before inflation so that the inflated layout resolves its
            // strings in the chosen language.
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
            //创建viewModel
            vm = getViewModel()
            binding = ClassUtil.inflate(bindClass, layoutInflater) as V
            targetView()?.let { view ->
                if (mLoadSerice == null) {
                    // The register listener is empty; reload is instead wired to btn_reload on the
                    // error page below.
                    mLoadSerice = LoadSir.getDefault().register(view) {}
                    mLoadSerice?.setCallBack(ErrorCallBack::class.java) { context, view ->
                        view.findViewById<View>(R.id.btn_reload).setOnClickListener {
                            onClickReload()
                        }
                    }
                    // An empty listener makes the message clickable, but taps on it do nothing.
                    mLoadSerice?.setCallBack(EmptyCallBack::class.java) { context, view ->
                        view.findViewById<TextView>(R.id.tv_message).setOnClickListener { }
                    }
                    mLoadSerice?.setCallBack(NotLoginCallback::class.java) { context, view ->
                        view.findViewById<TextView>(R.id.tv_message).setOnClickListener {
                            val options = FlutterBoostRouteOptions.Builder()
                                .pageName("login")
                                .arguments(HashMap<String, Any>())
                                .build()
                            FlutterBoost.instance().open(options)
                        }
                    }
                }
            }
            lastView = binding.root
            initView(savedInstanceState)
            initData()
        }
        // The observers are registered on every onCreateView with the view lifecycle owner, so
        // they are removed when the view is destroyed; a null from getContentIfHandled skips the
        // event.
        vm.loadState.observe(getViewLifecycleOwner(), Observer {
            it.getContentIfHandled()?.let {
                when (it) {
                    is LoadState.LoadSuccess -> loadSuccess(it.msg)
                    is LoadState.LoadError -> loadError(it.msg, it.code)
                    is LoadState.Loading -> loading(it.msg)
                }
            }
        })
        vm.uploadState.observe(getViewLifecycleOwner(), Observer {
            it.getContentIfHandled()?.let {
                when (it) {
                    is UploadState.UploadSuccess -> uploadSuccess(it.msg)
                    is UploadState.UploadError -> uploadError(it.msg, it.code)
                    is UploadState.Uploading -> uploading(it.msg)
                    is UploadState.UploadSlientError -> slientUploadError(it.msg,it.code,it.type)
                    is UploadState.UploadSlientSuccess -> slientUploadSuccess(it.msg,it.type)
                }
            }
        })
        return lastView;
    }


    /**
     * NewInstanceFactory needs a view model with a no-argument constructor, and because it is
     * scoped to the fragment it outlives view recreation.
     */
    open fun getViewModel(): VM {
        return ViewModelProvider(
            this,
            ViewModelProvider.NewInstanceFactory()
        ).get(vmClass)
    }

    open fun loading(msg: String?) {
        mLoadSerice?.showCallback(LoadingCallBack::class.java)
    }

    open fun loadError(msg: String?, code: Int) {
        // The error page is shown on a later pass of the view's message queue; if the fragment has
        // no view at this moment, nothing is posted.
        view?.post(Runnable {
            mLoadSerice?.showCallback(ErrorCallBack::class.java)
        })
        // The error page is shown first, then the 401 path wipes the session and opens the Flutter
        // login page.
        if (code == 401) {
            LApplication.INSTANCE.memberId = ""
            LApplication.INSTANCE.memberRowId = ""
            LApplication.INSTANCE.token = ""
            SpUtils.remove("token")
            SpUtils.remove("memberId")
            SpUtils.remove("memberRowId")
            val options = FlutterBoostRouteOptions.Builder()
                .pageName("login")
                .arguments(HashMap<String, Any>())
                .build()
            FlutterBoost.instance().open(options)
        }
    }

    open fun loadSuccess(msg: String?) {
        mLoadSerice?.showSuccess();
    }

    /**
     * The dialog is built once and reused; its width is two thirds of the screen, e.g. 1080 px
     * wide gives 720 px.
     */
    open fun uploading(msg: String?, cancelable: Boolean=true) {
        if (null == mLoadingDialog) {
            this.mLoadingDialog = Dialog(requireContext())
            mLoadingDialog?.setContentView(R.layout.dialog_loading)
            val window = mLoadingDialog?.getWindow()
            if (window != null) {
                val attributes: WindowManager.LayoutParams? = window.attributes
                if (attributes != null) {
                    attributes.width = ScreenUtils.getScreenWidth(requireContext()) * 2 / 3
                }
            }
        }
        mLoadingDialog?.setCancelable(cancelable)
        // The dialog was created above if it was missing, so it is non-null here, and show() is
        // skipped if it is already visible.
        if (!mLoadingDialog?.isShowing!!) {
            mLoadingDialog?.show()
        }
        // A null or empty message falls back to the R.string.loading text.
        if (msg.isNullOrEmpty()) {
            mLoadingDialog?.findViewById<TextView>(R.id.tv_message)?.text = resources.getString(R.string.loading)
        } else {
            mLoadingDialog?.findViewById<TextView>(R.id.tv_message)?.text = msg
        }
    }

    open fun uploadSuccess(msg: String?) {
        mLoadingDialog?.dismiss()
    }

    override fun onDestroy() {
        mLoadingDialog?.dismiss()
        super.onDestroy()
    }

    /**
     * A 401 wipes the session and opens login, and any other code shows msg as a toast.
     */
    open fun uploadError(msg: String?, code: Int) {
        mLoadingDialog?.dismiss()
        if (code == 401) {
            LApplication.INSTANCE.memberId = ""
            LApplication.INSTANCE.memberRowId = ""
            LApplication.INSTANCE.token = ""
            SpUtils.remove("token")
            SpUtils.remove("memberId")
            SpUtils.remove("memberRowId")
            val options = FlutterBoostRouteOptions.Builder()
                .pageName("login")
                .arguments(HashMap<String, Any>())
                .build()
            FlutterBoost.instance().open(options)
        } else {
            ToastUtils.show(requireContext(), msg)
        }

    }

    /**
     * The type is ignored here and is available to subclasses that override this.
     */
    open fun slientUploadSuccess(msg: String?, type: Int) {
        mLoadingDialog?.dismiss()
    }

    /**
     * This behaves the same as uploadError, with the extra type passed through for overrides.
     */
    open fun slientUploadError(msg: String?, code: Int, type: Int) {
        mLoadingDialog?.dismiss()
        if(code == 401){
            LApplication.INSTANCE.memberId = ""
            LApplication.INSTANCE.memberRowId = ""
            LApplication.INSTANCE.token = ""
            SpUtils.remove("token")
            SpUtils.remove("memberId")
            SpUtils.remove("memberRowId")
            val options = FlutterBoostRouteOptions.Builder()
                .pageName("login")
                .arguments(HashMap<String, Any>())
                .build()
            FlutterBoost.instance().open(options)
        }else{
            ToastUtils.show(requireContext(), msg)
        }
    }

    /**
     * Returning null means no LoadSir page is set up for this fragment.
     */
    protected open fun targetView(): View? {
        return null
    }


    /**
     * If the page is left on loading or error, it is switched to the error page, so the cached
     * view shows the reload button when it returns instead of a stale spinner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val currentCallback: Class<out Callback>? = this.mLoadSerice?.getCurrentCallback()
        if (currentCallback != SuccessCallback::class.java && currentCallback != EmptyCallBack::class.java && currentCallback != NotLoginCallback::class.java) {
            mLoadSerice?.showCallback(ErrorCallBack::class.java)
        }

    }

    /**
     * This only shows the loading page; subclasses must override it to fetch again.
     */
    open fun onClickReload() {
        mLoadSerice?.showCallback(LoadingCallBack::class.java)
    }

    /**
     * This is called once, on first creation, after the binding, view model and LoadSir service
     * exist.
     */
    abstract fun initView(savedInstanceState: Bundle?)
    /**
     * This runs right after initView and only on first creation.
     */
    open fun initData() {}
}
