/*
 * Maps one pantry item of a household between its greenDAO row and its protobuf form
 * CPBHouseholdIngredient, keyed on the server resourceID. Lookups by resourceID feed
 * createOrUpdate, delete and replaceAll, while parseFrom and toPB convert in each direction and
 * save the row through insertOrReplace. The static display-name helpers and the shared comparator
 * build the text and order used for lists, and equals/hashCode compare by content rather than by
 * local id. The selection flag is in-memory state only: it is never saved or put into the
 * protobuf.
 */
package com.dorvovan.orm;

import android.content.Context;
import android.text.TextUtils;

import com.dorvovan.protobufs.CPBDateTimeUtc;
import com.dorvovan.protobufs.CPBHouseholdIngredient;
import com.dorvovan.protobufs.CPBResourceId;
import com.dorvovan.recipe.Named;
import com.dorvovan.util.AppUtil;
import com.dorvovan.util.MeasureUnits;
import com.dorvovan.util.TimelineUtils;

import java.util.Calendar;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

public class CBHouseholdIngredient implements Named {
	/**
	 * Only in memory: no constructor sets it, and toPB, equals and hashCode all ignore it; copy is
	 * the only place it is carried over.
	 */
	private boolean mIsSelected = false;
    /**
     * A single shared instance that sorts by location in house and then by display name.
     */
    public static final Comparator<CBHouseholdIngredient> CB_HOUSEHOLD_INGREDIENT_COMPARATOR = new CBHouseholdIngredientComparator();
    private Long id;
    private Long resourceID;
    private String label;
    private String name;
    private String locationInHouse;
    private String locationInStore;
    private String unit;
    private Float amount;
    /**
     * Timestamps are kept as the UTC strings carried in CPBDateTimeUtc.dt; the Calendar helpers
     * below parse and format them through AppUtil.
     */
    private String expirationDatetimeUtc;
    private Integer priority;
    private String updatedDatetimeUtc;
    private String removalDatetimeUtc;

    public CBHouseholdIngredient() {
    }

    public CBHouseholdIngredient(Long id) {
        this.id = id;
    }

