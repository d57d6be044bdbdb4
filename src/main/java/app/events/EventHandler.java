/*
 * Callback that EventBus runs on dispatch; its return value goes back to the dispatcher.
 */
package app.events;

public interface EventHandler {
	Object invoke(Object ev);
}
