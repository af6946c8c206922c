/*
 * Supplies the station-category catalogue. Each of seven sections pairs a list of drawable
 * resource ids with a list of display labels, matched by index, and is tagged with a view id.
 * findItems schedules one delayed task that delivers all seven sections through the listener, so a
 * caller gets seven onFinished calls per request rather than one. Each private method builds a new
 * fixed-size list on every call, and nothing is cached between calls.
 */
package com.welsanix.radioworld.model;

import android.os.Handler;

import com.welsanix.radioworld.R;

import java.util.Arrays;
import java.util.List;

public class FindItemsIteratorImpl implements FindItemsIterator {

    @Override
    public void findItems(final OnFinishedListener listener) {
        // The no-argument Handler binds to the Looper of the calling thread, so findItems must be
        // called on a thread that has one, and the callbacks run back on that thread.
        Handler handler = new Handler();
        // The 500 ms delay means no section is delivered before findItems returns; the task keeps
        // the listener until it runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Sections arrive in this fixed order: news, genre, popular, my times, misc,
                // countries, religious. A listener that relies on call order depends on it.
                listener.onFinished(worldNews(), worldNewsName(),  R.id.id_news);
                listener.onFinished(genre(), genreName(),  R.id.id_genre);
                listener.onFinished(popular(), popularName(),  R.id.id_popular);
                listener.onFinished(myTimesArrayList(), myTimesName(),  R.id.id_my_time);
                listener.onFinished(other_Misc(), other_misc_Name(),  R.id.id_misc);
                listener.onFinished(countriesContinents(), countriesName(),  R.id.id_countries);
                listener.onFinished(religious(), religiousName(),  R.id.id_religious);
            }
        }, 500);
    }

    private List<Integer> worldNews() {
        // Index i here pairs with index i of worldNewsName: for example, index 2 gives
        // R.drawable.cnn with "CNN". Reordering one list without the other mismatches images and
        // labels.
        return Arrays.asList(
                R.drawable.aljazeera,
                R.drawable.bbcnews,
                R.drawable.cnn,
                R.drawable.fox_news,
                R.drawable.theguardian
        );
    }
    private List<String> worldNewsName(){
        return  Arrays.asList("Aljazeera","BBC News","CNN","Fox News","Guardian");
    }


    private List<Integer>  popular (){
       return (Arrays.asList(
               R.drawable.country_200x200,
               R.drawable.electronic,
               R.drawable.gospel,
               R.drawable.hiphop,
               R.drawable.heavymetal,
               R.drawable.pop,
               R.drawable.rnb,
               R.drawable.rap,
               R.drawable.rock
       ));
    }
    private List<String> popularName(){
        return Arrays.asList("Country","Electronic","Gospel","Hip Hop","Metal","Pop","RnB","Rap","Rock");
    }

    private List<Integer>  genre (){
        return (Arrays.asList(
                R.drawable.alternative,
                R.drawable.blues,
                R.drawable.hardrock,
                R.drawable.heavymetal,
                R.drawable.jazz,
                R.drawable.rap,
                R.drawable.rocknroll,
                R.drawable.pop,
                R.drawable.punkrock

        ));
    }

    private List<String> genreName() {
      // This list holds ten labels against the nine ids in genre(). The last label, All Genre, has
      // no matching image, so consumers cannot assume both lists have equal sizes.
      return   Arrays.asList("Alternative","Blues","Hard Rock","Heavy Metal",
                "Jazz","Rap","Rock n' Roll","Pop","Punk Rock","All Genre");
    }

    private List<Integer> myTimesArrayList (){
        // The same contemporary_music id appears four times, one for each Contemporary label in
        // myTimesName, which keeps both lists at sixteen entries.
        return (Arrays.asList(
                R.drawable.music_00,
                R.drawable.music_90,
                R.drawable.music_80,
                R.drawable.music_70,
                R.drawable.music_60,
                R.drawable.music_50,
                R.drawable.music_40,
                R.drawable.music_30,
                R.drawable.contemporary_music,
                R.drawable.contemporary_music,
                R.drawable.contemporary_music,
                R.drawable.contemporary_music,
                R.drawable.jazz,
                R.drawable.oldies,
                R.drawable.rocknroll,
                R.drawable.swing_music
        ));
        }

    private List<String> myTimesName(){
        return Arrays.asList(
                "00s Music",
                "90s Music",
                "80s Music",
                "70s Music",
                "60s Music",
                "50s Music",
                "40s Music",
                "30s Music",
                "Contemporary Blues",
                "Contemporary Country",
                "Contemporary Gospel",
                "Contemporary Reggae",
                "Jazz",
                "Oldies",
                "Rock & roll",
                "Swing"
        );
    }

    private List<Integer> other_Misc (){
        return (Arrays.asList(
                R.drawable.african,
                R.drawable.disney,
                R.drawable.international,
                R.drawable.kids,
                R.drawable.sport,
                R.drawable.talk,
                R.drawable.techno
        ));
    }
    private List<String> other_misc_Name(){
        // There are eight labels here against the seven ids in other_Misc(); the trailing All
        // Genre label has no image.
        return Arrays.asList("African","Disney","International","Kids",
                "Sport","Talk","Techno","All Genre");
    }

    private List<Integer> countriesContinents (){
        return (Arrays.asList(
                R.drawable.africa,
                R.drawable.asia,
                R.drawable.brazil,
                R.drawable.carribean,
                R.drawable.europe,
                R.drawable.india,
                R.drawable.usa_music

        ));

    }
    private List<String> countriesName(){
        return Arrays.asList("Africa","Asia","Brazil","Caribbean","Europe","India","USA");
    }

    private List<Integer> religious (){
        return(Arrays.asList(
                R.drawable.bible,
                R.drawable.catholic_music,
                R.drawable.christian,
                R.drawable.gospel,
                R.drawable.hebrew,
                R.drawable.hindi,
                R.drawable.islam,
                R.drawable.quran
        ));
    }

    private List<String> religiousName(){
        return Arrays.asList("Bible","Catholic","Christian","Gospel",
                "Hebrew","Hindi","Islam","Quran");
    }

}
