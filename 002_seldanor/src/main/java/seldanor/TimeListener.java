/*
 * Callback contract: start and stop notifications carrying a time, plus reset.
 */
package seldanor;

public interface TimeListener {

    void onStart(long time);

    void onStop(long time);

    void reset();
}