    public CBHouseholdIngredient(Long id, Long resourceID, String label, String name, String locationInHouse, String locationInStore, String unit, Float amount, String expirationDatetimeUtc, Integer priority, String updatedDatetimeUtc, String removalDatetimeUtc) {
        this.id = id;
        this.resourceID = resourceID;
        this.label = label;
        this.name = name;
        this.locationInHouse = locationInHouse;
        this.locationInStore = locationInStore;
        this.unit = unit;
        this.amount = amount;
        this.expirationDatetimeUtc = expirationDatetimeUtc;
        this.priority = priority;
        this.updatedDatetimeUtc = updatedDatetimeUtc;
        this.removalDatetimeUtc = removalDatetimeUtc;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getResourceID() {
        return resourceID;
    }

    public void setResourceID(Long resourceID) {
        this.resourceID = resourceID;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Float getAmount() {
        return amount;
    }

    public void setAmount(Float amount) {
        this.amount = amount;
    }

    public String getExpirationDatetimeUtc() {
        return expirationDatetimeUtc;
    }

    public void setExpirationDatetimeUtc(String expirationDatetimeUtc) {
        this.expirationDatetimeUtc = expirationDatetimeUtc;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public String getUpdatedDatetimeUtc() {
        return updatedDatetimeUtc;
    }

    public void setUpdatedDatetimeUtc(String updatedDatetimeUtc) {
        this.updatedDatetimeUtc = updatedDatetimeUtc;
    }

    public String getRemovalDatetimeUtc() {
        return removalDatetimeUtc;
    }

    public void setRemovalDatetimeUtc(String removalDatetimeUtc) {
        this.removalDatetimeUtc = removalDatetimeUtc;
    }

    public boolean isSelected() {
        return mIsSelected;
    }

    public void setSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    @Override
    public String getDisplayName() {
        // Returns the label only, while the static getDisplayName prefers name when it is
        // non-empty, so the two can differ for the same item.
        return getLabel();
    }

    public Calendar getUpdatedDatetimeCalendar(TimeZone tz) {
        // With no stored timestamp this returns null, before any parsing happens.
        if (updatedDatetimeUtc == null) { return null;  }
        Calendar c = AppUtil.parseUtcDateTime(updatedDatetimeUtc);
        // Calendar.setTimeZone keeps the same instant and only changes which zone the date fields
        // are read in.
        c.setTimeZone(tz);
        return c;
    }

    public void setUpdatedDatetimeCalender(Calendar cal) {
        // Overwrites the stored string with the formatted value; the method name keeps its own
        // spelling.
        updatedDatetimeUtc = AppUtil.formatUtcDateTime(cal);
    }

    /**
     * The first four terms require label and unit to be null on both sides or non-null on both
     * sides; the last two then compare them case-sensitively. Example: labels "egg" and "egg" with
     * both units null gives true; unit "g" against a null unit gives false. recipeIngredient must
     * be non-null.
     */
    public boolean isCombinableWith(CBRecipeIngredient recipeIngredient) {
        // If one is null and the other is not, they are not equal
        return 
            (label != null || recipeIngredient.getLabel() == null) &&
            (recipeIngredient.getLabel() != null || label == null) &&
            (unit != null || recipeIngredient.getUnit() == null) &&
            (recipeIngredient.getUnit() != null || unit == null) &&
            (label == null ? true : label.equals(recipeIngredient.getLabel())) &&
            (unit == null ? true : unit.equals(recipeIngredient.getUnit()))
        ;
    }

    /**
     * Looks the row up by server resourceID; unique() returns null when no row matches and throws
     * DaoException if more than one does.
     */
    public static CBHouseholdIngredient load(DaoSession daoSession, long resourceId) {
        return daoSession.getCBHouseholdIngredientDao()
                .queryBuilder()
                .where(
                        CBHouseholdIngredientDao.Properties.ResourceID.eq(resourceId)
                )
                .unique();
    }

    /**
     * A resourceID with no stored row is ignored.
     */
    public static void delete(DaoSession daoSession, long resourceId){
        CBHouseholdIngredient object = CBHouseholdIngredient.load(daoSession, resourceId);
        if (object != null) {
            daoSession.getCBHouseholdIngredientDao().delete(object);
        }
    }

    /**
     * Deletes by this object's own row, without looking it up by resourceID.
     */
    public void delete(DaoSession daoSession){
        daoSession.getCBHouseholdIngredientDao().delete(this);
    }

    /** Creates a copy of this object without its database id. */
    public CBHouseholdIngredient copy() {
        // Leaving id unset means saving the copy inserts a new row; resourceID is kept, so the
        // copy and the original share it.
        CBHouseholdIngredient copy = new CBHouseholdIngredient();
        copy.setResourceID(resourceID);
        copy.setLabel(label);
        copy.setName(name);
        copy.setLocationInHouse(locationInHouse);
        copy.setLocationInStore(locationInStore);
        copy.setAmount(amount);
        copy.setUnit(unit);
        copy.setPriority(priority);
        copy.setExpirationDatetimeUtc(expirationDatetimeUtc);
        copy.setUpdatedDatetimeUtc(updatedDatetimeUtc);
        copy.setRemovalDatetimeUtc(removalDatetimeUtc);
        copy.setSelected(mIsSelected);
        return copy;
    }

    /**
     * Returns the household ingredient's display name that includes quantity
     * and unit of measure.
     * 
     * @param ingredient
     * @return formatted display name
     */
    public static String getDisplayNameWithQuantity(CBHouseholdIngredient ingredient) {
        if (ingredient == null) return "";
        StringBuilder sb = new StringBuilder();
        String amount = TimelineUtils.formatQuantity(ingredient.getAmount());
        // A quantity that formats as "0" is dropped together with its unit, so only the name is
        // shown.
        if (!amount.equalsIgnoreCase("0")) {
            sb.append(amount).append(" ");
            // The unit appears only when an amount is shown. Example: formatted amount "2" and
            // abbreviated unit "g" give "2 g " followed by the display name.
            String unit = MeasureUnits.abbreviateUnit(ingredient.getUnit());
            if (!TextUtils.isEmpty(unit)) {
                sb.append(unit).append(" ");
            }
        }
        sb.append(CBHouseholdIngredient.getDisplayName(ingredient));
        return sb.toString();
    }

    /**
     * Returns the household ingredient's display name.
     *
     * @param ingredient
     * @return display name
     */
    public static String getDisplayName(CBHouseholdIngredient ingredient) {
        if (ingredient == null) return "";
        String dispName = ingredient.getLabel();
        String name = ingredient.getName();
        // A non-empty name wins over label; otherwise the label is returned, which may itself be
        // null.
        if (!TextUtils.isEmpty(name)) {
            dispName = name;
        }
        return dispName;
    }

    public static List<CBHouseholdIngredient> loadAll(DaoSession daoSession){
        return daoSession.getCBHouseholdIngredientDao().loadAll();
    }
    public static List<CBHouseholdIngredient> replaceAll(DaoSession daoSession, List<CPBHouseholdIngredient> pbIngredients){

        // Every row is deleted first, so each createOrUpdate call below misses its lookup and
        // inserts a new row; items missing from pbIngredients are gone afterwards. An empty input
        // list leaves the table empty and returns an empty list.
        daoSession.getCBHouseholdIngredientDao().deleteAll();

        List<CBHouseholdIngredient> modelIngredients = new LinkedList<CBHouseholdIngredient>();
        for(CPBHouseholdIngredient pbIngredient : pbIngredients){
            modelIngredients.add(CBHouseholdIngredient.createOrUpdate(daoSession, pbIngredient));
        }

        return modelIngredients;
    }

    public static CBHouseholdIngredient newInstance(DaoSession daoSession){
        CBHouseholdIngredient ingredient = new CBHouseholdIngredient();
        // Stores an empty row right away, so the returned object already has its database id.
        daoSession.getCBHouseholdIngredientDao().insertOrReplace(ingredient);
        return ingredient;
    }

    public static CBHouseholdIngredient createOrUpdate(DaoSession daoSession, CPBHouseholdIngredient pbIngredient){
        // Reads pbIngredient.id.id directly, so id must be non-null here, while parseFrom and
        // update accept a missing id.
        CBHouseholdIngredient ingredient = CBHouseholdIngredient.load(daoSession, pbIngredient.id.id);

        if(ingredient == null){
            ingredient = new CBHouseholdIngredient();
        }

        ingredient.parseFrom(daoSession, pbIngredient);

        // parseFrom has already saved the row, so this second save writes the same state again.
        daoSession.getCBHouseholdIngredientDao().insertOrReplace(ingredient);
        return ingredient;
    }

    public void update(DaoSession daoSession, CPBHouseholdIngredient pbIngredient){
        this.parseFrom(daoSession, pbIngredient);
        daoSession.getCBHouseholdIngredientDao().insertOrReplace(this);
    }

    private void parseFrom(DaoSession daoSession, CPBHouseholdIngredient pbIngredient){
        // Without an id in the message, the current resourceID is kept.
        if(pbIngredient.id != null) { this.resourceID = pbIngredient.id.id; }
        // These fields are copied as they are, so a null in the message clears the stored value.
        this.label = pbIngredient.label;
        this.name = pbIngredient.name;
        this.locationInHouse = pbIngredient.location_in_house;
        this.locationInStore = pbIngredient.location_in_store;
        this.unit = pbIngredient.measurement_unit;
        this.amount = pbIngredient.amount;
        this.priority = pbIngredient.priority;
        // The three timestamps are copied only when present, so a message without one keeps the
        // old value rather than clearing it.
        if(pbIngredient.expiration_datetime_utc != null) { this.expirationDatetimeUtc = pbIngredient.expiration_datetime_utc.dt; }
        if(pbIngredient.updated_datetime_utc != null) { this.updatedDatetimeUtc = pbIngredient.updated_datetime_utc.dt; }
        if(pbIngredient.removal_datetime_utc != null) { this.removalDatetimeUtc = pbIngredient.removal_datetime_utc.dt; }

        // Saves right away, so both createOrUpdate and update persist the change even before their
        // own save.
        daoSession.getCBHouseholdIngredientDao().insertOrReplace(this);
    }

    public CPBHouseholdIngredient toPB() {
        CPBHouseholdIngredient.Builder builder = new CPBHouseholdIngredient.Builder();
        // resourceID goes into a CPBResourceId wrapper, mirroring how parseFrom reads
        // pbIngredient.id.id.
        if (this.resourceID != null) { builder.id(new CPBResourceId.Builder().id(this.resourceID).build()); }
        // These fields are set even when null, while the id, the three timestamps and priority are
        // set only when present.
        builder.label(this.label);
        builder.name(this.name);
        builder.location_in_house(this.locationInHouse);
        builder.location_in_store(this.locationInStore);
        builder.measurement_unit(this.unit);
        builder.amount(this.amount);
        if (this.expirationDatetimeUtc != null) { builder.expiration_datetime_utc(new CPBDateTimeUtc.Builder().dt(this.expirationDatetimeUtc).build()); }
        if (this.updatedDatetimeUtc != null) { builder.updated_datetime_utc(new CPBDateTimeUtc.Builder().dt(this.updatedDatetimeUtc).build()); }
        if (this.removalDatetimeUtc != null) { builder.removal_datetime_utc(new CPBDateTimeUtc.Builder().dt(this.removalDatetimeUtc).build()); }
        if (this.priority != null) { builder.priority(this.priority); }
        return builder.build();
    }

    @Override
    public String toString(){
        return
            "CBHouseholdIngredient " +
                this.getId() + "|" +
                this.getResourceID() + "|" +
                this.getLabel() + "|" +
                this.getName() + "|" +
                this.getAmount() + "|" +
                this.getUnit() + "|" +
                this.getLocationInHouse() + "|" +
                this.getLocationInStore()
        ;
    }

    /** @return the image url for this ingredient's label */
    public String getImageUrl(Context context){
        // The image is chosen by label, not by name.
        return CBIngredient.getImageUrl(context, this.getLabel());
    }

    @Override
    public boolean equals(Object other) {
        // Compares by content: id and the selection flag are left out, so two rows with the same
        // data are equal.
        if (!(other instanceof CBHouseholdIngredient)) {
            return false;
        }
        CBHouseholdIngredient that = (CBHouseholdIngredient) other;
        return
            TimelineUtils.equalsNullSafe(this.resourceID, that.resourceID) &&
            TimelineUtils.equalsNullSafe(this.label, that.label) &&
                TimelineUtils.equalsNullSafe(this.name, that.name) &&
                TimelineUtils.equalsNullSafe(this.locationInHouse, that.locationInHouse) &&
                TimelineUtils.equalsNullSafe(this.locationInStore, that.locationInStore) &&
                TimelineUtils.equalsNullSafe(this.unit, that.unit) &&
                TimelineUtils.equalsNullSafe(this.amount, that.amount) &&
                TimelineUtils.equalsNullSafe(this.priority, that.priority) &&
                TimelineUtils.equalsNullSafe(this.removalDatetimeUtc, that.removalDatetimeUtc) &&
                TimelineUtils.equalsNullSafe(this.expirationDatetimeUtc, that.expirationDatetimeUtc) &&
                TimelineUtils.equalsNullSafe(this.updatedDatetimeUtc, that.updatedDatetimeUtc);
    }

    @Override
    public int hashCode() {
        // Each step adds hash * 37 plus the next field's hash to the running hash
        int hash = 0;
        // Uses fewer fields than equals (the three timestamps are left out), which still gives
        // equal objects equal hashes; int overflow simply wraps.
        hash += hash * 37 + TimelineUtils.longHash(this.resourceID);
        hash += hash * 37 + TimelineUtils.hashOrZero(this.label);
        hash += hash * 37 + TimelineUtils.hashOrZero(this.name);
        hash += hash * 37 + TimelineUtils.floatBits(this.amount);
        hash += hash * 37 + TimelineUtils.hashOrZero(this.unit);
        hash += hash * 37 + TimelineUtils.unboxOrZero(this.priority);
        hash += hash * 37 + TimelineUtils.hashOrZero(this.locationInHouse);
        // The last field is added with the same formula, written as a return instead of another
        // +=.
        return hash + (hash * 37 + TimelineUtils.hashOrZero(this.locationInStore));
    }

}
