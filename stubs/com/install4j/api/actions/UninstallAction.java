// Stand-in for install4j's UninstallAction (the installer host is not available here): an action the uninstaller runs.
package com.install4j.api.actions;

public interface UninstallAction {
}
