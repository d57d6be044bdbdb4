package app.ui.listeners;

public abstract interface ValueLogger
{
	public abstract void onToggle(boolean isChecked, int state);
}
