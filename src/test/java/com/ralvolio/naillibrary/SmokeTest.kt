package com.ralvolio.naillibrary

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun resourcesLoad() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        assertEquals("Nails Library", ctx.getString(R.string.app_name))
    }
}
