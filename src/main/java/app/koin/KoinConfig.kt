package app.koin

import com.rennetia.me.Meetly
import com.rennetia.me.di.appModule
import com.rennetia.me.di.mainModule
import com.rennetia.me.di.meetingHistoryModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.KoinApplication

/**
 * Koin configuration class for loading all modules used in the application.
 *
 * This class is a function on [KoinApplication] that configures the Koin dependency injection framework.
 * It loads the modules required for the application and provides the necessary dependencies.
 *
 * @param meetly The [Meetly] instance used by the application.
 *
 * @see Meetly
 */
class KoinConfig(private val meetly: Meetly) : (KoinApplication) -> Unit {

    /**
     * Called with the KoinApplication being built, so the logger, context and modules below all go
     * to that one application.
     */
    override fun invoke(app: KoinApplication) {
        app.androidLogger()
        // Registers the Meetly instance as the Android context that definitions in these modules
        // can resolve.
        app.androidContext(meetly)
        // All three modules are loaded in one call.
        app.modules(listOf(appModule, mainModule, meetingHistoryModule))
    }

}
