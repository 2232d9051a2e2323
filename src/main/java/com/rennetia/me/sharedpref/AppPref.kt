/*
 * Kotpref settings kept in shared preferences, with private properties behind explicit getter and
 * setter functions.
 */
package com.rennetia.me.sharedpref

import com.chibatching.kotpref.KotprefModel

/**
 * The app's stored settings, one Kotpref preference each.
 */
object AppPref : KotprefModel() {

    /**
     * Defaults hold until the first write: light theme on, intro not yet shown, user not
     * authenticated.
     */
    private var lightTheme by booleanPref(true)
    private var introShown by booleanPref(false)
    private var authenticated by booleanPref(false)

    fun isLightThemeEnabled() = lightTheme

    fun setLightThemeEnabled(enabled: Boolean) {
        lightTheme = enabled
    }

    fun isAppIntroShown() = introShown

    fun setAppIntroShown(shown: Boolean) {
        introShown = shown
    }

    fun setUserAuthenticated(authenticated: Boolean) {
        this.authenticated = authenticated
    }
}
