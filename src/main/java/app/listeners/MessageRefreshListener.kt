package app.listeners

import com.sn.shop.ui.activity.MessageActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class MessageRefreshListener(val activity: MessageActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // finishRefresh() runs as soon as refresh() returns, without waiting for its data.
        activity.messageViewModel.refresh()
        refreshLayout.finishRefresh()
    }
}
