package app.ui.listeners;

import android.view.View;

/**
 * Single-method callback taking a View and whether it has focus.
 */
public abstract interface ViewLogger
{
	public abstract void onFocusChange(View view, boolean hasFocus);
}
