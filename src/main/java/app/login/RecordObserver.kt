/*
 * Handles one page of notice messages for RecordViewModel, using the page number and refresh flag
 * fixed at construction. page advances only when prepareRecords returns a list, so an empty or
 * failed page leaves the old number for the next request. Errors are only logged.
 */
package app.login

import com.blankj.utilcode.util.LogUtils
import com.sn.library.api.ApiObserver
import com.sn.library.data.MyMessageBean

class RecordObserver(private val viewModel: RecordViewModel, private val page: Int, private val refresh: Boolean) : ApiObserver<MyMessageBean>() {

    /**
     * A page with records goes to the adapter, replacing the list on a refresh and appended
     * otherwise; an empty page changes nothing.
     */
    override fun doSuccess(data: MyMessageBean?) {
        data?.let { bean ->
            viewModel.prepareRecords(bean.records)?.let {
                viewModel.page = page
                viewModel.messageAdapter.addMessages(it, refresh)
            }
        }
    }

    override fun doError(throwable: Throwable) {
        LogUtils.eTag("RecordViewModel", "getNoticeMessages doError...", throwable.message)
    }
}
