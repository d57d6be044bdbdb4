package app.display

import android.os.Build
import android.os.Environment
import android.text.TextUtils

import apkmanager.stringen.v1.H5d5ace47

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Method
import java.util.Locale
import java.util.Properties

object RomDetector {
    private val vendorKeysA = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysB = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysC = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysD = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysE = arrayOf(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern())
    private val vendorKeysF = arrayOf(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern())
    private val vendorKeysG = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysH = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysI = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysJ = arrayOf(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern())
    private val vendorKeysK = arrayOf(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern())
    private val vendorKeysL = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysM = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysN = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysO = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysP = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysQ = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysR = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysS = arrayOf(H5d5ace47._se_v1("").intern(), H5d5ace47._se_v1("").intern())
    private val vendorKeysT = arrayOf(H5d5ace47._se_v1("").intern())
    private val vendorKeysU = arrayOf(H5d5ace47._se_v1("").intern())

    fun detect(): RomInfo {
        val info = RomInfo()
        val brand = brand
        val manufacturer = manufacturer
        info.sdkInt = Build.VERSION.SDK_INT
        info.release = Build.VERSION.RELEASE
        info.model = Build.MODEL

        if (matchesAnyVendor(brand, manufacturer, vendorKeysA)) {
            info.romName = vendorKeysA[0]
            val value = getRomDisplayVersion(H5d5ace47._se_v1("").intern())
            val parts = value.split(H5d5ace47._se_v1("").intern()).toTypedArray()
            if (parts.size > 1) info.romVersion = parts[1] else info.romVersion = value
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysB)) {
            info.romName = vendorKeysB[0]
            info.romVersion = getRomDisplayVersion(H5d5ace47._se_v1("").intern())
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysC)) {
            info.romName = vendorKeysC[0]
            info.romVersion = getRomDisplayVersion(H5d5ace47._se_v1("").intern())
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysD)) {
            info.romName = vendorKeysD[0]
            info.romVersion = getRomDisplayVersion(H5d5ace47._se_v1("").intern())
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysE)) {
            info.romName = vendorKeysE[0]
            info.romVersion = getRomDisplayVersion(H5d5ace47._se_v1("").intern())
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysF)) {
            info.romName = vendorKeysF[0]
            info.romVersion = getRomDisplayVersion(H5d5ace47._se_v1("").intern())
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysG)) {
            info.romName = vendorKeysG[0]
            info.romVersion = getRomDisplayVersion(H5d5ace47._se_v1("").intern())
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysH)) {
            info.romName = vendorKeysH[0]
            info.romVersion = getRomDisplayVersion(H5d5ace47._se_v1("").intern())
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysI)) {
            info.romName = vendorKeysI[0]
            info.romVersion = getRomDisplayVersion(H5d5ace47._se_v1("").intern())
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysJ)) {
            info.romName = vendorKeysJ[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysK)) {
            info.romName = vendorKeysK[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysL)) {
            info.romName = vendorKeysL[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysM)) {
            info.romName = vendorKeysM[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysN)) {
            info.romName = vendorKeysN[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysO)) {
            info.romName = vendorKeysO[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysP)) {
            info.romName = vendorKeysP[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysQ)) {
            info.romName = vendorKeysQ[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysR)) {
            info.romName = vendorKeysR[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysS)) {
            info.romName = vendorKeysS[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysT)) {
            info.romName = vendorKeysT[0]
            info.romVersion = getRomDisplayVersion("")
        } else if (matchesAnyVendor(brand, manufacturer, vendorKeysU)) {
            info.romName = vendorKeysU[0]
            info.romVersion = getRomDisplayVersion("")
        } else {
            info.romName = manufacturer
            info.romVersion = getRomDisplayVersion("")
        }
        return info
    }

    private fun matchesAnyVendor(brand: String, manufacturer: String, vendorKeys: Array<String>): Boolean {
        for (vendorKey in vendorKeys) {
            if (brand.contains(vendorKey) || manufacturer.contains(vendorKey)) return true
        }
        return false
    }

    private fun getRomDisplayVersion(key: String): String {
        var rom = ""
        if (!TextUtils.isEmpty(key)) rom = readSystemProperty(key)
        if (TextUtils.isEmpty(rom) || rom == H5d5ace47._se_v1("").intern()) {
            try {
                val display = Build.DISPLAY
                if (!TextUtils.isEmpty(display)) rom = display.lowercase(Locale.getDefault())
            } catch (ignore: Throwable) {
            }
        }
        return if (!TextUtils.isEmpty(rom)) rom else H5d5ace47._se_v1("").intern()
    }

    private fun readSystemProperty(key: String): String {
        var property = readShellProperty(key)
        if (!TextUtils.isEmpty(property)) return property
        property = readBuildProperty(key)
        if (!TextUtils.isEmpty(property) || Build.VERSION.SDK_INT >= 28) return property
        property = readReflectiveProperty(key)
        return property
    }

    private fun readReflectiveProperty(key: String): String {
        val property: String
        try {
            val clz = Class.forName(H5d5ace47._se_v1("").intern())
            val get: Method = clz.getMethod(H5d5ace47._se_v1("").intern(), String::class.java, String::class.java)
            property = get.invoke(clz, key, "") as String
        } catch (e: Exception) {
            return ""
        }
        return property
    }

    private fun readShellProperty(key: String): String {
        var result: String
        var reader: BufferedReader? = null
        var process: Process? = null
        try {
            process = Runtime.getRuntime().exec(H5d5ace47._se_v1("").intern() + key)
            reader = BufferedReader(InputStreamReader(process.inputStream), 1024)
            result = reader.readLine() ?: ""
        } catch (e: IOException) {
            result = ""
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                }
            }
            process?.destroy()
        }
        return result
    }

    private fun readBuildProperty(key: String): String {
        val property: String
        try {
            val p = Properties()
            FileInputStream(File(Environment.getRootDirectory(), H5d5ace47._se_v1("").intern())).use { p.load(it) }
            property = p.getProperty(key, "")
        } catch (e: Exception) {
            return ""
        }
        return property
    }

    private val brand: String
        get() {
            try {
                val brand = Build.BRAND
                if (!TextUtils.isEmpty(brand)) return brand.lowercase(Locale.getDefault())
            } catch (ignore: Throwable) {
            }
            return H5d5ace47._se_v1("").intern()
        }

    private val manufacturer: String
        get() {
            try {
                val manufacturer = Build.MANUFACTURER
                if (!TextUtils.isEmpty(manufacturer)) return manufacturer.lowercase(Locale.getDefault())
            } catch (ignore: Throwable) {
            }
            return H5d5ace47._se_v1("").intern()
        }
}
