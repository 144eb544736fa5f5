package com.example.speechtotext.core.subscription

object PremiumSkus {


    const val SUBSCRIBE_MONTHLY_PACKAGE = "sku_monthly"
    const val SUBSCRIBE_YEARLY_PACKAGE = "sku_yearly"
    const val SUBSCRIBE_WEEKLY_PACKAGE = "sku_weekly"
    /**
     * Holds the same id as the weekly package constant, so both refer to one product.
     */
    const val weeklySubscriptionIdNew = "sku_weekly"

    /**
     * Weekly, monthly and yearly ids, in that order; non-consumable items reuse this list.
     */
    val SUBS_SKUS = listOf(
        SUBSCRIBE_WEEKLY_PACKAGE,
        SUBSCRIBE_MONTHLY_PACKAGE,
        SUBSCRIBE_YEARLY_PACKAGE
    )

    /**
     * Item SKUs for non consumable (don't consume this item once purchased)
     */
    val NON_CONSUMABLE_SKUS = SUBS_SKUS














}
