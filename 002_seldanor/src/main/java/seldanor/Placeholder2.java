/*
 * Empty class with no fields or methods beyond the implicit constructor.
 */
package seldanor;

class Placeholder2
{
}
