/*
 * Tells whether index names the last element by comparing it with size minus one.
 */
package ai.velnovio.android.common

fun <T> List<T>.isLastInList(index: Int): Boolean {
    return size - 1 == index
}
