package com.dorvovan.orm;

import android.content.Context;
import android.util.DisplayMetrics;

import com.dorvovan.Config;
import com.dorvovan.protobufs.CPBCuratedIngredientNode;
import com.dorvovan.recipe.Named;
import com.dorvovan.util.ErrorReporter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * A curated ingredient as the server describes it: its label, display name and where it is kept.
 * Search results are made with create() and are not stored.
 */
public class CBIngredient implements Named {

    /**
     * Selection state for the UI; it is not stored.
     */
    private boolean mIsSelected = false;
    private Long id;
    private String label;
    private String name;
    private String locationInHouse;
    private String locationInStore;

    public CBIngredient() {
    }

    public CBIngredient(Long id) {
        this.id = id;
    }

    public CBIngredient(Long id, String label, String name, String locationInHouse, String locationInStore) {
        this.id = id;
        this.label = label;
        this.name = name;
        this.locationInHouse = locationInHouse;
        this.locationInStore = locationInStore;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocationInHouse() {
        return locationInHouse;
    }

    public void setLocationInHouse(String locationInHouse) {
        this.locationInHouse = locationInHouse;
    }

    public String getLocationInStore() {
        return locationInStore;
    }

    public void setLocationInStore(String locationInStore) {
        this.locationInStore = locationInStore;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    @Override
    public String getDisplayName() {
        return getLabel();
    }

    /** Creates an ingredient from a curated node without storing it. */
    public static CBIngredient create(CPBCuratedIngredientNode node) {
        return new CBIngredient(null, node.label, node.name, node.location_in_house, node.location_in_store);
    }

    /** @return the image url for this ingredient's label */
    public String getImageUrl(Context context) {
        return getImageUrl(context, getLabel());
    }

    /**
     * The ingredient image base URL, then the URL-encoded label and the screen's density bucket:
     * label "ig_eggs" on an xhdpi screen gives base + "ig_eggs/xhdpi.png".
     */
    public static String getImageUrl(Context context, String label) {
        String sLabel = "";
        if (label != null) {
            try {
                sLabel = URLEncoder.encode(label, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                ErrorReporter.logException(e);
            }
        }
        return Config.getIngredientImageBaseUrl() + sLabel + "/" + getDensityName(context) + ".png";
    }

    /** @return the density bucket name of the screen, such as "xhdpi" */
    static String getDensityName(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else {
            return "xxhdpi";
        }
    }

    @Override
    public String toString() {
        return "CBIngredient " + this.getLabel() + "|" + this.getName() + "|" + this.getLocationInHouse() + "|" + this.getLocationInStore();
    }

}
