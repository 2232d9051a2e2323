/*
 * Tracks online status by acting as the listener of a NetworkObserverStrategy, logging the status
 * at INFO level whenever a logger permits it. The strategy's isOnline seeds the state, init logs
 * it and starts the strategy, and each connectivity callback replaces and logs the state. shutdown
 * stops the strategy at most once.
 */
package coil.network

import android.content.Context
import android.util.Log
import coil.util.Logger

internal class NetworkObserver(
    context: Context,
    private val logger: Logger?
) : NetworkObserverStrategy.Listener {

    private var isShutdown = false

    /**
     * Must be initialized before online, because online's initializer reads strategy.isOnline.
     */
    private val strategy = NetworkObserverStrategy(context, this, logger)

    private var online = strategy.isOnline
        set(value) {
            field = value
            logStatus()
        }

    init {
        logStatus()
        strategy.start()
    }

    private fun logStatus() {
        if (logger != null && logger.level <= Log.INFO) {
            logger.log("NetworkObserver", Log.INFO, if (online) "ONLINE" else "OFFLINE", null)
        }
    }

    fun isOnline() = online

    override fun onConnectivityChange(isOnline: Boolean) {
        online = isOnline
    }

    fun shutdown() {
        if (!isShutdown) {
            isShutdown = true
            strategy.stop()
        }
    }
}
