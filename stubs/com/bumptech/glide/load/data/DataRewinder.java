// Stand-in for Glide's DataRewinder: hands back a data source set to its start, built per data class.
package com.bumptech.glide.load.data;

import java.io.IOException;

public interface DataRewinder<T> {

    interface Factory<T> {
        DataRewinder<T> build(T data);

        Class<T> getDataClass();
    }

    T rewindAndGet() throws IOException;

    void cleanup();
}
