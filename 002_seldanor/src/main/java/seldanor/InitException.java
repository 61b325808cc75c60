package seldanor;

/** QuickTime could not be started. */
class InitException extends Exception {
}
