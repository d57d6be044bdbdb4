/*
 * Empty abstract class with no members of its own.
 */
package app.image;

abstract public class AbstractBase {
}
