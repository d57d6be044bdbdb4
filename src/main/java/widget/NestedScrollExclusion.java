package widget;

/**
 * Marks a view that the pull-to-refresh scroll checks must not treat as scrollable content.
 */
public interface NestedScrollExclusion {
}
