/*
 * Teacher record from the API. Because it is Serializable, a whole Teacher can travel in an Intent
 * extra, which ActivityTeacherPage reads under the key data.
 */
package com.galnoto.winning.bean;

import java.io.Serializable;

public class Teacher implements Serializable {

    private String name;

    private String type;

    private int year;

    private String info;

    private String avatar;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getYear() {
        return year;
    }

    public String getInfo() {
        return info;
    }

    public String getAvatar() {
        return avatar;
    }
}
