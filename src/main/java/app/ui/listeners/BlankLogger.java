package app.ui.listeners;

import app.binding.BindingView;

public abstract interface BlankLogger
{
	public abstract void onBoundsChanged(BindingView v, boolean left, int a, int b, int c, int d);
	
	public abstract void onStart();
	
	public abstract void onSelect(BindingView v);
    
	public abstract void onStop();
}
