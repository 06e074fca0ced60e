package com.selveza.gobmobile.mycib;

import android.content.Context;

import com.google.gson.JsonObject;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the office customisation portal that {@link MyCibService} talks to (the real one
 * can't be had here). A small HTTP server on 127.0.0.1, on a free port, serving the offices of its
 * own data:
 * <ul>
 * <li>GET api/kanzlei/configure/{code}: the office with that code, as the JSON of
 * {@link ResponseCustomization}; an unknown code gets 404.</li>
 * <li>GET api/kanzlei/public/{id}?date=...: the office with that customer product id; 204 (no
 * content) when it has not changed since date, 404 for an unknown id.</li>
 * <li>POST api/kanzlei/public/web/{id}: a zip holding the office's premium.html (its info page,
 * read by {@link CustomizationSyncService} and {@link Customization#kanzleiInfo}).</li>
 * </ul>
 * {@link #use(Context)} points the app's portal setting (kanzlei_settings_key_mycib_server) at it.
 */
public class CustomizationPortal implements AutoCloseable {

    /** One tax office as the portal keeps it. */
    public static class Office {
        final String code;
        final String customerProductId;
        final String type;
        final String applicationName;
        final String appColor;
        final String termsUrl;
        final String privacyUrl;
        final String imprint;
        final String infoHtml;
        final Instant changed = Instant.now();

        public Office(String code, String customerProductId, String type, String applicationName, String appColor,
                      String termsUrl, String privacyUrl, String imprint, String infoHtml) {
            this.code = code;
            this.customerProductId = customerProductId;
            this.type = type;
            this.applicationName = applicationName;
            this.appColor = appColor;
            this.termsUrl = termsUrl;
            this.privacyUrl = privacyUrl;
            this.imprint = imprint;
            this.infoHtml = infoHtml;
        }
    }

    /** A premium office under the code the app has predefined (KANZAPP0042). */
    public static final Office PREMIUM = new Office("KANZAPP0042", "cp-0042", "PREMIUM", "Steuerkanzlei Beispiel",
            "#1565c0", "https://steuerkanzlei-beispiel.example/agb", "https://steuerkanzlei-beispiel.example/datenschutz",
            "Steuerkanzlei Beispiel\nBeispielstraße 1\n12345 Beispielstadt",
            "<html><body><h2>Steuerkanzlei Beispiel</h2>"
                    + "<p><a href=\"info?showtelephone=0301234567\">030 1234567</a></p>"
                    + "<p><a href=\"info?showemail=post%40steuerkanzlei-beispiel.example\">post@steuerkanzlei-beispiel.example</a></p>"
                    + "<p><a href=\"info?showaddress=Beispielstra%C3%9Fe+1+Beispielstadt\">Beispielstraße 1, 12345 Beispielstadt</a></p>"
                    + "<p><a href=\"#anfahrt\">Anfahrt</a></p><h3 id=\"anfahrt\">Anfahrt</h3>"
                    + "</body></html>");

    /** An office with the standard (not premium) version. */
    public static final Office STANDARD = new Office("KANZAPP0007", "cp-0007", "STANDARD", "Kanzlei Muster",
            "#2e7d32", null, null, null, "<html><body><h2>Kanzlei Muster</h2></body></html>");

    private final Map<String, Office> offices = new LinkedHashMap<>();
    private final HttpServer server;

    /** Serves {@link #PREMIUM} and {@link #STANDARD}. */
    public CustomizationPortal() throws IOException {
        this(PREMIUM, STANDARD);
    }

    /** Serves just the given offices. */
    public CustomizationPortal(Office... offices) throws IOException {
        for (Office office : offices) {
            this.offices.put(office.code, office);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/kanzlei/", this::handle);
        server.start();
    }

    /** Base URL, ending with "/" as Retrofit needs. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Points the app's portal setting at this server. */
    public CustomizationPortal use(Context context) {
        KanzleiSettings.getInstance(context).setString(context, R.string.kanzlei_settings_key_mycib_server, url());
        return this;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().substring("/api/kanzlei/".length()).split("/");
        String method = exchange.getRequestMethod();
        if (path.length == 2 && path[0].equals("configure") && method.equals("GET")) {
            Office office = offices.get(path[1]);
            send(exchange, office == null ? null : json(office).getBytes(StandardCharsets.UTF_8), "application/json");
        } else if (path.length == 2 && path[0].equals("public") && method.equals("GET")) {
            Office office = byId(path[1]);
            String date = query(exchange.getRequestURI(), "date");
            if (office != null && date != null && !date.isEmpty()
                    && !OffsetDateTime.parse(date).toInstant().isBefore(office.changed.minusSeconds(1))) {
                exchange.sendResponseHeaders(204, -1);
                exchange.close();
            } else {
                send(exchange, office == null ? null : json(office).getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } else if (path.length == 3 && path[0].equals("public") && path[1].equals("web") && method.equals("POST")) {
            Office office = byId(path[2]);
            send(exchange, office == null ? null : zip("premium.html", office.infoHtml), "application/zip");
        } else {
            send(exchange, null, null);
        }
    }

    private Office byId(String customerProductId) {
        for (Office office : offices.values()) {
            if (office.customerProductId.equals(customerProductId)) {
                return office;
            }
        }
        return null;
    }

    private static String query(URI uri, String name) {
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return null;
    }

    /** Sends body with 200, or 404 when body is null. */
    private static void send(HttpExchange exchange, byte[] body, String type) throws IOException {
        if (body == null) {
            exchange.sendResponseHeaders(404, -1);
        } else {
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** The office in the JSON shape of {@link ResponseCustomization}. */
    private static String json(Office office) throws IOException {
        JsonObject json = new JsonObject();
        json.addProperty("customerProductId", office.customerProductId);
        json.addProperty("type", office.type);
        json.addProperty("applicationName", office.applicationName);
        json.addProperty("appColor", office.appColor);
        json.addProperty("logoWelcome", logo(office.appColor, 240, 80));
        json.addProperty("logoHeader", logo(office.appColor, 120, 40));
        json.addProperty("androidIcon", logo(office.appColor, 48, 48));
        if (office.termsUrl != null) {
            json.addProperty("termsUrl", office.termsUrl);
            json.addProperty("privacyUrl", office.privacyUrl);
        }
        if (office.type.equals("PREMIUM")) {
            JsonObject options = new JsonObject();
            for (String option : new String[]{"color", "blackwhite", "greyscale", "mrcCompressionNormal", "mrcCompressionHigh", "bwCompression", "ocr"}) {
                options.addProperty(option, true);
            }
            JsonObject premium = new JsonObject();
            premium.addProperty("imprint", office.imprint);
            premium.add("options", options);
            json.add("premium", premium);
        }
        return json.toString();
    }

    /** A PNG of the office's colour, base64 as the portal sends logos. */
    private static String logo(String color, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(color).getRGB();
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return Base64.getEncoder().encodeToString(png.toByteArray());
    }

    private static byte[] zip(String name, String content) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(content.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
