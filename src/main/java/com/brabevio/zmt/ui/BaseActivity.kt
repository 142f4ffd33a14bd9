/*
 * Inflates a data-binding layout by reflection, obtains a view model, and turns that model's load
 * and upload events into UI for subclass screens. onCreate runs in a fixed order: the preCreate
 * gate, inflation, edge-to-edge, content view, view model, observers, and then initView. Load
 * events drive an optional LoadService placeholder, which a subclass enables through
 * setUpLoadService. Upload events drive a lazily built loading dialog that is reused. A 401 code
 * on either path clears the stored session and opens the Flutter login page, and the context is
 * rebuilt with a stored-preference locale before onCreate.
 */
package com.brabevio.zmt.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.databinding.ViewDataBinding
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.FlutterBoostRouteOptions
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.brabevio.zmt.R
import com.brabevio.zmt.core.LApplication
import com.brabevio.zmt.core.bean.LoadState
import com.brabevio.zmt.core.bean.UploadState
import com.brabevio.zmt.core.utils.ClassUtil
import com.brabevio.zmt.core.utils.LogUtils
import com.brabevio.zmt.core.utils.ScreenUtils
import com.brabevio.zmt.core.utils.SpUtils
import com.brabevio.zmt.core.utils.ToastUtils
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.thirdparty.loadsir.ErrorCallBack
import com.brabevio.zmt.thirdparty.loadsir.LoadingCallBack
import java.util.Locale
import androidx.lifecycle.ViewModelProvider

/**
 * 类描述:   Activity基类
 */
abstract class BaseActivity<V : ViewDataBinding, VM : BaseViewModel>(private val bindClass: Class<V>, private val vmClass: Class<VM>) : AppCompatActivity() {

    /**
     * Assigned in onCreate only after preCreate passes, so reading it earlier throws.
     */
    lateinit var binding: V

    var mLoadSerice: LoadService<Any>? = null   //LoadService

    /**
     * Read only by loadSuccess and never set to false here, so subclasses own that change.
     */
    var isFirstToLoadData = true    //标记是否是首次加载数据，作为判断是否使用LoadService

    protected lateinit var vm: VM       //ViewModel

