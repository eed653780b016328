package stubs

import androidx.core.content.FileProvider

/**
 * Robolectric gives each test its own files folders but keeps a class's static state for the next
 * tests: forgets the folders FileProvider cached for an earlier test, so that the files the app
 * shares (an exported PDF) are found in this test's own.
 */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
