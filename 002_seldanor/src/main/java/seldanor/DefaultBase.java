package seldanor;

class DefaultBase extends RecordInfo
{
}
