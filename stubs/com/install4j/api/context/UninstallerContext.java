// Stand-in for install4j's UninstallerContext (the installer host is not available here): the context of an uninstallation.
package com.install4j.api.context;

import java.util.Map;

public class UninstallerContext extends Context {

    public UninstallerContext(Map<String, Object> variables, boolean unattended) {
        super(variables, unattended);
    }
}
