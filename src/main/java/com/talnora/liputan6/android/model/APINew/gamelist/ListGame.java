/*
 * Holds one game entry that Gson builds from a JSON object whose keys start with game_, as found
 * in APIListGame's data list. Gson writes the fields directly, so the setters serve only code that
 * changes entries afterwards. The numeric fields are Integer, so a missing key leaves them null
 * rather than zero. The date and time fields are Object and take whatever JSON type the server
 * sends.
 */
package com.talnora.liputan6.android.model.APINew.gamelist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ListGame {
    @SerializedName("game_id")
    @Expose
    private Integer gameId;
    @SerializedName("game_name")
    @Expose
    private String gameName;
    @SerializedName("game_type")
    @Expose
    private Integer gameType;
    @SerializedName("game_reward")
    @Expose
    private Integer gameReward;
    @SerializedName("game_fee")
    @Expose
    private Integer gameFee;
    /**
     * Declared Object, so Gson stores a JSON string as String and a JSON number as Double; nothing
     * in this class parses it into a date.
     */
    @SerializedName("game_start_date")
    @Expose
    private Object gameStartDate;
    @SerializedName("game_end_date")
    @Expose
    private Object gameEndDate;
    @SerializedName("game_start_time")
    @Expose
    private Object gameStartTime;
    @SerializedName("game_end_time")
    @Expose
    private Object gameEndTime;
    /**
     * Stored as Integer rather than Boolean, so Gson accepts a JSON number here and throws
     * JsonSyntaxException on a JSON true or false.
     */
    @SerializedName("game_is_everyday")
    @Expose
    private Integer gameIsEveryday;
    @SerializedName("game_url")
    @Expose
    private String gameUrl;
    @SerializedName("game_image")
    @Expose
    private String gameImage;

    public Integer getGameId() {
        return gameId;
    }

    public void setGameId(Integer gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public Integer getGameType() {
        return gameType;
    }

    public void setGameType(Integer gameType) {
        this.gameType = gameType;
    }

    /**
     * Returns null when the JSON lacked game_reward, and unboxing that into int throws
     * NullPointerException, so check it before doing arithmetic.
     */
    public Integer getGameReward() {
        return gameReward;
    }

    public void setGameReward(Integer gameReward) {
        this.gameReward = gameReward;
    }

    /**
     * Returns null when game_fee was absent, so compare against null before subtracting the fee
     * from a balance or showing it as a number.
     */
    public Integer getGameFee() {
        return gameFee;
    }

    public void setGameFee(Integer gameFee) {
        this.gameFee = gameFee;
    }

    public Object getGameStartDate() {
        return gameStartDate;
    }

    public void setGameStartDate(Object gameStartDate) {
        this.gameStartDate = gameStartDate;
    }

    public Object getGameEndDate() {
        return gameEndDate;
    }

    public void setGameEndDate(Object gameEndDate) {
        this.gameEndDate = gameEndDate;
    }

    public Object getGameStartTime() {
        return gameStartTime;
    }

    public void setGameStartTime(Object gameStartTime) {
        this.gameStartTime = gameStartTime;
    }

    public Object getGameEndTime() {
        return gameEndTime;
    }

    public void setGameEndTime(Object gameEndTime) {
        this.gameEndTime = gameEndTime;
    }

    public Integer getGameIsEveryday() {
        return gameIsEveryday;
    }

    public void setGameIsEveryday(Integer gameIsEveryday) {
        this.gameIsEveryday = gameIsEveryday;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public String getGameImage() {
        return gameImage;
    }

    public void setGameImage(String gameImage) {
        this.gameImage = gameImage;
    }
}
