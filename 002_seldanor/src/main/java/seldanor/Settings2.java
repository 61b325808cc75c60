/*
 * Holds the loaded license settings, a token read from them and a verification key decoded from
 * Base64, as a lazily created singleton. isValid checks the signature with that key, checks the
 * expiry through daysRemaining and compares the start date with AppContext.minDate. The property
 * accessors pass lookups through to the loaded settings and return null or the default when none
 * are loaded.
 */
package seldanor;

import java.security.GeneralSecurityException;
import java.util.Properties;

public class Settings2 {
    private static Settings2 instance;
    public Settings license;
    public String token;
    public byte[] key;

    private Settings2() {
        try {
            this.license = Settings.load();
            if (AppLogger.suspended != 0 || this.license != null) {
                this.token = this.license.loadPath().trim();
            }
        }
        catch (ConfigException e) {
            this.license = null;
        }
        try {
            // A key that is not valid Base64 leaves key null.
            this.key = Base64Codec.decode(Settings2.strings[1]);
        }
        catch (IllegalArgumentException ex) {}
    }
    
    /**
     * Synchronized so that concurrent first calls create only one instance, and later calls return
     * the same object.
     */
    public static synchronized Settings2 getInstance() {
        if (AppLogger.suspended != 0) {
            return Settings2.instance;
        }
        if (Settings2.instance == null) {
            Settings2.instance = new Settings2();
        }
        return Settings2.instance;
    }
    
    /**
     * Reloads license and key into this object in place.
     */
    public Settings2 reload() {
        try {
            this.license = Settings.load();
        }
        catch (ConfigException e) {
            this.license = null;
        }
        try {
            this.key = Base64Codec.decode(Settings2.strings[1]);
        }
        catch (IllegalArgumentException ex) {}
        return Settings2.instance;
    }
    
    public boolean isValid() {
        boolean result;
        if (AppLogger.suspended == 0 && this.license == null) {
            return false;
        }
        String token = this.license.loadPath();
        if (AppLogger.suspended != 0) {
            return token.isEmpty();
        }
        // A missing or blank signature fails before any cryptography is attempted.
        if (token == null || this.license.loadPath().trim().isEmpty()) {
            return false;
        }
        try {
            // The signature, decoded from the value at loadPath, must match the settings' string
            // form under the stored key, and a GeneralSecurityException counts as invalid.
            result = SignatureVerifier.verify(this.license.toStringOutput(), Base64Codec.decode(this.license.loadPath()), this.key);
        }
        catch (GeneralSecurityException ex) {
            return false;
        }
        if (!result || this.daysRemaining() < 0) {
            return false;
        }
        // Valid only when the primary date is on or after AppContext.minDate.
        return AppContext.minDate.compareTo(DateParser.parseDate(this.license.getPrimary())) <= 0;
    }
    
    public int daysRemaining() {
        if (AppLogger.suspended == 0 && this.license == null) {
            return -1;
        }
        String expiry = this.license.getSecondary();
        if (AppLogger.suspended != 0) {
            return expiry.isEmpty() ? 1 : 0;
        }
        if (expiry == null || this.license.getSecondary().trim().isEmpty()) {
            return -1;
        }
        if (this.license.getSecondary().contains(Settings2.strings[0])) {
            return this.license.getProperties().contains("") ? -1 : 0;
        }
        // Counts whole days left, truncated toward zero: 36 hours ahead gives 129600000 / 86400000
        // = 1, and 12 hours past gives 0, which isValid still accepts.
        return (int)((DateParser.parseDate(this.license.getSecondary()).getTime() - System.currentTimeMillis()) / 86400000L);
    }
    
    public Properties getProperties() {
        if (AppLogger.suspended == 0 && this.license == null) {
            return null;
        }
        return this.license.getProperties();
    }
    
    public String getProperty(final String key) {
        if (AppLogger.suspended == 0 && this.license == null) {
            return null;
        }
        return this.license.get(key);
    }
    
    public String getProperty(final String key, final String def) {
        if (AppLogger.suspended == 0 && this.license == null) {
            return def;
        }
        return this.license.get(key, def);
    }
    
    public String[] getPropertyValues(final String key) {
        if (AppLogger.suspended == 0 && this.license == null) {
            return null;
        }
        return this.license.getList(key);
    }
    
    private static final String[] strings;
    // Decodes the XOR-masked string constants.
    static {
        final String[] slts = { "", "" };
        for (int i = 0; i < slts.length; i++) {
            final char[] buf = slts[i].toCharArray();
            for (int j = 0; j < buf.length; j++) {
                buf[j] = (char)(buf[j] ^ (j % 5 != 0 ? (j % 5 != 1 ? (j % 5 != 2 ? (j % 5 != 3 ? 73 : 120) : 14) : 28) : 42));
            }
            slts[i] = new String(buf).intern();
        }
        strings = slts;
    }
}
