package app.login

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.ApiService
import app.network.ApiClient
import app.rx.SchedulerTransformers
import app.ui.adapter.MessageAdapter
import com.sn.library.data.Records
import java.text.SimpleDateFormat
import java.util.Date

class RecordViewModel : ViewModel() {

    val records = MutableLiveData<MutableList<Records>>()
    /**
     * The last page that arrived with records.
     */
    var page = 1
    private var pageSize = 10
    /**
     * The date of the last record shown, so a page that continues the same day shows no second
     * header.
     */
    private var lastTime: String? = null
    lateinit var messageAdapter: MessageAdapter

    fun loadCurrentPage() {
        fetchRecords(page, pageSize,false)
    }

    fun loadNextPage() {
        // The stored page advances only when the next page arrives (RecordObserver), so a failed
        // load-more asks for the same page again.
        fetchRecords(page + 1, pageSize,false)
    }

    fun refresh() {
        // Resets to the first page and empties the current list before the refresh request.
        page = 1
        lastTime = null
        records.value?.clear()
        fetchRecords(page, pageSize, true)
    }

    private fun fetchRecords(page: Int, pageSize: Int, refresh: Boolean) {
        ApiClient.getInstance().getService(ApiService::class.java)
            .getNoticeMessages(page, pageSize)
            .compose(SchedulerTransformers.getIoMainObservableTransformer())
            .subscribe(RecordObserver(this, page, refresh))
    }

    @SuppressLint("SimpleDateFormat")
    fun formatTime(recordTime: String): String {
        val format = SimpleDateFormat("yyyy-MM-dd")
        // Expects epoch milliseconds as text; non-numeric input makes toLong throw
        // NumberFormatException.
        return format.format(Date(recordTime.trim().toLong()))
    }

    /**
     * Returns null for an empty batch and leaves records unchanged; otherwise replaces the
     * LiveData value.
     */
    fun prepareRecords(data: List<Records>): MutableList<Records>? {
        if (data.isEmpty()) {
            return null
        } else {
            var time: String? = lastTime
            val pendingRecords = ArrayList<Records>()
            for (i in data) {
                // Records without createTime get a null simpleTime; while time is null, a leading
                // one gets no header.
                i.simpleTime = i.createTime?.let { formatTime(it) }
                // Only the first record of each day shows its date
                if (time != i.simpleTime) {
                    time = i.simpleTime
                    i.isShowTime = true
                }
                pendingRecords.add(i)
            }
            lastTime = time
            records.value?.clear()
            // setValue must run on the main thread.
            records.value = pendingRecords
            return records.value
        }
    }

}
