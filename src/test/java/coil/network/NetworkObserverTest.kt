/*
 * Drives NetworkObserver through the shadow ConnectivityManager. It feeds network events to the
 * registered callback, checks the logged connectivity messages, and checks that a repeated
 * shutdown unregisters without complaint.
 */
package coil.network

import android.net.ConnectivityManager
import android.util.Log
import coil.util.Logger
import com.rennetia.me.AppTest
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

class NetworkObserverTest : AppTest() {
    private val logs = mutableListOf<String>()
    private val logger = object : Logger {
        override var level = Log.INFO
        // Keeps only the message, so the assertion compares message texts in order.
        override fun log(tag: String, priority: Int, message: String?, throwable: Throwable?) { logs += "$message" }
    }

    @Test
    fun followsConnectivityAndStopsOnce() {
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val shadow = shadowOf(cm)
        // Sorting by legacy type puts TYPE_MOBILE before TYPE_WIFI, so the destructuring picks out
        // each one.
        val (mobile, wifi) = cm.allNetworks.sortedBy { cm.getNetworkInfo(it)!!.type }
        shadow.setActiveNetworkInfo(cm.getNetworkInfo(wifi))
        // Strict mode makes the shadow throw when a callback it does not hold is unregistered.
        shadow.setStrictUnregistration(true)
        val observer = NetworkObserver(app, logger)
        // single() also asserts that the observer registered exactly one callback.
        val callback = shadow.networkCallbacks.single()
        callback.onAvailable(wifi)
        callback.onLost(mobile)
        callback.onLost(wifi)
        assertTrue(observer.isOnline())
        assertEquals(listOf("OFFLINE", "ONLINE", "OFFLINE", "ONLINE"), logs)
        observer.shutdown()
        observer.shutdown()
        assertTrue(shadow.networkCallbacks.isEmpty())
        assertTrue(ShadowLog.getLogsForTag("ShadowConnectivityManager").isEmpty())
    }
}
