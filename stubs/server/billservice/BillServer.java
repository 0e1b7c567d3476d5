// Stand-in for the bill service, which can't be reached here.
// Run from the project root: java stubs/server/billservice/BillServer.java [port, 80 by default]
// It answers on 127.0.0.1; stubs/hosts points the app's host names at it.
package billservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillServer {
    private static final Pattern FIELD = Pattern.compile("\"([^\"]+)\":\"([^\"]*)\"");
    private static final Pattern REF = Pattern.compile("\"ref\":\"([^\"]*)\"");

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 80);
    }

    /** Serves the bills of stubs/server/bills.jsonl, one JSON record a line, keyed by "ref". */
    public static HttpServer start(int port) throws IOException {
        Map<String, String> bills = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("stubs/server/bills.jsonl"))) {
            Matcher ref = REF.matcher(line);
            if (ref.find()) {
                bills.put(ref.group(1), line);
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/wapdaapi/billapi.php", exchange -> {
            String bill = bills.get(query(exchange, "searchby"));
            send(exchange, 200, "application/json", bill == null
                    ? "{\"isavailble\":false,\"message\":\"No bill found for this reference number\"}"
                    : "{\"isavailble\":true,\"userinfo\":[" + bill + "]}");
        });
        server.createContext("/fullbill.php", exchange -> {
            String bill = bills.get(query(exchange, "ref"));
            if (bill == null) {
                send(exchange, 404, "text/html", "");
                return;
            }
            StringBuilder page = new StringBuilder("<html><body><h1>Electricity bill</h1><table>");
            Matcher field = FIELD.matcher(bill);
            while (field.find()) {
                page.append("<tr><th>").append(html(field.group(1))).append("</th><td>")
                        .append(html(field.group(2))).append("</td></tr>");
            }
            send(exchange, 200, "text/html", page.append("</table></body></html>").toString());
        });
        server.start();
        return server;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2 && parts[0].equals(name)) {
                    return URLDecoder.decode(parts[1], StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
