/*
 * Immutable Wire message describing one planned meal: identity and version, diners, time, prep and
 * cook minutes, a meal type, lists of moods, requested ingredients, chosen dishes, tags and dish
 * suggestions, a shopping list and a plan state. The nested Builder stores single values by plain
 * assignment and lists through checkForNulls. build() hands the Builder to the constructor, which
 * stores single values as given and lists through immutableCopyOf. equals compares all fifteen
 * fields, and hashCode folds the same fifteen in tag order and caches the result in the inherited
 * hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBMealPlan extends Message {

    public static final String DEFAULT_MEAL_TYPE = "";
    public static final Integer DEFAULT_PREP_TIME_MINUTES = Integer.valueOf(0);
    public static final Integer DEFAULT_COOK_TIME_MINUTES = Integer.valueOf(0);
    /**
     * The list defaults are shared empty lists from Collections.emptyList, which cannot be
     * modified.
     */
    public static final List<String> DEFAULT_MOODS = Collections.emptyList();
    public static final List<CPBIngredientMatch> DEFAULT_REQUESTED_INGREDIENTS = Collections.emptyList();
    public static final List<CPBMealRecipe> DEFAULT_CHOSEN_DISHES = Collections.emptyList();
    /**
     * DEFAULT_DO_SCALE_UP is true and DEFAULT_STATE is THINK, but the constructor copies Builder
     * values without falling back to these, so an unset do_scale_up or state is null rather than
     * the default.
     */
    public static final Boolean DEFAULT_DO_SCALE_UP = Boolean.valueOf(true);
    public static final List<String> DEFAULT_TAGS = Collections.emptyList();
    public static final List<CPBMealSuggestedDish> DEFAULT_DISH_SUGGESTIONS = Collections.emptyList();
    public static final CPBMealPlanState DEFAULT_STATE = CPBMealPlanState.THINK;
    @ProtoField(tag = 1)
    public final CPBResourceId id;
    @ProtoField(tag = 2)
    public final CPBVersion version;
    @ProtoField(tag = 3)
    public final CPBMealPlanDiners diners;
    @ProtoField(tag = 4)
    public final CPBDateTimeUtc meal_datetime_utc;
    /**
     * UINT32 values are held in a signed Integer, so a wire value above 2147483647 would read as
     * negative.
     */
    @ProtoField(tag = 5, type = Message.Datatype.UINT32)
    public final Integer prep_time_minutes;
    @ProtoField(tag = 6, type = Message.Datatype.UINT32)
    public final Integer cook_time_minutes;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String meal_type;
    @ProtoField(label = Message.Label.REPEATED, tag = 8, type = Message.Datatype.STRING)
    public final List<String> moods;
    @ProtoField(label = Message.Label.REPEATED, tag = 9)
    public final List<CPBIngredientMatch> requested_ingredients;
    @ProtoField(label = Message.Label.REPEATED, tag = 10)
    public final List<CPBMealRecipe> chosen_dishes;
    /**
     * Although deprecated, this field is still copied, compared in equals and folded into
     * hashCode, so setting it still affects equality.
     */
    @ProtoField(deprecated = true, tag = 12, type = Message.Datatype.BOOL)
    @Deprecated
    public final Boolean do_scale_up;
    @ProtoField(label = Message.Label.REPEATED, tag = 13, type = Message.Datatype.STRING)
    public final List<String> tags;
    @ProtoField(label = Message.Label.REPEATED, tag = 14)
    public final List<CPBMealSuggestedDish> dish_suggestions;
    @ProtoField(tag = 15)
    public final CPBShoppingList shopping_list;
    @ProtoField(tag = 16, type = Message.Datatype.ENUM)
    public final CPBMealPlanState state;

    CPBMealPlan(CPBMealPlan.Builder builder) {
        super(builder);
        this.id = builder.id;
        this.version = builder.version;
        this.diners = builder.diners;
        this.meal_datetime_utc = builder.meal_datetime_utc;
        this.prep_time_minutes = builder.prep_time_minutes;
        this.cook_time_minutes = builder.cook_time_minutes;
        this.meal_type = builder.meal_type;
        // Lists pass through immutableCopyOf, while single-valued fields, nested messages
        // included, are stored by reference.
        this.moods = immutableCopyOf(builder.moods);
        this.requested_ingredients = immutableCopyOf(builder.requested_ingredients);
        this.chosen_dishes = immutableCopyOf(builder.chosen_dishes);
        this.do_scale_up = builder.do_scale_up;
        this.tags = immutableCopyOf(builder.tags);
        this.dish_suggestions = immutableCopyOf(builder.dish_suggestions);
        this.shopping_list = builder.shopping_list;
        this.state = builder.state;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBMealPlan)) {
            return false;
        }
        CPBMealPlan o = (CPBMealPlan) other;
        // A field added to this message must be compared here and also hashed in hashCode, so that
        // equal plans keep equal hashes.
        if (!equals(this.id, o.id) || !equals(this.version, o.version) || !equals(this.diners, o.diners) || !equals(this.meal_datetime_utc, o.meal_datetime_utc) || !equals(this.prep_time_minutes, o.prep_time_minutes) || !equals(this.cook_time_minutes, o.cook_time_minutes) || !equals(this.meal_type, o.meal_type) || !equals(this.moods, o.moods) || !equals(this.requested_ingredients, o.requested_ingredients) || !equals(this.chosen_dishes, o.chosen_dishes) || !equals(this.do_scale_up, o.do_scale_up) || !equals(this.tags, o.tags) || !equals(this.dish_suggestions, o.dish_suggestions) || !equals(this.shopping_list, o.shopping_list) || !equals(this.state, o.state)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int hashCode;
        int stateHash = 0;
        int result = this.hashCode;
        // Zero marks the cache as empty. Because every field is final, recomputing after a real
        // hash of 0 still yields the same value.
        if (result != 0) {
            return result;
        }
        // Unset repeated fields hash as 1, unset scalar fields as 0.
        int hashB;
        // hashA and hashB take turns as the running total and the next field's hash. The net
        // effect is h = h*37 + fieldHash for each field in tag order, starting from 0.
        int hashA = this.id != null ? this.id.hashCode() : 0;
        if (this.version != null) {
            hashB = this.version.hashCode();
        } else {
            hashB = 0;
        }
        // Example: id hash 2 and version hash 3 give (2*37+3)*37 = 2849, already scaled by 37 for
        // the next field.
        hashB = ((hashA * 37) + hashB) * 37;
        if (this.diners != null) {
            hashA = this.diners.hashCode();
        } else {
            hashA = 0;
        }
        hashA = (hashB + hashA) * 37;
        if (this.meal_datetime_utc != null) {
            hashB = this.meal_datetime_utc.hashCode();
        } else {
            hashB = 0;
        }
        hashB = (hashA + hashB) * 37;
        if (this.prep_time_minutes != null) {
            hashA = this.prep_time_minutes.hashCode();
        } else {
            hashA = 0;
        }
        hashA = (hashB + hashA) * 37;
        if (this.cook_time_minutes != null) {
            hashB = this.cook_time_minutes.hashCode();
        } else {
            hashB = 0;
        }
        hashB = (hashA + hashB) * 37;
        if (this.meal_type != null) {
            hashA = this.meal_type.hashCode();
        } else {
            hashA = 0;
        }
        hashA = (hashB + hashA) * 37;
        // An empty List also hashes to 1, so a null list and an empty one contribute the same
        // amount here.
        if (this.moods != null) {
            hashB = this.moods.hashCode();
        } else {
            hashB = 1;
        }
        hashB = (hashA + hashB) * 37;
        if (this.requested_ingredients != null) {
            hashA = this.requested_ingredients.hashCode();
        } else {
            hashA = 1;
        }
        hashA = (hashB + hashA) * 37;
        if (this.chosen_dishes != null) {
            hashB = this.chosen_dishes.hashCode();
        } else {
            hashB = 1;
        }
        hashB = (hashA + hashB) * 37;
        // Boolean hashes are 1231 for true and 1237 for false, so an explicit false and a null
        // do_scale_up give different results.
        if (this.do_scale_up != null) {
            hashA = this.do_scale_up.hashCode();
        } else {
            hashA = 0;
        }
        hashA = (hashB + hashA) * 37;
        if (this.tags != null) {
            hashB = this.tags.hashCode();
        } else {
            hashB = 1;
        }
        hashB = (hashA + hashB) * 37;
        if (this.dish_suggestions != null) {
            hashA = this.dish_suggestions.hashCode();
        } else {
            hashA = 1;
        }
        // Products overflow and wrap around in int arithmetic, so the result can be any int,
        // including a negative one.
        hashCode = ((hashB + hashA) * 37) + (this.shopping_list != null ? this.shopping_list.hashCode() : 0);
        hashA = hashCode * 37;
        // java.lang.Enum uses the identity hash, so when state is set the plan's hash can differ
        // between JVM runs and should not be stored.
        if (this.state != null) {
            stateHash = this.state.hashCode();
        }
        // State is folded in last with no further multiply, so it is the final added term.
        hashCode = stateHash + hashA;
        this.hashCode = hashCode;
        return hashCode;
    }

