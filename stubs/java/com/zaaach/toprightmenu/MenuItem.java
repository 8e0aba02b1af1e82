package com.zaaach.toprightmenu;

/**
 * Stand-in for TopRightMenu's MenuItem: an icon and a text.
 */
public class MenuItem {
    private final int icon;
    private final String text;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
