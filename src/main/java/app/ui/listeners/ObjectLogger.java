package app.ui.listeners;

import android.view.View;

/**
 * Single-method callback that receives an Android View.
 */
public abstract interface ObjectLogger
{
    public abstract void logView(View v);
}
