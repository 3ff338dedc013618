/*
 * Immutable Wire protobuf message with ten tagged fields: strings, integers, a nested
 * CPBFoodRestrictions message and a repeated SINT64 list. The nested Builder gathers values
 * through chaining setters or by copying an existing message. build() passes the builder to the
 * constructor, which stores each field as a final field. equals and hashCode cover every field,
 * including the deprecated one, and the hash is cached after the first nonzero result.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBUser extends Message {

	/**
	 * The constructor never falls back to these constants; an unset builder field is stored as
	 * null.
	 */
	public static final Long DEFAULT_ID = 0L;
	public static final String DEFAULT_EMAIL = "";
	public static final String DEFAULT_PASSWORD = "";
	public static final String DEFAULT_FULL_NAME = "";
	public static final String DEFAULT_NICKNAME = "";
	public static final Integer DEFAULT_AGE = 0;
	public static final Integer DEFAULT_GENDER = 0;
	public static final List<Long> DEFAULT_HOUSEHOLD_IDS = Collections
			.emptyList();
	public static final String DEFAULT_DATE_OF_BIRTH = "";

	/**
	 * SINT64 uses protobuf zigzag encoding on the wire, so small negative values stay short; in
	 * Java the value is an ordinary Long.
	 */
	@ProtoField(tag = 1, type = Message.Datatype.SINT64)
	public final Long id;

	@ProtoField(tag = 2, type = Message.Datatype.STRING)
	public final String email;

	@ProtoField(tag = 3, type = Message.Datatype.STRING)
	public final String password;

	@ProtoField(tag = 4, type = Message.Datatype.STRING)
	public final String full_name;

	@ProtoField(tag = 5, type = Message.Datatype.STRING)
	public final String nickname;

	/**
	 * Marked deprecated in Java and in the annotation, but the constructor and Builder still copy
	 * it and equals and hashCode still compare it.
	 */
	@Deprecated
	@ProtoField(tag = 6, type = Message.Datatype.UINT32, deprecated = true)
	public final Integer age;

	@ProtoField(tag = 7, type = Message.Datatype.UINT32)
	public final Integer gender;

	@ProtoField(tag = 8)
	public final CPBFoodRestrictions food_restrictions;

	@ProtoField(tag = 9, type = Message.Datatype.SINT64, label = Message.Label.REPEATED)
	public final List<Long> household_ids;

	@ProtoField(tag = 10, type = Message.Datatype.STRING)
	public final String date_of_birth;

	CPBUser(CPBUser.Builder builder) {
		super(builder);
		this.id = builder.id;
		this.email = builder.email;
		this.password = builder.password;
		this.full_name = builder.full_name;
		this.nickname = builder.nickname;
		this.age = builder.age;
		this.gender = builder.gender;
		this.food_restrictions = builder.food_restrictions;
		// household_ids is the only field passed through immutableCopyOf; every other field,
		// including the nested food_restrictions message, is assigned as is.
		this.household_ids = immutableCopyOf(builder.household_ids);
		this.date_of_birth = builder.date_of_birth;
	}

	@Override
	public final boolean equals(Object o) {
		if (o == this)
			return true;
		if (!(o instanceof CPBUser))
			return false;
		CPBUser other = (CPBUser) o;
		// All ten fields take part, so two users that differ only in password or in the deprecated
		// age are not equal.
		return equals(id, other.id) && equals(email, other.email)
				&& equals(password, other.password)
				&& equals(full_name, other.full_name)
				&& equals(nickname, other.nickname) && equals(age, other.age)
				&& equals(gender, other.gender)
				&& equals(food_restrictions, other.food_restrictions)
				&& equals(household_ids, other.household_ids)
				&& equals(date_of_birth, other.date_of_birth);
	}

	@Override
	public final int hashCode() {
		int result = hashCode;
		if (result == 0) {
			// Fields are folded in tag order with a multiplier of 37. Null scalars and a null
			// food_restrictions add 0, while a null household_ids adds 1. For example, an all-null
			// user stays at 0 through step eight, becomes 0*37+1 = 1 at step nine and 1*37+0 = 37
			// at step ten.
			result = id != null ? id.hashCode() : 0;
			result = result * 37 + (email != null ? email.hashCode() : 0);
			result = result * 37 + (password != null ? password.hashCode() : 0);
			result = result * 37
					+ (full_name != null ? full_name.hashCode() : 0);
			result = result * 37
					+ (nickname != null ? nickname.hashCode() : 0);
			result = result * 37 + (age != null ? age.hashCode() : 0);
			result = result * 37 + (gender != null ? gender.hashCode() : 0);
			result = result
					* 37
					+ (food_restrictions != null ? food_restrictions.hashCode()
							: 0);
			result = result * 37
					+ (household_ids != null ? household_ids.hashCode() : 1);
			result = result * 37
					+ (date_of_birth != null ? date_of_birth.hashCode() : 0);
			hashCode = result;
		}
		return result;
	}

/**
 * Public mutable fields mirror the message, and the setters return this for chaining.
 */
public static final class Builder extends Message.Builder<CPBUser> {
	public Long id;
	public String email;
	public String password;
	public String full_name;
	public String nickname;
	public Integer age;
	public Integer gender;
	public CPBFoodRestrictions food_restrictions;
	public List<Long> household_ids;
	public String date_of_birth;

	public Builder() {
	}

	/**
	 * A null user returns early after super(user), leaving every field null; otherwise each field
	 * is copied over, with household_ids going through copyOf.
	 */
	public Builder(CPBUser user) {
		super(user);

		if (user == null)
			return;

		this.id = user.id;
		this.email = user.email;
		this.password = user.password;
		this.full_name = user.full_name;
		this.nickname = user.nickname;
		this.age = user.age;
		this.gender = user.gender;
		this.food_restrictions = user.food_restrictions;
		this.household_ids = CPBUser.copyOf(user.household_ids);
		this.date_of_birth = user.date_of_birth;
	}

	public final CPBUser.Builder id(Long id) {
		this.id = id;
		return this;
	}

	public final CPBUser.Builder email(String email) {
		this.email = email;
		return this;
	}
	
	public final CPBUser.Builder password(String password) {
		this.password = password;
		return this;
	}

	public final CPBUser.Builder full_name(String full_name) {
		this.full_name = full_name;
		return this;
	}

	public final CPBUser.Builder nickname(String nickname) {
		this.nickname = nickname;
		return this;
	}

	@Deprecated
	public final CPBUser.Builder age(Integer value) {
		this.age = value;
		return this;
	}

	public final CPBUser.Builder gender(Integer value) {
		this.gender = value;
		return this;
	}

	public final CPBUser.Builder food_restrictions(
			CPBFoodRestrictions value) {
		this.food_restrictions = value;
		return this;
	}

	/**
	 * Passes the list through checkForNulls before storing it, unlike the scalar setters.
	 */
	public final CPBUser.Builder household_ids(List<Long> value) {
		this.household_ids = checkForNulls(value);
		return this;
	}

	public final CPBUser.Builder date_of_birth(String value) {
		this.date_of_birth = value;
		return this;
	}

	@Override
	public final CPBUser build() {
		return new CPBUser(this);
	}
}
}
