// Stand-in for install4j's PrimitiveWrapper (the installer host is not available here): boxes a script's answer.
package com.install4j.runtime.util;

public class PrimitiveWrapper {

    public static Boolean wrap(boolean value) {
        return Boolean.valueOf(value);
    }
}
