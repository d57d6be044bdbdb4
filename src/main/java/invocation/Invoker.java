/*
 * Declares a component that runs an Action and returns an Object result.
 */
package invocation;

public interface Invoker {
  interface Action {
    Object execute();
  }

  Object invoke(Action action);
}
