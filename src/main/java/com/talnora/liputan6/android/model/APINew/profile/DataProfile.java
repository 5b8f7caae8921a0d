/*
 * A user profile as Gson reads it, with each field bound to its JSON key by @SerializedName. The
 * @Expose marks matter only when the Gson instance is built with
 * excludeFieldsWithoutExposeAnnotation(). Boxed fields stay null when their key is missing. Nested
 * objects become Location, Interest, LikedCategory and Dana instances.
 */
package com.talnora.liputan6.android.model.APINew.profile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.talnora.liputan6.android.model.Dana;

import java.util.ArrayList;
import java.util.List;

public class DataProfile {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("username")
    @Expose
    private String username;
    @SerializedName("email")
    @Expose
    private String email;
    @SerializedName("mobile")
    @Expose
    private String mobile;
    @SerializedName("avatar")
    @Expose
    private String avatar;
    /**
     * Kept as the raw string; this class does no date parsing.
     */
    @SerializedName("dob")
    @Expose
    private String dob;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("education")
    @Expose
    private String education;
    @SerializedName("children")
    @Expose
    private String children;
    /**
     * Boxed Boolean: absent means null, unlike referred below.
     */
    @SerializedName("car")
    @Expose
    private Boolean car;
    @SerializedName("bike")
    @Expose
    private Boolean bike;
    @SerializedName("coins")
    @Expose
    private Integer coins;
    /**
     * An Integer, not a boolean; its values are passed through as the server sends them.
     */
    @SerializedName("verified")
    @Expose
    private Integer verified;
    @SerializedName("role")
    @Expose
    private String role;
    /**
     * Primitive boolean: a missing key leaves false, since Gson skips absent keys and the field
     * keeps its default.
     */
    @SerializedName("referred")
    @Expose
    private boolean referred;
    /**
     * Java names keep the JSON's snake_case here, so the setters are named setApp_version and
     * setQuota_game.
     */
    @SerializedName("app_version")
    @Expose
    private String app_version;
    @SerializedName("quota_game")
    @Expose
    private Integer quota_game;
    @SerializedName("liked_articles")
    @Expose
    private Integer likedArticles;
    @SerializedName("liked_tags")
    @Expose
    private Integer likedTags;
    @SerializedName("liked_publishers")
    @Expose
    private Integer likedPublishers;
    @SerializedName("magazines")
    @Expose
    private Integer magazines;
    @SerializedName("location")
    @Expose
    private Location location;
    /**
     * A missing key leaves null here, unlike likedCategories.
     */
    @SerializedName("interest")
    @Expose
    private List<Interest> interest;
    /**
     * Gson builds this class through its implicit no-argument constructor, so this initializer
     * runs and a missing key keeps an empty list.
     */
    @SerializedName("liked_categories")
    @Expose
    private List<LikedCategory> likedCategories = new ArrayList<>();
    @SerializedName("dana")
    @Expose
    private Dana dana;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    /**
     * May return null; unboxing it directly into a boolean would throw.
     */
    public Boolean getCar() {
        return car;
    }

    public void setCar(Boolean car) {
        this.car = car;
    }

    public Boolean getBike() {
        return bike;
    }

    public void setBike(Boolean bike) {
        this.bike = bike;
    }

    /**
     * Null when "coins" is missing; callers doing arithmetic must check first.
     */
    public Integer getCoins() {
        return coins;
    }

    public void setCoins(Integer coins) {
        this.coins = coins;
    }

    public Integer getVerified() {
        return verified;
    }

    public void setVerified(Integer verified) {
        this.verified = verified;
    }

    /**
     * role, app_version, quota_game and the liked counts have setters here and no getters, so code
     * reads them only through Gson or reflection.
     */
    public void setRole(String role) {
        this.role = role;
    }

    public boolean isReferred() {
        return referred;
    }

    public void setReferred(boolean referred) {
        this.referred = referred;
    }

    public void setApp_version(String app_version) {
        this.app_version = app_version;
    }

    public void setQuota_game(Integer quota_game) {
        this.quota_game = quota_game;
    }

    public void setLikedArticles(Integer likedArticles) {
        this.likedArticles = likedArticles;
    }

    public void setLikedTags(Integer likedTags) {
        this.likedTags = likedTags;
    }

    public void setLikedPublishers(Integer likedPublishers) {
        this.likedPublishers = likedPublishers;
    }

    public void setMagazines(Integer magazines) {
        this.magazines = magazines;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public List<Interest> getInterest() {
        return interest;
    }

    public void setInterest(List<Interest> interest) {
        this.interest = interest;
    }

    /**
     * Never null after construction or after parsing without the key, but setLikedCategories(null)
     * can make it null.
     */
    public List<LikedCategory> getLikedCategories() {
        return likedCategories;
    }

    /**
     * Replaces the list reference itself; the list passed in is kept, not copied.
     */
    public void setLikedCategories(List<LikedCategory> likedCategories) {
        this.likedCategories = likedCategories;
    }

    public Dana getDana() {
        return dana;
    }

    /**
     * Holds whatever object is passed in; the Dana is not copied.
     */
    public void setDana(Dana dana) {
        this.dana = dana;
    }

}
