// Stand-in for install4j's Util (the installer host is not available here): the platform test the scripts call.
package com.install4j.api;

public class Util {

    public static boolean isWindows() {
        return System.getProperty("os.name", "").startsWith("Windows");
    }
}
