package app.ui.listener

import com.sn.library.data.Records

/**
 * Despite the parameter name, only the Records.Ext item is passed, no View.
 */
interface RecordExtClickListener {
    fun onRecordExtClick(view: Records.Ext?)
}
