/*
 * Course record from the API. Price is a String, so pages print it exactly as sent, such as
 * 399.00, while study_num is an int count.
 */
package com.galnoto.winning.bean;

public class StudyBean {

    private int id;

    private String name;

    private String image;

    private String short_info;

    private int study_num;

    private String price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getShort_info() {
        return short_info;
    }

    public int getStudy_num() {
        return study_num;
    }

    public String getPrice() {
        return price;
    }
}
