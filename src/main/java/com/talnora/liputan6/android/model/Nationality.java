package com.talnora.liputan6.android.model;

/**
 * A country of the nationality picker, with the server's id. checked marks the row of the country
 * already chosen; it starts false.
 */
public class Nationality {

    int id;
    String country;
    boolean checked;

    public Nationality(int id, String country) {
        this.id = id;
        this.country = country;
    }

    public int getId() {
        return id;
    }

    public String getCountry() {
        return country;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
