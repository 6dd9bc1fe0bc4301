package app.listeners

import com.sn.shop.ui.activity.MessageActivity
import d.f.a.b.d.a.f_2
import d.f.a.b.d.d.e_2

class MessageLoadMoreListener(val activity: MessageActivity) : e_2 {
    override fun b(refreshLayout: f_2) {
        // refreshLayout.a() runs as soon as e() returns, without waiting for its data.
        activity.messageViewModel.e()
        refreshLayout.a()
    }
}
