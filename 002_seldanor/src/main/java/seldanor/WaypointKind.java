package seldanor;

/** The kinds of GPX points: waypoint, route point and track point. */
public enum WaypointKind {
    WPT, RTEPT, TRKPT
}
