package app.ui.listeners;

/**
 * Single-method callback receiving a checked flag and an integer state.
 */
public abstract interface ValueLogger
{
	public abstract void logState(boolean isChecked, int state);
}
