/*
 * Pins down by example what the l.a overloads return: a last index, a one-character search from a
 * start index with or without case, a variant taking an int mask, and a search for any of several
 * characters.
 */
package d.i;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SearchHelpersTest {
    @Test
    public void lastIndexIsLengthLessOne() {
        assertEquals(2, l.a("abc"));
        assertEquals(-1, l.a(""));
    }

    @Test
    public void indexOfCharHonoursStartIndexAndCase() {
        // A String searched case-sensitively, and any other CharSequence, give the same answers.
        for (CharSequence text : new CharSequence[]{"aBcabc", new StringBuilder("aBcabc")}) {
            assertEquals(1, l.a(text, 'B', 0, false));
            // In aBcabc the only B is at 1, so a case-sensitive search from 2 finds nothing, while
            // ignoring case it meets the b at 4.
            assertEquals(-1, l.a(text, 'B', 2, false));
            assertEquals(4, l.a(text, 'B', 2, true));
            assertEquals(0, l.a(text, 'a', -5, false));
            assertEquals(-1, l.a(text, 'z', 0, true));
        }
        assertEquals(-1, l.a("", 'a', 0, true));
    }

    @Test
    public void defaultMaskResetsStartIndexAndIgnoreCase() {
        // Mask 2 drops the start index 3, so the B at 1 is found.
        assertEquals(1, l.a("aBcabc", 'B', 3, false, 2, null));
        // Mask 4 drops the ignore-case flag, so b matches only the lower-case b at 4, not the B at
        // 1.
        assertEquals(4, l.a("aBcabc", 'b', 0, true, 4, null));
        // Other bits change nothing.
        assertEquals(1, l.a("aBcabc", 'b', 0, true, 8, null));
    }

    @Test
    public void indexOfAnyFindsTheFirstOfSeveralChars() {
        assertEquals(2, l.a("abcabc", new char[]{'x', 'c', 'b'}, 2, false));
        assertEquals(1, l.a("aBc", new char[]{'x', 'b'}, 0, true));
        assertEquals(-1, l.a("aBc", new char[]{'x', 'b'}, 0, false));
        assertEquals(-1, l.a("abc", new char[0], 0, false));
    }
}
