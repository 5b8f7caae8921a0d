package com.talnora.liputan6.android.custom;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Turns a "yyyy-MM-dd HH:mm:ss" time into Indonesian "time ago" text such as "5 menit lalu".
 */
public class FmTimeAgo {

    /**
     * Up to a minute (and any time in the future) gives "Baru saja". Text that is not in the
     * expected form is returned unchanged.
     */
    public String covertTimeToText(String dataDate) {
        Date date;
        try {
            date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(dataDate);
        } catch (ParseException | NullPointerException e) {
            return dataDate;
        }

        long seconds = (System.currentTimeMillis() - date.getTime()) / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;

        if (seconds < 60) {
            return "Baru saja";
        } else if (minutes < 60) {
            return minutes + " menit lalu";
        } else if (hours < 24) {
            return hours + " jam lalu";
        } else if (days < 7) {
            return days + " hari lalu";
        } else if (days < 30) {
            return (days / 7) + " minggu lalu";
        } else if (days < 365) {
            return (days / 30) + " bulan lalu";
        } else {
            return (days / 365) + " tahun lalu";
        }
    }
}
