package com.dorvovan.orm;

import android.content.Context;

import com.dorvovan.Config;
import com.dorvovan.recipe.Named;
import com.dorvovan.util.ErrorReporter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedList;
import java.util.List;

/**
 * greenDAO entity for one meal mood, such as "comfort" or "spicy". Moods come from the server as
 * plain names; the whole set is replaced on every fetch.
 */
public class CBMood implements Named {

    private Long id;
    private String name;

    public CBMood() {
    }

    public CBMood(Long id) {
        this.id = id;
    }

    public CBMood(Long id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** The name as sent to the server; meal plans store moods by this name. */
    @Override
    public String getDisplayName() {
        return name;
    }

    public static List<CBMood> loadAll(DaoSession daoSession) {
        return daoSession.getCBMoodDao().loadAll();
    }

    /**
     * Deletes every stored mood, then stores one per name, in the given order.
     */
    public static List<CBMood> replaceMoods(DaoSession daoSession, String[] names) {
        daoSession.getCBMoodDao().deleteAll();

        List<CBMood> moods = new LinkedList<CBMood>();
        if (names != null) {
            for (String name : names) {
                CBMood mood = new CBMood(null, name);
                daoSession.getCBMoodDao().insert(mood);
                moods.add(mood);
            }
        }
        return moods;
    }

    /**
     * Looks up the string resource "mood_" + name, with spaces as underscores ("game day" reads
     * mood_game_day). A name without a resource is returned as it is.
     */
    public static String getLocalizedName(Context context, String name) {
        if (name == null) {
            return "";
        }
        int resId = context.getResources().getIdentifier("mood_" + name.replace(' ', '_'), "string", context.getPackageName());
        return resId == 0 ? name : context.getString(resId);
    }

    /**
     * The image base URL, "mood/", the URL-encoded name and the screen's density bucket.
     */
    public String getImageUrl(Context context) {
        String sName = "";
        try {
            sName = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            ErrorReporter.logException(e);
        }
        return Config.getImageBaseUrl() + "mood/" + sName + "/" + CBIngredient.getDensityName(context) + ".jpg";
    }

    @Override
    public String toString() {
        return "CBMood " + id + "|" + name;
    }

}
