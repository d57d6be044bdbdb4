/*
 * Exercises the EventBus from getInstance, where subscriptions are keyed by an id, can join a
 * channel with a priority, and are answered by id through dispatchFirst or by channel through
 * dispatchAll. Both tests call getInstance, so each one uses its own ids and channels to keep its
 * results separate.
 */
package app.events;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EventBusTest {

    @Test
    public void dispatchesToSubscribersInPriorityOrder() {
        EventBus bus = EventBus.getInstance();
        bus.subscribe("bus.greet", ev -> "hello " + ev);
        assertEquals("hello ann", bus.dispatchFirst("bus.greet", "ann"));

        bus.subscribeWithPriority("bus.low", "bus.channel", 1, ev -> "low " + ev);
        bus.subscribeToChannel("bus.silent", "bus.channel", ev -> null);
        bus.subscribeWithPriority("bus.high", "bus.channel", 9, ev -> "high " + ev);
        // The handler that returns null adds nothing to the list, and the other results come
        // highest priority first, 9 before 1.
        assertEquals(Arrays.asList("high x", "low x"), bus.dispatchAll("bus.channel", "x"));
        // dispatchFirst reaches a subscriber that belongs to a channel through its own id.
        assertEquals("low y", bus.dispatchFirst("bus.low", "y"));

        bus.unsubscribe("bus.greet");
        assertNull(bus.dispatchFirst("bus.greet", "ann"));
    }

    @Test
    public void latestSubscriptionAnswersAndUnsubscribeUndoesOneAtATime() {
        EventBus bus = EventBus.getInstance();
        bus.subscribeToChannel("bus.twice", "bus.own", ev -> "first");
        bus.subscribeToChannel("bus.twice", "bus.own", ev -> "second");
        // Two subscriptions under one id stack up, and the latest one answers.
        assertEquals("second", bus.dispatchFirst("bus.twice", null));

        bus.unsubscribe("bus.twice");
        assertEquals("first", bus.dispatchFirst("bus.twice", null));
        assertEquals(Arrays.asList("first"), bus.dispatchAll("bus.own", null));

        bus.unsubscribe("bus.twice");
        assertNull(bus.dispatchFirst("bus.twice", null));
        // The emptied channel is gone altogether
        assertNull(bus.dispatchAll("bus.own", null));
        // An id that was never subscribed gives null and does not throw.
        assertNull(bus.dispatchFirst("bus.never", null));
    }
}
