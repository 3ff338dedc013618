package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Fields are public, so they can be set directly without going through the setters.
 */
public final class CPBUSDAFood$Builder extends Message$Builder<CPBUSDAFood> {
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

	public CPBUSDAFood$Builder() {
	}

	public CPBUSDAFood$Builder(CPBUSDAFood message) {
		// super(message) runs first, and a null message leaves every field null.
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
		// The list is taken through copyOf instead of being shared with the source message.
		this.ingredients_representing_labels = CPBUSDAFood.copyOf(message.ingredients_representing_labels);
	}

	public final CPBUSDAFood$Builder ndb_no(String value) {
		this.ndb_no = value;
		return this;
	}

	public final CPBUSDAFood$Builder description(String value) {
		this.description = value;
		return this;
	}

	public final CPBUSDAFood$Builder short_description(String value) {
		this.short_description = value;
		return this;
	}

	public final CPBUSDAFood$Builder food_group(String value) {
		this.food_group = value;
		return this;
	}

	public final CPBUSDAFood$Builder common_name(String value) {
		this.common_name = value;
		return this;
	}

	public final CPBUSDAFood$Builder manufacturer_name(String value) {
		this.manufacturer_name = value;
		return this;
	}

	public final CPBUSDAFood$Builder refuse_description(String value) {
		this.refuse_description = value;
		return this;
	}

	public final CPBUSDAFood$Builder refuse(Float value) {
		this.refuse = value;
		return this;
	}

	public final CPBUSDAFood$Builder scientific_name(String value) {
		this.scientific_name = value;
		return this;
	}

	public final CPBUSDAFood$Builder ingredients_representing_labels(List<String> value) {
		// Only this setter passes its argument through checkForNulls. The other setters store
		// whatever they get, null included.
		this.ingredients_representing_labels = checkForNulls(value);
		return this;
	}

	@Override
	public final CPBUSDAFood build() {
		return new CPBUSDAFood(this);
	}
}
