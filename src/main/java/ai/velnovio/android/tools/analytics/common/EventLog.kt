/*
 * Defines the fixed set of trackable events. Each subclass fixes a tracker id, action and
 * category. The objects carry an empty label and an empty map, while the data classes take a label
 * and value on each call. Implementations read these fields, and analyticsFriendlyValue gives
 * value as one string.
 */
package ai.velnovio.android.tools.analytics.common

/**
 * analytics events with their tracker ids
 */
sealed class EventLog(
    val id: String,
    val action: String,
    val category: String,
    open val label: String,
    open val value: Map<String, Any>,
) {
    // region IAP
    object IAP : EventLog("b9x9at", "iap", "", "", mapOf())
    //endregion

    // region subscriptions
    object SubscriptionMonthly :
        EventLog("23f2rf", "subscription", "monthly", "", mapOf())

    object SubscriptionYearly :
        EventLog("pbvt42", "subscription", "yearly", "", mapOf())

    object SubscriptionUnknown :
        EventLog("unknown", "subscription", "unknown", "", mapOf())
    //endregion

    // region category

    /**
     * click_category
     */
    data class ClickCategory(
        override val label: String,
        override val value: Map<String, Any>,
    ) : EventLog("lexbom", "click_category", "category", label, value)

    // region template

    data class ClickTemplate(
        override val label: String,
        override val value: Map<String, Any>,
    ) : EventLog("1prwcj", "click_template", "template", label, value)

    /**
     * Shares the action chat_generate with ChatGenerate, and only the id and the category template
     * tell the two apart.
     */
    data class ChatGenerateTemplate(
        override val label: String,
        override val value: Map<String, Any>,
    ) : EventLog("yoiwd1", "chat_generate", "template", label, value)

    // region chat

    data class ChatGenerate(
        override val label: String,
        override val value: Map<String, Any>,
    ) : EventLog("isqnxf", "chat_generate", "chat", label, value)

    /**
     * entries of value joined as "key=value" pairs
     */
    val analyticsFriendlyValue
            by lazy {
                // Computed on first use and then cached. mapOf("a" to 1, "b" to 2) gives a=1, b=2,
                // and an empty map gives an empty string.
                value.entries.joinToString(", ")
            }
}
