/*
 * Fixed build switches, plus a factory for DecimalFormat number formats.
 */
package seldanor;

import java.text.DecimalFormat;
import java.text.Format;

/**
 * The build's constants.
 */
class BuildFlags {

    static final String buildText = "";
    static final boolean devBuild = false;
    static final boolean testBuild = false;
    static final boolean releaseBuild = true;
    static final boolean primaryEdition = true;
    static final boolean secondaryEdition = false;
    static final boolean extendedFeatures = true;
    static final boolean infoEnabled = false;

    /**
     * Each call makes a new DecimalFormat, which is not synchronized, so a returned format should
     * stay on one thread.
     */
    static Format createFormatter(String pattern) {
        return new DecimalFormat(pattern);
    }
}
