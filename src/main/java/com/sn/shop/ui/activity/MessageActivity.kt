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
import app.binding.RecordsListBaseBinding
import app.ui.listener.RecordExtClickListener
import app.ui.adapter.MessageAdapter
import com.sn.shop.viewmodel.ActionBarViewModel
import com.sn.shop.viewmodel.MessageViewModel

class MessageActivity : UpdateDialogActivity(), RecordExtClickListener {
    override fun onRecordExtClick(ext: Records.Ext?) {
        if (ext !== null) {
            val targetUrl = ext.url
            val intent = Intent(this, MessageDetailActivity::class.java)
            intent.putExtra("message_detail_url", targetUrl)
            ActivityUtils.startActivity(intent)
        }
    }

    lateinit var activityMessageBinding: RecordsListBaseBinding
    private lateinit var messageViewModel: MessageViewModel
    lateinit var actionBarViewModel: ActionBarViewModel
    lateinit var messageAdapter: MessageAdapter

    private fun initViews() {
        activityMessageBinding = DataBindingUtil.setContentView(this, R.layout.activity_message)
        actionBarViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(ActionBarViewModel::class.java)
        messageViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp()).create(MessageViewModel::class.java)
        activityMessageBinding.messageViewModel = messageViewModel
        activityMessageBinding.actionBarViewModel = actionBarViewModel
        activityMessageBinding.listener = this
        val dividerItemDecoration = DividerItemDecoration(this, RecyclerView.VERTICAL)
        val dividerDrawable = ContextCompat.getDrawable(this, R.drawable.custom_divider)
        if (dividerDrawable != null) dividerItemDecoration.setDrawable(dividerDrawable)
        activityMessageBinding.messageRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        activityMessageBinding.messageRecyclerView.addItemDecoration(dividerItemDecoration)
        messageAdapter = MessageAdapter(this)
        activityMessageBinding.messageRecyclerView.adapter = messageAdapter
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
