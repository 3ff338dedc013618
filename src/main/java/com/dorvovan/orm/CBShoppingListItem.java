/*
 * Holds one shopping list entry as a greenDAO entity and moves it between the CPBShoppingListItem
 * protobuf, the database and the screen. Protobuf data comes in through parseFrom; create calls it
 * alone, while update calls it and then insertOrReplace. createOrUpdate and replaceAll choose the
 * target row by resourceID, the id carried in the protobuf, whereas id is the local row key. toPB
 * writes the fields back into a message, and the static display helpers and the comparator build
 * list text from the custom name, name, label, amount and unit. equals and hashCode ignore both
 * the local id and the selection flag.
 */
package com.dorvovan.orm;

import android.content.Context;
import android.text.TextUtils;

import com.dorvovan.protobufs.CPBDateTimeUtc;
import com.dorvovan.protobufs.CPBResourceId;
import com.dorvovan.protobufs.CPBShoppingListItem;
import com.dorvovan.protobufs.CPBShoppingListItemPossessionState;
import com.dorvovan.protobufs.CPBShoppingListItemState;
import com.dorvovan.protobufs.CPBVersion;
import com.dorvovan.recipe.Named;
import com.dorvovan.util.MeasureUnits;
import com.dorvovan.util.TimelineUtils;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;

/**
 * greenDAO entity for one item on the household's shopping list. It holds no session, so every
 * persistence call takes a DaoSession argument. Items made by create() are not stored.
 */
public class CBShoppingListItem implements Named {
    /**
     * Orders by display name, ignoring case, with no aisle sections.
     */
    public static final Comparator<CBShoppingListItem> CB_SHOPPING_LIST_ITEM_COMPARATOR_NO_SECTIONS = new Comparator<CBShoppingListItem>() {
        @Override
        public int compare(CBShoppingListItem x, CBShoppingListItem y) {
            // A null item compares as an empty name, and an item with no custom name or name sorts
            // by its label.
            return TimelineUtils.CASE_INSENSITIVE_ORDER.compare(getDisplayName(x), getDisplayName(y));
        }
    };

    /**
     * Selection state for the UI; it is not stored.
     */
    private boolean mIsSelected = false;
    /**
     * Local row key. resourceID, by contrast, is the identifier from the protobuf that load
     * searches on.
     */
    private Long id;
    private Long resourceID;
    private Integer version;
    private String label;
    private String customName;
    private String name;
    private String note;
    private String unit;
    private Float amount;
    private String store;
    private String aisle;
    /**
     * Holds the number of a CPBShoppingListItemState, read back through getStateAsEnum.
     */
    private Integer state;
    /**
     * Holds the number of a CPBShoppingListItemPossessionState, read back through
     * getPossessionStateAsEnum.
     */
    private Integer possession;
    private Integer rank;
    /**
     * Resource id taken from the protobuf's meal_plan_id, or null when the protobuf had none.
     */
    private Long mealPlanId;
    /**
     * The protobuf's dt text, stored as given without parsing.
     */
    private String createdDatetimeUtc;
    private String removalDatetimeUtc;

    public CBShoppingListItem() {
    }

    public CBShoppingListItem(Long id) {
        this.id = id;
    }

