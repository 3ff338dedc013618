/*
 * Bundles the string and drawable resource ids that a transition screen shows as its title, image
 * and detail text. The private constructor makes the six static presets the only instances. Four
 * of them share the get-recipes title, HAVE_NEED and HOMELIST share the house image, and HOMELIST
 * uses the empty_text string as its detail.
 */
package com.dorvovan.util;

import com.dorvovan.android.R;

/**
 * Title, image and detail text resources for a transition screen.
 */
public final class TransitionPreset {
    /**
     * Each field holds a resource id from R rather than the text or image itself.
     */
    public int titleRes;
    public int iconRes;
    public int detailRes;
    
    public static final TransitionPreset SERVINGS  = new TransitionPreset(R.string.transition_title_get_recipes, R.drawable.img_transition_who, R.string.transition_detail_servings);
    public static final TransitionPreset TIME  = new TransitionPreset(R.string.transition_title_get_recipes, R.drawable.img_transition_time, R.string.transition_detail_time);
    public static final TransitionPreset MOOD  = new TransitionPreset(R.string.transition_title_get_recipes, R.drawable.img_transition_mood, R.string.transition_detail_mood);
    public static final TransitionPreset INGREDIENTS  = new TransitionPreset(R.string.transition_title_get_recipes, R.drawable.img_transition_carrot, R.string.transition_detail_ingredients);
    public static final TransitionPreset HAVE_NEED  = new TransitionPreset(R.string.transition_title_have_need, R.drawable.img_transition_house, R.string.transition_detail_have_need);
    public static final TransitionPreset HOMELIST  = new TransitionPreset(R.string.transition_title_homelist, R.drawable.img_transition_house, R.string.empty_text);
    
    private TransitionPreset(int titleRes, int iconRes, int detailRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.detailRes = detailRes;
    }
}
