// Stand-in for install4j's InstallerScreen (the installer host is not available here): a screen of the installer.
package com.install4j.api.screens;

public interface InstallerScreen {
}
