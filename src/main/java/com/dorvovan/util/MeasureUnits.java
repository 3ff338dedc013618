/*
 * Holds fixed tables of cooking measurement units and turns a unit name into the string shown
 * beside an amount. UNIT_NAMES lists the choices offered, abbreviations maps units to short forms,
 * and pluralForms maps other units to their plurals; all three are filled once in the static
 * block. pluralizeUnit builds on abbreviateUnit, and the display methods treat null and the
 * placeholder "unit" as no unit at all.
 */
package com.dorvovan.util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public final class MeasureUnits {

    public static final HashMap<String, String> abbreviations;

    public static final HashMap<String, String> pluralForms;

    /**
     * Fixed-size list of 35 names beginning with the placeholder "unit"; its order is the order of
     * the choices.
     */
    public static final List<String> UNIT_NAMES;

    /**
     * Returns the 35 names when currentMu is one of them; otherwise returns 36, with currentMu in
     * the last slot (for example "handful"), or an empty string there when StringUtils.isEmpty
     * reports currentMu empty.
     */
    public static final String[] getUnitChoices(String currentMu) {
        String[] results = null;
        if (UNIT_NAMES.contains(currentMu)) {
            results = UNIT_NAMES.toArray(new String[UNIT_NAMES.size()]);	
        } else {
            // toArray fills the first 35 slots and sets the spare one after them to null, which
            // the next lines overwrite.
            results = UNIT_NAMES.toArray(new String[UNIT_NAMES.size()+1]);	
            if (StringUtils.isEmpty(currentMu)) {
                results[UNIT_NAMES.size()] = "";
            } else {
                results[UNIT_NAMES.size()] = currentMu;
            }
        }
        return results;
    }

    public static final String abbreviateUnit(String mu) {
        if (mu == null || "unit".equals(mu)) {
            return "";
        }

        // The lookup is case-sensitive: "pound" gives "lb", but "Pound" has no entry and comes
        // back unchanged.
        String abb = abbreviations.get(mu);
        if (StringUtils.isEmpty(abb)) {
            abb = mu;
        }
        
        return abb;
    }

    public static final String pluralizeUnit(float amount, String mu) {
        if (mu == null || "unit".equals(mu)) {
            return "";
        }

        String result = abbreviateUnit(mu);
        // if an abbreviation exists and it is not the same as the unit param
        // then just return the abbreviation. We shouldn't pluralize it.
        if (!StringUtils.isEmpty(result)
                && !mu.equalsIgnoreCase(result)) {
            return result;
        }

        // Amounts within 0.000001 of 1 count as one, so 1.0 "cup" stays "cup" despite float
        // rounding.
        if (Math.abs(amount - 1.0f) < 0.000001f) {
            return mu;
        }

        if (mu == null || "unit".equals(mu)) {
            return "";
        }

        // Units missing from pluralForms keep their name, so 2 "cup" gives "cups" but 2 "handful"
        // gives "handful".
        result = pluralForms.get(mu);
        if (StringUtils.isEmpty(result)) {
            result = mu;
        }
        return result;
    }

	/**
	 * Returns an empty string if the unit is null or "unit", else the unit itself
	 */
	public static final String cleanUnit(String mu) {
		return mu == null || "unit".equals(mu) ?
				"" : mu;
	}
	
	static {
        abbreviations = new HashMap<String, String>();
        abbreviations.put("teaspoon", "tsp");
        abbreviations.put("tablespoon", "tbsp");
        abbreviations.put("fluid ounce", "fl oz");
        abbreviations.put("pint", "pt");
        abbreviations.put("quart", "qt");
        abbreviations.put("gallon", "gal");
        abbreviations.put("milliliter", "ml");
        
        abbreviations.put("liter", "l");
        abbreviations.put("milliliter", "ml");
        
        abbreviations.put("pound", "lb");
        abbreviations.put("ounce", "oz");
        
        abbreviations.put("milligram", "mg");
        abbreviations.put("gram", "g");
        abbreviations.put("kilogram", "kg");

        pluralForms = new HashMap<String, String>();
        pluralForms.put("cup", "cups");
        pluralForms.put("pinch", "pinches");
        pluralForms.put("drop", "drops");
        pluralForms.put("whole", "wholes");
        pluralForms.put("half", "halves");
        pluralForms.put("quarter", "quarters");
        pluralForms.put("slice", "slices");
        pluralForms.put("single", "singles");
        pluralForms.put("leaf", "leaves");
        pluralForms.put("bunch", "bunches");
        pluralForms.put("head", "heads");
        pluralForms.put("sprig", "sprigs");
        pluralForms.put("stalk", "stalks");
        pluralForms.put("clove", "cloves");
        pluralForms.put("loaf", "loaves");
        pluralForms.put("sheet", "sheets");
        pluralForms.put("bucket", "buckets");
        pluralForms.put("jigger", "jiggers");
        pluralForms.put("gill", "gills");
        pluralForms.put("fifth", "fifths");
        pluralForms.put("inch", "inches");

        UNIT_NAMES = Arrays.asList("unit",
                "teaspoon",
                "tablespoon",
                "fluid ounce",
                "cup",
                "pint",
                "quart",
                "gallon",
                "milliliter",
                "liter",
                "ounce",
                "pound",
                "milligram",
                "gram",
                "kilogram",
                "pinch",
                "drop",
                "whole",
                "half",
                "quarter",
                "slice",
                "single",
                "leaf",
                "bunch",
                "head",
                "sprig",
                "stalk",
                "clove",
                "loaf",
                "sheet",
                "bucket",
                "jigger",
                "gill",
                "fifth",
                "inch"
        		);
    }
}
