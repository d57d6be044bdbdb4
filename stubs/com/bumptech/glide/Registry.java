// Stand-in for Glide's Registry: keeps the model-loader factories per model and data class.
package com.bumptech.glide;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.util.ArrayList;
import java.util.List;

public class Registry {
    private final List<Entry> entries = new ArrayList<>();

    private static final class Entry {
        final Class<?> modelClass;
        final Class<?> dataClass;
        final ModelLoaderFactory<?, ?> factory;

        Entry(Class<?> modelClass, Class<?> dataClass, ModelLoaderFactory<?, ?> factory) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }
    }

    public synchronized <Model, Data> Registry replace(Class<Model> modelClass, Class<Data> dataClass,
            ModelLoaderFactory<? extends Model, ? extends Data> factory) {
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry entry = entries.get(i);
            if (entry.modelClass == modelClass && entry.dataClass == dataClass) {
                entries.remove(i).factory.teardown();
            }
        }
        entries.add(new Entry(modelClass, dataClass, factory));
        return this;
    }

    /**
     * Returns an empty list when nothing matches, where Glide throws
     * NoModelLoaderAvailableException instead.
     */
    @SuppressWarnings("unchecked")
    public synchronized <Model> List<ModelLoader<Model, ?>> getModelLoaders(Model model) {
        List<ModelLoader<Model, ?>> loaders = new ArrayList<>();
        for (Entry entry : entries) {
            if (!entry.modelClass.isInstance(model)) continue;
            ModelLoader<Model, ?> loader = (ModelLoader<Model, ?>) entry.factory.build(new MultiModelLoaderFactory());
            if (loader.handles(model)) loaders.add(loader);
        }
        return loaders;
    }
}
