/*
 * Supplies fixed label lists for the app: a title array that mixes news sources, genres, decades,
 * regions and faiths, and a narrower list of genres only.
 */
package com.welsanix.radioworld.modules;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GenreStrings {
    /**
     * Builds a new array on every call from the literal below; it repeats several entries such as
     * Pop, Rap, Jazz, Gospel and USA, and casing varies, so callers must not assume the labels are
     * unique.
     */
    public String[] getallTitles()
    {
        String[] s={"Aljazeera","BBCNews","CNN","FoxNews","Guardian","alternative", "blues", "Hard Rock", "Heavy Metal", "Jazz", "Rap", "Rock n' Roll", "Pop",
                "Punk Rock","Country", "Electronic", "Gospel", "Hip Hop", "Metal", "Pop", "RnB", "Rap", "Rock", "00s", "90s","80s",
                "70s","60s","50s","40s","30s","Contemporary Blues","Contemporary Country","Contemporary Gospel","Contemporary Reggae",
        "Jazz","Oldies","Rock & roll","Swing","African","Disney","International","Kid","Sport","Talk","Techno",
                "Africa","Asia","Brazil","Caribbean","Europe","India","USA","Bible","Catholic","Christian","Gospel",
                "Hebrew", "Hindi", "Islam","Quran","USA","EUROPE","AFRICA","LATIN AMERICA","ASIA","AUSTRALIA" };

        return s;
    }

    /**
     * Wraps the literal in a fresh ArrayList on each call, so a caller may add or remove items
     * without affecting later calls.
     */
    public List<String> getAllGenre() {
             List<String> list=new ArrayList<String>(Arrays.asList("Alternative", "Blues", "Hard Rock", "Heavy Metal", "Jazz", "Rock n' Roll",
                     "Punk Rock","Country", "Electronic", "Gospel", "Hip Hop", "Metal", "Pop", "RnB", "Rap", "Rock", "00s", "90s","80s",
                     "70s","60s","50s","40s","30s","Contemporary Blues","Contemporary Country","Contemporary Gospel","Contemporary Reggae",
                     "Oldies","Swing",
                     "Bible","Catholic","Christian","Hebrew","Hindi","Islam","Quran",
                     "African","Disney", "International","Kid","Sport","Talk", "Techno"));
        return  list;
    }
}
