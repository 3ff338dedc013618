/*
 * Immutable Wire protobuf message for one shopping-list entry: identity and version, naming and
 * note text, quantity and unit, store and aisle placement, purchase and possession states, an
 * ordering rank, a meal-plan link, and creation and removal timestamps. Values enter only through
 * the nested Builder, whose chained setters fill public fields that build() hands to the
 * package-private constructor for a one-to-one copy. Equality and the cached hash cover all
 * sixteen fields, so two items match only when every field, including timestamps and version, is
 * equal.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBShoppingListItem extends Message {

	/**
	 * The constructor does not apply these DEFAULT_ constants: a field never set on the builder is
	 * null in the built message, so readers that want a default must substitute these values
	 * themselves.
	 */
	public static final String DEFAULT_LABEL = "";
	public static final String DEFAULT_CUSTOM_NAME = "";
	public static final String DEFAULT_NAME = "";
	public static final String DEFAULT_NOTE = "";
	public static final String DEFAULT_MEASUREMENT_UNIT = "";
	/**
	 * The only default that is neither empty nor zero: substituting it for an absent amount gives
	 * 1.0 rather than 0.
	 */
	public static final Float DEFAULT_AMOUNT = 1.0F;
	public static final String DEFAULT_STORE = "";
	public static final String DEFAULT_AISLE = "";
	/**
	 * Default state is UNBOUGHT and default possession is NEED, and both have enum number 0.
	 */
	public static final CPBShoppingListItemState DEFAULT_STATE = CPBShoppingListItemState.UNBOUGHT;
	public static final CPBShoppingListItemPossessionState DEFAULT_POSSESSION = CPBShoppingListItemPossessionState.NEED;
	public static final Integer DEFAULT_RANK = 0;

	@ProtoField( tag = 1 )
	public final CPBResourceId id;
	@ProtoField( tag = 2 )
	public final CPBVersion version;
	@ProtoField( tag = 3, type = Message.Datatype.STRING )
	public final String label;
	@ProtoField( tag = 4, type = Message.Datatype.STRING )
	public final String custom_name;
	/**
	 * Tag 13 even though it is declared between tags 4 and 5; encoding follows tags, not
	 * declaration order, so tags must stay fixed to keep stored or sent data readable.
	 */
	@ProtoField( tag = 13, type = Message.Datatype.STRING )
	public final String name;
	@ProtoField( tag = 5, type = Message.Datatype.STRING )
	public final String note;
	@ProtoField( tag = 6, type = Message.Datatype.STRING )
	public final String measurement_unit;
	@ProtoField( tag = 7, type = Message.Datatype.FLOAT )
	public final Float amount;
	@ProtoField( tag = 8, type = Message.Datatype.STRING )
	public final String store;
	@ProtoField( tag = 9, type = Message.Datatype.STRING )
	public final String aisle;
	@ProtoField( tag = 10, type = Message.Datatype.ENUM )
	public final CPBShoppingListItemState state;
	/**
	 * Tag 17 is the highest tag here; giving a new field any number already in use would collide
	 * on the wire.
	 */
	@ProtoField( tag = 17, type = Message.Datatype.ENUM )
	public final CPBShoppingListItemPossessionState possession;
	/**
	 * Declared UINT32 but held in a Java Integer, so a wire value above Integer.MAX_VALUE shows up
	 * negative; compare ranks with Integer.compareUnsigned if such values can occur.
	 */
	@ProtoField( tag = 11, type = Message.Datatype.UINT32 )
	public final Integer rank;
	@ProtoField( tag = 12 )
	public final CPBResourceId meal_plan_id;
	@ProtoField( tag = 14 )
	public final CPBDateTimeUtc created_datetime_utc;
	@ProtoField( tag = 15 )
	public final CPBDateTimeUtc removal_datetime_utc;

	/**
	 * Copies each builder field by reference with no defaulting or checks, so a builder that keeps
	 * being changed after build() does not affect this item.
	 */
	CPBShoppingListItem( final CPBShoppingListItem.Builder builder ) {
		super( builder );
		this.id = builder.id;
		this.version = builder.version;
		this.label = builder.label;
		this.custom_name = builder.custom_name;
		this.name = builder.name;
		this.note = builder.note;
		this.measurement_unit = builder.measurement_unit;
		this.amount = builder.amount;
		this.store = builder.store;
		this.aisle = builder.aisle;
		this.state = builder.state;
		this.possession = builder.possession;
		this.rank = builder.rank;
		this.meal_plan_id = builder.meal_plan_id;
		this.created_datetime_utc = builder.created_datetime_utc;
		this.removal_datetime_utc = builder.removal_datetime_utc;
	}

	@Override
	public boolean equals( final Object other ) {
		if ( other == this )
			{ return true; }
		if ( !( other instanceof CPBShoppingListItem ) )
			{ return false; }
		final CPBShoppingListItem o = (CPBShoppingListItem) other;
		// Every field must match, so an item re-read with a new version or timestamp is not equal
		// to the old copy even when its id is the same.
		return
			equals( this.id, o.id ) &&
			equals( this.version, o.version ) &&
			equals( this.label, o.label ) &&
			equals( this.custom_name, o.custom_name ) &&
			equals( this.name, o.name ) &&
			equals( this.note, o.note ) &&
			equals( this.measurement_unit, o.measurement_unit ) &&
			equals( this.amount, o.amount ) &&
			equals( this.store, o.store ) &&
			equals( this.aisle, o.aisle ) &&
			equals( this.state, o.state ) &&
			equals( this.possession, o.possession ) &&
			equals( this.rank, o.rank ) &&
			equals( this.meal_plan_id, o.meal_plan_id ) &&
			equals( this.created_datetime_utc, o.created_datetime_utc ) &&
			equals( this.removal_datetime_utc, o.removal_datetime_utc );
	}

	@Override
	public int hashCode() {
		// Cached in the inherited hashCode field, where 0 means not computed, so a hash that
		// really is 0 is recomputed on each call. The sixteen fields fold in as result*37 +
		// fieldHash with int wraparound, and null counts as 0. Example: if only
		// removal_datetime_utc is set, with hash 7, every earlier step stays 0 and the result is
		// 7.
		int result = hashCode;
		if ( result == 0 )
		{
			result = this.id != null ? this.id.hashCode() : 0;
			result = result * 37 + ( this.version != null ? this.version.hashCode() : 0 );
			result = result * 37 + ( this.label != null ? this.label.hashCode() : 0 );
			result = result * 37 + ( this.custom_name != null ? this.custom_name.hashCode() : 0 );
			result = result * 37 + ( this.name != null ? this.name.hashCode() : 0 );
			result = result * 37 + ( this.note != null ? this.note.hashCode() : 0 );
			result = result * 37 + ( this.measurement_unit != null ? this.measurement_unit.hashCode() : 0 );
			result = result * 37 + ( this.amount != null ? this.amount.hashCode() : 0 );
			result = result * 37 + ( this.store != null ? this.store.hashCode() : 0 );
			result = result * 37 + ( this.aisle != null ? this.aisle.hashCode() : 0 );
			result = result * 37 + ( this.state != null ? this.state.hashCode() : 0 );
			result = result * 37 + ( this.possession != null ? this.possession.hashCode() : 0 );
			result = result * 37 + ( this.rank != null ? this.rank.hashCode() : 0 );
			result = result * 37 + ( this.meal_plan_id != null ? this.meal_plan_id.hashCode() : 0 );
			result = result * 37 + ( this.created_datetime_utc != null ? this.created_datetime_utc.hashCode() : 0 );
			result = result * 37 + ( this.removal_datetime_utc != null ? this.removal_datetime_utc.hashCode() : 0 );
			hashCode = result;
		}
		return result;
	}

