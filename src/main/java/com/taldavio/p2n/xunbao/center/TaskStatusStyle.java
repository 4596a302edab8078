package com.taldavio.p2n.xunbao.center;

/**
 * How a sub-task row in the task detail looks in one state (未完成 / 未兑换 / 已兑换): the state
 * label, the row and text colours, and the backgrounds of the number and the name.
 */
class TaskStatusStyle {
    /**
     * All fields are final, so one style can be shared by every row in that state.
     */
    final String stateText;
    final int containerColor;
    final int textColor;
    /**
     * The colour and background values are stored as passed; nothing is converted here.
     */
    final int numberBackground;
    final int nameBackground;

    TaskStatusStyle(String stateText, int containerColor, int textColor, int numberBackground, int nameBackground) {
        this.stateText = stateText;
        this.containerColor = containerColor;
        this.textColor = textColor;
        this.numberBackground = numberBackground;
        this.nameBackground = nameBackground;
    }
}