    public CBShoppingListItem(Long id, Long resourceID, Integer version, String label, String customName, String name, String note, String unit, Float amount, String store, String aisle, Integer state, Integer possession, Integer rank, Long mealPlanId, String createdDatetimeUtc, String removalDatetimeUtc) {
        this.id = id;
        this.resourceID = resourceID;
        this.version = version;
        this.label = label;
        this.customName = customName;
        this.name = name;
        this.note = note;
        this.unit = unit;
        this.amount = amount;
        this.store = store;
        this.aisle = aisle;
        this.state = state;
        this.possession = possession;
        this.rank = rank;
        this.mealPlanId = mealPlanId;
        this.createdDatetimeUtc = createdDatetimeUtc;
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

    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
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

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getAisle() {
        return aisle;
    }

    public void setAisle(String aisle) {
        this.aisle = aisle;
    }

    public Integer getState() {
        return state;
    }

    public void setState(Integer state) {
        this.state = state;
    }

    public Integer getPossession() {
        return possession;
    }

    public void setPossession(Integer possession) {
        this.possession = possession;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }

    public Long getMealPlanId() {
        return mealPlanId;
    }

    public void setMealPlanId(Long mealPlanId) {
        this.mealPlanId = mealPlanId;
    }

    public String getCreatedDatetimeUtc() {
        return createdDatetimeUtc;
    }

    public void setCreatedDatetimeUtc(String createdDatetimeUtc) {
        this.createdDatetimeUtc = createdDatetimeUtc;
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
        return getDisplayName(this);
    }

    /**
     * An unset state reads as the protobuf default, UNBOUGHT.
     */
    public CPBShoppingListItemState getStateAsEnum() {
        if (state == null) {
            return CPBShoppingListItem.DEFAULT_STATE;
        }
        for (CPBShoppingListItemState value : CPBShoppingListItemState.values()) {
            // Searches the enum constants by number. Unlike an unset state, a number that matches
            // no constant returns null.
            if (value.getValue() == state) {
                return value;
            }
        }
        return null;
    }

    /**
     * An unset possession reads as the protobuf default, NEED.
     */
    public CPBShoppingListItemPossessionState getPossessionStateAsEnum() {
        if (possession == null) {
            return CPBShoppingListItem.DEFAULT_POSSESSION;
        }
        for (CPBShoppingListItemPossessionState value : CPBShoppingListItemPossessionState.values()) {
            // The same lookup for possession: an unknown number gives null, while an unset value
            // gives the default.
            if (value.getValue() == possession) {
                return value;
            }
        }
        return null;
    }

    /** @return the image url for this item's label */
    public String getImageUrl(Context context) {
        // The image is looked up by label only, not by the display name.
        return CBIngredient.getImageUrl(context, this.getLabel());
    }

    /**
     * Returns the item's display name: the custom name, else the name, else the label.
     */
    public static String getDisplayName(CBShoppingListItem item) {
        if (item == null) return "";
        // TextUtils.isEmpty treats null and "" alike, so an empty custom name falls through to the
        // name. For example, custom name "", name "Milk" and label "milk" give "Milk".
        if (!TextUtils.isEmpty(item.getCustomName())) {
            return item.getCustomName();
        }
        if (!TextUtils.isEmpty(item.getName())) {
            return item.getName();
        }
        // The label is returned unchecked, so the result can be null or empty when all three are
        // unset.
        return item.getLabel();
    }

    /**
     * Returns the item's display name with quantity and unit of measure in front.
     */
    public static String getDisplayNameWithQuantity(CBShoppingListItem item) {
        if (item == null) return "";
        StringBuilder sb = new StringBuilder();
        // For example, an amount formatted as "2" with a unit abbreviated to "c" gives "2 c Milk".
        // A quantity that formats as "0" drops both amount and unit, leaving just "Milk".
        String amount = TimelineUtils.formatQuantity(item.getAmount());
        if (!amount.equalsIgnoreCase("0")) {
            sb.append(amount).append(" ");
            // The unit appears only with a non-zero quantity and only when its abbreviation is
            // non-empty.
            String unit = MeasureUnits.abbreviateUnit(item.getUnit());
            if (!TextUtils.isEmpty(unit)) {
                sb.append(unit).append(" ");
            }
        }
        sb.append(CBShoppingListItem.getDisplayName(item));
        return sb.toString();
    }

    /**
     * Returns null when no row has this resourceID; unique() fails if several do.
     */
    public static CBShoppingListItem load(DaoSession daoSession, long resourceId) {
        // Matches on resourceID, not on the local id.
        return daoSession.getCBShoppingListItemDao()
                .queryBuilder()
                .where(
                        CBShoppingListItemDao.Properties.ResourceID.eq(resourceId)
                )
                .unique();
    }

    public static List<CBShoppingListItem> loadAll(DaoSession daoSession) {
        return daoSession.getCBShoppingListItemDao().loadAll();
    }

    public static void delete(DaoSession daoSession, long resourceId) {
        // Does nothing when no row has this resourceID.
        CBShoppingListItem object = CBShoppingListItem.load(daoSession, resourceId);
        if (object != null) {
            daoSession.getCBShoppingListItemDao().delete(object);
        }
    }

    public void delete(DaoSession daoSession) {
        // Deletes the row whose key is this object's local id.
        daoSession.getCBShoppingListItemDao().delete(this);
    }

    /**
     * Every stored item is deleted before the new ones are stored.
     */
    public static List<CBShoppingListItem> replaceAll(DaoSession daoSession, List<CPBShoppingListItem> pbItems) {
        // The table is emptied first, so items absent from pbItems are gone afterwards, and an
        // empty or null list leaves the table empty.
        daoSession.getCBShoppingListItemDao().deleteAll();

        List<CBShoppingListItem> items = new LinkedList<CBShoppingListItem>();
        if (pbItems != null) {
            for (CPBShoppingListItem pbItem : pbItems) {
                // Each item is looked up by resourceID, so two protobufs with the same id end up
                // as one row, updated by the later one, even though the returned list holds an
                // entry for each.
                items.add(CBShoppingListItem.createOrUpdate(daoSession, pbItem));
            }
        }
        return items;
    }

    /**
     * Updates the stored item with the same resourceID, or stores a new one.
     */
    public static CBShoppingListItem createOrUpdate(DaoSession daoSession, CPBShoppingListItem pbItem) {
        CBShoppingListItem item = null;
        // A protobuf without an id never matches a stored item, so it always leads to a new row.
        if (pbItem.id != null && pbItem.id.id != null) {
            item = CBShoppingListItem.load(daoSession, pbItem.id.id);
        }
        if (item == null) {
            // The new item has a null id, so insertOrReplace in update inserts a fresh row.
            item = new CBShoppingListItem();
        }
        item.update(daoSession, pbItem);
        return item;
    }

    /** Creates an item from the protobuf without storing it. */
    public static CBShoppingListItem create(CPBShoppingListItem pbItem) {
        CBShoppingListItem item = new CBShoppingListItem();
        item.parseFrom(pbItem);
        return item;
    }

    public void update(DaoSession daoSession, CPBShoppingListItem pbItem) {
        // Fields are parsed before the write so the row receives the protobuf's values.
        // insertOrReplace replaces the row with the same local id, or inserts one when id is null.
        this.parseFrom(pbItem);
        daoSession.getCBShoppingListItemDao().insertOrReplace(this);
    }

    /**
     * Every field is overwritten from the protobuf, except that the resourceID and version keep
     * their old values when the protobuf leaves them out.
     */
    private void parseFrom(CPBShoppingListItem pbItem) {
        // For example, updating a stored item from a message with no id keeps its resourceID, but
        // a message with no meal_plan_id sets mealPlanId to null.
        if (pbItem.id != null) { this.resourceID = pbItem.id.id; }
        if (pbItem.version != null) { this.version = pbItem.version.version; }
        this.label = pbItem.label;
        this.customName = pbItem.custom_name;
        this.name = pbItem.name;
        this.note = pbItem.note;
        this.unit = pbItem.measurement_unit;
        this.amount = pbItem.amount;
        this.store = pbItem.store;
        this.aisle = pbItem.aisle;
        // Enum fields are stored as their numbers so they fit in integer columns.
        this.state = pbItem.state == null ? null : pbItem.state.getValue();
        this.possession = pbItem.possession == null ? null : pbItem.possession.getValue();
        this.rank = pbItem.rank;
        this.mealPlanId = pbItem.meal_plan_id == null ? null : pbItem.meal_plan_id.id;
        this.createdDatetimeUtc = pbItem.created_datetime_utc == null ? null : pbItem.created_datetime_utc.dt;
        this.removalDatetimeUtc = pbItem.removal_datetime_utc == null ? null : pbItem.removal_datetime_utc.dt;
    }

    /**
     * Unset fields are left out of the message.
     */
    public CPBShoppingListItem toPB() {
        CPBShoppingListItem.Builder builder = new CPBShoppingListItem.Builder();
        // resourceID and version are wrapped in their own message types, and only when they are
        // set.
        if (this.resourceID != null) { builder.id(new CPBResourceId.Builder().id(this.resourceID).build()); }
        if (this.version != null) { builder.version(new CPBVersion.Builder().version(this.version).build()); }
        builder.label(this.label);
        builder.custom_name(this.customName);
        builder.name(this.name);
        builder.note(this.note);
        builder.measurement_unit(this.unit);
        builder.amount(this.amount);
        builder.store(this.store);
        builder.aisle(this.aisle);
        // A stored state number that matches no enum constant is passed to the builder as null.
        if (this.state != null) { builder.state(getStateAsEnum()); }
        if (this.possession != null) { builder.possession(getPossessionStateAsEnum()); }
        builder.rank(this.rank);
        if (this.mealPlanId != null) { builder.meal_plan_id(new CPBResourceId.Builder().id(this.mealPlanId).build()); }
        if (this.createdDatetimeUtc != null) { builder.created_datetime_utc(new CPBDateTimeUtc.Builder().dt(this.createdDatetimeUtc).build()); }
        if (this.removalDatetimeUtc != null) { builder.removal_datetime_utc(new CPBDateTimeUtc.Builder().dt(this.removalDatetimeUtc).build()); }
        return builder.build();
    }

    /** Creates a copy of this object without its database id. */
    public CBShoppingListItem copy() {
        // The copy keeps resourceID, so it still equals this object and load would find the same
        // row for it.
        CBShoppingListItem copy = new CBShoppingListItem(null, resourceID, version, label, customName, name, note, unit,
                amount, store, aisle, state, possession, rank, mealPlanId, createdDatetimeUtc, removalDatetimeUtc);
        // The selection flag is copied even though equals ignores it.
        copy.setSelected(mIsSelected);
        return copy;
    }

    @Override
    public String toString() {
        // Leaves out fields such as note, store, aisle and version, so two different items can
        // print alike.
        return
            "CBShoppingListItem " +
                this.getId() + "|" +
                this.getResourceID() + "|" +
                this.getLabel() + "|" +
                this.getName() + "|" +
                this.getCustomName() + "|" +
                this.getAmount() + "|" +
                this.getUnit() + "|" +
                this.getState() + "|" +
                this.getPossession()
        ;
    }

    /**
     * Compares every stored field except the local id, so a copy() equals its original.
     */
    @Override
    public boolean equals(Object other) {
        // Also returns false for null, since instanceof fails on null.
        if (!(other instanceof CBShoppingListItem)) {
            return false;
        }
        CBShoppingListItem that = (CBShoppingListItem) other;
        return
            TimelineUtils.equalsNullSafe(this.resourceID, that.resourceID) &&
                TimelineUtils.equalsNullSafe(this.version, that.version) &&
                TimelineUtils.equalsNullSafe(this.label, that.label) &&
                TimelineUtils.equalsNullSafe(this.customName, that.customName) &&
                TimelineUtils.equalsNullSafe(this.name, that.name) &&
                TimelineUtils.equalsNullSafe(this.note, that.note) &&
                TimelineUtils.equalsNullSafe(this.unit, that.unit) &&
                TimelineUtils.equalsNullSafe(this.amount, that.amount) &&
                TimelineUtils.equalsNullSafe(this.store, that.store) &&
                TimelineUtils.equalsNullSafe(this.aisle, that.aisle) &&
                TimelineUtils.equalsNullSafe(this.state, that.state) &&
                TimelineUtils.equalsNullSafe(this.possession, that.possession) &&
                TimelineUtils.equalsNullSafe(this.rank, that.rank) &&
                TimelineUtils.equalsNullSafe(this.mealPlanId, that.mealPlanId) &&
                TimelineUtils.equalsNullSafe(this.createdDatetimeUtc, that.createdDatetimeUtc) &&
                TimelineUtils.equalsNullSafe(this.removalDatetimeUtc, that.removalDatetimeUtc);
    }

    @Override
    public int hashCode() {
        // Each step works out to hash = 38 * hash + fieldHash, because hash += hash * 37 + x, and
        // int overflow wraps silently. For example, a running hash of 1 and a label hash of 2 give
        // 38 * 1 + 2 = 40.
        int hash = TimelineUtils.longHash(this.resourceID);
        hash += hash * 37 + TimelineUtils.hashOrZero(this.label);
        hash += hash * 37 + TimelineUtils.hashOrZero(this.customName);
        hash += hash * 37 + TimelineUtils.hashOrZero(this.name);
        // Only fields that equals also compares feed into the hash.
        hash += hash * 37 + TimelineUtils.floatBits(this.amount);
        hash += hash * 37 + TimelineUtils.hashOrZero(this.unit);
        return hash + (hash * 37 + TimelineUtils.unboxOrZero(this.state));
    }

}
