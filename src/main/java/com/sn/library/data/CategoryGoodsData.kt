/*
 * Flattens one category and its products into a single section list, with the category as the
 * header row and each product as a content row. The list is built on the first read of entityList
 * and cached. Building it also links each product back to its category, so a product takes its row
 * type from that category's meta style. Products turn cent-valued price strings into display
 * prices, choosing between the activity price and the current price.
 */
package com.sn.library.data

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.entity.SectionEntity

import app.state.FloatParser

import java.math.BigDecimal

data class CategoryGoodsData(val productList: List<Product>, val category: Category) {
    /**
     * Null until entityList is first read; after that the same list is returned each time.
     */
    private var entitys: MutableList<SectionEntity>? = null
    val entityList: List<SectionEntity>
        get() {
            if (null == entitys) {
                entitys = ArrayList()
                // An empty product list yields an empty list, so a category with no goods gets no
                // header row.
                if (productList.isNotEmpty()) {
                    entitys!!.add(category)
                    // Sets the category on the shared Product objects before they are added, which
                    // is what gives itemType a style to read; the header always comes first.
                    productList.forEach { it.category = category }
                    entitys!!.addAll(productList)
                }
            }
            return entitys!!
        }

    // Equality is by identity, not by the data class components
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }

    data class Category(
        val id: String? = null,
        val name: String? = null,
        val meta: Meta?
    ) : SectionEntity {
        override val isHeader: Boolean
            get() = true

        /**
         * style becomes the item type of every product in this category.
         */
        data class Meta(
            val goodsTotal: String? = null,
            val hasNext: Boolean = false,
            val style: Int,
            val goodsPageSize: Int
        )
    }

    data class Product(
        val id: String? = null,
        val name: String? = null,
        val code: String? = null,
        val thumbnail: Array<String>? = null,
        val mainPicUrl: Array<String>? = null,
        /** 最小当前价格(分)  */
        val minCurrentPrice: String? = null,
        val minCurrentScore: String? = null,
        /** 最小原价格(分)  */
        val minOriginalPrice: String? = null,
        val minOriginalScore: String? = null,
        val price: String? = null,
        val score: String? = null,
        val activity: Activity? = null,
        var category: Category? = null
    ) : SectionEntity {

        /**
         * Group-buy products show the activity's minimum price, and all others show
         * minCurrentPrice. Both are in cents, so "1990" becomes "19.9" and "2000" becomes "20".
         */
        fun getPrimaryPrice(): String {
            return if (isGroupBuy) {
                formatPrice(activity?.minActivityPrice)
            } else {
                formatPrice(minCurrentPrice)
            }
        }

        /**
         * Returns the formatted original price only when it is strictly above the primary price.
         * For example, original "2500" against current "1990" compares 25 with 19.9 and gives
         * "25", while equal prices give "".
         */
        fun getSecondaryPrice(): String {
            return if (FloatParser.parseFloatOrZero(formatPrice(minOriginalPrice)) > FloatParser.parseFloatOrZero(getPrimaryPrice())) formatPrice(minOriginalPrice) else ""
        }

        /**
         * True exactly when getSecondaryPrice returned a non-empty string.
         */
        fun needShowSecondaryPrice(): Boolean {
            return !StringUtils.isEmpty(getSecondaryPrice())
        }

        /**
         * Divides the whole-number cent value by 100 without rounding. Null gives "", and text
         * that is not an integer, such as "19.9", makes toLong throw NumberFormatException.
         */
        private fun formatPrice(price: String?): String {
            return if (null != price) {
                BigDecimal.valueOf(price.toLong()).divide(BigDecimal(100)).toString()
            } else ""
        }

        override val isHeader: Boolean
            get() = false

        // The item type is the style of the owning category, 1 when unknown
        override val itemType: Int
            get() = category?.meta?.style ?: 1

        /**
         * Arrays are compared by content rather than by reference. category is compared by the
         * Category data-class fields, so it depends on the back-link set in entityList.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Product

            if (id != other.id) return false
            if (name != other.name) return false
            if (code != other.code) return false
            if (thumbnail != null) {
                if (other.thumbnail == null) return false
                if (!thumbnail.contentEquals(other.thumbnail)) return false
            } else if (other.thumbnail != null) return false
            if (mainPicUrl != null) {
                if (other.mainPicUrl == null) return false
                if (!mainPicUrl.contentEquals(other.mainPicUrl)) return false
            } else if (other.mainPicUrl != null) return false
            if (minCurrentPrice != other.minCurrentPrice) return false
            if (minCurrentScore != other.minCurrentScore) return false
            if (price != other.price) return false
            if (score != other.score) return false
            if (activity != other.activity) return false
            if (category != other.category) return false

            return true
        }

        /**
         * Uses contentHashCode for thumbnail so that products whose arrays are equal by content
         * get the same hash.
         */
        override fun hashCode(): Int {
            var result = id?.hashCode() ?: 0
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (code?.hashCode() ?: 0)
            result = 31 * result + (thumbnail?.contentHashCode() ?: 0)
            result = 31 * result + (price?.hashCode() ?: 0)
            result = 31 * result + (score?.hashCode() ?: 0)
            result = 31 * result + (activity?.hashCode() ?: 0)
            return result
        }

        /**
         * type is a numeric code; 2 is read as group buy and 3 as limit by the properties below.
         */
        data class Activity(
            val name: String? = null,
            val activityCode: String? = null,
            val description: String? = null,
            val type: Int,
            val status: Int,
            val startTime: String? = null,
            val endTime: String? = null,
            val rule: Rule? = null,
            val specExpand: SpecExpand? = null,
            val minActivityPrice: String?
        ) {
            data class Rule(
                val groupPeople: String? = null,
                val groupMaxNum: String? = null,
                val groupQuantity: String? = null,
                val groupTimeLimit: String? = null,
                val singlePeopleNum: String? = null
            )

            data class SpecExpand(
                val specCode: String? = null,
                val goodsCode: String? = null,
                val activityCode: String? = null,
                val activityPrice: String? = null
            )
        }

        /**
         * Switches getPrimaryPrice over to the activity's minimum price.
         */
        val isGroupBuy: Boolean
            get() {
                return activity?.type == 2
            }

        val isLimit: Boolean
            get() {
                return activity?.type == 3
            }

    }

}
