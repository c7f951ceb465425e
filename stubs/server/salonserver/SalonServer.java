/*
 * Serves the app's routes from a JDK HttpServer bound to localhost, one handler per path prefix,
 * reading salon.json and the tab-separated data files of one folder again on every request, so
 * edits to them show without a restart. Request bodies are parsed as URL-encoded forms. Posted
 * suggestions and push tokens are only kept in memory, in synchronized or concurrent collections,
 * for as long as the process runs. Every answer the handlers write goes out as HTTP 200 with
 * hand-built JSON, and a refused request is marked only by "failure" in its status field. start
 * builds the server and starts it, and stop halts it at once without waiting for open exchanges.
 */
package salonserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the salon's own web service, which can't be had here: a plain-JDK HTTP server on
 * this machine answering the app's routes from the data files of one folder (salon.json, the
 * salon's data; clients.tsv, the clients' appointments; lastminute.tsv, the last-minute slots) and
 * from what it is sent (suggestions and push tokens, kept while it runs).
 *
 * Alone: java stubs/server/salonserver/SalonServer.java [port, 8180] [data folder, stubs/server/data]
 */
public class SalonServer {

    private static final String[] SUGGESTION_FIELDS = {"name", "email", "phone", "subject", "message"};

    /** The suggestions received, each field by name. */
    public final List<Map<String, String>> suggestions = Collections.synchronizedList(new ArrayList<>());
    /** The devices' push tokens, each with the device's uniqueAddress. */
    public final Map<String, String> pushTokens = new ConcurrentHashMap<>();

    private final Path data;
    private final HttpServer http;

    private SalonServer(int port, Path data) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/salondata", exchange -> reply(exchange, read("salon.json")));
        http.createContext("/contactus", exchange -> reply(exchange, "{\"config_contactus\":"
                + salonValue("config_contactus") + ",\"config_emailid\":" + salonValue("config_emailid") + "}"));
        http.createContext("/hours", exchange -> reply(exchange, unquote(salonValue("config_hours"))));
        http.createContext("/contactform", this::contactForm);
        http.createContext("/clientappointments", this::clientAppointments);
        http.createContext("/pushtoken/", this::pushToken);
        http.createContext("/lastminute/", this::lastMinute);
    }

    public static SalonServer start(int port, Path data) throws IOException {
        SalonServer server = new SalonServer(port, data);
        server.http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        SalonServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8180,
                Paths.get(args.length > 1 ? args[1] : "stubs/server/data"));
        System.out.println("Salon server on http://localhost:" + server.port() + "/");
    }

    private void contactForm(HttpExchange exchange) throws IOException {
        Map<String, String> form = form(exchange);
        for (String field : SUGGESTION_FIELDS) {
            if (form.getOrDefault(field, "").isEmpty()) {
                reply(exchange, status("failure", "Missing field: " + field));
                return;
            }
        }
        suggestions.add(form);
        System.out.println("Suggestion from " + form.get("email") + ": " + form.get("subject"));
        reply(exchange, status("success", "Thank you for your suggestion."));
    }

    /** The appointments of the client slc_id, one row of clients.tsv each. */
    private void clientAppointments(HttpExchange exchange) throws IOException {
        String client = form(exchange).getOrDefault("slc_id", "");
        String apptType = null;
        List<String> appointments = new ArrayList<>();
        for (String[] row : rows("clients.tsv")) {
            if (row[0].equals(client)) {
                apptType = row[1];
                appointments.add("{\"date\":" + quote(row[2]) + ",\"service\":" + quote(row[3])
                        + ",\"status\":" + quote(row[4]) + "}");
            }
        }
        reply(exchange, apptType == null ? status("failure", "Unknown client: " + client)
                : "{\"status\":\"success\",\"appt_type\":" + quote(apptType)
                + ",\"appointments\":[" + String.join(",", appointments) + "]}");
    }

    /** PUSH_TOKEN + token + "/2/", with the device's uniqueAddress. */
    private void pushToken(HttpExchange exchange) throws IOException {
        Matcher path = Pattern.compile("/pushtoken/([^/]+)/2/?").matcher(exchange.getRequestURI().getPath());
        String device = form(exchange).getOrDefault("uniqueAddress", "");
        if (!path.matches() || device.isEmpty()) {
            reply(exchange, status("failure", "Expected /pushtoken/TOKEN/2/ with uniqueAddress"));
            return;
        }
        pushTokens.put(path.group(1), device);
        reply(exchange, status("success", "Token recorded"));
    }

    /** The open slots of the module named in the path, from lastminute.tsv. */
    private void lastMinute(HttpExchange exchange) throws IOException {
        String module = exchange.getRequestURI().getPath().substring("/lastminute/".length());
        List<String> slots = new ArrayList<>();
        for (String[] row : rows("lastminute.tsv")) {
            if (row[0].equals(module) && row[4].equals("open")) {
                slots.add("{\"time\":" + quote(row[1]) + ",\"service\":" + quote(row[2])
                        + ",\"staff\":" + quote(row[3]) + "}");
            }
        }
        reply(exchange, "[" + String.join(",", slots) + "]");
    }

    private String read(String file) throws IOException {
        return new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8);
    }

    /** A data file's rows, its fields split on tabs; lines starting with # are comments. */
    private List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : read(file).split("\n")) {
            if (!line.trim().isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    /** The JSON string that salon.json holds under key, quotes included; null when it has none. */
    private String salonValue(String key) throws IOException {
        Matcher value = Pattern.compile("\"" + key + "\"\\s*:\\s*(\"(?:[^\"\\\\]|\\\\.)*\")").matcher(read("salon.json"));
        return value.find() ? value.group(1) : null;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), "UTF-8"),
                        URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
    }

    private static String status(String status, String message) {
        return "{\"status\":" + quote(status) + ",\"message\":" + quote(message) + "}";
    }

    private static String quote(String text) {
        StringBuilder json = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                json.append('\\').append(c);
            } else if (c < ' ') {
                json.append(String.format("\\u%04x", (int) c));
            } else {
                json.append(c);
            }
        }
        return json.append('"').toString();
    }

    /** The text of a JSON string literal. */
    private static String unquote(String literal) {
        StringBuilder text = new StringBuilder();
        for (int i = 1; i < literal.length() - 1; i++) {
            char c = literal.charAt(i);
            if (c != '\\') {
                text.append(c);
                continue;
            }
            c = literal.charAt(++i);
            if (c == 'u') {
                text.append((char) Integer.parseInt(literal.substring(i + 1, i + 5), 16));
                i += 4;
            } else {
                text.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
            }
        }
        return text.toString();
    }

    private static void reply(HttpExchange exchange, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
