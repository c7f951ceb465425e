package com.fenvarix.salononeeightzerozero.constants;

/**
 * A titled link of the salon data: a social page or a review site.
 */
public class SocialModel {

    private String title;
    private String url;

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
}
