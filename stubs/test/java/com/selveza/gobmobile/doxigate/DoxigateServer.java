package com.selveza.gobmobile.doxigate;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

/**
 * Stand-in for the Doxigate document server that {@link com.selveza.gobmobile.doxigate.server.DoxigateService}
 * talks to (the real one can't be had here). A small HTTP server on 127.0.0.1, on a free port:
 * <ul>
 * <li>POST /auth/login: users with passwords; a user with a second factor answers a standard login
 * with 401 LoginException ["StandardLogin"] and takes a TwoFactorLogin whose otp is the RFC 6238
 * code (HMAC-SHA1, 6 digits, 30 s) of the user's shared secret, which {@link #otpauthUri} offers as
 * an otpauth URI. A login hands out a new token.</li>
 * <li>/api/...: only with a known token in the authorization header, else 401
 * TokenExpiredException. POST /api/documents/search lists the transactions; GET
 * /api/documents/{id} a node with its children; GET /api/documents/{id}/content?container= a
 * file's bytes; POST /api/documents/{id}/content stores the multipart part "file" as a new file
 * node under a folder, slot or transaction, or in place of a file (a slot's child); GET
 * /api/previews/{id} a PNG.</li>
 * </ul>
 * The tree: a transaction in progress holding a folder with a file, a file, an empty slot and a
 * slot with a file; and a finished, read-only transaction.
 */
public class DoxigateServer implements AutoCloseable {

    public static final String USER = "anna";
    public static final String USER_2FA = "bernd";
    public static final String PASSWORD = "geheim";
    public static final String TRANSACTION = "t1";
    public static final String FOLDER = "t1-belege";
    public static final String FILE = "t1-bilanz";
    public static final String EMPTY_SLOT = "t1-lohn";
    public static final String FILLED_SLOT = "t1-konto";

    private static final String FOLDER_TYPE = "de.torlalor.doxishare.rest.Folder";
    private static final String FILE_TYPE = "de.torlalor.doxishare.rest.File";

    private static class Node {
        final JsonObject json = new JsonObject();
        final List<String> children = new ArrayList<>();
        String parent;
        byte[] content;
    }

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, byte[]> secrets = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Node> nodes = new LinkedHashMap<>();
    private final HttpServer server;

