-- Drops the tables, so that onCreate builds and fills them anew.
DROP TABLE IF EXISTS rss_item;
DROP TABLE IF EXISTS rss;
DROP TABLE IF EXISTS player;
