package seldanor;

import java.util.Date;

class DownloadedJump extends RecordInfo
{
    int number;
    int start;
    int end;
    int nameIndex;
    Date date;
    int firstMeasure;
    int secondMeasure;
    int thirdMeasure;
}
