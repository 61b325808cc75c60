/*
 * The three fall rate kinds that a FallRate records.
 */
package seldanor;

enum EntryType {
    Standard, Vertical, Custom
}
