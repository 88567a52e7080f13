/*
 * Runs the Play in-app review in two suspending steps: it requests a ReviewInfo on the injected
 * dispatcher, then launches the review flow with it and waits for that task to end. Each Play task
 * is turned into a suspending call with suspendCoroutine, and the outcome is mapped to a
 * ReviewResult.
 */
package ai.velnovio.android.playStore.review

import ai.velnovio.android.data.di.DispatchersMain
import androidx.activity.ComponentActivity
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class InAppReviews @Inject constructor(
    @DispatchersMain private val coroutineDispatcher: CoroutineDispatcher,
) {
    suspend fun askForReview(activity: ComponentActivity): ReviewResult {
        val reviewManager = ReviewManagerFactory.create(activity)
        val handler = CoroutineExceptionHandler { _, exception ->
            Timber.e(
                "error asking for review",
                exception
            )
        }
        // A null ReviewInfo makes the method return Error before any flow is launched.
        val reviewInfo = withContext(coroutineDispatcher + handler) {
            suspendCoroutine<ReviewInfo?> { cont ->
                reviewManager.requestReviewFlow()
                    .addOnCompleteListener {
                        // A failed request has no result to read; it ends the review as an error.
                        cont.resume(if (it.isSuccessful) it.result else null)
                    }
                    .addOnFailureListener {
                        // Only logs; the complete listener also runs on failure and resumes with
                        // null, so the continuation is resumed just once.
                        Timber.e(
                            it
                        )
                    }

            }
        } ?: return ReviewResult.Error
        // The flow needs the ReviewInfo from the first step, so it cannot be launched earlier.
        val flow = reviewManager.launchReviewFlow(activity, reviewInfo)

        return withContext(Dispatchers.IO) {
            // A finished task ends in one of success, cancel or failure, so only one listener
            // below resumes.
            suspendCoroutine { cont ->
                flow
                    .addOnSuccessListener {
                        cont.resume(ReviewResult.Success)
                    }
                    .addOnCanceledListener {
                        cont.resume(ReviewResult.Cancelled)
                    }
                    .addOnFailureListener {
                        cont.resume(ReviewResult.Error)
                    }
            }
        }
    }
}
