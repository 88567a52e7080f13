/*
 * Turns OneSignal logging off, starts OneSignal with the given context, sets its app id and then
 * asks the user to allow push notifications.
 */
package ai.velnovio.android.tools.onesignal

import android.content.Context
import com.onesignal.OneSignal

object OneSignalClient {

  fun init(context: Context) {
    // Turn OneSignal logging off.
    OneSignal.setLogLevel(OneSignal.LOG_LEVEL.NONE, OneSignal.LOG_LEVEL.NONE)

    // OneSignal Initialization
    OneSignal.initWithContext(context)
    OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
    OneSignal.promptForPushNotifications()
  }
}
