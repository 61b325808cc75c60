/*
 * Runs installer scripts by name through InstallerHost.run, passing name=value settings and flags
 * as further arguments, and checks the text each one returns. It covers three launch scripts, the
 * program group script, the uninstaller's settings script, and a check-box script whose visibility
 * follows the os.name property.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class InstallerScriptsTest {

    @Test
    public void launchScriptsNeedTheirVariableAndAnAttendedInstall() throws Exception {
        // Each pair is a script and the variable that turns it on. For each pair, the variable set
        // true gives "true", the same with -unattended gives "false", and no settings at all give
        // "false".
        String[][] scripts = {{"I4jScript_Internal_75", "executeLauncherAction"},
                {"I4jScript_Internal_76", "showFileAction"}, {"I4jScript_Internal_77", "showJumplogNet"}};
        for (String[] script : scripts) {
            assertEquals("true", InstallerHost.run(script[0], script[1] + "=true"));
            assertEquals("false", InstallerHost.run(script[0], script[1] + "=true", "-unattended"));
            assertEquals("false", InstallerHost.run(script[0]));
        }
    }

    @Test
    public void programGroupIsCreatedUnlessDisabled() throws Exception {
        assertEquals("true", InstallerHost.run("I4jScript_Internal_71"));
        assertEquals("false", InstallerHost.run("I4jScript_Internal_71", "sys.programGroupDisabled=true"));
    }

    @Test
    public void uninstallerReadsRemoveSettings() throws Exception {
        assertEquals("true", InstallerHost.run("I4jScript_Internal_78", "removeSettingsAction=true"));
        assertEquals("false", InstallerHost.run("I4jScript_Internal_78"));
    }

    @Test
    public void browserCheckBoxShowsOnlyOnWindows() throws Exception {
        // os.name is saved and restored in finally, so later tests see the real name even when an
        // assertion here fails.
        String os = System.getProperty("os.name");
        try {
            System.setProperty("os.name", "Windows 10");
            assertEquals("visible=true", InstallerHost.run("I4jScript_Internal_68"));
            System.setProperty("os.name", "Linux");
            assertEquals("visible=false", InstallerHost.run("I4jScript_Internal_68"));
        } finally {
            System.setProperty("os.name", os);
        }
    }
}
