/*
 * Plain bean for one feed item, filled when the refresh stores items and when the item queries
 * read them back. rssId links the item to its feed's row, and read decides whether the lists draw
 * it in bold.
 */
package com.altaria.model;

/**
 * One item of a feed. rssName is the title of the feed it belongs to.
 */
public class RssItem {

    private int id;
    private String title;
    private String url;
    /**
     * pubDate is kept as text in the feed's own date form. The tests expect that an item whose
     * date cannot be parsed is never stored by the refresh.
     */
    private String pubDate;
    private String description;
    private boolean read;
    private int rssId;
    private String rssName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPubDate() {
        return pubDate;
    }

    public void setPubDate(String pubDate) {
        this.pubDate = pubDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getRssId() {
        return rssId;
    }

    public void setRssId(int rssId) {
        this.rssId = rssId;
    }

    public String getRssName() {
        return rssName;
    }

    public void setRssName(String rssName) {
        this.rssName = rssName;
    }

    /**
     * Leaves out description and rssName, so two items that differ only there print the same.
     */
    @Override
    public String toString() {
        return "RssItem [id=" + id + ", rssId=" + rssId + ", title=" + title + ", url=" + url
                + ", pubDate=" + pubDate + ", read=" + read + "]";
    }
}
