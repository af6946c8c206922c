package com.welsanix.radioworld;

/**
 * Keys and addresses shared by the screens, the models and the server: intent extra keys, request
 * parameter names, JSON keys of a station, and the server's pages.
 */
public class Config {
    /**
     * The backend. It points at this machine, where the stub server in stubs/server listens.
     */
    public static final String SERVER = "http://localhost:8086/";
    public static final String readTable = SERVER + "readTable";
    public static final String read_news = SERVER + "read_news";
    public static final String attribution = SERVER + "attribution";

    // intent extra keys
    public static final String radioObj = "radioObj";
    public static final String mTitle = "mTitle";
    public static final String isCountry = "isCountry";
    public static final String isMoreGenre = "isMoreGenre";
    public static final String more_top_stations = "more_top_stations";
    public static final String Quadrant = "Quadrant";
    public static final String ALL_GENRE = "ALL_GENRE";

    // request parameters
    public static final String startReadInt = "startReadInt";
    public static final String main_table_serverParameter = "main_table_serverParameter";
    public static final String serverParameterCountry = "serverParameterCountry";
    public static final String parameter_isIndia = "parameter_isIndia";
    public static final String all_trending = "all_trending";
    public static final String searching = "searching";

    // JSON keys of a station
    public static final String id = "id";
    public static final String stationName = "stationName";
    public static final String stationLogo = "stationLogo";
    public static final String shoutCastID = "shoutCastID";
    public static final String stationGenre = "stationGenre";
    public static final String stationCountry = "stationCountry";

    // titles with their own handling
    public static final String India = "India";
    public static final String about = "About";
    public static final String attribute = "Attribute";
    public static final String legal = "Legal";
}
