package com.taldavio.p2n.xunbao._helper.integral;

/**
 * One points task as the points list shows it: its id, title, the points it gives and its icon.
 * The title and the points are also what the claim records on the server (content, currIntegral).
 */
public class IntegralTaskInfo {

    /**
     * Nothing is checked here: a null id or title is kept as given and returned as is.
     */
    private final String id;
    private final String title;
    /**
     * The same number is returned by both getIntegral and getCurrIntegral.
     */
    private final int integral;
    private final int iconRes;

    public IntegralTaskInfo(String id, String title, int integral, int iconRes) {
        this.id = id;
        this.title = title;
        this.integral = integral;
        this.iconRes = iconRes;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getIntegral() {
        return integral;
    }

    public int getIconRes() {
        return iconRes;
    }

    /** The record's text: the title. */
    public String getContent() {
        return title;
    }

    /** The record's points. */
    public int getCurrIntegral() {
        return integral;
    }
}
