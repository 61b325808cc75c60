/*
 * Holds one downloaded jump. DownloadWorker copies it into an Entry, looking nameIndex up in
 * Task's arrays.
 */
package seldanor;

import java.util.Date;

class DownloadedJump extends RecordInfo
{
    int number;
    int exitAltitude;
    int openingAltitude;
    int nameIndex;
    Date date;
    int freefallTime;
    int canopyTime;
    int thirdMeasure;
}
