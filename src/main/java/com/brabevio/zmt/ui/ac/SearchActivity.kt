/*
 * Search screen that makes the llTop toolbar its action bar, with an up arrow, and places
 * SearchFragment in nav_host_fragment. Toolbar items are toggled both in initView and again when
 * the options menu is created.
 */
package com.brabevio.zmt.ui.ac

import android.view.Menu
import com.brabevio.zmt.R
import com.brabevio.zmt.core.viewmodel.BaseViewModel
import com.brabevio.zmt.databinding.ActivitySearchBinding
import com.brabevio.zmt.ui.BaseActivity
import com.brabevio.zmt.ui.fragment.SearchFragment

/**
 * 搜索
 */
class SearchActivity :
    BaseActivity<ActivitySearchBinding, BaseViewModel>(ActivitySearchBinding::class.java, BaseViewModel::class.java) {
    override fun initView() {
        super.initView()
        setSupportActionBar(binding.llTop)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Routes the toolbar's navigation icon through onBackPressed, so it behaves like the
        // system back action.
        binding.llTop.setNavigationOnClickListener { onBackPressed() }
        // Each findItem uses a safe call, so a menu without the item is left unchanged.
        binding.llTop.menu.findItem(R.id.app_right_menu)?.isVisible = false
        binding.llTop.menu.findItem(R.id.app_bar_search)?.isVisible = true
        // commitNow adds SearchFragment synchronously, so it is attached before initView returns;
        // the tag lets it be found with findFragmentByTag. A recreated activity keeps the restored one.
        if (supportFragmentManager.findFragmentByTag("fragmentTag#Search") == null) {
            supportFragmentManager.beginTransaction().add(
                R.id.nav_host_fragment,
                SearchFragment(),
                "fragmentTag#Search"
            ).commitNow()
        }
    }

    /**
     * Inflates menu_toolbar and hides both its items. Returning true still lets the menu be
     * displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_toolbar, menu)
        menu.findItem(R.id.app_bar_search)?.isVisible = false
        menu.findItem(R.id.app_right_menu)?.isVisible = false
        return true
    }
}
