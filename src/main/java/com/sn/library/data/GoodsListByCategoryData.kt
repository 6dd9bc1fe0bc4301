/*
 * Models a category goods list in which each record may carry one activity with its rules and a
 * spec-level activity price. The record's price methods use the activity type to choose between
 * the original price and the activity price. Every price they return goes through switchPrice,
 * which divides a whole-number string by 100.
 */
package com.sn.library.data

import java.math.BigDecimal

data class GoodsListByCategoryData(val records: ArrayList<Records>?) {
    data class Records(
        val id: String?,
        val name: String?,
        val code: String?,
        val thumbnail: List<String>?,
        val price: String?,// 原价
        val score: String?,
        val activity: Activity?
    ){
        data class Activity(
            val name: String?,
            val activityCode: String?,
            val description: String?,
            val type: Int?,// 2=团购,3=限时购
            val status: Int?,
            val startTime: Long?,
            val endTime: Long?,
            val rule: Rule?,
            val specExpand: SpecExpand?
        ){
            data class Rule(
                val groupPeople: String?,
                val groupMaxNum: String?,
                val groupQuantity: String?,
                val groupTimeLimit: String?,
                val singlePeopleNum: String?,
                val limitNum: LimitNum?
            ){
                data class LimitNum(
                    val num: String?,
                    val limitCycle: Int?
                )
            }

            data class SpecExpand(
                val specCode: String?,
                val goodsCode: String?,
                val activityCode: String?,
                val activityPrice: String?
            )

        }

        /**
         * For a group buy, the headline price is the spec's activity price. Any other activity, or
         * none, shows the original price, so type 3 gets no special price here.
         */
        fun getPrimaryPrice(): String {
            return if (activity?.type == 2) {
                switchPrice(activity.specExpand?.activityPrice)
            } else {
                switchPrice(price)
            }
        }
        /**
         * This pairs with getPrimaryPrice: only a group buy shows the original price as a second
         * figure, and every other case returns an empty string.
         */
        fun getSecondaryPrice(): String {
            return if (activity?.type != 2) {
                ""
            } else {
                switchPrice(price)
            }
        }
        fun isGroupBuy(): Boolean {
            return activity?.type == 2
        }
        fun isLimit(): Boolean {
            return activity?.type == 3
        }
        /**
         * Null gives "". Otherwise the string must parse as a Long or toLong throws
         * NumberFormatException. For example, "1999" gives 19.99, "150" gives 1.5 and "100" gives
         * 1.
         */
        fun switchPrice(price: String?):String {
            return price?.let {
                val divide = BigDecimal.valueOf(it.toLong()).divide(BigDecimal(100))
                divide.toString()
            } ?:  ""
        }
    }

}
