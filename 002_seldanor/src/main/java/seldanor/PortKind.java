package seldanor;

/**
 * The kinds of port a device may be on.
 */
enum PortKind {
    serial, usb
}
