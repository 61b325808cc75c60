// Stand-in for the web services the program calls (not reachable here): the terrain services (ground elevation
// from three height models, and the nearest place name), the report upload and the update check. It answers on
// this machine from what each request carries: heights and place names from a small grid it is given, uploads
// checked against the program's public key and stored in a folder, and update checks refused (the update service
// decides licensing, and no licence is valid).
package webservices;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The services' stand-in: {@code java -cp target/classes webservices.WebServices PORT GRID STORAGE}.
 *
 * <p>The grid file: a line "LAT LON STEP" (the south-west node and the spacing in degrees), then one line of
 * heights in metres per row of nodes from south to north, each row west to east ("-" where there is no data),
 * and lines "place LAT LON NAME". A height is interpolated between the four nodes around the point; outside the
 * grid, or next to a node without data, the services answer their no-data values.</p>
 */
public class WebServices {

    /** The public half of the program's upload key pair (EC P-256, X.509); the private half ships in the program. */
    static final String UPLOAD_KEY = "MFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAE5vB3VsGsKf4a1nBab4KWBr+LNux3WvJXCBznPA+vLBBzxVOfnbXYDQZqtXoKSciQOSVGtyNJORmIgIIVDDZrog==";
    static final String SIGNATURE_ALGORITHM = "SHA256withECDSA";
    /** The fields an upload must carry besides its signature and report file. */
    static final String[] UPLOAD_FIELDS = {"identifier", "operator", "model", "site", "siteName", "licensed",
        "firstHeight", "secondHeight"};
    /** The terrain services' answer to a request without a valid point. */
    static final String NO_POINT = "{\"status\":{\"message\":\"missing or invalid parameter lat or lng\",\"value\":14}}";

