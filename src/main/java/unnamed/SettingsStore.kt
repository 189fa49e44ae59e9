/*
 * Reads the private "settings" shared preferences. The two URL getters fall back to built-in
 * defaults when unset, and data streams the whole preference map.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class SettingsStore(context: Context) {
    private val prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    fun geoUrl(): String = prefs.getString("geo_url", null) ?: "https://ipapi.co/json/"

    fun forecastUrl(): String = prefs.getString("forecast_url", null) ?: "https://api.open-meteo.com/v1/forecast"

    /** The stored values now, and again after each change. */
    fun data(): Flow<Map<String, *>> = callbackFlow {
        // trySend does not suspend inside the listener; if the channel is full, that map is
        // dropped.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { p, _ -> trySend(p.all) }
        prefs.registerOnSharedPreferenceChangeListener(listener)
        // The listener is registered before the first send, so a change in between is not missed.
        send(prefs.all)
        // Unregisters the listener once collection ends.
        awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }
}
