/*
 * Holds only four constants, with no fields or methods; a value carries nothing beyond which
 * constant it is.
 */
package ai.velnovio.android.home.screens.categories

/**
 * What started the current categories load: the first load, a favourite toggled, a pull to
 * refresh, or a silent sync (cached list first, then a forced update).
 */
enum class RefreshState {
    Default,
    OnFavorite,
    OnPullToRefresh,
    OnSilentSync,
}
