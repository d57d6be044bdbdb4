package app.ui.listeners;

import app.binding.BindingView;

public abstract interface BlankLogger
{
	public abstract void logBounds(BindingView v, boolean left, int a, int b, int c, int d);
	
	public abstract void logBlank();
	
	public abstract void logObject(BindingView v);
    
	public abstract void logNewline();
}
