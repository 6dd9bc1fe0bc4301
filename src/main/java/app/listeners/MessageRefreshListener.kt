package app.listeners

import com.sn.shop.ui.activity.MessageActivity
import d.f.a.b.d.a.f_2
import d.f.a.b.d.d.g_2

class MessageRefreshListener(val activity: MessageActivity) : g_2 {
    override fun a(refreshLayout: f_2) {
        // refreshLayout.b() runs as soon as f() returns, without waiting for its data.
        activity.messageViewModel.f()
        refreshLayout.b()
    }
}
