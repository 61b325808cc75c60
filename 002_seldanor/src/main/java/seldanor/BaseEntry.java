package seldanor;

/** Something shown under a caption; its subclasses give the default one. */
class BaseEntry {

    String caption;
}
