/*
 * Shows a paged, divided list of message records with pull-to-refresh and load-more. Tapping a
 * record's extension opens it in MessageDetailActivity. onCreate builds the views and both view
 * models first, because the action bar title and navigation observer use actionBarViewModel. The
 * RecordViewModel is handed the adapter and asked for the current page straight away. The activity
 * itself is the adapter's click listener.
 */
package com.sn.shop.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.sn.library.data.Records
import com.sn.shop.R
import app.binding.ActivityMessageBinding
import app.ui.listener.RecordExtClickListener
import app.ui.adapter.MessageAdapter
import app.listeners.MessageFinishObserver
import app.listeners.MessageLoadMoreListener
import app.listeners.MessageRefreshListener
import app.listeners.UpdateDialogActivity
import app.login.NavigationViewModel
import app.login.RecordViewModel

class MessageActivity : UpdateDialogActivity(), RecordExtClickListener {
    /**
     * A null ext is ignored. Otherwise its url, which may itself be null, is passed under
     * "message_detail_url", the key MessageDetailActivity reads.
     */
    override fun onRecordExtClick(ext: Records.Ext?) {
        if (ext !== null) {
            val targetUrl = ext.url
            val intent = Intent(this, MessageDetailActivity::class.java)
            intent.putExtra("message_detail_url", targetUrl)
            ActivityUtils.startActivity(intent)
        }
    }

    lateinit var activityMessageBinding: ActivityMessageBinding
    lateinit var messageViewModel: RecordViewModel
    lateinit var actionBarViewModel: NavigationViewModel
    lateinit var messageAdapter: MessageAdapter

    private fun initViews() {
        activityMessageBinding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        // The factory's create builds a new instance each time. These view models are not kept in
        // this activity's ViewModelStore, so every onCreate, including after rotation, starts with
        // fresh ones.
        actionBarViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(NavigationViewModel::class.java)
        messageViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(RecordViewModel::class.java)
        activityMessageBinding.setRecordsViewModel(messageViewModel)
        activityMessageBinding.setActionHandler(actionBarViewModel)
        activityMessageBinding.lifecycleOwner = this
        val dividerItemDecoration = DividerItemDecoration(this, RecyclerView.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.custom_divider)
        // If the drawable cannot be loaded, the decoration keeps its default divider.
        if (dividerDrawable != null) dividerItemDecoration.setDrawable(dividerDrawable)
        activityMessageBinding.messageList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        activityMessageBinding.messageList.addItemDecoration(dividerItemDecoration)
        messageAdapter = MessageAdapter(this)
        activityMessageBinding.messageList.adapter = messageAdapter
        // The view model gets the adapter before loadCurrentPage runs, so the adapter is already
        // in place when the first page is requested.
        messageViewModel.messageAdapter = messageAdapter
        messageViewModel.loadCurrentPage()
        activityMessageBinding.refreshLayout.setOnRefreshListener(MessageRefreshListener(this))
        activityMessageBinding.refreshLayout.setOnLoadMoreListener(MessageLoadMoreListener(this))
    }

    private fun observeActionBar() {
        actionBarViewModel.navigation.observe(this, MessageFinishObserver(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViews()
        // Must follow initViews, because actionBarViewModel is lateinit and assigned there;
        // calling it earlier throws UninitializedPropertyAccessException.
        initActionBar()
        observeActionBar()
    }

    fun initActionBar() {
        actionBarViewModel.title.value = resources.getString(R.string.me_message)
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, MessageActivity::class.java)
        }
    }
}
