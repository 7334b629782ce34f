/*
 * Splits a string on a single character without using regular expressions.
 */
package com.melneren.pai_my.util;

import java.util.ArrayList;

public final class SplitUtil {
    public static final String[] split(String str, char splitChar) {
        // Null or empty input gives an empty array, and input without the separator comes back
        // whole as one element.
        if (str == null)
            return new String[0];
        if (str.length() == 0)
            return new String[0];
        ArrayList<String> list = new ArrayList<String>();
        int iStart = 0;
        int iEnd = str.indexOf(splitChar);
        if (iEnd == -1)
            return new String[]{str};
        // Empty pieces between or before separators are kept, but a trailing empty piece is
        // dropped: "a,,b," gives a, an empty string, b.
        while (iEnd < str.length() && iEnd != -1) {
            list.add(str.substring(iStart, iEnd));
            iStart = iEnd + 1;
            iEnd = str.indexOf(splitChar, ++iEnd);
        }
        String leftString = str.substring(iStart);
        if (leftString.length() != 0)
            list.add(leftString);
        String[] result = new String[list.size()];
        list.toArray(result);
        return result;
    }
}