    final HttpServer server;
    final Path storage;
    double lat0, lon0, step;
    final List<double[]> rows = new ArrayList<>();
    final List<Object[]> places = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        WebServices services = start(Integer.parseInt(args[0]), Paths.get(args[1]), Paths.get(args[2]));
        System.out.println("web services stand-in on http://localhost:" + services.getPort());
    }

    /** Starts the services on the port (0: a free one), answering from the grid file and storing uploads in the folder. */
    public static WebServices start(int port, Path grid, Path storage) throws IOException {
        WebServices services = new WebServices(port, grid, storage);
        services.server.start();
        return services;
    }

    WebServices(int port, Path grid, Path storage) throws IOException {
        this.storage = storage;
        readGrid(grid);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/astergdemJSON", e -> height(e, "astergdem", -9999));
        server.createContext("/srtm3JSON", e -> height(e, "srtm3", -32768));
        server.createContext("/gtopo30JSON", e -> height(e, "gtopo30", -9999));
        server.createContext("/findNearbyPlaceNameJSON", this::place);
        server.createContext("/upload", this::upload);
        server.createContext("/update", this::update);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void readGrid(Path grid) throws IOException {
        for (String line : Files.readAllLines(grid, StandardCharsets.UTF_8)) {
            String[] words = line.trim().split("\\s+");
            if (line.trim().isEmpty() || line.trim().startsWith("#")) {
                continue;
            }
            if (words[0].equals("place")) {
                places.add(new Object[] {Double.parseDouble(words[1]), Double.parseDouble(words[2]),
                    line.trim().split("\\s+", 4)[3]});
            } else if (step == 0) {
                lat0 = Double.parseDouble(words[0]);
                lon0 = Double.parseDouble(words[1]);
                step = Double.parseDouble(words[2]);
            } else {
                double[] row = new double[words.length];
                for (int i = 0; i < words.length; i++) {
                    row[i] = words[i].equals("-") ? Double.NaN : Double.parseDouble(words[i]);
                }
                rows.add(row);
            }
        }
    }

    /** The height at the point, interpolated between the four nodes around it; NaN outside the grid or without data. */
    double heightAt(double lat, double lon) {
        double y = (lat - lat0) / step;
        double x = (lon - lon0) / step;
        int r = (int) Math.floor(y);
        int c = (int) Math.floor(x);
        if (r < 0 || c < 0 || r >= rows.size() || c >= rows.get(r).length) {
            return Double.NaN;
        }
        double fy = y - r;
        double fx = x - c;
        double height = 0;
        for (int dr = 0; dr <= 1; dr++) {
            for (int dc = 0; dc <= 1; dc++) {
                double weight = (dr == 0 ? 1 - fy : fy) * (dc == 0 ? 1 - fx : fx);
                if (weight == 0) {
                    continue;
                }
                if (r + dr >= rows.size() || c + dc >= rows.get(r + dr).length) {
                    return Double.NaN;
                }
                height += weight * rows.get(r + dr)[c + dc];
            }
        }
        return height;
    }

    private void height(HttpExchange exchange, String model, int noData) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        double[] point = point(query);
        if (point == null) {
            reply(exchange, 200, NO_POINT);
            return;
        }
        double height = heightAt(point[0], point[1]);
        long value = Double.isNaN(height) ? noData : Math.round(height);
        reply(exchange, 200, String.format(Locale.ROOT, "{\"%s\":%d,\"lng\":%s,\"lat\":%s}", model, value,
            point[1], point[0]));
    }

    private void place(HttpExchange exchange) throws IOException {
        double[] point = point(query(exchange.getRequestURI().getRawQuery()));
        if (point == null) {
            reply(exchange, 200, NO_POINT);
            return;
        }
        Object[] nearest = null;
        double nearestKm = 0;
        for (Object[] place : places) {
            double km = distanceKm(point[0], point[1], (Double) place[0], (Double) place[1]);
            if (nearest == null || km < nearestKm) {
                nearest = place;
                nearestKm = km;
            }
        }
        if (nearest == null || nearestKm > 20) {
            reply(exchange, 200, "{\"geonames\":[]}");
            return;
        }
        String name = ((String) nearest[2]).replace("\\", "\\\\").replace("\"", "\\\"");
        reply(exchange, 200, String.format(Locale.ROOT,
            "{\"geonames\":[{\"name\":\"%s\",\"toponymName\":\"%s\",\"lat\":%s,\"lng\":%s,\"distance\":%.3f}]}",
            name, name, nearest[0], nearest[1], nearestKm));
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double[] point(Map<String, String> query) {
        try {
            return new double[] {Double.parseDouble(query.get("lat")), Double.parseDouble(query.get("lng"))};
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * A report upload: a multipart form whose field values, joined in their order, are signed with the program's
     * key. 403 for a signature that does not verify, 400 for a missing field or report file, 409 when a report under
     * the site name is stored already, else the fields and files are stored under the site name and 200.
     */
    private void upload(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            reply(exchange, 405, "POST only");
            return;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0 || !type.startsWith("multipart/form-data")) {
            reply(exchange, 400, "not a multipart form");
            return;
        }
        List<Part> parts = parts(exchange.getRequestBody().readAllBytes(), type.substring(at + "boundary=".length()));
        Map<String, String> fields = new LinkedHashMap<>();
        StringBuilder signed = new StringBuilder();
        String signature = null;
        for (Part part : parts) {
            if (part.fileName == null && part.name.equals("signature")) {
                signature = part.text();
            } else if (part.fileName == null) {
                fields.put(part.name, part.text());
                signed.append(part.text());
            }
        }
        if (signature == null || !verify(signed.toString(), signature)) {
            reply(exchange, 403, "signature refused");
            return;
        }
        for (String name : UPLOAD_FIELDS) {
            if (!fields.containsKey(name)) {
                reply(exchange, 400, "missing field " + name);
                return;
            }
        }
        if (fields.get("siteName").trim().isEmpty() || parts.stream().noneMatch(p -> "report".equals(p.name) && p.fileName != null)) {
            reply(exchange, 400, "missing site name or report file");
            return;
        }
        Path folder = storage.resolve(fields.get("siteName").trim().replaceAll("[^A-Za-z0-9._-]", "_"));
        synchronized (this) {
            if (Files.exists(folder)) {
                reply(exchange, 409, "a report for this site name exists");
                return;
            }
            Files.createDirectories(folder);
        }
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> field : fields.entrySet()) {
            text.append(field.getKey()).append('=').append(field.getValue()).append('\n');
        }
        Files.write(folder.resolve("fields.txt"), text.toString().getBytes(StandardCharsets.UTF_8));
        for (Part part : parts) {
            if (part.fileName != null) {
                Files.write(folder.resolve(part.name + "-" + Paths.get(part.fileName).getFileName()), part.data);
            }
        }
        reply(exchange, 200, "stored");
    }

    static boolean verify(String text, String signature) {
        try {
            PublicKey key = KeyFactory.getInstance("EC").generatePublic(
                new X509EncodedKeySpec(Base64.getDecoder().decode(UPLOAD_KEY)));
            Signature verifier = Signature.getInstance(SIGNATURE_ALGORITHM);
            verifier.initVerify(key);
            verifier.update(text.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.getMimeDecoder().decode(signature));
        } catch (Exception e) {
            return false;
        }
    }

    /** An update check: refused, whatever it carries (no licence is valid). */
    private void update(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        reply(exchange, 401, "licence refused: " + query.get("licence"));
    }

    static final class Part {
        String name;
        String fileName;
        byte[] data;

        String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    /** The parts of a multipart body: each starts after "--boundary" and a CRLF, headers end at an empty line. */
    static List<Part> parts(byte[] body, String boundary) {
        List<Part> parts = new ArrayList<>();
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headersDelimiter = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int next = indexOf(body, nextDelimiter, start);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, headersDelimiter, start);
            if (headersEnd < 0 || headersEnd > next) {
                break;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            Part part = new Part();
            part.name = parameter(headers, "name");
            part.fileName = parameter(headers, "filename");
            int dataStart = headersEnd + 4;
            part.data = java.util.Arrays.copyOfRange(body, dataStart, Math.max(dataStart, next));
            if (part.name != null) {
                parts.add(part);
            }
            at = next + 2;
        }
        return parts;
    }

    private static String parameter(String headers, String name) {
        for (String header : headers.split("\r\n")) {
            if (!header.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                continue;
            }
            for (String item : header.split(";")) {
                String[] pair = item.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equals(name)) {
                    return pair[1].replaceAll("^\"|\"$", "");
                }
            }
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> query = new LinkedHashMap<>();
        if (raw == null) {
            return query;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return query;
    }

    private static void reply(HttpExchange exchange, int code, String text) throws IOException {
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", text.startsWith("{") ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
