/*
 * The possible outcomes of one review attempt, as returned by askForReview.
 */
package ai.velnovio.android.playStore.review

sealed interface ReviewResult {
    object Success: ReviewResult
    object Cancelled: ReviewResult
    object Error: ReviewResult
}