/**
 * Mutable holder whose public fields can be set directly or through the chained setters, each of
 * which returns this Builder.
 */
public static final class Builder extends Message.Builder<CPBMealPlan> {
    public List<CPBMealRecipe> chosen_dishes;
    public Boolean do_scale_up;
    public List<CPBMealSuggestedDish> dish_suggestions;
    public CPBMealPlanDiners diners;
    public CPBResourceId id;
    public Integer cook_time_minutes;
    public String meal_type;
    public CPBDateTimeUtc meal_datetime_utc;
    public List<String> moods;
    public Integer prep_time_minutes;
    public List<CPBIngredientMatch> requested_ingredients;
    public CPBShoppingList shopping_list;
    public CPBMealPlanState state;
    public List<String> tags;
    public CPBVersion version;

    public Builder() {
    }

    /**
     * Seeds the Builder from an existing plan. Single values and nested messages are shared by
     * reference, lists go through copyOf, and a null message leaves every field null.
     */
    public Builder(CPBMealPlan message) {
        super(message);
        if (message != null) {
            this.id = message.id;
            this.version = message.version;
            this.diners = message.diners;
            this.meal_datetime_utc = message.meal_datetime_utc;
            this.prep_time_minutes = message.prep_time_minutes;
            this.cook_time_minutes = message.cook_time_minutes;
            this.meal_type = message.meal_type;
            this.moods = CPBMealPlan.copyOf(message.moods);
            this.requested_ingredients = CPBMealPlan.copyOf(message.requested_ingredients);
            this.chosen_dishes = CPBMealPlan.copyOf(message.chosen_dishes);
            this.do_scale_up = message.do_scale_up;
            this.tags = CPBMealPlan.copyOf(message.tags);
            this.dish_suggestions = CPBMealPlan.copyOf(message.dish_suggestions);
            this.shopping_list = message.shopping_list;
            this.state = message.state;
        }
    }

