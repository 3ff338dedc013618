/*
 * Immutable Wire message recording a shopping checkout: an id, a store name, shopping-list items,
 * household inventory items, a UTC checkout time and a receipt. The Builder holds plain mutable
 * fields, and its two list setters run checkForNulls. build() passes the builder to the private
 * constructor, which takes immutable copies of both lists and copies the other references
 * directly. equals and hashCode cover all six fields in declaration order.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message.Datatype;
import com.squareup.wire.Message.Label;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBShoppingCheckout extends Message {

    /**
     * These defaults stand for unset fields; unset scalar and message fields stay null in the
     * message.
     */
    public static final String DEFAULT_STORE = "";
    public static final List<CPBShoppingListItem> DEFAULT_SHOPPING_ITEMS = Collections.emptyList();
    public static final List<CPBHouseholdIngredient> DEFAULT_INVENTORY_ITEMS = Collections.emptyList();

    @ProtoField(tag = 1)
    public final CPBResourceId id;

    @ProtoField(tag = 2, type = Datatype.STRING)
    public final String store;

    @ProtoField(tag = 3, label = Label.REPEATED)
    public final List<CPBShoppingListItem> shopping_items;

    @ProtoField(tag = 5, label = Label.REPEATED)
    public final List<CPBHouseholdIngredient> inventory_items;

    @ProtoField(tag = 6)
    public final CPBDateTimeUtc checkout_datetime_utc;

    @ProtoField(tag = 7)
    public final CPBShoppingReceipt receipt;

    private CPBShoppingCheckout(Builder builder) {
        super(builder);
        this.id = builder.id;
        this.store = builder.store;
        // Both lists are copied through immutableCopyOf, so changing the builder's lists after
        // build() does not alter this message.
        this.shopping_items = immutableCopyOf(builder.shopping_items);
        this.inventory_items = immutableCopyOf(builder.inventory_items);
        this.checkout_datetime_utc = builder.checkout_datetime_utc;
        this.receipt = builder.receipt;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBShoppingCheckout)) return false;
        CPBShoppingCheckout o = (CPBShoppingCheckout) other;
        // Lists compare by List.equals, so two checkouts with the same items in a different order
        // are unequal.
        return equals(id, o.id)
                && equals(store, o.store)
                && equals(shopping_items, o.shopping_items)
                && equals(inventory_items, o.inventory_items)
                && equals(checkout_datetime_utc, o.checkout_datetime_utc)
                && equals(receipt, o.receipt);
    }

    @Override
    public int hashCode() {
        int result = hashCode;
        if (result == 0) {
            result = id != null ? id.hashCode() : 0;
            result = result * 37 + (store != null ? store.hashCode() : 0);
            // Null lists contribute 1, matching the hash of an empty List, while null single
            // fields contribute 0. With every single field null and both lists empty, the steps
            // give 0, 0, 1, 38, 1406 and finally 52022.
            result = result * 37 + (shopping_items != null ? shopping_items.hashCode() : 1);
            result = result * 37 + (inventory_items != null ? inventory_items.hashCode() : 1);
            result = result * 37 + (checkout_datetime_utc != null ? checkout_datetime_utc.hashCode() : 0);
            result = result * 37 + (receipt != null ? receipt.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    public static final class Builder extends Message.Builder<CPBShoppingCheckout> {

        public CPBResourceId id;

        public String store;

        public List<CPBShoppingListItem> shopping_items;

        public List<CPBHouseholdIngredient> inventory_items;

        public CPBDateTimeUtc checkout_datetime_utc;

        public CPBShoppingReceipt receipt;

        public Builder() {
            super();
        }

        public Builder(CPBShoppingCheckout message) {
            super(message);
            if (message == null) return;
            this.id = message.id;
            this.store = message.store;
            // copyOf gives the builder its own mutable lists, so adding items here does not reach
            // the source message.
            this.shopping_items = copyOf(message.shopping_items);
            this.inventory_items = copyOf(message.inventory_items);
            this.checkout_datetime_utc = message.checkout_datetime_utc;
            this.receipt = message.receipt;
        }

        public Builder id(CPBResourceId id) {
            this.id = id;
            return this;
        }

        public Builder store(String store) {
            this.store = store;
            return this;
        }

        public Builder shopping_items(List<CPBShoppingListItem> shopping_items) {
            // checkForNulls rejects a list containing a null item at the moment it is set.
            this.shopping_items = checkForNulls(shopping_items);
            return this;
        }

        public Builder inventory_items(List<CPBHouseholdIngredient> inventory_items) {
            this.inventory_items = checkForNulls(inventory_items);
            return this;
        }

        public Builder checkout_datetime_utc(CPBDateTimeUtc checkout_datetime_utc) {
            this.checkout_datetime_utc = checkout_datetime_utc;
            return this;
        }

        public Builder receipt(CPBShoppingReceipt receipt) {
            this.receipt = receipt;
            return this;
        }

        @Override
        public CPBShoppingCheckout build() {
            return new CPBShoppingCheckout(this);
        }
    }
}
