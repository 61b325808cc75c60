package seldanor;

import java.util.Date;

/**
 * A jump of the logbook.
 */
public class Entry {

    /** Date and time of the exit */
    Date startTime;
    /** Exit altitude in metres */
    int startAltitudeDelta;
    /** Opening altitude in metres */
    int endAltitudeDelta;
    /** Freefall time in seconds */
    int timeToMax;
    /** Canopy time in seconds */
    int timeRemaining;
}
