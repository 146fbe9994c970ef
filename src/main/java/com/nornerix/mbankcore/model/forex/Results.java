/*
 * Wraps the JSON "rate" array as a list of Rate; the list stays null when that key is absent.
 */
package com.nornerix.mbankcore.model.forex;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Results {

    @SerializedName("rate")
    @Expose
    ArrayList<Rate> rate;

    public ArrayList<Rate> getRates() {
        return rate;
    }

    public void setRates(ArrayList<Rate> rate) {
        this.rate = rate;
    }

}
