package seldanor;

/**
 * The port types the port dialog offers. A device that has a fixed port gets the fixed port type only; the fallback
 * port type is offered when no port types are found.
 */
class PortTypes {
    static final PortOption fallbackPort = new PortOption("Serial", PortKind.serial);
    static final PortOption fixedPort = new PortOption("USB", PortKind.usb);
    static final PortOption[] all = {fallbackPort, fixedPort};

    static PortOption[] available() {
        return all;
    }
}
