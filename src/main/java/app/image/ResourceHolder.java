/*
 * Wraps one object as a Glide Resource with a fixed size of 1 and a recycle that does nothing.
 */
package app.image;

import checks.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public abstract class ResourceHolder implements Resource {
	protected final Object data;

	public ResourceHolder(Object data) {
		this.data = Preconditions.checkNotNull(data);
	}

	@Override
	public final Object get() {
		return data;
	}

	@Override
	public Class getResourceClass() {
		// Returns the runtime class of the wrapped object, not a declared type.
		return data.getClass();
	}

	@Override
	public final int getSize() {
		return 1;
	}

	@Override
	public void recycle() {
		// do nothing
	}
}
