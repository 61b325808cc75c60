/*
 * Declares a package-private class with no fields, constructors or methods.
 */
package seldanor;

class EmptyMarker {}
