// Stand-in for install4j's InstallerContext (the installer host is not available here): the context of an installation.
package com.install4j.api.context;

import java.util.Map;

public class InstallerContext extends Context {

    private final boolean updateInstallation;

    public InstallerContext(Map<String, Object> variables, boolean unattended, boolean updateInstallation) {
        super(variables, unattended);
        this.updateInstallation = updateInstallation;
    }

    public boolean isUpdateInstallation() {
        return updateInstallation;
    }
}
