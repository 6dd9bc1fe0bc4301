package com.sn.shop.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.sn.shop.viewmodel.MainViewModel

open class MainBaseFragment : Fragment() {
    var mainViewModel: MainViewModel? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Shares the one MainViewModel held by the host activity, so all its fragments see the
            // same instance. It stays null until onViewCreated, or if there is no activity.
            mainViewModel = ViewModelProviders.of(it).get(MainViewModel::class.java)
        }
    }
}
