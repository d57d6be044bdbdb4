// Stand-in for Glide's ModelLoader: turns a model into a fetcher of its data.
package com.bumptech.glide.load.model;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.DataFetcher;

public interface ModelLoader<Model, Data> {

    class LoadData<Data> {
        public final DataFetcher<Data> fetcher;

        public LoadData(DataFetcher<Data> fetcher) {
            this.fetcher = fetcher;
        }
    }

    LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

    boolean handles(Model model);
}
