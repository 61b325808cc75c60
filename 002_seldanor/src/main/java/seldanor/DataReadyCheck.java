package seldanor;

/**
 * Tells a serial link when to stop waiting for the device.
 */
interface DataReadyCheck {
    boolean isDataReady();
}
