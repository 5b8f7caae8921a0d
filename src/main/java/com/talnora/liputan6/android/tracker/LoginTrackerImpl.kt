/*
 * Turns the steps of login and registration into analytics events. The screen views for the start
 * and end of login go to both GoogleAnalyticsProvider and GTMProvider. Every other step goes to
 * GoogleAnalyticsProvider alone, with a label built by joining AuthSource, AuthType and
 * ErrorSource names and extra text with "::". Only login success and the two registration
 * completions are also sent to AppsFlyerProvider. Outcomes (success, error, cancel) are
 * non-interactive events, while user choices are plain events.
 */
package com.talnora.liputan6.android.tracker

import com.talnora.liputan6.android.tracker.provider.AnalyticConstant
import com.talnora.liputan6.android.tracker.provider.AppsFlyerProvider
import com.talnora.liputan6.android.tracker.provider.EventConstant
import com.talnora.liputan6.android.tracker.provider.GTMProvider
import com.talnora.liputan6.android.tracker.provider.GoogleAnalyticsProvider

class LoginTrackerImpl(
  private val gaProvider: GoogleAnalyticsProvider,
  private val gtmProvider: GTMProvider,
  private val afProvider: AppsFlyerProvider) : LoginTracker {

  override fun trackLoginStart() {
    gaProvider.trackScreen(AnalyticConstant.SCREEN_LOGIN)
    gtmProvider.trackScreen(AnalyticConstant.SCREEN_LOGIN)
  }

  override fun trackLoginEnd() {
    gaProvider.trackScreen(AnalyticConstant.SCREEN_LOGIN_END)
    gtmProvider.trackScreen(AnalyticConstant.SCREEN_LOGIN_END)
  }

  override fun trackLoginSource(source: AuthSource) {
    // Uses the local CATEGORY ("Login") and always pairs the source with AuthType.Email's name, so
    // a source named Home gives "Home::Email" whatever method the user picks later.
    gaProvider.trackEvent(CATEGORY, EventConstant.ACTION_SELECT, "${source.toName()}::${AuthType.Email.toName()}")
  }

  override fun trackLoginMethod(source: AuthSource, type: AuthType) {
    gaProvider.trackEvent(CATEGORY, EventConstant.ACTION_CLICK, "${source.toName()}::${type.toName()}")
  }

  override fun trackLoginSuccess(source: AuthSource, type: AuthType, registerFrom: String) {
    // The label has four parts: the success marker, source, type, then registerFrom verbatim. An
    // empty registerFrom leaves the label ending in "::".
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_LOGIN, EventConstant.ACTION_LOGIN,
        "${EventConstant.LABEL_SUCCESS}::${source.toName()}::${type.toName()}::$registerFrom")
    // AppsFlyer gets only the event name, none of the label details.
    afProvider.trackEvent("af_login")
  }

  override fun trackLoginError(source: AuthSource, type: AuthType, errorSource: ErrorSource) {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_LOGIN, EventConstant.ACTION_LOGIN,
        "${EventConstant.LABEL_ERROR}::${source.toName()}::${type.toName()}::${errorSource.toName()}")
  }

  override fun trackLoginCancelled(source: AuthSource) {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_LOGIN, EventConstant.ACTION_LOGIN,
        "${EventConstant.LABEL_CANCELLED}::${source.toName()}")
  }

  override fun trackRegisterStart(source: AuthSource) {
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_REGISTER, EventConstant.ACTION_SELECT,
        "${source.toName()}::Email")
  }

  override fun trackRegisterMethod(source: AuthSource, type: AuthType) {
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_REGISTER, EventConstant.ACTION_CLICK,
        "${source.toName()}::${type.toName()}")
  }

  override fun trackEmailRegisterComplete(source: AuthSource) {
    // Registration outcomes reuse ACTION_LOGIN under CATEGORY_REGISTER, so category, not action,
    // is what separates them from login outcomes.
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_REGISTER,
      EventConstant.ACTION_LOGIN,
        "${EventConstant.LABEL_SUCCESS}::${source.toName()}::Email")
    // The registration method is fixed to "Email" here, whereas trackRegisterComplete passes
    // type.toName().
    afProvider.trackEvent("af_complete_registration", mapOf("af_registration_method" to "Email"))
  }

  override fun trackRegisterComplete(source: AuthSource, type: AuthType, registerFrom: String) {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_REGISTER, EventConstant.ACTION_LOGIN,
        "${EventConstant.LABEL_SUCCESS}::${source.toName()}::${type.toName()}::$registerFrom")
    afProvider.trackEvent("af_complete_registration", mapOf("af_registration_method" to type.toName()))
  }

  override fun trackRegisterError(source: AuthSource, type: AuthType, errorSource: ErrorSource) {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_REGISTER, EventConstant.ACTION_LOGIN,
        "${EventConstant.LABEL_ERROR}::${source.toName()}::${type.toName()}::${errorSource.toName()}")
  }

  override fun trackRegisterCancelled(source: AuthSource) {
    gaProvider.trackNonInteractiveEvent(AnalyticConstant.CATEGORY_REGISTER, EventConstant.ACTION_LOGIN,
        "${EventConstant.LABEL_CANCELLED}::${source.toName()}")
  }

  override fun trackLoginResult() {
    // Sent under CATEGORY_LOGIN_RESULT with a fixed "Success" label; it carries no source or type.
    gaProvider.trackEvent(AnalyticConstant.CATEGORY_LOGIN_RESULT, EventConstant.ACTION_CLICK, "Success")
  }

  companion object {
    /**
     * This category is used by trackLoginSource and trackLoginMethod. The other login outcome
     * events use AnalyticConstant.CATEGORY_LOGIN instead.
     */
    const val CATEGORY = "Login"
  }
}
