/*
 * Collects ad consent through the User Messaging Platform before ads start. request refreshes the
 * consent information. If a consent form is available, it loads and shows the form when required;
 * otherwise it reports back directly. onSuccess receives true after the form path and false
 * otherwise. On both success paths it runs only when canRequestAds() is true, while an update
 * error always reports false.
 */
package net.dalrevio.utils

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import net.dalrevio.activity.App

object AdsConsent {

    private const val TAG = "AdsConsent"

    fun request(activity: Activity, onSuccess: (Boolean) -> Unit) {
        val params =
            ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
        val consentInformation = UserMessagingPlatform.getConsentInformation(activity)
        consentInformation.requestConsentInfoUpdate(activity, params.build(), {
            App.log("consentInformation.isConsentFormAvailable : ${consentInformation.isConsentFormAvailable}")
            if (consentInformation.isConsentFormAvailable) {
                loadForm(activity, consentInformation, onSuccess)
            } else {
                // With no form and ads not allowed, onSuccess is not invoked at all.
                if (consentInformation.canRequestAds()) {
                    onSuccess.invoke(false)
                }
            }
        }, { e ->
            onSuccess.invoke(false)
        })
    }

    private fun loadForm(
        activity: Activity,
        consentInformation: ConsentInformation,
        onSuccess: (Boolean) -> Unit
    ) {
        App.log("UserMessagingPlatform.loadConsentForm")
        // The listener runs after the form closes, or right away when no form is required. e is
        // null when there is no error, hence the safe calls in the log.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
            activity
        ) { e ->
            Log.w(TAG, "${e?.errorCode}: ${e?.message}")
            if (consentInformation.canRequestAds()) {
                onSuccess.invoke(true)
            }
        }
    }
}
