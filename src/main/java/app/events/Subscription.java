/*
 * One EventBus registration whose natural ordering puts the highest priority first.
 */
package app.events;

public class Subscription implements Comparable {
	public String eventName;
	public String channel;
	public int priority;
	public EventHandler handler;

	public Subscription(String eventName, String channel, int priority, EventHandler handler) {
		this.eventName = eventName;
		this.channel = channel;
		this.priority = priority;
		this.handler = handler;
	}

	/**
	 * Subtracting this priority from the other reverses the usual order: comparing priority 5 with
	 * 3 gives -2, so 5 sorts before 3.
	 */
	public int comparePriority(Subscription h) {
		// default sorting: highest priority first
		return h.priority - this.priority;
	}

	public int compareTo(Object h) {
		return comparePriority((Subscription) h);
	}
}
