/*
 * Shows a bottom sheet with a custom share layout, then wires its rows. The WeChat chat row and
 * the Moments row each get a listener that holds the same page data and the dialog, so they can
 * close it after sharing. The cancel text only dismisses.
 */
package app.wechat

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.afollestad.materialdialogs.LayoutMode
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.sn.shop.R

object ShareDialogHelper {
    fun showShareDialog(context: Context, url: String, title: String, description: String, imageUrl: String, thumbResId: Int) {
        val dialog = MaterialDialog(context, BottomSheet(LayoutMode.WRAP_CONTENT))
        dialog.customView(R.layout.dialog_share_layout, null, true, true, false)
        // The views are looked up and the listeners attached right after the sheet is shown.
        dialog.show()
        val view = dialog.getCustomView()
        val shareLayout: LinearLayout = view.findViewById(R.id.share_wx)
        // findViewById on a non-null type throws if the layout lacks one of these ids.
        val shareCircle: LinearLayout = view.findViewById(R.id.share_circle)
        val shareCancel: TextView= view.findViewById(R.id.share_cancel)
        shareLayout.setOnClickListener(ShareToWeChatListener(context, url, title, description, imageUrl, thumbResId, dialog))
        shareCircle.setOnClickListener(ShareToMomentsListener(context, url, title, description, imageUrl, thumbResId, dialog))
        // Cancel only closes the sheet; nothing is shared.
        shareCancel.setOnClickListener(DismissClickListener(dialog))
    }
}
