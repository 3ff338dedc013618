package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Fields are public and can be written directly. Only household_ids is passed through
 * checkForNulls.
 */
public final class CPBUser$Builder extends Message$Builder<CPBUser> {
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

	public CPBUser$Builder() {
	}

	public CPBUser$Builder(CPBUser user) {
		// super(user) runs before the null check, so a null user gives an empty builder.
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
		// food_restrictions is shared by reference with the source user.
		this.food_restrictions = user.food_restrictions;
		// The id list goes through copyOf instead of being shared.
		this.household_ids = CPBUser.copyOf(user.household_ids);
		this.date_of_birth = user.date_of_birth;
	}

	public final CPBUser$Builder id(Long id) {
		this.id = id;
		return this;
	}

	public final CPBUser$Builder email(String email) {
		this.email = email;
		return this;
	}
	
	public final CPBUser$Builder password(String password) {
		this.password = password;
		return this;
	}

	public final CPBUser$Builder full_name(String full_name) {
		this.full_name = full_name;
		return this;
	}

	public final CPBUser$Builder nickname(String nickname) {
		this.nickname = nickname;
		return this;
	}

	/**
	 * Setting age still works; the field is only marked deprecated.
	 */
	@Deprecated
	public final CPBUser$Builder age(Integer value) {
		this.age = value;
		return this;
	}

	public final CPBUser$Builder gender(Integer value) {
		this.gender = value;
		return this;
	}

	public final CPBUser$Builder food_restrictions(
			CPBFoodRestrictions value) {
		this.food_restrictions = value;
		return this;
	}

	public final CPBUser$Builder household_ids(List<Long> value) {
		this.household_ids = checkForNulls(value);
		return this;
	}

	public final CPBUser$Builder date_of_birth(String value) {
		this.date_of_birth = value;
		return this;
	}

	@Override
	public final CPBUser build() {
		return new CPBUser(this);
	}
}
