/*
 * Small extensions on View and Context: visibility toggles, short toasts, reading and writing the
 * clipboard, and launching URL, e-mail and share intents. openAppInGooglePlay builds on openUrl,
 * and copyTextToClipboard builds on toast.
 */
package com.core.extensions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

fun View.makeGone() {
    visibility = View.GONE
}

fun View.makeVisible() {
    visibility = View.VISIBLE
}

fun Context.toast(text: String) {
    Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
}

/**
 * Puts the text on the clipboard, then shows the message.
 */
fun Context.copyTextToClipboard(text: String, message: String) {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The text also serves as the clip's label.
    clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
    toast(message)
}

/**
 * The clipboard's first item as text, or null when the clipboard holds nothing.
 */
fun Context.getTextFromClipboard(): String? {
    val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val clip = clipboard.primaryClip ?: return null
    // A clip with no items also yields null, so callers handle a single case when there is nothing
    // to paste.
    if (clip.itemCount == 0) return null
    // coerceToText also turns URI or intent items into text.
    return clip.getItemAt(0).coerceToText(this)?.toString()
}

fun Context.openAppInGooglePlay(packageName: String, @ColorRes toolbarColor: Int) {
    // The package name fills the store listing's id parameter.
    openUrl("https://play.google.com/store/apps/details?id=$packageName", toolbarColor)
}

/**
 * Opens the URL in a Custom Tab whose toolbar takes the given colour.
 */
fun Context.openUrl(url: String, @ColorRes toolbarColor: Int) {
    // The colour resource id is resolved to a colour int here, because the builder takes the
    // colour itself.
    CustomTabsIntent.Builder()
        .setToolbarColor(ContextCompat.getColor(this, toolbarColor))
        .build()
        .launchUrl(this, Uri.parse(url))
}

fun Context.startEmailIntent(email: String, subject: String) {
    // ACTION_SENDTO with a bare mailto: limits the choice to e-mail apps, and the recipient
    // travels in EXTRA_EMAIL as a one-element array.
    val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        .putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        .putExtra(Intent.EXTRA_SUBJECT, subject)
    startActivity(intent)
}

fun Context.startShareTextIntent(title: String, text: String) {
    val intent = Intent(Intent.ACTION_SEND)
        .setType("text/plain")
        .putExtra(Intent.EXTRA_TEXT, text)
    // The chooser shows the title and lets the user pick the target app each time.
    startActivity(Intent.createChooser(intent, title))
}
