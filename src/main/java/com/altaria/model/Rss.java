/*
 * Plain bean for one rss row. id identifies the feed and name is shown in the feed list. url is
 * where the refresh fetches the feed's items from, and favourite puts the feed's items into the
 * favourite news list.
 */
package com.altaria.model;

/**
 * One row of the rss table: a news feed, its title as name.
 */
public class Rss {

    private int id;
    private String name;
    private String url;
    private boolean favourite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