    public DoxigateServer() throws IOException {
        passwords.put(USER, PASSWORD);
        passwords.put(USER_2FA, PASSWORD);
        byte[] secret = new byte[20];
        new SecureRandom().nextBytes(secret);
        secrets.put(USER_2FA, secret);

        node(null, TRANSACTION, "Jahresabschluss 2025", FOLDER_TYPE, "de.torlalor.doxigate.rest.BusinessEvent", "REVIEW", "READ", "WRITE");
        node(TRANSACTION, FOLDER, "Belege", FOLDER_TYPE, null, null, "READ", "WRITE");
        node(FOLDER, "t1-beleg-1", "Beleg 1.pdf", FILE_TYPE, null, null, "READ").content = pdf();
        node(TRANSACTION, FILE, "Bilanz.pdf", FILE_TYPE, null, "ACCEPTED", "READ").content = pdf();
        node(TRANSACTION, EMPTY_SLOT, "Lohnabrechnung", FOLDER_TYPE, "de.torlalor.doxigate.rest.Slot", null, "READ", "WRITE");
        node(TRANSACTION, FILLED_SLOT, "Kontoauszug", FOLDER_TYPE, "de.torlalor.doxigate.rest.Slot", null, "READ", "WRITE");
        node(FILLED_SLOT, "t1-konto-1", "Kontoauszug Mai.pdf", FILE_TYPE, null, "REVIEW", "READ", "WRITE").content = pdf();
        node(null, "t2", "Umsatzsteuer 2024", FOLDER_TYPE, "de.torlalor.doxigate.rest.BusinessEvent", "FINISHED", "READ");

        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Base URL as a user types it into the server setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The key URI of a user's second factor, as an authenticator app reads it from a QR code. */
    public String otpauthUri(String user) {
        return "otpauth://totp/Doxigate:" + user + "?secret=" + base32(secrets.get(user)) + "&issuer=Doxigate";
    }

    /** Ends every session, as when the tokens time out. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    /** Names of the nodes under id. */
    public synchronized List<String> names(String id) {
        List<String> names = new ArrayList<>();
        for (String child : nodes.get(id).children) {
            names.add(nodes.get(child).json.get("name").getAsString());
        }
        return names;
    }

    /** The stored bytes of the file named name under id, or null. */
    public synchronized byte[] content(String id, String name) {
        for (String child : nodes.get(id).children) {
            if (nodes.get(child).json.get("name").getAsString().equals(name)) {
                return nodes.get(child).content;
            }
        }
        return null;
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private Node node(String parent, String id, String name, String type, String metaType, String state, String... permissions) {
        Node node = new Node();
        String now = now();
        node.json.addProperty("id", id);
        node.json.addProperty("name", name);
        node.json.addProperty("type", type);
        node.json.addProperty("created", now);
        node.json.addProperty("createdBy", "Kanzlei");
        node.json.addProperty("lastChanged", now);
        JsonArray rights = new JsonArray();
        for (String permission : permissions) {
            rights.add(permission);
        }
        node.json.add("permissions", rights);
        JsonObject meta = new JsonObject();
        meta.addProperty("type", metaType);
        meta.addProperty("state", state);
        meta.addProperty("customerId", "c-17");
        meta.addProperty("lastChanged", now);
        node.json.add("meta", meta);
        node.parent = parent;
        nodes.put(id, node);
        if (parent != null) {
            nodes.get(parent).children.add(id);
        }
        return node;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        String[] parts = path.substring(1).split("/");
        String method = exchange.getRequestMethod();
        byte[] body = exchange.getRequestBody().readAllBytes();
        if (path.equals("/auth/login") && method.equals("POST")) {
            login(exchange, JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
        } else if (!tokens.containsKey(exchange.getRequestHeaders().getFirst("authorization"))) {
            error(exchange, "TokenExpiredException");
        } else if (path.equals("/api/documents/search") && method.equals("POST")) {
            JsonArray transactions = new JsonArray();
            for (Node node : nodes.values()) {
                if (node.parent == null) {
                    transactions.add(node.json);
                }
            }
            send(exchange, 200, transactions.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        } else if (parts.length == 3 && parts[1].equals("previews") && nodes.containsKey(parts[2])) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(new BufferedImage(198, 280, BufferedImage.TYPE_INT_RGB), "png", png);
            send(exchange, 200, png.toByteArray(), "image/png");
        } else if (parts.length >= 3 && parts[1].equals("documents") && nodes.containsKey(parts[2])) {
            Node node = nodes.get(parts[2]);
            if (parts.length == 3 && method.equals("GET")) {
                JsonObject json = node.json.deepCopy();
                JsonArray children = new JsonArray();
                for (String child : node.children) {
                    children.add(nodes.get(child).json);
                }
                json.add("children", children);
                send(exchange, 200, json.toString().getBytes(StandardCharsets.UTF_8), "application/json");
            } else if (parts.length == 4 && method.equals("GET") && node.content != null
                    && String.valueOf(exchange.getRequestURI().getQuery()).equals("container=" + node.parent)) {
                send(exchange, 200, node.content, "application/octet-stream");
            } else if (parts.length == 4 && method.equals("POST")) {
                upload(exchange, node, body);
            } else {
                send(exchange, 404, null, null);
            }
        } else {
            send(exchange, 404, null, null);
        }
    }

    private void login(HttpExchange exchange, JsonObject credentials) throws IOException {
        String user = credentials.get("username").getAsString();
        if (!credentials.get("password").getAsString().equals(passwords.get(user))) {
            error(exchange, "LoginException");
        } else if (secrets.containsKey(user) && !credentials.get("type").getAsString().endsWith(".TwoFactorLogin")) {
            error(exchange, "LoginException", "StandardLogin");
        } else if (secrets.containsKey(user) && !codeMatches(secrets.get(user), credentials.get("otp").getAsString())) {
            error(exchange, "LoginException");
        } else {
            String token = UUID.randomUUID().toString();
            tokens.put(token, user);
            JsonObject answer = new JsonObject();
            answer.addProperty("authToken", token);
            answer.addProperty("urlToken", token);
            answer.addProperty("displayName", user.substring(0, 1).toUpperCase(Locale.ROOT) + user.substring(1));
            answer.addProperty("email", user + "@mandant.example");
            answer.addProperty("id", "u-" + user);
            answer.addProperty("username", user);
            answer.addProperty("customerId", "c-17");
            send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8), "application/json");
        }
    }

    /** The code of the current 30 s step, or of the one before (a code typed as it changed). */
    private static boolean codeMatches(byte[] secret, String otp) {
        long step = System.currentTimeMillis() / 30_000L;
        return otp.equals(totp(secret, step)) || otp.equals(totp(secret, step - 1));
    }

    /** RFC 6238 with HMAC-SHA1 and 6 digits: RFC 4226's dynamic truncation of the step's HMAC. */
    private static String totp(byte[] secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secret, "HmacSHA1"));
            byte[] counter = new byte[8];
            for (int i = 7; i >= 0; i--, step >>>= 8) {
                counter[i] = (byte) step;
            }
            byte[] hash = mac.doFinal(counter);
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return String.format(Locale.ROOT, "%06d", binary % 1_000_000);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base32(byte[] bytes) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        StringBuilder text = new StringBuilder();
        int buffer = 0;
        int bits = 0;
        for (byte b : bytes) {
            buffer = (buffer << 8) | (b & 0xff);
            bits += 8;
            while (bits >= 5) {
                text.append(alphabet.charAt((buffer >> (bits - 5)) & 31));
                bits -= 5;
            }
        }
        if (bits > 0) {
            text.append(alphabet.charAt((buffer << (5 - bits)) & 31));
        }
        return text.toString();
    }

    /**
     * Stores the part "file" of a multipart body: under a folder, slot or transaction as a new
     * file; in place of a file as its new version, under the same parent.
     */
    private void upload(HttpExchange exchange, Node target, byte[] body) throws IOException {
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + "boundary=".length());
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int part = text.indexOf("name=\"file\"");
        int start = text.indexOf("\r\n\r\n", part) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        int nameStart = text.indexOf("filename=\"", part) + "filename=\"".length();
        if (part < 0 || start < 4 || end < 0 || nameStart < "filename=\"".length()) {
            send(exchange, 400, null, null);
            return;
        }
        String name = new String(text.substring(nameStart, text.indexOf('"', nameStart)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        String parent = target.json.get("type").getAsString().equals(FILE_TYPE) ? target.parent : target.json.get("id").getAsString();
        if (parent.equals(target.parent)) {
            nodes.get(parent).children.remove(target.json.get("id").getAsString());
            nodes.remove(target.json.get("id").getAsString());
        }
        Node file = node(parent, UUID.randomUUID().toString(), name, FILE_TYPE, null, null, "READ", "WRITE");
        file.content = Arrays.copyOfRange(body, start, end);
        send(exchange, 200, file.json.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    private static void error(HttpExchange exchange, String type, String... params) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("type", type);
        JsonArray list = new JsonArray();
        for (String param : params) {
            list.add(param);
        }
        error.add("params", list);
        send(exchange, 401, error.toString().getBytes(StandardCharsets.UTF_8), "application/json");
    }

    /** Sends body with status, or the status alone (with an empty JSON error) when body is null. */
    private static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        if (body == null) {
            body = "{}".getBytes(StandardCharsets.UTF_8);
            type = "application/json";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static byte[] pdf() throws IOException {
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            document.save(bytes);
            return bytes.toByteArray();
        }
    }
}
