package seldanor;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.logging.Level;

import javax.swing.Timer;

import org.codehaus.jackson.map.ObjectMapper;

public class TerrainServiceClient {

    private static final ObjectMapper mapper;

    private static final String[] strings;
    static {
        String[] strs = new String[19];
        // Obfuscated string initialization
        String[] target = strs;
        int index = 0;
        String content = "";
        int state = -1;
        while (true) {
            switch (state) {
                case 0:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 2;
                    content = "\\\u0008\u0055\u0058\u0069\u005f\u0000\u0049\u005e\u005e\u006a\r\u005a\u005f\u0042\u0074\u0000\u0056\u0059\u006d\u0069\u002e\u0075"; // findNearbyPlaceNameJSON
                    state = 1;
                    continue;
                case 1:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 3;
                    content = "";
                    state = 2;
                    continue;
                case 2:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 4;
                    content = "";
                    state = 3;
                    continue;
                case 3:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 5;
                    content = "\u0049\u0013\u004f\u0051\u0014\u0070\u0032\u0074\u0072"; // srtm3JSON
                    state = 4;
                    continue;
                case 4:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 6;
                    content = "";
                    state = 5;
                    continue;
                case 5:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 7;
                    content = "\u001c\r\u0055\u005b\u001a"; // &lng=
                    state = 6;
                    continue;
                case 6:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 8;
                    content = "";
                    state = 7;
                    continue;
                case 7:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 9;
                    content = "";
                    state = 8;
                    continue;
                case 8:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 10;
                    content = "\u005b\u0011\u004b\u0050\u004e\u0059\u0000\u004f\u0055\u0048\u0054\u004e\u0051\u004f\u0048\u0054"; // application/json
                    state = 9;
                    continue;
                case 9:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 11;
                    content = "";
                    state = 10;
                    continue;
                case 10:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 12;
                    content = "";
                    state = 11;
                    continue;
                case 11:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 13;
                    content = "\u0015"; // /
                    state = 12;
                    continue;
                case 12:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 14;
                    content = "\u007b\u0002\u0058\u0059\u0057\u004e"; // Accept
                    state = 13;
                    continue;
                case 13:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 15;
                    content = "";
                    state = 14;
                    continue;
                case 14:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 16;
                    content = "\u0005\r\u005a\u0048\u001a"; // ?lat=
                    state = 15;
                    continue;
                case 15:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 17;
                    content = "\u005b\u0012\u004f\u0059\u0055\u005d\u0005\u005e\u0051\u006d\u0069\u002e\u0075"; // astergdemJSON
                    state = 16;
                    continue;
                case 16:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 18;
                    content = "";
                    state = 17;
                    continue;
                case 17:
                    target[index] = deobfuscate(content);
                    break;
                default:
                    target[index] = deobfuscate(content);
                    target = strs;
                    index = 1;
                    content = "\u005d\u0015\u0054\u004c\u0048\u0009\u0051\u0071\u006f\u0068\u0074"; // gtopo30JSON
                    state = 0;
                    continue;
            }
            break;
        }
        strings = strs;
        mapper = new ObjectMapper();
    }

    /**
     * Decodes an entry of the string table by XOR-ing each character with
     * a five-value repeating mask.
     */
    private static String deobfuscate(String encoded) {
        char[] chars = encoded.toCharArray();
        for (int k = 0; k < chars.length; k++) {
            int mask;
            switch (k % 5) {
                case 0:
                    mask = 58;
                    break;
                case 1:
                    mask = 97;
                    break;
                case 2:
                    mask = 59;
                    break;
                case 3:
                    mask = 60;
                    break;
                default:
                    mask = 39;
                    break;
            }
            chars[k] = (char) (chars[k] ^ mask);
        }
        return new String(chars).intern();
    }

    public static boolean isNaNValue(double v) {
        return Double.isNaN(v);
    }

    public static String fetchPlaceName(double latitude, double longitude) {
        PlacesResponse response = (PlacesResponse) fetchJson(
            latitude,
            longitude,
            strings[2],
            strings[3],
            new PlacesResponse());
        if (response != null && response.getError() == null && response.getPlaces() != null
                && response.getPlaces().length > 0) {
            PlaceRecord place = response.getPlaces()[0];
            if (place != null) {
                return place.getName();
            }
        }
        return null;
    }

    public static double fetchElevation(double lat, double lon) {
        double result = Double.NaN;
        result = fetchPrimaryValue(lat, lon);
        if (Double.isNaN(result)) {
            result = fetchSecondaryValue(lat, lon);
        }
        if (Double.isNaN(result)) {
            result = fetchTertiaryValue(lat, lon);
        }
        return result;
    }

    public static double fetchPrimaryValue(double lat, double lon) {
        double result = Double.NaN;
        GeoPoint response = (GeoPoint) fetchJson(
            lat, lon, strings[17], strings[18], new GeoPoint());
        if (response != null) {
            int alt = response.getElevation();
            if (alt != -9999) {
                result = alt;
            }
        }
        return result;
    }

    public static double fetchSecondaryValue(double lat, double lon) {
        double result = Double.NaN;
        ValueResponse resp = (ValueResponse) fetchJson(
            lat, lon, strings[5], strings[4], new ValueResponse());
        if (resp != null) {
            int alt = resp.getValue();
            if (alt != -32768) {
                result = alt;
            }
        }
        return result;
    }

    public static double fetchTertiaryValue(double lat, double lon) {
        double result = Double.NaN;
        ResultResponse response = (ResultResponse) fetchJson(
            lat, lon, strings[1], strings[0], new ResultResponse());
        if (response != null && response.getError() == null) {
            int alt = response.getValue();
            if (alt != -9999) {
                result = alt;
            }
        }
        return result;
    }

    private static Object fetchJson(
            double lat,
            double lon,
            String service,
            String reqType,
            Object target) {
        Object result = null;
        ProgressModel model = new ProgressModel("");
        Timer timer = new Timer(
            1000,
            new LimitedLogListener(model, reqType));
        try {
            String arg = strings[16] + lat
                + strings[7] + lon;
            URL url = new URL(AppConfig.getServiceUrl() + strings[13] + service
                + "" + arg);
            AppLogger.getLogger()
                .finest(reqType + strings[6] + arg);
            timer.start();
            HttpURLConnection http = (HttpURLConnection) url.openConnection();
            http.setConnectTimeout(10000);
            http.setReadTimeout(10000);
            http.setRequestProperty(
                strings[14],
                strings[10]);
            http.setDoOutput(false);
            http.setUseCaches(true);
            http.setDoInput(true);
            result = mapper.readValue(
                http.getInputStream(),
                target.getClass());
            AppLogger.getLogger()
                .finest(reqType + strings[8] + result);
            if (model != null) {
                model.logMessage(strings[11] + reqType, Level.FINE);
            }
        } catch (Exception exception) {
            result = null;
            AppLogger.getLogger()
                .severe(strings[12] + reqType
                    + strings[8] + exception);
            AppLogger.getLogger()
                .throwing(strings[9], strings[15] + reqType, exception);
            if (model != null) {
                model.logMessage(strings[12] + reqType
                    + "", Level.SEVERE);
                try {
                    Thread.sleep(1000L);
                } catch (InterruptedException e) {
                    // interrupted while pausing after a failure; nothing to do
                }
            }
        } finally {
            timer.stop();
        }
        return result;
    }
}
