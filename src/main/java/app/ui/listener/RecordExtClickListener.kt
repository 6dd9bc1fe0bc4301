package app.ui.listener

import com.sn.library.data.Records

/**
 * Only the Records.Ext item is passed, no View.
 */
interface RecordExtClickListener {
    fun onRecordExtClick(ext: Records.Ext?)
}
