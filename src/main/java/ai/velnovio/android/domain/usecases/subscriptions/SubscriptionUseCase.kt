/*
 * Keeps the subscription flag in SharedPreferences and passes every change on to
 * CategoriesRepository, so the stored flag and the category visibility change together.
 */
package ai.velnovio.android.domain.usecases.subscriptions

import ai.velnovio.android.domain.repositories.CategoriesRepository
import android.content.SharedPreferences
import javax.inject.Inject

private const val HAS_SUBSCRIPTION = "has_subscription"

class SubscriptionUseCase @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    private val categoriesRepository: CategoriesRepository
) {
    /**
     * Reads false until a subscription has been marked.
     */
    fun hasSubscription(): Boolean = sharedPreferences.getBoolean(HAS_SUBSCRIPTION, false)

    /**
     * Stores the flag and updates the visibility of the free category to match it.
     */
    suspend fun markHasSub(hasSub: Boolean) {
        // apply saves the flag asynchronously, but hasSubscription sees the new value at once. The
        // repository call comes after it, so if that call throws, the flag has already changed.
        val editor = sharedPreferences.edit()
        editor.putBoolean(HAS_SUBSCRIPTION, hasSub)
        editor.apply()
        categoriesRepository.hideAllCategory(hasSub)
    }
}
