package com.brabevio.zmt.core.bean

/**
 * States of a view model's load, shown by BaseActivity and BaseFragment through LoadSir.
 */
sealed class LoadState(val msg: String?) {
    class Loading(msg: String?) : LoadState(msg)
    class LoadSuccess(msg: String?) : LoadState(msg)
    class LoadError(msg: String?, val code: Int) : LoadState(msg)
}