/**
 * Mutable, unsynchronized holder for the sixteen fields; each setter stores the given value as is,
 * null included, and returns this for chaining.
 */
public static final class Builder extends Message.Builder<CPBShoppingListItem>
{

    public com.dorvovan.protobufs.CPBResourceId id;
    public com.dorvovan.protobufs.CPBVersion version;
    public String label;
    public String custom_name;
    public String name;
    public String note;
    public String measurement_unit;
    public Float amount;
    public String store;
    public String aisle;
    public com.dorvovan.protobufs.CPBShoppingListItemState state;
    public com.dorvovan.protobufs.CPBShoppingListItemPossessionState possession;
    public Integer rank;
    public com.dorvovan.protobufs.CPBResourceId meal_plan_id;
    public com.dorvovan.protobufs.CPBDateTimeUtc created_datetime_utc;
    public com.dorvovan.protobufs.CPBDateTimeUtc removal_datetime_utc;

    public final CPBShoppingListItem.Builder id(com.dorvovan.protobufs.CPBResourceId id)
    {
        this.id = id;
        return this;
    }

    public final CPBShoppingListItem.Builder version(com.dorvovan.protobufs.CPBVersion version)
    {
        this.version = version;
        return this;
    }

    public final CPBShoppingListItem.Builder label(String label)
    {
        this.label = label;
        return this;
    }

