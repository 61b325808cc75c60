/*
 * Adds a title and a description, both starting empty, to RecordInfo.
 */
package seldanor;

public class ConfigOptions extends RecordInfo {

    public String title = "";
    public String description = "";
}
