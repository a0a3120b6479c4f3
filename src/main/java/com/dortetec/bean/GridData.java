package com.dortetec.bean;

/**
 * One entry of an icon grid: its name and its image resource.
 */
public class GridData {
    private String name;
    private int image;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
