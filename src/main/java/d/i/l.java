/*
 * Searches a CharSequence for one char or for any of a set of chars, from a start index and
 * optionally ignoring case, and gives its last index. The single-char search hands off to the set
 * search, except that a case-sensitive search of a String goes straight to String.indexOf. The
 * mask overload fills in default arguments before calling the four-argument form.
 */
package d.i;

class l extends k {
    /**
     * Gives -1 for an empty sequence; the set search uses it as its loop bound.
     */
    public static final int a(CharSequence $this$lastIndex) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$lastIndex, "$this$lastIndex");
        return $this$lastIndex.length() - 1;
    }

    public static final int a(CharSequence $this$indexOf, char c, int startIndex, boolean ignoreCase) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$indexOf, "$this$indexOf");
        return (ignoreCase || !($this$indexOf instanceof String)) ? a($this$indexOf, new char[]{c}, startIndex, ignoreCase) : ((String) $this$indexOf).indexOf(c, startIndex);
    }

    /**
     * Bit 2 of mask resets startIndex to 0 and bit 4 resets ignoreCase to false; for example, mask
     * 6 searches case-sensitively from 0. marker is never read.
     */
    public static int a(CharSequence charSequence, char c, int startIndex, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            startIndex = 0;
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return a(charSequence, c, startIndex, ignoreCase);
    }

    public static final int a(CharSequence $this$indexOfAny, char[] chars, int startIndex, boolean ignoreCase) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull($this$indexOfAny, "$this$indexOfAny");
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(chars, "chars");
        if (!ignoreCase && chars.length == 1 && $this$indexOfAny instanceof String) {
            char single = kotlin.collections.ArraysKt.single(chars);
            return ((String) $this$indexOfAny).indexOf(single, startIndex);
        }
        // A negative start is raised to 0. A start past lastIndex, or an empty sequence, skips the
        // loop and gives -1. Example: "abc", chars {'C'}, start -5, ignoreCase true: the scan
        // begins at 0, checks 'a' and 'b', and returns 2.
        int index = kotlin.ranges.RangesKt.coerceAtLeast(startIndex, 0);
        int lastIndex = a($this$indexOfAny);
        if (index <= lastIndex) {
            while (true) {
                char charAt = $this$indexOfAny.charAt(index);
                boolean matched = false;
                for (char candidate : chars) {
                    if (kotlin.text.CharsKt.equals(candidate, charAt, ignoreCase)) {
                        matched = true;
                        break;
                    }
                }
                if (matched) {
                    return index;
                }
                if (index == lastIndex) {
                    return -1;
                }
                index++;
            }
        }
        return -1;
    }
}
