package com.taldavio.p2n.xunbao._common.util;

public class StringGrouper {
    public static String groupByFour(String s) {
        String resultString;
        if ((s == null) || (s.length() == 0)) {
            resultString = "无";
        } else {
            // A space after each full group of four but the last character: "abcdefghij" has 10
            // chars, giving "abcd efgh ij", and "abcdefgh" gives "abcd efgh".
            int groupCount = (s.length() - 1) / 4;
            StringBuilder sBuilder = new StringBuilder(s);
            // insert from the back so earlier offsets stay valid
            while (groupCount > 0) {
                sBuilder.insert(groupCount * 4, " ");
                groupCount--;
            }
            resultString = sBuilder.toString();
        }
        return resultString;
    }
}
