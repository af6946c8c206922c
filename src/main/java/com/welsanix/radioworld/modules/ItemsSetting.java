package com.welsanix.radioworld.modules;

/**
 * One settings row: a section heading (empty when the row continues a section) and two titles.
 */
public class ItemsSetting {
    private String mainTitle, title1, title2;

    public ItemsSetting(String mainTitle, String title1, String title2) {
        this.mainTitle = mainTitle;
        this.title1 = title1;
        this.title2 = title2;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getTitle1() {
        return title1;
    }

    public String getTitle2() {
        return title2;
    }
}
