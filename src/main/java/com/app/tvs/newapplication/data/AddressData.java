/*
 * Holds one address entry: a contact name and mobile, the address text, an area and a second area
 * string, an optional landmark, and up to five numbered weight/article-count pairs. The
 * constructor fills everything except landmark, which stays null until setLandmark is called.
 * Every field can be changed through its getter/setter pair, and no accessor checks its input, so
 * zero, negative or null values pass through unchanged.
 */
package com.app.tvs.newapplication.data;

public class AddressData {
    private String  name;
    private String  mobile;
    private String  address;
    private String  area;
    private String  landmark;
    /**
     * Weights and article counts come in numbered pairs, so slot n pairs weightN with articlesN.
     * Nothing here marks a slot as empty except the values the caller passes.
     */
    private int     weight1;
    private int     articles1;
    private int     weight2;
    private int     articles2;

    private int     weight3;
    private int     articles3;
    private int     weight4;
    private int     articles4;
    private int     weight5;
    private int     articles5;
    
    private String  area_tamil;



    /**
     * The parameters are positional and not in field order. area comes before address, and
     * area_tamil sits between articles2 and weight3, so swapping two String arguments still
     * compiles. For example, new AddressData(n, m, "A", "B", ...) stores area "A" and address "B".
     */
    public AddressData(String name, String mobile, String area, String address, int weight1,
                       int articles1, int weight2, int articles2,String area_tamil,
                       int weight3, int articles3, int weight4, int articles4,int weight5, int articles5 ) {
        this.name = name;
        this.mobile = mobile;
        this.area = area;
        this.address = address;
        this.weight1 = weight1;
        this.articles1 = articles1;
        this.weight2 = weight2;
        this.articles2 = articles2;
        this.area_tamil = area_tamil;

        // Slots 3 to 5 are set through their setters, while slots 1 and 2 are assigned directly.
        // Any logic later added to setWeight3 through setArticles5, or an override of them in a
        // subclass, therefore runs during construction, but not for slots 1 and 2.
        setWeight3(weight3);
        setArticles3(articles3);
        setWeight4(weight4);
        setArticles4(articles4);
        setWeight5(weight5);
        setArticles5(articles5);

    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getWeight1() {
        return weight1;
    }

    public void setWeight1(int weight1) {
        this.weight1 = weight1;
    }

    public int getArticles1() {
        return articles1;
    }

    public void setArticles1(int articles1) {
        this.articles1 = articles1;
    }

    public int getWeight2() {
        return weight2;
    }

    public void setWeight2(int weight2) {
        this.weight2 = weight2;
    }

    public int getArticles2() {
        return articles2;
    }

    public void setArticles2(int articles2) {
        this.articles2 = articles2;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_tamil() {return area_tamil;}

    public void setArea_tamil(String area_tamil) {this.area_tamil = area_tamil;}

    public int getWeight3() {
        return weight3;
    }

    public void setWeight3(int weight3) {
        this.weight3 = weight3;
    }

    public int getArticles3() {
        return articles3;
    }

    public void setArticles3(int articles3) {
        this.articles3 = articles3;
    }

    public int getWeight4() {
        return weight4;
    }

    public void setWeight4(int weight4) {
        this.weight4 = weight4;
    }

    public int getArticles4() {
        return articles4;
    }

    public void setArticles4(int articles4) {
        this.articles4 = articles4;
    }

    public int getWeight5() {
        return weight5;
    }

    public void setWeight5(int weight5) {
        this.weight5 = weight5;
    }

    public int getArticles5() {
        return articles5;
    }

    public void setArticles5(int articles5) {
        this.articles5 = articles5;
    }

    /**
     * There is no constructor parameter for landmark, so it reads null unless setLandmark has been
     * called.
     */
    public String getLandmark() {
        return  this.landmark;
    }

    public void setLandmark(String landmark) {
        this.landmark  = landmark;
    }
}
