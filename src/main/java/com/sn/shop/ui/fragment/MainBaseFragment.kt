package com.sn.shop.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import app.login.FrameViewModel

open class MainBaseFragment : Fragment() {
    var mainViewModel: FrameViewModel? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // Shares the one FrameViewModel held by the host activity, so all its fragments see the
            // same instance. It stays null until onViewCreated, or if there is no activity.
            mainViewModel = ViewModelProviders.of(it).get(FrameViewModel::class.java)
        }
    }
}
