package seldanor;

/**
 * A port type of the port dialog: its name and the kind of port it is.
 */
class PortOption {
    final String name;
    final PortKind kind;

    PortOption(String name, PortKind kind) {
        this.name = name;
        this.kind = kind;
    }
}
