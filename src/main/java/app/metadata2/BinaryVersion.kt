/*
 * Wraps the metadata library's version type, reads a version from a stream as an int count
 * followed by that many ints, and compares it with CURRENT.
 */
package app.metadata2

import java.io.DataInputStream
import java.io.InputStream

internal class BinaryVersion(vararg numbers: Int) : kotlin.reflect.jvm.internal.impl.metadata.deserialization.BinaryVersion(*numbers) {
  fun isCompatibleWithCurrent(): Boolean = isCompatibleTo(CURRENT)

  companion object {
    @JvmField val INVALID: BinaryVersion = BinaryVersion()

    /**
     * The version this reader supports.
     */
    @JvmField val CURRENT: BinaryVersion = BinaryVersion(1, 0, 7)

    /**
     * Reads a count followed by that many version numbers.
     */
    fun readFrom(input: InputStream): BinaryVersion {
      val dataInput = DataInputStream(input)
      // A count of zero or less makes an empty range, so no numbers are read and the version has
      // no components.
      val array = (1..dataInput.readInt()).map { dataInput.readInt() }.toIntArray()
      return BinaryVersion(*array)
    }
  }
}
