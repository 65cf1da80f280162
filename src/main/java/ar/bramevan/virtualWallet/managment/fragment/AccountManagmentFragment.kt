/*
 * Inflates the management layout, titles and installs the toolbar, and fills a ViewPager with the
 * accounts and cards pages. The adapter is built on childFragmentManager, so the pages are owned
 * by this fragment rather than by the activity. The TabLayout is then bound to the pager.
 */
package ar.bramevan.virtualWallet.managment.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import ar.bramevan.virtualWallet.R
import com.google.android.material.tabs.TabLayout
import unnamed.AccountsCardsPagerAdapter
import unnamed.MessageFragment

/**
 * Start of the wallet's account and card management: the accounts and the cards pages
 * (AccountsCardsPagerAdapter) under their tabs. The pages navigate this screen's graph.
 */
class AccountManagmentFragment : MessageFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account_managment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.account_manager_title)
        setupToolbar(toolbar)
        val pager = view.findViewById<ViewPager>(R.id.viewPager)
        pager.adapter = AccountsCardsPagerAdapter(childFragmentManager)
        // Called after the adapter is set. It builds the tabs from the adapter's page titles and
        // keeps the selected tab and page in step.
        view.findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
    }
}
