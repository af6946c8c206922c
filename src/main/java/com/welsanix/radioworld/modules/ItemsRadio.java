/*
 * Plain data holder for one radio station's name, genre, location, stream URL and icon URL;
 * because it is Serializable, it can be passed in an Intent or Bundle.
 */
package com.welsanix.radioworld.modules;

import java.io.Serializable;

public class ItemsRadio implements Serializable {
    private String radioName, radioGenre, radioLocation, radioURL, radioIconURL;

    /**
     * Leaves every field null; the preference loader creates it this way and fills it through the
     * setters.
     */
    public ItemsRadio()
    {

    }

    /**
     * The argument order is name, genre, icon URL, location, stream URL, which differs from the
     * field order, so check positions when calling.
     */
    public ItemsRadio(String radioName, String radioGenre,String radioIconURL, String radioLocation, String radioURL)
    {
        this.radioName=radioName;
        this.radioGenre=radioGenre;
        this.radioIconURL=radioIconURL;
        this.radioLocation=radioLocation;
        this.radioURL=radioURL;
    }

    public String getRadioIconURL() {
        return radioIconURL;
    }

    public void setRadioIconURL(String radioIconURL) {
        this.radioIconURL = radioIconURL;
    }

    public String getRadioName() {
        return radioName;
    }

    public void setRadioName(String radioName) {
        this.radioName = radioName;
    }

    public String getRadioGenre() {
        return radioGenre;
    }

    public void setRadioGenre(String radioGenre) {
        this.radioGenre = radioGenre;
    }

    public String getRadioLocation() {
        return radioLocation;
    }

    public void setRadioLocation(String radioLocation) {
        this.radioLocation = radioLocation;
    }

    public String getRadioURL() {
        return radioURL;
    }

    public void setRadioURL(String radioURL) {
        this.radioURL = radioURL;
    }
}
