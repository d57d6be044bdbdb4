/*
 * A process-wide singleton that maps a channel string to a list of subscriptions, each tying an
 * event name to a handler. All subscribe methods append through the synchronized addHandler.
 * dispatchAll runs every handler on one channel in priority order and collects the results that
 * are not null. dispatchFirst and unsubscribe instead search all channels by event name.
 */
package app.events;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import app.util.ListUtils;

public class EventBus {
	/**
	 * Maps each channel to a List of Subscription; subscribe() files its entries under the
	 * empty-string channel.
	 */
	private final ConcurrentHashMap handlers = new ConcurrentHashMap<>();

	private EventBus() {
	}

	public static EventBus getInstance() {
		return InstanceHolder.instance;
	}

	private synchronized void addHandler(String eventName, String channel, int priority, EventHandler handler) {
		List subscriptions;

		if (handlers.containsKey(channel)) {
			subscriptions = (List) handlers.get(channel);
			if (subscriptions == null) {
				subscriptions = new ArrayList();
			}
		}
		else {
			subscriptions = new ArrayList();
		}
		// Always appends, so subscribing the same event name twice keeps both entries.
		subscriptions.add(new Subscription(eventName, channel, priority, handler));
		handlers.put(channel, subscriptions);
	}

	/**
	 * Returns the handler's result for a matching subscription and null if none matches. A match
	 * whose handler is null is returned as the Subscription object itself. When several channels
	 * match, the one visited last in keySet order wins.
	 */
	public Object dispatchFirst(String eventName, Object ev) {
		if (handlers.isEmpty()) {
			return null;
		}

		Subscription result = null;
		List subscriptions;
		Iterator i = handlers.keySet().iterator();
		while (i.hasNext()) {
			subscriptions = (List) handlers.get(i.next());
			if (ListUtils.isNotEmpty(subscriptions)) {
				int j = subscriptions.size() - 1;
				while (j >= 0) {
					if (((Subscription) subscriptions.get(j)).eventName.equals(eventName)) {
						result = (Subscription) subscriptions.get(j);
						// Setting j to -1 and then decrementing ends the scan after the first hit
						// from the end, which is the most recently added match in that channel.
						j = -1;
					}
					j--;
				}
			}
		}
		if (result != null && result.handler != null) {
			return result.handler.invoke(ev);
		}
		return result;
	}

	public List dispatchAll(String channel, Object ev) {
		if (this.handlers == null || this.handlers.isEmpty() || !this.handlers.containsKey(channel)) {
			return null;
		}

		List result = new ArrayList();
		List subscriptions = (List) this.handlers.get(channel);
		if (subscriptions != null && !subscriptions.isEmpty()) {
			// Sorts the stored list in place, so it stays in priority order afterwards: priorities
			// 1, 5, 3 become 5, 3, 1. The sort is stable, so equal priorities keep their insertion
			// order.
			Collections.sort(subscriptions);
			int i = 0;
			while (i < subscriptions.size()) {
				Object returned = ((Subscription) subscriptions.get(i)).handler.invoke(ev);
				if (returned != null) {
					result.add(returned);
				}
				i++;
			}
		}
		return result;
	}

	/**
	 * Removes at most one subscription per channel, the last-added match, and drops any channel
	 * left with an empty list.
	 */
	public void unsubscribe(String eventName) {
		if (handlers.isEmpty()) {
			return;
		}

		List subscriptions;
		String channel;
		Iterator i = handlers.keySet().iterator();
		while (i.hasNext()) {
			channel = (String) i.next();
			subscriptions = (List) handlers.get(channel);
			if (ListUtils.isNotEmpty(subscriptions)) {
				int j = subscriptions.size() - 1;
				while (j >= 0) {
					if (((Subscription) subscriptions.get(j)).eventName.equals(eventName)) {
						subscriptions.remove(j);
						j = -1;
					}
					j--;
				}
				if (ListUtils.isEmpty(subscriptions)) {
					handlers.remove(channel);
				}
				else {
					handlers.put(channel, subscriptions);
				}
			}
		}
	}

	public void subscribe(String eventName, EventHandler handler) {
		// Uses the empty channel and priority 0.
		addHandler(eventName, "", 0, handler);
	}

	public void subscribeWithPriority(String eventName, String channel, int priority, EventHandler handler) {
		addHandler(eventName, channel, priority, handler);
	}

	public void subscribeToChannel(String eventName, String channel, EventHandler handler) {
		addHandler(eventName, channel, 0, handler);
	}

	/**
	 * The instance is created when getInstance first touches this holder; class initialization
	 * makes sure it is built only once.
	 */
	private static abstract class InstanceHolder {
		final static EventBus instance = new EventBus();
	}
}
