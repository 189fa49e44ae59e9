/*
 * Fetches the weather with two HTTP GETs on the IO dispatcher. The geo URL from the settings store
 * supplies the latitude, longitude and time zone, and these parameterize the forecast request. The
 * hourly series is cut so it starts at the current hour, grouped into days and returned in a
 * WeatherSnapshot. Network and JSON errors are not caught, so they reach whoever called fetch.
 */
package unnamed

import java.net.URL
import java.net.URLEncoder
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object WeatherClient {
    suspend fun fetch(store: SettingsStore) = withContext(Dispatchers.IO) {
        val geo = JSONObject(get(store.geoUrl()))
        val lat = geo.getDouble("latitude")
        val lon = geo.getDouble("longitude")
        val zone = geo.getString("timezone")
        // The zone is URL-encoded because identifiers such as Europe/Berlin contain a slash, which
        // is sent as %2F. Temperatures are requested in Fahrenheit for two days.
        val json = JSONObject(get(store.forecastUrl() + "?latitude=$lat&longitude=$lon&current=temperature_2m&hourly=temperature_2m" +
            "&temperature_unit=fahrenheit&timezone=${URLEncoder.encode(zone, "UTF-8")}&forecast_days=2"))
        val current = json.getJSONObject("current")
        val observed = LocalDateTime.parse(current.getString("time"))
        val times = json.getJSONObject("hourly").getJSONArray("time")
        val temperatures = json.getJSONObject("hourly").getJSONArray("temperature_2m")
        val hours = ArrayList<HourForecast>()
        var day: DayKey? = null
        for (i in 0 until times.length()) {
            val time = LocalDateTime.parse(times.getString(i))
            // The forecast starts at midnight; the hours already past are left out.
            if (time.isBefore(observed.truncatedTo(ChronoUnit.HOURS))) continue
            // All hours of one date share a single DayKey; a new key is made only when the date
            // differs from that of the previous kept hour.
            if (day?.date != time.toLocalDate()) day = DayKey(time.toLocalDate())
            // Temperatures are rounded to whole degrees, so 71.5 becomes 72.
            hours.add(HourForecast(time, temperatures.getDouble(i).roundToInt(), day))
        }
        // observedAt is the current observation's local time, read in the returned zone and given
        // in epoch milliseconds.
        WeatherSnapshot(lat, lon, zone, current.getDouble("temperature_2m").roundToInt(), observed.atZone(ZoneId.of(zone)).toInstant().toEpochMilli(), hours)
    }

    private fun get(url: String): String {
        val connection = URL(url).openConnection()
        // A silent server would otherwise stall the refresh loop.
        connection.connectTimeout = 10000
        connection.readTimeout = 10000
        // use closes the stream even when reading fails.
        return connection.inputStream.use { it.bufferedReader().readText() }
    }
}
