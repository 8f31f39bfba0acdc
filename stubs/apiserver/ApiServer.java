/*
 * Stand-in for the app's API server, written for local runs and tests.
 * It answers the v3 JSON paths from an in-memory store seeded from a text file.
 */
package apiserver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Small JSON API server on loopback; every answer is computed from the request and the store.
 */
public class ApiServer {
    private static final Pattern NAME = Pattern.compile("\\bname=\"([^\"]*)\"");

    private final HttpServer server;
    /** Seed rows by kind (the first field of a seed line); user rows are changed in place. */
    private final Map<String, List<String[]>> store = new HashMap<>();

    private ApiServer(int port) throws IOException {
        for (String line : Files.readAllLines(Path.of(System.getProperty("apiserver.seed", "stubs/apiserver/seed.txt")))) {
            if (line.isBlank() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            store.computeIfAbsent(f[0], k -> new ArrayList<>()).add(Arrays.copyOfRange(f, 1, f.length));
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Binds loopback on the port (0 = any free port), seeds the store and starts serving. */
    public static ApiServer start(int port) throws IOException {
        return new ApiServer(port);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves on the port in args[0] (default 8080) and prints the base URL. */
    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("http://" + s.server.getAddress().getAddress().getHostAddress() + ":" + s.getPort() + "/");
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> p = type.startsWith("multipart/") ? multipart(body, type) : form(new String(body, UTF_8));
        p.putAll(form(ex.getRequestURI().getRawQuery()));
        String[] user = row("user", 0, p.get("userId"));
        Answer answer = switch (ex.getRequestURI().getPath()) {
            case "/v3/returnEquipments" -> () -> env(1, "Equipments found", wrap("equipments",
                    list(rows("equipment"), e -> "{\"id\":" + e[0] + ",\"name\":" + q(e[1]) + "}")));
            case "/v3/register" -> () -> {
                if (row("user", 1, p.get("userName")) != null || row("user", 3, p.get("email")) != null) {
                    return env(0, "User name or email already registered", null);
                }
                store.get("user").add(new String[]{String.valueOf(store.get("user").size() + 1), p.get("userName"),
                        p.get("password"), p.get("email"), p.get("fullName"), "0", "", "", "", "", ""});
                return env(1, "Registration successful, awaiting approval", null);
            };
            case "/v3/login" -> () -> {
                String[] u = row("user", 1, p.get("userName"));
                return u != null && u[2].equals(p.get("password"))
                        ? env(1, "Login successful", obj("userId", u[0], "approveStatus", u[5]))
                        // The app reads the approve status even from a failed login: this one matches no state.
                        : env(0, "Invalid user name or password", obj("approveStatus", "3"));
            };
            case "/v3/forgotPassword" -> () -> row("user", 3, p.get("email")) != null
                    ? env(1, "Password reset link sent to your email", null)
                    : env(0, "Email not found", null);
            case "/v3/changePassword" -> () -> {
                if (!user[2].equals(p.get("oldPassword"))) return env(0, "Old password is incorrect", null);
                user[2] = p.get("newPassword");
                return env(1, "Password changed successfully", null);
            };
            case "/v3/returnProductsByCategory" -> () -> env(1, "Products found", wrap("products",
                    list(rows("product").filter(r -> r[1].equals(p.get("categoryId"))), r -> obj("id", r[0], "name", r[2],
                            "image", r[3], "feature", r[4], "specification", r[5], "brochure", r[6], "pricing", r[7]))));
            case "/v3/returnRep" -> () -> {
                String[] r = row("rep", 0, user[0]);
                return r == null ? env(0, "No rep assigned", null) : env(1, "Rep found",
                        wrap("repDetails", obj("name", r[1], "phone", r[2], "email", r[3], "image", r[4])));
            };
            case "/v3/editProfile" -> () -> {
                user[4] = p.get("fullName");
                if (!p.get("image").isEmpty()) {
                    Path f = Files.write(Files.createTempFile("profile" + user[0] + "_", ".jpg"),
                            Base64.getDecoder().decode(p.get("image")));
                    user[10] = f.getFileName().toString();
                }
                return env(1, "Profile updated", profile(user));
            };
            case "/v3/returnProfile" -> () -> env(1, "Profile found", profile(user));
            case "/v3/returnModels" -> () -> env(1, "Models found", wrap("models", list(rows("model"),
                    m -> "{\"name\":" + q(m[0]) + ",\"height\":" + q(m[1]) + ",\"loads\":" + list(rows("load")
                            .filter(l -> l[0].equals(m[0])), l -> obj("loadId", l[1], "cost", l[2], "hlc", l[3])) + "}")));
            case "/v3/returnPricings" -> () -> env(1, "Pricing found", pdf("pricings", "pricing"));
            case "/v3/returnInventory" -> () -> env(1, "Inventory found", pdf("inventory", "inventory"));
            case "/v3/returnNotifications" -> () -> env(1, "Notifications found", wrap("notifications",
                    list(rows("notification").filter(r -> r[0].equals(user[0])), r -> obj("title", r[1], "message", r[2]))));
            case "/v3/returnApproveStatus" -> () -> env(1, "Approve status found", obj("approveStatus", user[5]));
            case "/v3/requestQuote" -> () -> row("product", 0, p.get("productId")) == null
                    ? env(0, "Product not found", null)
                    : env(1, "Quote request sent", null);
            case "/v3/addPricingPdf" -> () -> env(1, "Pricing PDF uploaded", null);
            default -> null;
        };
        if (answer == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            byte[] out = (p.containsKey("userId") && user == null ? env(-1, "Session expired", null) : answer.get()).getBytes(UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
        }
        ex.close();
    }

    /** Computes one path's answer. */
    private interface Answer {
        String get() throws IOException;
    }

    private Stream<String[]> rows(String kind) {
        return store.getOrDefault(kind, List.of()).stream();
    }

    /** First row of the kind whose field i equals the value, or null. */
    private String[] row(String kind, int i, String value) {
        return rows(kind).filter(r -> r[i].equals(value)).findFirst().orElse(null);
    }

    private String pdf(String key, String kind) {
        String[] r = store.get(kind).get(0);
        return wrap(key, obj("pdfTitle", r[0], "name", r[1]));
    }

    private static String profile(String[] u) {
        return wrap("profile", obj("fullName", u[4], "email", u[3], "dealerRank", u[7], "ohOverallRank", u[8],
                "equipment", u[6], "totalSales", u[9], "image", u[10]));
    }

    /** The response envelope; data is left out when null. */
    private static String env(int status, String message, String data) {
        return "{\"response\":{\"status\":" + status + ",\"message\":" + q(message)
                + (data == null ? "" : ",\"data\":" + data) + "}}";
    }

    private static String wrap(String key, String json) {
        return "{" + q(key) + ":" + json + "}";
    }

    private static String list(Stream<String[]> rows, Function<String[], String> item) {
        return rows.map(item).collect(Collectors.joining(",", "[", "]"));
    }

    /** A JSON object of string values from name/value pairs. */
    private static String obj(String... kv) {
        StringBuilder b = new StringBuilder("{");
        for (int i = 0; i < kv.length; i += 2) b.append(i > 0 ? "," : "").append(q(kv[i])).append(':').append(q(kv[i + 1]));
        return b.append('}').toString();
    }

    private static String q(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return b.append('"').toString();
    }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null && !s.isEmpty()) {
            for (String pair : s.split("&")) {
                String[] kv = pair.split("=", 2);
                m.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return m;
    }

    /** Parts by name, each value read as UTF-8 text. */
    private static Map<String, String> multipart(byte[] body, String type) {
        Map<String, String> m = new HashMap<>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote(boundary))) {
            int end = part.indexOf("\r\n\r\n");
            if (end < 0) continue;
            Matcher name = NAME.matcher(part.substring(0, end));
            if (name.find()) {
                m.put(name.group(1), new String(part.substring(end + 4, part.length() - 2).getBytes(ISO_8859_1), UTF_8));
            }
        }
        return m;
    }
}
