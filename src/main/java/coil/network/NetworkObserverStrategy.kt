/*
 * Tracks network reachability. isOnline answers on demand from the active network, while start
 * registers a callback that pushes changes to the listener until stop removes it. The companion
 * invoke always builds the ConnectivityManager implementation, so callers construct the interface
 * as if it were a class. start and stop are meant to be called in pairs. A RuntimeException from
 * either is logged through the optional logger rather than thrown.
 */
package coil.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log
import coil.util.Logger

/**
 * Tells NetworkObserver whether the device is online, and its listener when that changes.
 */
internal interface NetworkObserverStrategy {

    val isOnline: Boolean

    fun start()

    fun stop()

    interface Listener {
        fun onConnectivityChange(isOnline: Boolean)
    }

    companion object {
        operator fun invoke(context: Context, listener: Listener, logger: Logger?): NetworkObserverStrategy {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            return ConnectivityNetworkObserverStrategy(connectivityManager, listener, logger)
        }
    }
}

private class ConnectivityNetworkObserverStrategy(
    private val connectivityManager: ConnectivityManager,
    private val listener: NetworkObserverStrategy.Listener,
    private val logger: Logger?
) : NetworkObserverStrategy {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Any network with internet capability coming up reports online, whatever the other
        // networks are doing.
        override fun onAvailable(network: Network) = listener.onConnectivityChange(true)

        // Still online when another connected network remains.
        override fun onLost(network: Network) = listener.onConnectivityChange(
            connectivityManager.allNetworks.any { it != network && connectivityManager.getNetworkInfo(it)?.isConnected == true }
        )
    }

    /**
     * Reads the active network on each access, whether or not the callback is registered.
     */
    override val isOnline: Boolean
        get() = connectivityManager.activeNetworkInfo?.isConnected == true

    override fun start() {
        // Only networks with the internet capability reach the callback.
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        try {
            connectivityManager.registerNetworkCallback(request, networkCallback)
        } catch (e: RuntimeException) {
            logger?.log("NetworkObserver", Log.WARN, "Unable to register the network callback.", e)
        }
    }

    override fun stop() {
        try {
            // Unregistering a callback that is not registered throws, so a stop without a start
            // ends up in the catch.
            connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (e: RuntimeException) {
            logger?.log("NetworkObserver", Log.WARN, "Unable to unregister the network callback.", e)
        }
    }
}
