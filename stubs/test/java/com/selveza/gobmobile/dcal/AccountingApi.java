package com.selveza.gobmobile.dcal;

import android.content.Context;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubs.shadows.ShadowDCALOpenIDConnect;

/**
 * Stand-in for DATEV's accounting API that {@link DCALService} talks to (the real one can't be had
 * here). A small HTTP server on 127.0.0.1, on a free port, holding the clients of the signed-in
 * user with their document types, answering only requests with a bearer token that the sign-in
 * service's stand-in ({@link ShadowDCALOpenIDConnect}) gave out, and a client id header:
 * <ul>
 * <li>GET /clients: the clients as a JSON array of {"id", "name"}.</li>
 * <li>GET /clients/{id}/document-types: the client's document types, a JSON array of
 * {"name", "category"}; 404 for an unknown client.</li>
 * <li>POST /clients/{id}/documents: a multipart/form-data upload (part "metadata" with
 * {"document_type", "note"}, part "file"); it is stored and listed by {@link #uploads()}. 404 for
 * an unknown client, 400 for an unknown document type or a body without a file.</li>
 * </ul>
 * {@link #use(Context)} points the app's setting kanzlei_settings_key_datev_server at it.
 */
public class AccountingApi implements AutoCloseable {

    /** One client and the document types the office set up for it. */
    public static class Client {
        final String id;
        final String name;
        final List<String> documentTypes;

        public Client(String id, String name, String... documentTypes) {
            this.id = id;
            this.name = name;
            this.documentTypes = List.of(documentTypes);
        }
    }

    /** A document that arrived. */
    public static class Upload {
        public final String clientId;
        public final String documentType;
        public final String note;
        public final String fileName;
        public final byte[] content;

        Upload(String clientId, String documentType, String note, String fileName, byte[] content) {
            this.clientId = clientId;
            this.documentType = documentType;
            this.note = note;
            this.fileName = fileName;
            this.content = content;
        }
    }

    public static final Client BAKERY = new Client("455148-1001", "Bäckerei Korn", "Rechnungseingang", "Rechnungsausgang", "Kasse");
    public static final Client GARAGE = new Client("455148-1002", "Autohaus Rad", "Rechnungseingang", "Bank");

    private final Map<String, Client> clients = new LinkedHashMap<>();
    private final List<Upload> uploads = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer server;

    /** Serves {@link #BAKERY} and {@link #GARAGE}. */
    public AccountingApi() throws IOException {
        this(BAKERY, GARAGE);
    }

    /** Serves just the given clients. */
    public AccountingApi(Client... clients) throws IOException {
        for (Client client : clients) {
            this.clients.put(client.id, client);
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/clients", this::handle);
        server.start();
    }

    /** Points the app's accounting API setting at this server. */
    public AccountingApi use(Context context) {
        KanzleiSettings.getInstance(context).setString(context, R.string.kanzlei_settings_key_datev_server,
                "http://127.0.0.1:" + server.getAddress().getPort());
        return this;
    }

    /** The documents that arrived, oldest first. */
    public List<Upload> uploads() {
        return new ArrayList<>(uploads);
    }

    /** The office no longer keeps this client. */
    public void remove(Client client) {
        clients.remove(client.id);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String authorization = exchange.getRequestHeaders().getFirst("Authorization");
        String clientId = exchange.getRequestHeaders().getFirst("x-ibm-client-id");
        if (authorization == null || !authorization.startsWith("Bearer ") || clientId == null
                || !ShadowDCALOpenIDConnect.isActive(authorization.substring("Bearer ".length()))) {
            send(exchange, 401, "{\"error\":\"unauthorized\"}");
            return;
        }
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String method = exchange.getRequestMethod();
        Client client = path.length == 3 ? clients.get(path[1]) : null;
        try {
            if (path.length == 1 && method.equals("GET")) {
                JSONArray list = new JSONArray();
                for (Client each : clients.values()) {
                    list.put(new JSONObject().put("id", each.id).put("name", each.name));
                }
                send(exchange, 200, list.toString());
            } else if (client != null && path[2].equals("document-types") && method.equals("GET")) {
                JSONArray list = new JSONArray();
                for (String type : client.documentTypes) {
                    list.put(new JSONObject().put("name", type).put("category", "Belege"));
                }
                send(exchange, 200, list.toString());
            } else if (client != null && path[2].equals("documents") && method.equals("POST")) {
                boolean stored = receive(client, exchange);
                send(exchange, stored ? 201 : 400, stored ? "{\"id\":\"" + uploads.size() + "\"}" : "{\"error\":\"invalid document\"}");
            } else {
                send(exchange, 404, "{\"error\":\"not found\"}");
            }
        } catch (JSONException e) {
            send(exchange, 400, "{\"error\":\"invalid metadata\"}");
        }
    }

    /** Reads the multipart body and stores the upload; false when it is not a valid one. */
    private boolean receive(Client client, HttpExchange exchange) throws IOException, JSONException {
        // ISO-8859-1 keeps each byte as one char, so the file's bytes come back unchanged.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        // The boundary is read from the body's first line: the app names it in a lower-case
        // "content-type" header, which the JVM's HttpURLConnection (unlike a device's) lets Volley
        // replace with its form default.
        if (!body.startsWith("--") || body.indexOf("\r\n") < 0) {
            return false;
        }
        String delimiter = body.substring(0, body.indexOf("\r\n"));
        JSONObject metadata = null;
        String fileName = null;
        byte[] content = null;
        for (String part : body.split("(\r\n)?" + Pattern.quote(delimiter))) {
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headersEnd);
            String value = part.substring(headersEnd + 4);
            if (headers.contains("name=\"metadata\"")) {
                metadata = new JSONObject(new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else if (headers.contains("name=\"file\"") && headers.contains("filename=\"")) {
                int nameAt = headers.indexOf("filename=\"") + "filename=\"".length();
                fileName = headers.substring(nameAt, headers.indexOf('"', nameAt));
                content = value.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        String documentType = metadata == null ? null : metadata.optString("document_type", null);
        if (metadata == null || content == null || (documentType != null && !client.documentTypes.contains(documentType))) {
            return false;
        }
        uploads.add(new Upload(client.id, documentType, metadata.optString("note"), fileName, content));
        return true;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
