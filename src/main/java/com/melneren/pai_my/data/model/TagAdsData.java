/*
 * Read-only holder of two lists, ads and tags, whose entries are small string records; the lists
 * are returned as stored and may be null. Both entry types are Serializable, so they can go into
 * an Intent or a Bundle; the outer holder is not.
 */
package com.melneren.pai_my.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 发现页的广告和热门标签
 */
public class TagAdsData {
    private List<Ads> ads;
    private List<Tag> tags;

    public List<Ads> getAds() {
        return ads;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public static class Ads implements Serializable {
        private String file;
        private String title;
        private String link;

        public String getFile() {
            return file;
        }

        public String getTitle() {
            return title;
        }

        public String getLink() {
            return link;
        }
    }

    public static class Tag implements Serializable {
        private String name;
        private String photoUrl;

        public String getName() {
            return name;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }
    }
}
