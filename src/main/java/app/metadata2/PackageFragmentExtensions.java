package app.metadata2;

import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;

/** Registers the built-ins extensions that a package fragment may carry. */
public final class PackageFragmentExtensions {
    private PackageFragmentExtensions() {
    }

    public static void registerAll(ExtensionRegistryLite registry) {
        BuiltInsProtoBuf.registerAllExtensions(registry);
    }
}
