/*
 * Checks that a ScrollTextView built in code, with no XML attributes, is already set to marquee,
 * repeats without limit and is selected, which a TextView marquee needs in order to run.
 */
package com.welriren.base.widget

import android.text.TextUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScrollTextViewTest {
    @Test
    fun viewMadeInCodeScrollsAsAnInflatedOne() {
        val view = ScrollTextView(RuntimeEnvironment.getApplication())
        assertEquals(TextUtils.TruncateAt.MARQUEE, view.ellipsize)
        assertEquals(-1, view.marqueeRepeatLimit)
        assertTrue(view.isSelected)
    }
}