    public final CPBShoppingListItem.Builder custom_name(String custom_name)
    {
        this.custom_name = custom_name;
        return this;
    }

    public final CPBShoppingListItem.Builder name(String name)
    {
        this.name = name;
        return this;
    }

    public final CPBShoppingListItem.Builder note(String note)
    {
        this.note = note;
        return this;
    }

    public final CPBShoppingListItem.Builder measurement_unit(String measurement_unit)
    {
        this.measurement_unit = measurement_unit;
        return this;
    }

    /**
     * Stores the amount with no range check, so zero, negative or NaN values pass through to the
     * built item.
     */
    public final CPBShoppingListItem.Builder amount(Float amount)
    {
        this.amount = amount;
        return this;
    }

    public final CPBShoppingListItem.Builder store(String store)
    {
        this.store = store;
        return this;
    }

    public final CPBShoppingListItem.Builder aisle(String aisle)
    {
        this.aisle = aisle;
        return this;
    }

    public final CPBShoppingListItem.Builder state(com.dorvovan.protobufs.CPBShoppingListItemState state)
    {
        this.state = state;
        return this;
    }

    public final CPBShoppingListItem.Builder possession(com.dorvovan.protobufs.CPBShoppingListItemPossessionState possession)
    {
        this.possession = possession;
        return this;
    }

    /**
     * Accepts any Integer; under the UINT32 tag a negative value encodes as a large unsigned
     * number.
     */
    public final CPBShoppingListItem.Builder rank(Integer rank)
    {
        this.rank = rank;
        return this;
    }

    public final CPBShoppingListItem.Builder meal_plan_id(com.dorvovan.protobufs.CPBResourceId meal_plan_id)
    {
        this.meal_plan_id = meal_plan_id;
        return this;
    }

    public final CPBShoppingListItem.Builder created_datetime_utc(com.dorvovan.protobufs.CPBDateTimeUtc created_datetime_utc)
    {
        this.created_datetime_utc = created_datetime_utc;
        return this;
    }

    public final CPBShoppingListItem.Builder removal_datetime_utc(com.dorvovan.protobufs.CPBDateTimeUtc removal_datetime_utc)
    {
        this.removal_datetime_utc = removal_datetime_utc;
        return this;
    }

    /**
     * Builds a fresh immutable item on each call; the builder keeps its fields, so repeated calls
     * give equal items.
     */
    public final CPBShoppingListItem build()
    {
        return new CPBShoppingListItem(this);
    }

    public Builder()
    {
    }

    /**
     * Seeds a builder from an existing item so it can be edited and rebuilt, for example by
     * setting state to BOUGHT on a copy; a null item gives an empty builder. Nested messages such
     * as id and the timestamps are shared by reference.
     */
    public Builder(CPBShoppingListItem item)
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
}
