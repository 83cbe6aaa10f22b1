/*
 * Holds one player row as a plain bean with getters and setters and no logic. rosterName is the
 * roster the player is listed under, url is the page opened when the row is tapped, and favourite
 * is the flag that the star toggles and that the favourites list selects on.
 */
package com.altaria.model;

/**
 * One row of the player table: a wrestler of a roster, with the page about him.
 */
public class Player {

    private int id;
    private String name;
    private String url;
    private String rosterName;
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

    public String getRosterName() {
        return rosterName;
    }

    public void setRosterName(String rosterName) {
        this.rosterName = rosterName;
    }

    public boolean isFavourite() {
        return favourite;
    }

    public void setFavourite(boolean favourite) {
        this.favourite = favourite;
    }
}
