/*
 * Holds one product record as an immutable Wire protobuf message with twenty-two optional fields:
 * fifteen strings, five floats and two repeated string lists, each bound to a wire tag by its
 * ProtoField annotation. Callers fill the nested Builder through chained setters, or seed it from
 * an existing message, and then call build. build hands the builder to the package-private
 * constructor, which freezes the values into final fields. equals compares every field, and
 * hashCode derives one value from all of them and caches it in the inherited hashCode field, so
 * both methods must be extended whenever a field is added.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBGladsonProduct extends Message {

    /**
     * The constructor does not apply these DEFAULT_ constants, so a field left unset on the
     * builder stays null in the message; code that wants the empty string or zero must substitute
     * these values itself.
     */
    public static final String DEFAULT_ADDRESS = "";
    public static final String DEFAULT_BRAND = "";
    public static final String DEFAULT_COPYRIGHT = "";
    public static final String DEFAULT_DESCRIPTION = "";
    public static final String DEFAULT_DIRECTIONS = "";
    public static final String DEFAULT_EXTENDED_SIZE = "";
    public static final String DEFAULT_INGREDIENTS = "";
    public static final String DEFAULT_ITEM_NAME = "";
    public static final String DEFAULT_ITEM_UNIT = "";
    public static final String DEFAULT_MANUFACTURER = "";
    public static final String DEFAULT_PHONE = "";
    public static final String DEFAULT_PRODUCT_DETAILS = "";
    public static final String DEFAULT_PRODUCT_LINE = "";
    public static final String DEFAULT_UPC_CODE = "";
    public static final String DEFAULT_WARNINGS = "";
    public static final Float DEFAULT_DEPTH = 0F;
    public static final Float DEFAULT_HEIGHT = 0F;
    public static final Float DEFAULT_ITEM_SIZE = 0F;
    public static final Float DEFAULT_WEIGHT = 0F;
    public static final Float DEFAULT_WIDTH = 0F;

    /**
     * Both list defaults are Collections.emptyList(), which rejects any attempt to add, so callers
     * must copy them before modifying.
     */
    public static final List<String> DEFAULT_INGREDIENT_LABELS = Collections.emptyList();
    public static final List<String> DEFAULT_INGREDIENTS_REPRESENTING_LABELS = Collections.emptyList();

    /**
     * Declaration order here is not tag order. Each field's wire identity is its tag number, so
     * renaming or reordering fields leaves the encoding alone, while changing a tag breaks
     * decoding of data written under the old number.
     */
    @ProtoField(tag = 13, type = Message.Datatype.STRING)
    public final String address;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String brand;

    @ProtoField(tag = 15, type = Message.Datatype.STRING)
    public final String copyright;

    @ProtoField(tag = 6, type = Message.Datatype.STRING)
    public final String description;

    @ProtoField(tag = 9, type = Message.Datatype.STRING)
    public final String directions;

    @ProtoField(tag = 22, type = Message.Datatype.STRING)
    public final String extended_size;

    @ProtoField(tag = 10, type = Message.Datatype.STRING)
    public final String ingredients;

    /**
     * As a REPEATED string field, each element is written as its own tag-11 entry, in list order.
     */
    @ProtoField(tag = 11, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> ingredient_labels;

    @ProtoField(tag = 23, type = Message.Datatype.STRING, label = Message.Label.REPEATED)
    public final List<String> ingredients_representing_labels;

    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String item_name;

    @ProtoField(tag = 17, type = Message.Datatype.STRING)
    public final String item_unit;

    @ProtoField(tag = 3, type = Message.Datatype.STRING)
    public final String product_line;

    @ProtoField(tag = 14, type = Message.Datatype.STRING)
    public final String phone;

    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String product_details;

    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String manufacturer;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String upc_code;

    @ProtoField(tag = 12, type = Message.Datatype.STRING)
    public final String warnings;

    /**
     * FLOAT is the 32-bit wire type, so these dimensions keep only float precision; a value
     * computed as a double is rounded to the nearest float when boxed into Float.
     */
    @ProtoField(tag = 20, type = Message.Datatype.FLOAT)
    public final Float depth;

    @ProtoField(tag = 18, type = Message.Datatype.FLOAT)
    public final Float height;

    @ProtoField(tag = 16, type = Message.Datatype.FLOAT)
    public final Float item_size;

    @ProtoField(tag = 21, type = Message.Datatype.FLOAT)
    public final Float weight;

    @ProtoField(tag = 19, type = Message.Datatype.FLOAT)
    public final Float width;

    /**
     * Package-private, so code outside this package reaches it through Builder.build. It copies
     * each builder field in ascending tag order, 1 through 23.
     */
    CPBGladsonProduct(CPBGladsonProduct.Builder builder) {
        super(builder);
        this.upc_code = builder.upc_code;
        this.brand = builder.brand;
        this.product_line = builder.product_line;
        this.manufacturer = builder.manufacturer;
        this.item_name = builder.item_name;
        this.description = builder.description;
        this.product_details = builder.product_details;
        this.directions = builder.directions;
        this.ingredients = builder.ingredients;
        // Only the two lists pass through immutableCopyOf; the String and Float references cannot
        // change after assignment, but a List held by the builder still could.
        this.ingredient_labels = immutableCopyOf(builder.ingredient_labels);
        this.warnings = builder.warnings;
        this.address = builder.address;
        this.phone = builder.phone;
        this.copyright = builder.copyright;
        this.item_size = builder.item_size;
        this.item_unit = builder.item_unit;
        this.height = builder.height;
        this.width = builder.width;
        this.depth = builder.depth;
        this.weight = builder.weight;
        this.extended_size = builder.extended_size;
        this.ingredients_representing_labels = immutableCopyOf(builder.ingredients_representing_labels);
    }

    @Override
    public final boolean equals(Object other) {
        // The identity shortcut skips all twenty-two field comparisons when a message is compared
        // with itself.
        if (other == this) return true;
        // instanceof also rejects null, and because the class is final no subclass can make
        // equality asymmetric.
        if (!(other instanceof CPBGladsonProduct)) return false;
        CPBGladsonProduct o = (CPBGladsonProduct)other;
        // Fields are compared in ascending tag order and joined with &&, so the first differing
        // field ends the check without looking at the rest.
        return equals(upc_code, o.upc_code)
                && equals(brand, o.brand)
                && equals(product_line, o.product_line)
                && equals(manufacturer, o.manufacturer)
                && equals(item_name, o.item_name)
                && equals(description, o.description)
                && equals(product_details, o.product_details)
                && equals(directions, o.directions)
                && equals(ingredients, o.ingredients)
                && equals(ingredient_labels, o.ingredient_labels)
                && equals(warnings, o.warnings)
                && equals(address, o.address)
                && equals(phone, o.phone)
                && equals(copyright, o.copyright)
                && equals(item_size, o.item_size)
                && equals(item_unit, o.item_unit)
                && equals(height, o.height)
                && equals(width, o.width)
                && equals(depth, o.depth)
                && equals(weight, o.weight)
                && equals(extended_size, o.extended_size)
                && equals(ingredients_representing_labels, o.ingredients_representing_labels);
    }

    @Override
    public final int hashCode() {
        // 0 doubles as the marker for "not yet computed", so a message whose hash really comes out
        // as 0 recomputes it on every call.
        int result = hashCode;
        // Each step multiplies the running total by 37 and adds the next field's hash, so for just
        // two fields a and b the result is hash(a) * 37 + hash(b), and swapping them changes the
        // value. Null strings and floats add 0 and null lists add 1; an empty list also hashes to
        // 1 under the List contract. int overflow simply wraps.
        return result != 0 ? result : (hashCode = (((((((((((((((((((((upc_code != null ? upc_code.hashCode() : 0) * 37
                + (brand != null ? brand.hashCode() : 0)) * 37
                + (product_line != null ? product_line.hashCode() : 0)) * 37
                + (manufacturer != null ? manufacturer.hashCode() : 0)) * 37
                + (item_name != null ? item_name.hashCode() : 0)) * 37
                + (description != null ? description.hashCode() : 0)) * 37
                + (product_details != null ? product_details.hashCode() : 0)) * 37
                + (directions != null ? directions.hashCode() : 0)) * 37
                + (ingredients != null ? ingredients.hashCode() : 0)) * 37
                + (ingredient_labels != null ? ingredient_labels.hashCode() : 1)) * 37
                + (warnings != null ? warnings.hashCode() : 0)) * 37
                + (address != null ? address.hashCode() : 0)) * 37
                + (phone != null ? phone.hashCode() : 0)) * 37
                + (copyright != null ? copyright.hashCode() : 0)) * 37
                + (item_size != null ? item_size.hashCode() : 0)) * 37
                + (item_unit != null ? item_unit.hashCode() : 0)) * 37
                + (height != null ? height.hashCode() : 0)) * 37
                + (width != null ? width.hashCode() : 0)) * 37
                + (depth != null ? depth.hashCode() : 0)) * 37
                + (weight != null ? weight.hashCode() : 0)) * 37
                + (extended_size != null ? extended_size.hashCode() : 0)) * 37
                + (ingredients_representing_labels != null ? ingredients_representing_labels.hashCode() : 1));
    }


/**
 * A mutable staging area: every field is public and starts null, and each setter returns this for
 * chaining.
 */
public static final class Builder extends Message.Builder<CPBGladsonProduct> {

    public String address;
    public String brand;
    public String copyright;
    public String description;
    public String directions;
    public String extended_size;
    public String ingredients;
    public List<String> ingredient_labels;
    public List<String> ingredients_representing_labels;
    public String item_name;
    public String item_unit;
    public String product_line;
    public String phone;
    public String product_details;
    public String manufacturer;
    public String upc_code;
    public String warnings;
    public Float depth;
    public Float height;
    public Float item_size;
    public Float weight;
    public Float width;

    /**
     * Every field starts null, so calling build at once yields a message whose scalars are all
     * null and whose lists come from immutableCopyOf(null).
     */
    public Builder() {
    }

    /**
     * Seeds the builder from an existing message so that one field can be changed without setting
     * the rest again. A null message leaves the same empty builder as the no-argument constructor.
     * super(message) runs before the null check because Java requires the superclass call first.
     */
    public Builder(CPBGladsonProduct message) {
        super(message);
        if (message == null) return;
        this.upc_code = message.upc_code;
        this.brand = message.brand;
        this.product_line = message.product_line;
        this.manufacturer = message.manufacturer;
        this.item_name = message.item_name;
        this.description = message.description;
        this.product_details = message.product_details;
        this.directions = message.directions;
        this.ingredients = message.ingredients;
        // The two lists are passed through copyOf, while the String and Float fields are taken by
        // reference as they stand.
        this.ingredient_labels = CPBGladsonProduct.copyOf(message.ingredient_labels);
        this.warnings = message.warnings;
        this.address = message.address;
        this.phone = message.phone;
        this.copyright = message.copyright;
        this.item_size = message.item_size;
        this.item_unit = message.item_unit;
        this.height = message.height;
        this.width = message.width;
        this.depth = message.depth;
        this.weight = message.weight;
        this.extended_size = message.extended_size;
        this.ingredients_representing_labels = CPBGladsonProduct.copyOf(message.ingredients_representing_labels);
    }

    /**
     * The plain setters store the argument as is, so passing null clears a value set earlier.
     */
    public final CPBGladsonProduct.Builder address(String address) {
        this.address = address;
        return this;
    }

    public final CPBGladsonProduct.Builder brand(String brand) {
        this.brand = brand;
        return this;
    }

    public final CPBGladsonProduct.Builder copyright(String copyright) {
        this.copyright = copyright;
        return this;
    }

    public final CPBGladsonProduct.Builder description(String description) {
        this.description = description;
        return this;
    }

    public final CPBGladsonProduct.Builder directions(String directions) {
        this.directions = directions;
        return this;
    }

    public final CPBGladsonProduct.Builder extended_size(String extended_size) {
        this.extended_size = extended_size;
        return this;
    }

    public final CPBGladsonProduct.Builder ingredients(String ingredients) {
        this.ingredients = ingredients;
        return this;
    }

    /**
     * Unlike the scalar setters, the two list setters pass the list through checkForNulls before
     * storing it.
     */
    public final CPBGladsonProduct.Builder ingredient_labels(List<String> ingredient_labels) {
        this.ingredient_labels = checkForNulls(ingredient_labels);
        return this;
    }

    public final CPBGladsonProduct.Builder ingredients_representing_labels(List<String> ingredients_representing_labels) {
        this.ingredients_representing_labels = checkForNulls(ingredients_representing_labels);
        return this;
    }

    public final CPBGladsonProduct.Builder item_name(String item_name) {
        this.item_name = item_name;
        return this;
    }

    public final CPBGladsonProduct.Builder item_unit(String item_unit) {
        this.item_unit = item_unit;
        return this;
    }

    public final CPBGladsonProduct.Builder product_line(String product_line) {
        this.product_line = product_line;
        return this;
    }

    public final CPBGladsonProduct.Builder phone(String phone) {
        this.phone = phone;
        return this;
    }

    public final CPBGladsonProduct.Builder product_details(String product_details) {
        this.product_details = product_details;
        return this;
    }

    public final CPBGladsonProduct.Builder manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public final CPBGladsonProduct.Builder upc_code(String upc_code) {
        this.upc_code = upc_code;
        return this;
    }

    public final CPBGladsonProduct.Builder warnings(String warnings) {
        this.warnings = warnings;
        return this;
    }

    /**
     * Float is boxed, so null is accepted here and means the dimension is unset, which differs
     * from the 0F default constant.
     */
    public final CPBGladsonProduct.Builder depth(Float depth) {
        this.depth = depth;
        return this;
    }

    public final CPBGladsonProduct.Builder height(Float height) {
        this.height = height;
        return this;
    }

    public final CPBGladsonProduct.Builder item_size(Float item_size) {
        this.item_size = item_size;
        return this;
    }

    public final CPBGladsonProduct.Builder weight(Float weight) {
        this.weight = weight;
        return this;
    }

    public final CPBGladsonProduct.Builder width(Float width) {
        this.width = width;
        return this;
    }

    /**
     * Each call constructs a new message from the builder's current fields, so build may be called
     * again after more setters. Later changes to the builder's scalar fields do not reach a
     * message already built, because its final fields were read during construction.
     */
    @Override public final CPBGladsonProduct build() {
        return new CPBGladsonProduct(this);
    }
}
}
