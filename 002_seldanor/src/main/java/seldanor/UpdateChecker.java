package seldanor;

import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;
import javax.swing.ImageIcon;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class UpdateChecker {
    public static final NamedAction statusAction;
    private static final String[] strings;

    private static boolean runCheck(String app, String product, int major, int minor, int patch, int build, String platform, String channel) {
        boolean updateAvailable = false;
        Proxy proxy = Proxy.NO_PROXY;
        HttpURLConnection connection = null;
        try {
            if (app == null) {
                app = BuildFlags.primaryEdition ? strings[3] : (BuildFlags.secondaryEdition ? strings[6] : strings[22]);
            }
            HttpURLConnection.setFollowRedirects(true);
            String settingValue = Settings2.getInstance().getProperty(strings[25], "");
            String url = AppConfig.getServiceUrl() + strings[10] + URLEncoder.encode(app, StandardCharsets.UTF_8) + strings[18] + URLEncoder.encode(product, StandardCharsets.UTF_8) + strings[7] + URLEncoder.encode(major + "" + minor + "" + patch + "" + build, StandardCharsets.UTF_8) + strings[19] + URLEncoder.encode(platform, StandardCharsets.UTF_8) + strings[5] + URLEncoder.encode(channel, StandardCharsets.UTF_8) + strings[20] + URLEncoder.encode(settingValue, StandardCharsets.UTF_8);
            connection = (HttpURLConnection) new URL(url).openConnection(proxy);
            connection.setRequestProperty(strings[0], AppContext.clientHeader);
            connection.setConnectTimeout(AppConfig.getTimeout());
            connection.setReadTimeout(AppConfig.getTimeout());
            connection.setUseCaches(false);
            connection.connect();
            int responseCode = connection.getResponseCode();
            String responseMessage = connection.getResponseMessage();
            if (responseCode != 200 && responseCode != 401) {
                throw new Exception(strings[1] + responseCode + strings[15] + responseMessage);
            }
            // The reply header is decrypted with the bundled RSA private key
            String signature = connection.getHeaderField(strings[24]);
            if (signature != null) {
                RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance(strings[27]).generatePrivate(new PKCS8EncodedKeySpec(Base64Codec.decode(strings[16])));
                Cipher cipher = Cipher.getInstance(strings[4]);
                cipher.init(2, key);
                signature = new String(cipher.doFinal(Base64Codec.decode(signature)));
            }
            if (responseCode == 401 || signature == null || !signature.equals(app + "" + product + "" + major + "" + minor + "" + patch + "" + build + "" + platform + "" + settingValue)) {
                new VerificationFailedThread().start();
            }
            String versionHeader = connection.getHeaderField(product.replaceAll(" ", strings[12]) + strings[11] + (build != 0 ? strings[23] : app.replaceAll(" ", strings[12])));
            if (versionHeader == null) {
                throw new Exception(strings[14]);
            }
            String[] parts = versionHeader.split(strings[17]);
            int latestMajor = Integer.parseInt(parts[0]);
            int latestMinor = Integer.parseInt(parts[1]);
            int latestPatch = Integer.parseInt(parts[2]);
            int latestBuild = build != 0 && parts.length > 3 ? Integer.parseInt(parts[3]) : 0;
            String releaseValue = connection.getHeaderField(product.replaceAll(" ", strings[12]) + (build != 0 ? strings[9] : strings[8]));
            String detailValue = connection.getHeaderField(product.replaceAll(" ", strings[12]) + strings[26]);
            boolean newer = major < latestMajor
                    || major == latestMajor && minor < latestMinor
                    || major == latestMajor && minor == latestMinor && patch < latestPatch
                    || build != 0 && major == latestMajor && minor == latestMinor && patch == latestPatch && build < latestBuild;
            if (newer) {
                if (statusAction != null) {
                    statusAction.putValue(strings[13], detailValue);
                    statusAction.putValue(strings[21], releaseValue);
                    statusAction.putValue(strings[2], releaseValue);
                }
                updateAvailable = true;
            } else if (statusAction != null) {
                statusAction.putValue(strings[13], null);
                statusAction.putValue(strings[21], null);
                statusAction.putValue(strings[2], null);
            }
        }
        catch (Exception ignored) {
            // a failed check reports no update
        }
        finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return updateAvailable;
    }

    static boolean checkUpdate(String app, String product, int major, int minor, int patch, int build, String platform, String channel) {
        return UpdateChecker.runCheck(app, product, major, minor, patch, build, platform, channel);
    }

    public static void launchCheck(String app, String product, int major, int minor, int patch, int build, String platform, String channel) {
        BackgroundLoader backgroundLoader = new BackgroundLoader(app, product, major, minor, patch, build, platform, channel);
        backgroundLoader.execute();
    }

    static {
        String[] encoded = {
            "\u0066\\\u0053\u005b\u0046\u0072\u0048\u0053\u0047\u001f", "", "", "", "", "\u0015\u004c\u005e\u0048\u0005\u005d\u004a\u005a\u0014", "", "\u0015\u0059\u0053\u005b\u0018\u005a\u0040\u0058\u0014", "", "", // [0] User-Agent, [5] &channel=, [7] &version=
            "\u001c\u005a\u0046\u004d\n\u0047\u004a\u0009\u0048\u001b\u0043\u0012", "", "", "", "", "", "", "", "\u0015\u005f\u0044\u0046\u000f\u0046\u004c\u0042\u0014", "\u0015\u005f\u005a\u0048\u001f\u0055\u0040\u0044\u0044\u0056", // [10] /update?app=, [18] &product=, [19] &platform=
            "\u0015\u0043\u005f\u004a\u000e\u005d\u004c\u0053\u0014", "", "", "", "", "\u0040\u004a\u0044\u0040\n\u005f", "", "", "" // [20] &licence=, [25] serial
        };
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            decoded[index] = decode(encoded[index]);
        }
        strings = decoded;
        statusAction = new NamedAction(null, null, new ImageIcon(new ImageIcon(AppContext.getInstance().getClass().getResource(strings[28])).getImage().getScaledInstance(14, 14, 4)), true);
    }

    // Strings are XOR-masked with a repeating five-value key
    private static String decode(String value) {
        char[] chars = value.toCharArray();
        int index = 0;
        while (index < chars.length) {
            int key;
            switch (index % 5) {
                case 0: {
                    key = 51;
                    break;
                }
                case 1: {
                    key = 47;
                    break;
                }
                case 2: {
                    key = 54;
                    break;
                }
                case 3: {
                    key = 41;
                    break;
                }
                default: {
                    key = 107;
                }
            }
            chars[index] = (char) (chars[index] ^ key);
            index++;
        }
        return new String(chars).intern();
    }
}
