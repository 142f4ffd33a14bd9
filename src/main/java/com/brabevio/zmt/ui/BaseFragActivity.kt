/*
 * Hosts one fragment of the class passed to the constructor inside a shared toolbar layout, and
 * hands it the launching intent's extras as its arguments. initView sets up the toolbar with back
 * navigation, hidden menu items and a logo, which a non-empty "title" extra or a setAppTitle call
 * swaps for text. Between onCreate and onDestroy the activity is registered on the default
 * EventBus, and it finishes when a CloseActivityEvent carries its runtime class name.
 */
package com.brabevio.zmt.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.brabevio.zmt.R
import com.brabevio.zmt.core.utils.event.CloseActivityEvent
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.databinding.ActivitySearchBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Subclasses choose only the hosted fragment through clazz; the binding and view model types stay
 * fixed.
 */
open class BaseFragActivity<F : Fragment>(val clazz: Class<F>) : BaseActivity<ActivitySearchBinding, BaseViewModel>(
    ActivitySearchBinding::class.java,
    BaseViewModel::class.java
) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Pairs with the register call in onCreate; otherwise the default bus would keep a
        // reference to this destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun initView() {
        super.initView()
        setSupportActionBar(binding.llTop)
        supportActionBar?.setDisplayShowHomeEnabled(true);
        supportActionBar?.setDisplayHomeAsUpEnabled(true);
        binding.llTop.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The safe call skips an item that the toolbar menu does not contain.
        binding.llTop.menu.findItem(R.id.app_right_menu)?.isVisible = false
        binding.llTop.menu.findItem(R.id.app_bar_search)?.isVisible = false
        binding.ivLogo.visibility = View.VISIBLE
        binding.tvToolbarTitle.text = ""
        val title = intent.getStringExtra("title")
        if(title!=null){
            setAppTitle(title)
        }
        // The intent extras become the fragment's arguments. commitNow makes the fragment exist
        // when initView returns. A recreated activity keeps the fragment Android restored.
        if (supportFragmentManager.findFragmentByTag("fragmentTag#frag") == null) {
            supportFragmentManager.beginTransaction().add(R.id.nav_host_fragment, clazz,intent.extras, "fragmentTag#frag").commitNow()
        }
    }

    fun setAppTitle(title:String){
        // An empty title leaves the logo and the current text unchanged.
        if(title.isNotEmpty()){
            binding.ivLogo.visibility = View.GONE
            binding.tvToolbarTitle.text = title
        }
    }
    /**
     * Each call makes the publish view visible; nothing in this class hides it again.
     */
    fun getPublishIcon(): TextView {
        binding.tvPublish.visibility = View.VISIBLE
        return binding.tvPublish
    }
    @Subscribe
    fun onCloseEvent(event: CloseActivityEvent) {
        // The comparison uses the subclass's fully qualified name, so an event closes every
        // registered instance of that exact class and no other subclass.
        if (javaClass.name == event.name) {
            finish()
        }
    }
}
