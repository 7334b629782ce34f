/*
 * Reads pipe-separated integer scores. indexOfMax finds the position of the highest one, and
 * sortIndexes returns field positions ordered from highest to lowest score.
 */
package com.melneren.pai_my.util;

import android.text.TextUtils;

public class TextUtil {
    private static b.a.a.a.b_2 config = new b.a.a.a.b_2();
    static {
        config.a(b.a.a.a.a_2.a);
        config.a(b.a.a.a.c_2.a);
    }
    public static final int indexOfMax(String source) {
        int index = -1;
        if (!TextUtils.isEmpty(source)) {
            // The pipe is escaped because String.split takes a regular expression.
            String[] nums = source.split("\\|");
            if (nums.length != 0) {
                LogUtil.logDebug("TextUtil", source);
                LogUtil.logDebug("TextUtil", "" + nums.length);
                // Starting max at -1 means only values of 0 or more can win, and the strict
                // comparison keeps the first of equal maxima: "4|x|7|7" gives 2, with x skipped.
                // With no such value the result is -1.
                float max = -1.0F;
                for (int i = 0; i < nums.length; i++) {
                    LogUtil.logDebug("TextUtil", nums[i]);
                    try {
                        int n = Integer.parseInt(nums[i]);
                        if (n > max) {
                            max = n;
                            index = i;
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return index;
    }

    public static int[] sortIndexes(String source) {
        if (!TextUtils.isEmpty(source)) {
            String[] nums = source.split("\\|");
            if (nums.length != 0) {
                // indexes gets the same swaps as nums, so afterwards indexes[k] is the original
                // position of the k-th largest value: "3|9|5|1|0|2" gives 1,2,0,5,3,4.
                int[] indexes = {0, 1, 2, 3, 4, 5};
                for (int i = 0; i < nums.length; i++) {
                    for(int j = i+1; j < nums.length; j++) {
                        // Unlike indexOfMax, a non-numeric field here throws
                        // NumberFormatException.
                        if (Integer.parseInt(nums[i]) < Integer.parseInt(nums[j])) {
                            String temp = nums[j];
                            nums[j] = nums[i];
                            nums[i] = temp;
                            int tempIndex = indexes[j];
                            indexes[j] = indexes[i];
                            indexes[i] = tempIndex;
                        }
                    }

                }
                return indexes;
            }
        }
        // Null or empty input gives null.
        return null;
    }
}
