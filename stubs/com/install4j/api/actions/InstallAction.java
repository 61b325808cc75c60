// Stand-in for install4j's InstallAction (the installer host is not available here): an action the installer runs.
package com.install4j.api.actions;

public interface InstallAction {
}
