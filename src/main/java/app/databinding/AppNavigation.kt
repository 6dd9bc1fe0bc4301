/*
 * Builds navigation directions for the shop's screens. Each companion factory wraps its arguments
 * in a private data class that implements NavDirections, which supplies an action id and a Bundle
 * of arguments. There are three argument shapes: web-view actions write detail_url, is_ad and
 * title; category actions write category_id and detail_url; the float dialog writes a parcelable
 * array under "list". The login action uses ActionOnlyNavDirections and carries no arguments.
 */
package app.databinding

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sn.library.data.FloatData
import com.sn.shop.R

class AppNavigation {
    companion object {
        /**
         * FloatData must be Parcelable to go into putParcelableArray. Because the array is a
         * data-class field, equality compares array references, not contents.
         */
        fun goodsToFloatDialog(list: Array<FloatData>): NavDirections = ActionGoodsToFloatDialog(list)
        /**
         * By default the page is not an ad and carries the shop's fixed title.
         */
        fun allGoodsToWebView(detailUrl: String, isAd: Boolean = false, title: String = "示例商城"): NavDirections = ActionAllGoodsToWebView(detailUrl, isAd, title)
        /**
         * Passes a category id together with a URL to the all-goods destination, with no title or
         * ad flag.
         */
        fun globalGoodsToAll(categoryId: Int, detailUrl: String): NavDirections = ActionGlobalGoodsToAll(categoryId, detailUrl)
        fun meToWeb(detailUrl: String, isAd: Boolean = false, title: String = "示例商城"): NavDirections = ActionGlobalMeToWeb(detailUrl, isAd, title)
        fun vouchersGlobalGoodsToAll(categoryId: Int, detailUrl: String): NavDirections = ActionVouchersGlobalGoodsToAll(categoryId, detailUrl)
        fun goodsToWebView(detailUrl: String, isAd: Boolean = false, title: String = "示例商城"): NavDirections = ActionGoodsToWebView(detailUrl, isAd, title)
        fun vouchersGoodsToWebView(detailUrl: String, isAd: Boolean = false, title: String = "示例商城"): NavDirections = ActionVouchersGoodsToWebView(detailUrl, isAd, title)
        /**
         * Carries only the global login action id; its arguments Bundle is empty.
         */
        fun actionLogin(): NavDirections = ActionOnlyNavDirections(R.id.action_global_login_fragment)
        /**
         * Despite its general name, this uses the category-goods web-view action id.
         */
        fun actionToWebView(detailUrl: String, isAd: Boolean = false, title: String = "示例商城"): NavDirections = ActionCategoryGoodsToWebView(detailUrl, isAd, title)

        /**
         * The one H5 site every web page of the shop lives on.
         */
        const val H5_BASE = "https://web.store.example/"
    }

    /**
     * getArguments() builds a new Bundle on every call; the key names must match what the destination reads.
     */
    private data class ActionGoodsToWebView(
            val detailUrl: String,
            val isAd: Boolean,
            val title: String
    ) : NavDirections {
        override fun getArguments() = Bundle().apply {
            // The four web-view actions write the same three keys; only the action id returned by
            // getActionId() differs.
            putString("detail_url", this@ActionGoodsToWebView.detailUrl)
            putBoolean("is_ad", this@ActionGoodsToWebView.isAd)
            putString("title", this@ActionGoodsToWebView.title)
        }

        /**
         * The navigation graph must define this action from the current destination, or navigating
         * with it fails.
         */
        override fun getActionId() = R.id.action_Goods_to_web_view
    }

    private data class ActionCategoryGoodsToWebView(
            val detailUrl: String,
            val isAd: Boolean,
            val title: String
    ) : NavDirections {
        override fun getArguments() = Bundle().apply {
            putString("detail_url", this@ActionCategoryGoodsToWebView.detailUrl)
            putBoolean("is_ad", this@ActionCategoryGoodsToWebView.isAd)
            putString("title", this@ActionCategoryGoodsToWebView.title)
        }

        /**
         * Same keys as the other web-view actions, under the category-goods action id.
         */
        override fun getActionId() = R.id.action_categoryGoods_to_webview
    }

    private data class ActionVouchersGoodsToWebView(
            val detailUrl: String,
            val isAd: Boolean,
            val title: String
    ) : NavDirections {
        override fun getArguments() = Bundle().apply {
            putString("detail_url", this@ActionVouchersGoodsToWebView.detailUrl)
            putBoolean("is_ad", this@ActionVouchersGoodsToWebView.isAd)
            putString("title", this@ActionVouchersGoodsToWebView.title)
        }

        /**
         * Same keys as the other web-view actions, under the vouchers action id.
         */
        override fun getActionId() = R.id.action_vouchers_Goods_to_web_view
    }

    private data class ActionVouchersGlobalGoodsToAll(
            val categoryId: Int,
            val detailUrl: String
    ) : NavDirections {
        override fun getArguments() = Bundle().apply {
            // Written as an Int, so the destination must read it as an Int under "category_id".
            putInt("category_id", this@ActionVouchersGlobalGoodsToAll.categoryId)
            putString("detail_url", this@ActionVouchersGlobalGoodsToAll.detailUrl)
        }

        override fun getActionId() = R.id.action_Vouchers_global_Goods_to_All
    }

    private data class ActionGlobalMeToWeb(
            val detailUrl: String,
            val isAd: Boolean,
            val title: String
    ) : NavDirections {
        override fun getArguments() = Bundle().apply {
            putString("detail_url", this@ActionGlobalMeToWeb.detailUrl)
            putBoolean("is_ad", this@ActionGlobalMeToWeb.isAd)
            putString("title", this@ActionGlobalMeToWeb.title)
        }

        /**
         * A global action, so it can be used from any destination in its graph.
         */
        override fun getActionId() = R.id.action_global_me_to_web
    }

    private data class ActionGlobalGoodsToAll(
            val categoryId: Int,
            val detailUrl: String
    ) : NavDirections {
        override fun getArguments() = Bundle().apply {
            putInt("category_id", this@ActionGlobalGoodsToAll.categoryId)
            putString("detail_url", this@ActionGlobalGoodsToAll.detailUrl)
        }

        /**
         * Writes the same two keys as the vouchers variant; only the action id differs.
         */
        override fun getActionId() = R.id.action_global_Goods_to_All
    }

    private data class ActionAllGoodsToWebView(
            val detailUrl: String,
            val isAd: Boolean,
            val title: String
    ) : NavDirections {
        override fun getArguments() = Bundle().apply {
            putString("detail_url", this@ActionAllGoodsToWebView.detailUrl)
            putBoolean("is_ad", this@ActionAllGoodsToWebView.isAd)
            putString("title", this@ActionAllGoodsToWebView.title)
        }

        /**
         * Same keys as the other web-view actions, under the all-goods action id.
         */
        override fun getActionId() = R.id.action_all_Goods_to_web_view
    }

    private data class ActionGoodsToFloatDialog(
            val list: Array<FloatData>
    ) : NavDirections {
        override fun getArguments() = Bundle().apply {
            // The destination must read "list" as a parcelable array.
            putParcelableArray("list", this@ActionGoodsToFloatDialog.list)
            }

        override fun getActionId() = R.id.action_goods_to_float_dialog
    }
}
