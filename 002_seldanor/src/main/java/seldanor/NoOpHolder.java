/*
 * Declares an empty package-private class with no fields or methods.
 */
package seldanor;

class NoOpHolder {
}
