/*
 * Holds one category of home items, an integer category id and its list of HomeItem entries,
 * exposed through plain getters and setters.
 */
package com.nornerix.mbankcore.home;

import java.util.List;

public class HomeCategory {

    private List<HomeItem> homeItem;

    private int categoryId;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public List<HomeItem> getHomeItem() {
        return homeItem;
    }

    public void setHomeItem(List<HomeItem> homeItem) {
        this.homeItem = homeItem;
    }
}
