/*
 * Wraps the app's outgoing actions (sharing, email drafts, links, store pages, clipboard) as
 * Context extensions, and each one except copy builds an Intent and starts it. Each such intent
 * gets FLAG_ACTIVITY_NEW_TASK, which lets a non-Activity Context start it. The constants at the
 * end supply the links, the support address and the subjects.
 */
package ai.velnovio.android.ui.ext

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

/**
 * Shares the store listing link as plain text through the system chooser, which is given no title.
 */
fun Context.sharePlayStoreUrl() {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, PLAY_STORE_URL)
        type = "text/plain"
    }
    val shareIntent = Intent.createChooser(sendIntent, null)
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(shareIntent)
}

/**
 * Opens an email draft to the support address whose body lists device model, SDK level and
 * versionName, for example "Android Version: 34".
 */
fun Context.support(versionName: String) {
    val recipient = EMAIL_TO
    val model = Build.MODEL
    val version = Build.VERSION.SDK_INT
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        // A bare mailto: URI limits ACTION_SENDTO to email apps, so the recipient goes in
        // EXTRA_EMAIL as an array.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        putExtra(Intent.EXTRA_SUBJECT, EMAIL_SUBJECT)
        putExtra(
            Intent.EXTRA_TEXT, "Device Name: $model \nAndroid Version: $version \n" +
                "App Version : $versionName"
        )
    }
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * This and the next three helpers open a fixed link with ACTION_VIEW and let the system pick the
 * app that handles it.
 */
fun Context.discord() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(DISCORD_LINK))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.ig() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(INSTAGRAM_LINK))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.faq() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(FAQ_LINK))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.playStore() {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PLAY_STORE_URL))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * Opens the redeem URL exactly as defined, with nothing appended after its code parameter.
 */
fun Context.playStoreRedeem() {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(PLAY_STORE_REDEEM)
    }
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

fun Context.toSubscriptionManagement() {
    val intent = Intent(Intent.ACTION_VIEW).apply {
        data = Uri.parse(PLAY_STORE_SUBSCRIPTIONS_URL)
    }
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * Email draft for template or feature requests: same recipient as support, different subject, no
 * prefilled body.
 */
fun Context.askTemplate() {
    val recipient = EMAIL_TO
    val intent = Intent(Intent.ACTION_SENDTO).apply {
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(recipient))
        putExtra(Intent.EXTRA_SUBJECT, EMAIL_SUBJECT_REQUEST)
    }
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * Opens whatever URL the caller passes, such as PRIVACY_LINK or TERMS_LINK.
 */
fun Context.termsPrivacy(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

/**
 * Replaces the primary clip with value as plain text, and the label is only metadata.
 */
fun Context.copy(value: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = ClipData.newPlainText("response copy", value)
    clipboard.setPrimaryClip(clip)
}

/**
 * Same chooser flow as sharePlayStoreUrl, but with text supplied by the caller.
 */
fun Context.shareContent(content: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, content)
        type = "text/plain"
    }
    val shareIntent = Intent.createChooser(sendIntent, null)
    shareIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(shareIntent)
}

/**
 * Public constants can be reached outside this file, and the private ones serve only the helpers
 * above.
 */
const val PRIVACY_LINK = "https://app.example/static/privacy.html"

const val TERMS_LINK = "https://app.example/static/terms.html"

const val FAQ_LINK = "https://app.example/static/faq.html"

private const val DISCORD_LINK = "https://discord.com/invite/example"

private const val INSTAGRAM_LINK = "https://instagram.com/example"

private const val PLAY_STORE_URL = "http://play.google.com/store/apps/details?id=ai.velnovio.android"

const val PLAY_STORE_REDEEM = "https://play.google.com/redeem?code="

private const val PLAY_STORE_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions"

private const val EMAIL_TO = "contact@app.example"

private const val EMAIL_SUBJECT = "Example Ai Support"

private const val EMAIL_SUBJECT_REQUEST = "Request new template or features"
