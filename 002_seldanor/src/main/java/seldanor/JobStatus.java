package seldanor;

/**
 * Whether the report's output file has been written.
 */
class JobStatus {

    static volatile boolean finished;
}
