package weatherservice;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the weather service the app talks to (it is not that service): an HTTP server on
 * the loopback address that answers GET /path with the file folder/path, or 404.
 * In the files, {{day+N}}, {{hour+N}} and {{time+N}} become the date N days from today
 * ("yyyy-MM-dd"), the hour N hours from now ("yyyy-MM-dd HH:00") and the time N hours from now
 * ("yyyy-MM-dd HH:mm:ss"), so that made-up weather stays current.
 *
 * <p>Run: java stubs/weather-service/java/weatherservice/WeatherService.java stubs/weather-service/data 8765
 */
public final class WeatherService {
    private static final Pattern TOKEN = Pattern.compile("\\{\\{(day|hour|time)([+-]\\d+)}}");

    private WeatherService() {
    }

    /**
     * Serves the folder on the port (0 for any free one) until the server is stopped.
     */
    public static HttpServer start(Path folder, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            Path file = folder.resolve(exchange.getRequestURI().getPath().substring(1));
            byte[] body;
            int code;
            if (Files.isRegularFile(file)) {
                code = 200;
                body = fill(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            } else {
                code = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(code, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    static String fill(String text) {
        Matcher matcher = TOKEN.matcher(text);
        StringBuffer out = new StringBuffer();
        while (matcher.find()) {
            Calendar when = Calendar.getInstance();
            int n = Integer.parseInt(matcher.group(2).replace("+", ""));
            String pattern;
            if (matcher.group(1).equals("day")) {
                when.add(Calendar.DAY_OF_MONTH, n);
                pattern = "yyyy-MM-dd";
            } else {
                when.add(Calendar.HOUR_OF_DAY, n);
                pattern = matcher.group(1).equals("hour") ? "yyyy-MM-dd HH:00" : "yyyy-MM-dd HH:mm:ss";
            }
            matcher.appendReplacement(out, new SimpleDateFormat(pattern).format(when.getTime()));
        }
        matcher.appendTail(out);
        return out.toString();
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Paths.get(args[0]), Integer.parseInt(args[1]));
        System.out.println("weather service stand-in on http://localhost:" + server.getAddress().getPort() + "/");
    }
}
