/*
 * Immutable Wire protobuf message with nine optional scalar fields (eight strings and one float)
 * and a repeated string list, tagged 1 through 10. Values are set on the nested Builder, either
 * one at a time through chaining setters or all at once from an existing message. build() hands
 * the builder to the constructor, which captures each field into a final field. The list is the
 * only field handled through immutableCopyOf and checkForNulls, and equals and hashCode cover all
 * ten fields.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBUSDAFood extends Message {

	/**
	 * Nothing in this class reads these defaults; the constructor stores builder values as they
	 * are, so an unset field stays null instead of taking one of these.
	 */
	public static final String DEFAULT_NDB_NO = "";
	public static final String DEFAULT_DESCRIPTION = "";
	public static final String DEFAULT_SHORT_DESCRIPTION = "";
	public static final String DEFAULT_FOOD_GROUP = "";
	public static final String DEFAULT_COMMON_NAME = "";
	public static final String DEFAULT_MANUFACTURER_NAME = "";
	public static final String DEFAULT_REFUSE_DESCRIPTION = "";
	public static final Float DEFAULT_REFUSE = 0f;
	public static final String DEFAULT_SCIENTIFIC_NAME = "";
	public static final List<String> DEFAULT_INGREDIENTS_REPRESENTING_LABELS = Collections
			.emptyList();

	@ProtoField(tag = 1, type = Message.Datatype.STRING)
	public final String ndb_no;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String description;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String short_description;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String food_group;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String common_name;

	@ProtoField(tag = 6, type = Message.Datatype.STRING)
	public final String manufacturer_name;

	@ProtoField(tag = 7, type = Message.Datatype.STRING)
	public final String refuse_description;

	@ProtoField(tag = 8, type = Message.Datatype.FLOAT)
	public final Float refuse;

	@ProtoField(tag = 9, type = Message.Datatype.STRING)
	public final String scientific_name;

	@ProtoField(tag = 10, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
	public final List<String> ingredients_representing_labels;

	CPBUSDAFood(CPBUSDAFood.Builder builder) {
		super(builder);
		this.ndb_no = builder.ndb_no;
		this.description = builder.description;
		this.short_description = builder.short_description;
		this.food_group = builder.food_group;
		this.common_name = builder.common_name;
		this.manufacturer_name = builder.manufacturer_name;
		this.refuse_description = builder.refuse_description;
		this.refuse = builder.refuse;
		this.scientific_name = builder.scientific_name;
		// Unlike the scalar fields, which are assigned straight from the builder, the list is
		// passed through immutableCopyOf before being stored.
		this.ingredients_representing_labels = immutableCopyOf(builder.ingredients_representing_labels);
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CPBUSDAFood))
			return false;
		CPBUSDAFood other = (CPBUSDAFood) o;
		// Fields are compared in tag order; the && chain stops at the first mismatch, and all ten
		// must match for the messages to be equal.
		return equals(ndb_no, other.ndb_no)
				&& equals(description, other.description)
				&& equals(short_description, other.short_description)
				&& equals(food_group, other.food_group)
				&& equals(common_name, other.common_name)
				&& equals(manufacturer_name, other.manufacturer_name)
				&& equals(refuse_description, other.refuse_description)
				&& equals(refuse, other.refuse)
				&& equals(scientific_name, other.scientific_name)
				&& equals(ingredients_representing_labels,
						other.ingredients_representing_labels);
	}

	@Override
	public final int hashCode() {
		// The result is cached in the inherited hashCode field, with 0 standing for not yet
		// computed.
		int result = hashCode;
		if (result == 0) {
			// Each step multiplies the running value by 37 and adds the next field's hash in tag
			// order, so reordering these steps changes every hash; int overflow simply wraps.
			result = ndb_no != null ? ndb_no.hashCode() : 0;
			result = result * 37
					+ (description != null ? description.hashCode() : 0);
			result = result
					* 37
					+ (short_description != null ? short_description.hashCode()
							: 0);
			result = result * 37
					+ (food_group != null ? food_group.hashCode() : 0);
			result = result * 37
					+ (common_name != null ? common_name.hashCode() : 0);
			result = result
					* 37
					+ (manufacturer_name != null ? manufacturer_name.hashCode()
							: 0);
			result = result
					* 37
					+ (refuse_description != null ? refuse_description
							.hashCode() : 0);
			result = result * 37 + (refuse != null ? refuse.hashCode() : 0);
			result = result
					* 37
					+ (scientific_name != null ? scientific_name.hashCode()
							: 0);
			// A null list adds 1 rather than 0; with every field null the first nine steps leave 0
			// and this step gives 0*37+1 = 1, which is then cached.
			result = result
					* 37
					+ (ingredients_representing_labels != null ? ingredients_representing_labels
							.hashCode()
							: 1);
			hashCode = result;
		}
		return result;
	}

/**
 * Mutable collector for the ten fields; they are public, so they can be set directly or through
 * the chaining setters, and one builder can be built more than once.
 */
public static final class Builder extends Message.Builder<CPBUSDAFood> {
	public String ndb_no;
	public String description;
	public String short_description;
	public String food_group;
	public String common_name;
	public String manufacturer_name;
	public String refuse_description;
	public Float refuse;
	public String scientific_name;
	public List<String> ingredients_representing_labels;

	public Builder() {
	}

	/**
	 * Prefills the builder from an existing message so a copy can be changed field by field; a
	 * null message returns early and leaves every field null, just like the no-argument
	 * constructor.
	 */
	public Builder(CPBUSDAFood message) {
		super(message);
		if (message == null)
			return;
			
		this.ndb_no = message.ndb_no;
		this.description = message.description;
		this.short_description = message.short_description;
		this.food_group = message.food_group;
		this.common_name = message.common_name;
		this.manufacturer_name = message.manufacturer_name;
		this.refuse_description = message.refuse_description;
		this.refuse = message.refuse;
		this.scientific_name = message.scientific_name;
		// The list goes through copyOf, whereas the scalar fields above are assigned directly.
		this.ingredients_representing_labels = CPBUSDAFood.copyOf(message.ingredients_representing_labels);
	}

	public final CPBUSDAFood.Builder ndb_no(String value) {
		this.ndb_no = value;
		return this;
	}

	public final CPBUSDAFood.Builder description(String value) {
		this.description = value;
		return this;
	}

	public final CPBUSDAFood.Builder short_description(String value) {
		this.short_description = value;
		return this;
	}

	public final CPBUSDAFood.Builder food_group(String value) {
		this.food_group = value;
		return this;
	}

	public final CPBUSDAFood.Builder common_name(String value) {
		this.common_name = value;
		return this;
	}

	public final CPBUSDAFood.Builder manufacturer_name(String value) {
		this.manufacturer_name = value;
		return this;
	}

	public final CPBUSDAFood.Builder refuse_description(String value) {
		this.refuse_description = value;
		return this;
	}

	public final CPBUSDAFood.Builder refuse(Float value) {
		this.refuse = value;
		return this;
	}

	public final CPBUSDAFood.Builder scientific_name(String value) {
		this.scientific_name = value;
		return this;
	}

	/**
	 * The only setter that processes its argument: the list is passed through checkForNulls before
	 * it is stored.
	 */
	public final CPBUSDAFood.Builder ingredients_representing_labels(List<String> value) {
		this.ingredients_representing_labels = checkForNulls(value);
		return this;
	}

	@Override
	public final CPBUSDAFood build() {
		return new CPBUSDAFood(this);
	}
}
}
