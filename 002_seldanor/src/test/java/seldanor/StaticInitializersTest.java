/*
 * Loads and initializes every class file in the compiled seldanor folder, found through the code
 * source of ConfigException. Every failure is collected, so a single assertion reports all of them
 * at once.
 */
package seldanor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class StaticInitializersTest {

    @Test
    public void everyBuiltClassInitializesWithItsBlankStringTable() throws Exception {
        // The code source must be a class directory that holds a seldanor subfolder.
        File folder = new File(new File(ConfigException.class.getProtectionDomain().getCodeSource().getLocation().toURI()), "seldanor");
        List<String> failed = new ArrayList<>();
        for (String file : folder.list()) {
            if (file.endsWith(".class")) {
                // Strips the six-character ".class" suffix; nested class files are loaded as well.
                String name = "seldanor." + file.substring(0, file.length() - 6);
                try {
                    // Passing true runs the class's static initializer.
                    Class.forName(name, true, getClass().getClassLoader());
                } catch (Throwable e) {
                    // Throwable is caught because initializer failures arrive as Errors such as
                    // ExceptionInInitializerError.
                    failed.add(name + ": " + e);
                }
            }
        }
        assertEquals(new ArrayList<String>(), failed);
    }
}