    public final CPBMealPlan.Builder id(CPBResourceId id) {
        this.id = id;
        return this;
    }

    public final CPBMealPlan.Builder version(CPBVersion version) {
        this.version = version;
        return this;
    }

    public final CPBMealPlan.Builder diners(CPBMealPlanDiners diners) {
        this.diners = diners;
        return this;
    }

    public final CPBMealPlan.Builder meal_datetime_utc(CPBDateTimeUtc meal_datetime_utc) {
        this.meal_datetime_utc = meal_datetime_utc;
        return this;
    }

    public final CPBMealPlan.Builder prep_time_minutes(Integer prep_time_minutes) {
        this.prep_time_minutes = prep_time_minutes;
        return this;
    }

    public final CPBMealPlan.Builder cook_time_minutes(Integer cook_time_minutes) {
        this.cook_time_minutes = cook_time_minutes;
        return this;
    }

    public final CPBMealPlan.Builder meal_type(String meal_type) {
        this.meal_type = meal_type;
        return this;
    }

    /**
     * Each list setter stores the list returned by the inherited checkForNulls, instead of
     * assigning the argument directly as the single-value setters do.
     */
    public final CPBMealPlan.Builder moods(List<String> moods) {
        this.moods = checkForNulls(moods);
        return this;
    }

    public final CPBMealPlan.Builder requested_ingredients(List<CPBIngredientMatch> requested_ingredients) {
        this.requested_ingredients = checkForNulls(requested_ingredients);
        return this;
    }

    public final CPBMealPlan.Builder chosen_dishes(List<CPBMealRecipe> chosen_dishes) {
        this.chosen_dishes = checkForNulls(chosen_dishes);
        return this;
    }

    @Deprecated
    public final CPBMealPlan.Builder do_scale_up(Boolean do_scale_up) {
        this.do_scale_up = do_scale_up;
        return this;
    }

    public final CPBMealPlan.Builder tags(List<String> tags) {
        this.tags = checkForNulls(tags);
        return this;
    }

    public final CPBMealPlan.Builder dish_suggestions(List<CPBMealSuggestedDish> dish_suggestions) {
        this.dish_suggestions = checkForNulls(dish_suggestions);
        return this;
    }

    public final CPBMealPlan.Builder shopping_list(CPBShoppingList shopping_list) {
        this.shopping_list = shopping_list;
        return this;
    }

    public final CPBMealPlan.Builder state(CPBMealPlanState state) {
        this.state = state;
        return this;
    }

    /**
     * Each call builds a new message from the Builder's current values, so one Builder can produce
     * several plans.
     */
    public final CPBMealPlan build() {
        return new CPBMealPlan(this);
    }
}
}
