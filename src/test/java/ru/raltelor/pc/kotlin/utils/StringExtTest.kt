/*
 * Checks how balanceFloat parses text, including the -1 it gives for unreadable text.
 */
package ru.raltelor.pc.kotlin.utils

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class StringExtTest {
    @Test
    fun balanceReadsCommaAsPointAndDropsEverythingElse() {
        assertEquals(1234.5F, "1 234,5".balanceFloat)
        // The minus is dropped like other non-digits.
        assertEquals(12F, "-12".balanceFloat)
        assertEquals(-1F, "abc".balanceFloat)
        assertEquals(-1F, "1,2,3".balanceFloat)
    }
}
