/*
 * Empty abstract type; BlockingListener takes one as an ignored constructor argument.
 */
package tasks;

public abstract class ConstructorMarker {
}
