// Stand-in for the User Messaging Platform SDK, which is not served here: the consent information
// always updates, no consent form is ever required or shown, and privacy options are not required.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

object UserMessagingPlatform {
    private var information: ConsentInformation? = null

    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation =
        information ?: PlainConsentInformation().also { information = it }

    @JvmStatic
    fun loadAndShowConsentFormIfRequired(
        activity: Activity,
        listener: ConsentForm.OnConsentFormDismissedListener
    ) {
        // No form is required, so the flow ends at once with no error.
        Handler(Looper.getMainLooper()).post { listener.onConsentFormDismissed(null) }
    }

    private class PlainConsentInformation : ConsentInformation {
        override var privacyOptionsRequirementStatus =
            ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN
            private set

        override fun requestConsentInfoUpdate(
            activity: Activity,
            params: ConsentRequestParameters,
            onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
            onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener
        ) {
            // The params are ignored and onFailure is never called, unlike the SDK, which can
            // report a FormError, for example when offline.
            Handler(Looper.getMainLooper()).post {
                privacyOptionsRequirementStatus =
                    ConsentInformation.PrivacyOptionsRequirementStatus.NOT_REQUIRED
                onSuccess.onConsentInfoUpdateSuccess()
            }
        }

        override fun reset() {
            privacyOptionsRequirementStatus = ConsentInformation.PrivacyOptionsRequirementStatus.UNKNOWN
        }
    }
}

interface ConsentInformation {
    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus

    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener
    )

    fun reset()

    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }
}

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(error: FormError?)
    }
}

class FormError(val errorCode: Int, val message: String)

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

class ConsentDebugSettings private constructor() {
    enum class DebugGeography { DEBUG_GEOGRAPHY_DISABLED, DEBUG_GEOGRAPHY_EEA }

    class Builder(context: Context) {
        /**
         * The geography and test device ids are both discarded, so no debug setting can make a
         * form required here, as the SDK's EEA geography would.
         */
        fun setDebugGeography(geography: DebugGeography) = this
        fun addTestDeviceHashedId(hashedId: String) = this
        fun build() = ConsentDebugSettings()
    }
}
