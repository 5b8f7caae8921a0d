package com.talnora.liputan6.android.model;

/**
 * The signed-in user's profile as the user API returns it. Kept in SharedPreferences with Gson by
 * QTSHelp.setUserProfile. The screens show the verify prompt while verified is below 2.
 */
public class Profile {

    String fullName;
    String username;
    String img;
    String gender;
    String birthday;
    String phoneNo;
    int id;
    boolean referred;
    int verified;
    String email;
    boolean isContributor;
    String job;
    String workplace;
    String nationality;
    String bio;

    /**
     * The arguments follow the user API's fields: name, username, avatar, gender, dob, mobile, id,
     * referred, verified, email, is_contributor, job, workplace, nationality, bio.
     */
    public Profile(String fullName, String username, String img, String gender, String birthday, String phoneNo,
                   int id, boolean referred, int verified, String email, boolean isContributor, String job,
                   String workplace, String nationality, String bio) {
        this.fullName = fullName;
        this.username = username;
        this.img = img;
        this.gender = gender;
        this.birthday = birthday;
        this.phoneNo = phoneNo;
        this.id = id;
        this.referred = referred;
        this.verified = verified;
        this.email = email;
        this.isContributor = isContributor;
        this.job = job;
        this.workplace = workplace;
        this.nationality = nationality;
        this.bio = bio;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public int getId() {
        return id;
    }

    public int getVerified() {
        return verified;
    }

    public String getEmail() {
        return email;
    }

    public boolean isContributor() {
        return isContributor;
    }
}
