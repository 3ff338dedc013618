package com.dorvovan.protobufs;

import com.squareup.wire.Message;

/**
 * Public fields may be assigned directly. Every setter accepts null, which leaves that field unset
 * in the built item.
 */
public final class CPBShoppingListItem$Builder extends Message.Builder<CPBShoppingListItem>
{

    public com.dorvovan.protobufs.CPBResourceId id;
    public com.dorvovan.protobufs.CPBVersion version;
    public String label;
    public String custom_name;
    public String name;
    public String note;
    public String measurement_unit;
    /**
     * Null means unset, not zero. The item's DEFAULT_AMOUNT is 1.0.
     */
    public Float amount;
    public String store;
    public String aisle;
    /**
     * A null state is not turned into UNBOUGHT, and a null possession is not turned into NEED.
     */
    public com.dorvovan.protobufs.CPBShoppingListItemState state;
    public com.dorvovan.protobufs.CPBShoppingListItemPossessionState possession;
    /**
     * A negative value here stands for a uint32 of 2^31 or above on the wire.
     */
    public Integer rank;
    public com.dorvovan.protobufs.CPBResourceId meal_plan_id;
    public com.dorvovan.protobufs.CPBDateTimeUtc created_datetime_utc;
    public com.dorvovan.protobufs.CPBDateTimeUtc removal_datetime_utc;

    public final CPBShoppingListItem$Builder id(com.dorvovan.protobufs.CPBResourceId id)
    {
        this.id = id;
        return this;
    }

    public final CPBShoppingListItem$Builder version(com.dorvovan.protobufs.CPBVersion version)
    {
        this.version = version;
        return this;
    }

    public final CPBShoppingListItem$Builder label(String label)
    {
        this.label = label;
        return this;
    }

    public final CPBShoppingListItem$Builder custom_name(String custom_name)
    {
        this.custom_name = custom_name;
        return this;
    }

    public final CPBShoppingListItem$Builder name(String name)
    {
        this.name = name;
        return this;
    }

    public final CPBShoppingListItem$Builder note(String note)
    {
        this.note = note;
        return this;
    }

    public final CPBShoppingListItem$Builder measurement_unit(String measurement_unit)
    {
        this.measurement_unit = measurement_unit;
        return this;
    }

    public final CPBShoppingListItem$Builder amount(Float amount)
    {
        this.amount = amount;
        return this;
    }

    public final CPBShoppingListItem$Builder store(String store)
    {
        this.store = store;
        return this;
    }

    public final CPBShoppingListItem$Builder aisle(String aisle)
    {
        this.aisle = aisle;
        return this;
    }

    public final CPBShoppingListItem$Builder state(com.dorvovan.protobufs.CPBShoppingListItemState state)
    {
        this.state = state;
        return this;
    }

    public final CPBShoppingListItem$Builder possession(com.dorvovan.protobufs.CPBShoppingListItemPossessionState possession)
    {
        this.possession = possession;
        return this;
    }

    public final CPBShoppingListItem$Builder rank(Integer rank)
    {
        this.rank = rank;
        return this;
    }

    public final CPBShoppingListItem$Builder meal_plan_id(com.dorvovan.protobufs.CPBResourceId meal_plan_id)
    {
        this.meal_plan_id = meal_plan_id;
        return this;
    }

    public final CPBShoppingListItem$Builder created_datetime_utc(com.dorvovan.protobufs.CPBDateTimeUtc created_datetime_utc)
    {
        this.created_datetime_utc = created_datetime_utc;
        return this;
    }

    public final CPBShoppingListItem$Builder removal_datetime_utc(com.dorvovan.protobufs.CPBDateTimeUtc removal_datetime_utc)
    {
        this.removal_datetime_utc = removal_datetime_utc;
        return this;
    }

    /**
     * No field is required, so an empty builder yields an item with all sixteen fields null.
     * Nested messages are shared with the builder's references.
     */
    public final CPBShoppingListItem build()
    {
        return new CPBShoppingListItem(this);
    }

    public CPBShoppingListItem$Builder()
    {
    }

    /**
     * A null item yields an empty builder. Otherwise all sixteen fields are taken over by
     * reference, so ids, versions and datetimes are shared with the source.
     */
    public CPBShoppingListItem$Builder(CPBShoppingListItem item)
    {
        super(item);
        if(item == null)
        {
            return;
        } else
        {
            id = item.id;
            version = item.version;
            label = item.label;
            custom_name = item.custom_name;
            name = item.name;
            note = item.note;
            measurement_unit = item.measurement_unit;
            amount = item.amount;
            store = item.store;
            aisle = item.aisle;
            state = item.state;
            possession = item.possession;
            rank = item.rank;
            meal_plan_id = item.meal_plan_id;
            created_datetime_utc = item.created_datetime_utc;
            removal_datetime_utc = item.removal_datetime_utc;
            return;
        }
    }
}
