package com.taldavio.p2n.xunbao._common.util;

public class StringGrouper {
    public static String groupByFour(String s) {
        String resultString;
        if ((s == null) || (s.length() == 0)) {
            resultString = "无";
        } else {
            // Integer division: "abcdefghij" has 10 chars, so 2 groups, giving "abcd efgh ij".
            int groupCount = (int) ((double) s.length() / 4.0D);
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
