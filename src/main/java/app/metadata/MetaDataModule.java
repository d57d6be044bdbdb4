package app.metadata;

/** An image-library module that the manifest names in its meta-data; MetaDataLoader creates it. */
public interface MetaDataModule {
}
