/*
 * Wraps the photo wall list. Because it is Serializable, it is written out along with User, and
 * each PhotoWall in the list is then serialized too.
 */
package com.calretix.social.entity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 相册外层包装
 */
public class PhotoWallData implements Serializable {
    ArrayList<PhotoWall> photo_wall = new ArrayList<>();

    public ArrayList<PhotoWall> getPhoto_wall() {
        return photo_wall;
    }

    public void setPhoto_wall(ArrayList<PhotoWall> photo_wall) {
        this.photo_wall = photo_wall;
    }
}
