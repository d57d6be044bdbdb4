import com.huawei.agconnect.core.metadata.MetaDataLoaderTest;

import discovery.ServiceRegistrant;

/** A registrar under a one-letter name: the hidden separator splits a meta-data key into its letters. */
public class Q implements ServiceRegistrant {
    @Override
    public void initialize() {
        MetaDataLoaderTest.INITIALIZED.add("Q");
    }
}
