package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

/**
 * Mutable builder. Each setter overwrites its field and returns this for chaining, so the last
 * call for a field wins.
 */
public final class CPBGladsonProduct$Builder extends Message$Builder<CPBGladsonProduct> {

    /**
     * These fields are public, so assigning them directly bypasses the setters, including the
     * checkForNulls step on the two list fields.
     */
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

    public CPBGladsonProduct$Builder() {
    }

    /**
     * A null message yields an empty builder. Otherwise every field is taken over, so fields left
     * untouched here carry into the next build().
     */
    public CPBGladsonProduct$Builder(CPBGladsonProduct message) {
        // Java requires the superclass constructor first, so it receives the message even when
        // that is null.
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
        // Lists pass through copyOf, unlike the immutable String and Float values, which are
        // shared directly.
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

    public final CPBGladsonProduct$Builder address(String address) {
        this.address = address;
        return this;
    }

    public final CPBGladsonProduct$Builder brand(String brand) {
        this.brand = brand;
        return this;
    }

    public final CPBGladsonProduct$Builder copyright(String copyright) {
        this.copyright = copyright;
        return this;
    }

    public final CPBGladsonProduct$Builder description(String description) {
        this.description = description;
        return this;
    }

    public final CPBGladsonProduct$Builder directions(String directions) {
        this.directions = directions;
        return this;
    }

    public final CPBGladsonProduct$Builder extended_size(String extended_size) {
        this.extended_size = extended_size;
        return this;
    }

    public final CPBGladsonProduct$Builder ingredients(String ingredients) {
        this.ingredients = ingredients;
        return this;
    }

    public final CPBGladsonProduct$Builder ingredient_labels(List<String> ingredient_labels) {
        // Only this setter routes the list through checkForNulls. A direct assignment to the
        // public field does not.
        this.ingredient_labels = checkForNulls(ingredient_labels);
        return this;
    }

    public final CPBGladsonProduct$Builder ingredients_representing_labels(List<String> ingredients_representing_labels) {
        this.ingredients_representing_labels = checkForNulls(ingredients_representing_labels);
        return this;
    }

    public final CPBGladsonProduct$Builder item_name(String item_name) {
        this.item_name = item_name;
        return this;
    }

    public final CPBGladsonProduct$Builder item_unit(String item_unit) {
        this.item_unit = item_unit;
        return this;
    }

    public final CPBGladsonProduct$Builder product_line(String product_line) {
        this.product_line = product_line;
        return this;
    }

    public final CPBGladsonProduct$Builder phone(String phone) {
        this.phone = phone;
        return this;
    }

    public final CPBGladsonProduct$Builder product_details(String product_details) {
        this.product_details = product_details;
        return this;
    }

    public final CPBGladsonProduct$Builder manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
        return this;
    }

    public final CPBGladsonProduct$Builder upc_code(String upc_code) {
        this.upc_code = upc_code;
        return this;
    }

    public final CPBGladsonProduct$Builder warnings(String warnings) {
        this.warnings = warnings;
        return this;
    }

    public final CPBGladsonProduct$Builder depth(Float depth) {
        this.depth = depth;
        return this;
    }

    public final CPBGladsonProduct$Builder height(Float height) {
        this.height = height;
        return this;
    }

    public final CPBGladsonProduct$Builder item_size(Float item_size) {
        this.item_size = item_size;
        return this;
    }

    public final CPBGladsonProduct$Builder weight(Float weight) {
        this.weight = weight;
        return this;
    }

    public final CPBGladsonProduct$Builder width(Float width) {
        this.width = width;
        return this;
    }

    /**
     * build() does no validation of its own, so unset fields reach the message as null. Later
     * changes to this builder leave the built message's final fields as they are.
     */
    @Override public final CPBGladsonProduct build() {
        return new CPBGladsonProduct(this);
    }
}
