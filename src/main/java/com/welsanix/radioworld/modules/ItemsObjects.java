package com.welsanix.radioworld.modules;

/**
 * Value holder for one listed item, such as a news entry: its number, main title, sub title and an
 * extra title (a news item's link).
 */
public class ItemsObjects {
    private String id, mainTitle, subTitle, extraTitle;

    public ItemsObjects(String id, String mainTitle, String subTitle, String extraTitle) {
        this.id = id;
        this.mainTitle = mainTitle;
        this.subTitle = subTitle;
        this.extraTitle = extraTitle;
    }

    public String getId() {
        return id;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getExtraTitle() {
        return extraTitle;
    }
}
