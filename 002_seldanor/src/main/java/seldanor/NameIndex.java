package seldanor;

/** A table of names and their codes, both ways. */
interface NameIndex {

    void register(String name, int code);

    String getName(int code);

    int getIndex(String name);
}
