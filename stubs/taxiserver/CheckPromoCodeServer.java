package taxiserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the taxi server's check_promo_code.php, which can't be reached here. It reads the
 * form fields id_user_app, promo_code and amount, and looks the code up in stubs/promo_codes.txt
 * (a code and its percent off, a line each). A known code answers etat "1" with the amount less
 * its discount; an unknown or empty one answers etat "2", with the amount as sent.
 * Run: java stubs/taxiserver/CheckPromoCodeServer.java PORT
 */
public class CheckPromoCodeServer {

    public static HttpServer start(int port) throws IOException {
        Map<String, BigDecimal> codes = new HashMap<>();
        for (String line : Files.readAllLines(Path.of("stubs", "promo_codes.txt"))) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 2) {
                codes.put(parts[0], new BigDecimal(parts[1]));
            }
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/taxi/ucab_webservice/check_promo_code.php", exchange -> {
            Map<String, String> form = new HashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
                }
            }
            String code = form.getOrDefault("promo_code", "");
            String amount = form.getOrDefault("amount", "");
            BigDecimal percent = codes.get(code);
            String etat = "2", message = code.isEmpty() ? "Enter a promo code." : "This promo code does not exist.", finalAmount = amount;
            if (percent != null) {
                BigDecimal sent = new BigDecimal(amount);
                etat = "1";
                message = "Promo code accepted: " + percent + "% off.";
                finalAmount = sent.subtract(sent.multiply(percent).divide(BigDecimal.valueOf(100))).setScale(2, RoundingMode.HALF_UP).toPlainString();
            }
            byte[] body = ("{\"msg\":{\"etat\":\"" + etat + "\",\"message\":\"" + message
                    + "\",\"final_amount\":\"" + finalAmount.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }
}
