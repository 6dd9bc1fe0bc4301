package app.listeners

import com.sn.shop.ui.activity.MessageActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

class MessageLoadMoreListener(val activity: MessageActivity) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // finishLoadMore() runs as soon as loadNextPage() returns, without waiting for its data.
        activity.messageViewModel.loadNextPage()
        refreshLayout.finishLoadMore()
    }
}
