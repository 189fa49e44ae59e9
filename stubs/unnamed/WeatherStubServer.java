// A stand-in for the two outside services of the weather fetch: the IP geolocation service
// (latitude, longitude, timezone) and Open-Meteo's forecast API (current and hourly
// temperature_2m in Fahrenheit). Point the settings geo_url and forecast_url at it.
package unnamed;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;

public final class WeatherStubServer {
    public final HttpServer server;
    public final String geoUrl;
    public final String forecastUrl;

    public WeatherStubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        final String base = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort();
        geoUrl = base + "/json/";
        forecastUrl = base + "/v1/forecast";
        // The location is fixed whatever the caller's address, unlike a real IP lookup.
        server.createContext("/json/", e -> reply(e, "{\"latitude\":40.71,\"longitude\":-74.01,\"timezone\":\"America/New_York\"}"));
        server.createContext("/v1/forecast", WeatherStubServer::forecast);
        server.start();
    }

    private static void forecast(HttpExchange e) throws IOException {
        final HashMap<String, String> q = new HashMap<>();
        for (String pair : e.getRequestURI().getRawQuery().split("&")) {
            q.put(pair.split("=")[0], URLDecoder.decode(pair.split("=")[1], "UTF-8"));
        }
        final double lat = Double.parseDouble(q.get("latitude"));
        final double lon = Double.parseDouble(q.get("longitude"));
        // A missing timezone or forecast_days parameter throws here, whereas Open-Meteo falls back
        // to GMT and seven days.
        final LocalDateTime now = LocalDateTime.now(ZoneId.of(q.get("timezone"))).truncatedTo(ChronoUnit.MINUTES);
        final StringBuilder hourly = new StringBuilder("{\"current\":{\"time\":\"" + now + "\",\"temperature_2m\":" + temperature(lat, lon, now) + "},\"hourly\":{\"time\":[");
        final StringBuilder temperatures = new StringBuilder("],\"temperature_2m\":[");
        for (int i = 0; i < 24 * Integer.parseInt(q.get("forecast_days")); i++) {
            final LocalDateTime time = now.truncatedTo(ChronoUnit.DAYS).plusHours(i);
            hourly.append(i == 0 ? "\"" : ",\"").append(time).append('"');
            temperatures.append(i == 0 ? "" : ",").append(temperature(lat, lon, time));
        }
        // Only current and hourly are returned, without the units and location fields the real API
        // also sends.
        reply(e, hourly.append(temperatures).append("]}}").toString());
    }

    // Colder away from the equator, a little warmer eastwards, warmest at 15:00.
    private static double temperature(double lat, double lon, LocalDateTime time) {
        return Math.round(900 - 7 * Math.abs(lat) + lon / 4 + 90 * Math.cos((time.getHour() + time.getMinute() / 60.0 - 15) * Math.PI / 12)) / 10.0;
    }

    private static void reply(HttpExchange e, String body) throws IOException {
        final byte[] bytes = body.getBytes("UTF-8");
        e.sendResponseHeaders(200, bytes.length);
        e.getResponseBody().write(bytes);
        e.close();
    }
}
