// Stand-in for the AppIntro library: what a slide shows.
package com.github.paolorotolo.appintro.model;

import java.io.Serializable;

public class SliderPage implements Serializable {

    public String title, description, titleTypeface, descTypeface;
    public int titleColor, descColor, imageDrawable, bgColor;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitleTypeface(String titleTypeface) {
        this.titleTypeface = titleTypeface;
    }

    public void setDescTypeface(String descTypeface) {
        this.descTypeface = descTypeface;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setDescColor(int descColor) {
        this.descColor = descColor;
    }

    public void setImageDrawable(int imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }
}
