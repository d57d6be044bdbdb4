package app.metadata2

import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite

/**
 * Reads the binary version and, if it is compatible, the package fragment that follows it. Closes [input].
 */
internal fun readPackageFragment(input: InputStream): Pair<ProtoBuf.PackageFragment?, BinaryVersion> = input.use {
  val version = BinaryVersion.readFrom(it)
  val fragment = if (version.isCompatibleWithCurrent()) {
    val registry = ExtensionRegistryLite.newInstance()
    PackageFragmentExtensions.registerAll(registry)
    ProtoBuf.PackageFragment.parseFrom(it, registry)
  } else {
    null
  }
  fragment to version
}
