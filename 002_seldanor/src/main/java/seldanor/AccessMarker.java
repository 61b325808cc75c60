package seldanor;

/** Marks the constructor of MouseEventFilter that only TableMouseHandler uses. */
class AccessMarker {
}
