package app.ui.listeners;

import app.binding.BindingView;

/**
 * Callback with four hooks: a BindingView's bounds plus a changed flag, two calls without
 * arguments, and one taking a BindingView.
 */
public abstract interface BlankLogger
{
	public abstract void logBounds(BindingView binding, boolean changed, int left, int top, int right, int bottom);
	
	public abstract void logBlank();
	
	public abstract void logObject(BindingView v);
    
	public abstract void logNewline();
}