    /**
     * Built on the first uploading call and reused after that.
     */
    var mLoadingDialog: Dialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Returning here leaves binding and vm uninitialized, and no observers or initView run.
        if (!preCreate(savedInstanceState)) {
            //如果初始化前验证存在异常，则中断onCreate过程
            return
        }
        LApplication.INSTANCE.isTopFlutter = false
        binding = ClassUtil.inflate(bindClass, layoutInflater)
        enableEdgeToEdge()  //全屏显示
        setContentView(binding.root)
        // Resolved before the observers are attached because they read its LiveData.
        vm = getViewModel()
        //error present state
        vm.loadState.observe(this) {
            // Events whose getContentIfHandled result is null are skipped.
            it.getContentIfHandled()?.apply {
                when (this) {
                    is LoadState.LoadSuccess -> loadSuccess(this.msg)
                    is LoadState.LoadError -> loadError(this.msg, this.code)
                    is LoadState.Loading -> loading(this.msg)
                }
            }
        }
        //upload state
        vm.uploadState.observe(this) {
            it.getContentIfHandled()?.apply {
                when (this) {
                    is UploadState.Uploading -> uploading(this.msg)
                    is UploadState.UploadError -> uploadError(this.msg, this.code)
                    is UploadState.UploadSuccess -> uploadSuccess(this.msg)
                }
            }
        }
        ViewCompat.requestApplyInsets(binding.root)
        // Runs last, so subclasses can use binding and vm inside initView.
        initView()
    }

    /**
     * 获取指定状态显示视图LoadService
     * @param view 被包裹的父类View
     */
    protected fun setUpLoadService(view: View) {
        // The empty lambda gives the library's reload hook nothing to do, so reload is wired only
        // through the error layout's button below.
        mLoadSerice = LoadSir.getDefault().register(view) { }
        mLoadSerice?.setCallBack(ErrorCallBack::class.java) { _, callbackView ->
            callbackView.findViewById<View>(R.id.btn_reload).setOnClickListener {
                onClickReload()
            }
        }
    }

    /**
     * 点击刷新加载失败页面触发的方法，需要自行复写
     */
    open fun onClickReload() {
    }

    open fun getViewModel(): VM {
        // NewInstanceFactory needs vmClass to have a no-argument constructor; override this method
        // to supply the model another way.
        return ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(vmClass)
    }

    protected open fun preCreate(savedInstanceState: Bundle?): Boolean {
        return true
    }

    open fun initView() {}

    open fun loading(msg: String?) {
        // Does nothing until setUpLoadService has been called.
        mLoadSerice?.showCallback(LoadingCallBack::class.java)
    }

    open fun loadError(msg: String?, code:Int) {
        mLoadSerice?.showCallback(ErrorCallBack::class.java)
        // A 401 resets the session in memory and in SpUtils, then opens the "login" page with
        // empty arguments. Other codes only show the error placeholder.
        if (code == 401){
            LogUtils.e("memberID 清空1")
            LApplication.INSTANCE.memberId = ""
            LApplication.INSTANCE.memberRowId = ""
            LApplication.INSTANCE.token = ""
            SpUtils.remove("token")
            SpUtils.remove("memberId")
            SpUtils.remove("memberRowId")
            FlutterBoost.instance()
                .open(FlutterBoostRouteOptions.Builder().pageName("login").arguments(HashMap()).build())
        }
    }

    open fun loadSuccess(msg: String?) {
        // Once isFirstToLoadData is false, later successes leave the current placeholder as it is.
        if (isFirstToLoadData) {
            mLoadSerice?.showSuccess()
        }
    }

    /**
     * ui显示状态
     * 加载状态 -> 上报状态 -> 成功or失败
     */
    open fun uploading(msg: String?, cancelable: Boolean = true) {
        if (mLoadingDialog == null) {
            mLoadingDialog =  Dialog(this)
            mLoadingDialog!!.apply {
                setContentView(R.layout.dialog_loading)
                // Sets the width to two thirds of the screen, for example 1080 * 2 / 3 = 720 px.
                window?.attributes?.width = ScreenUtils.getScreenWidth(this@BaseActivity) * 2 / 3
            }

        }
        mLoadingDialog!!.setCancelable(cancelable)
        // Repeated calls update the same dialog instead of stacking new ones.
        if (!mLoadingDialog!!.isShowing) {
            mLoadingDialog!!.show()
        }
        // A null or empty msg falls back to the loading string resource.
        if (!msg.isNullOrEmpty()) {
            mLoadingDialog!!.findViewById<TextView>(R.id.tv_message)?.text = msg
        } else {
            mLoadingDialog!!.findViewById<TextView>(R.id.tv_message)?.text =
                resources.getString(R.string.loading)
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
     * 上传错误处理
     */
    open fun uploadError(msg: String?, code:Int) {
        mLoadingDialog?.dismiss()
        // Same session reset as loadError. Any other code dismisses the dialog and shows msg as a
        // toast.
        if (code == 401) {
            //401错误处理
            LogUtils.e("memberID 清空2")
            LApplication.INSTANCE.memberId = ""
            LApplication.INSTANCE.memberRowId = ""
            LApplication.INSTANCE.token = ""
            SpUtils.remove("token")
            SpUtils.remove("memberId")
            SpUtils.remove("memberRowId")
            FlutterBoost.instance().open(
                FlutterBoostRouteOptions.Builder().pageName("login").arguments(HashMap()).build()
            )
        } else {
            ToastUtils.show(this, msg)
        }
    }

    override fun startActivity(intent: Intent?) {
        // The extra defaults to true, so a VIEW intent opts out only by passing selfWebView=false.
        if (intent?.action == Intent.ACTION_VIEW && intent.getBooleanExtra("selfWebView", true)) {
            // Only http and https links are offered to launchWeb. When it returns true the system
            // launch is skipped; otherwise control falls through to super.
            intent.data?.let { uri ->
                if ((uri.scheme == "http" || uri.scheme == "https") && launchWeb(uri)) return
            }
        }
        super.startActivity(intent)
    }

    /**
     * 自定义Web页面（适用于部分嵌入Web页面）
     */
    open fun launchWeb(uri: Uri): Boolean {
        return false
    }

    override fun attachBaseContext(newBase: Context?) {
        // The wrapped context carries the locale from updateResources, so all resources load in
        // that language.
        val ctx = updateResources(newBase!!)
        super.attachBaseContext(ctx)
    }

    private fun updateResources(context: Context): Context {
        val resources: Resources = context.resources
        // A stored "S", which is also the default when nothing is stored, picks Locale.CHINA. Any
        // other value picks Locale.TAIWAN.
        val locale = if (SpUtils.get("language", "S") == "S") {
            Locale.CHINA
        } else {
            Locale.TAIWAN
        }
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }


}
