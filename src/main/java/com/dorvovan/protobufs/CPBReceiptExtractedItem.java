/*
 * Immutable Wire protobuf messages describing one line item read from a receipt, plus two nested
 * message types, one of which nests a third. Each message is made through its own static Builder:
 * callers set the public builder fields directly or through chained setters, then call build(),
 * which passes the builder to a package-private constructor that copies every value onto final
 * fields. The Builder(message) constructors go the other way, loading an existing message so a
 * changed copy can be built from it. Each message defines equals over all of its fields and a
 * hashCode that is cached in the inherited hashCode field after its first non-zero result. Values
 * are identified in the encoded protobuf form by the tag numbers in the ProtoField annotations,
 * not by field names or declaration order, so a tag cannot be renumbered without breaking data
 * already encoded.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

import static com.squareup.wire.Message.Datatype.FLOAT;
import static com.squareup.wire.Message.Datatype.STRING;
import static com.squareup.wire.Message.Label.REPEATED;

/**
 * Top-level receipt line item. Prices, discounts, flags and labels are held as strings, exactly as
 * given to the builder, and only quantity is numeric; abbreviations and candidate_identities hold
 * nested messages, and shopping_item_id and inventory_item_id hold CPBResourceId messages.
 */
public final class CPBReceiptExtractedItem extends Message {

    /**
     * Default values per field. The constructor below does not substitute them, so a field that
     * was never set on the builder is null on the built message rather than equal to its DEFAULT
     * constant.
     */
    public static final String DEFAULT_DESCRIPTION = "";
    /**
     * Default for the abbreviations list, an immutable list from Collections.emptyList; the
     * candidate_identities default below is built the same way.
     */
    public static final List<CPBReceiptExtractedItem.AbbreviationExpansion> DEFAULT_ABBREVIATIONS = Collections.emptyList();
    public static final String DEFAULT_SKU = "";
    public static final String DEFAULT_UPC = "";
    public static final String DEFAULT_SKU_UPC = "";
    public static final String DEFAULT_LOCATION_IN_STORE = "";
    /**
     * Boxed zero because quantity is a nullable Float, not a primitive float; a message built
     * without a quantity still holds null, not this value.
     */
    public static final Float DEFAULT_QUANTITY = 0F;
    public static final String DEFAULT_QUANTITY_UNITS = "";
    public static final String DEFAULT_TARGET_QUANTITY_FOR_PRICE = "";
    public static final String DEFAULT_PRICE_PER_TARGET_QUANTITY = "";
    /**
     * Defaults exist for the deprecated price_undiscounted and price_discounted as well as for
     * undiscounted_price and discounted_price; each pair is kept as separate fields with separate
     * tags, and nothing in this file copies a value from one into the other.
     */
    public static final String DEFAULT_PRICE_UNDISCOUNTED = "";
    public static final String DEFAULT_PRICE_DISCOUNTED = "";
    public static final String DEFAULT_UNDISCOUNTED_PRICE = "";
    public static final String DEFAULT_DISCOUNTED_PRICE = "";
    public static final String DEFAULT_DISCOUNT = "";
    public static final String DEFAULT_LABEL_MEMBERSHIP_ACCOUNT = "";
    public static final String DEFAULT_LABEL_DISCOUNT = "";
    /**
     * flag_tax (deprecated, tag 71) and tax_flag (tag 74) are likewise independent fields, each
     * with its own default.
     */
    public static final String DEFAULT_FLAG_TAX = "";
    public static final String DEFAULT_FLAG_BY_WEIGHT = "";
    public static final String DEFAULT_FLAG_DISCOUNT = "";
    public static final String DEFAULT_TAX_FLAG = "";
    public static final String DEFAULT_MEMBERSHIP_ACCOUNT = "";
    public static final String DEFAULT_UNIDENTIFIED_TOKEN = "";
    /**
     * Default for the candidate_identities list; like the other defaults it is not used by the
     * constructor.
     */
    public static final List<CPBReceiptExtractedItem.ReceiptItemIdentity> DEFAULT_CANDIDATE_IDENTITIES = Collections.emptyList();

    /**
     * Description of the line item as it appears on the receipt
     */
    @ProtoField(tag = 1, type = STRING)
    public final String description;

    /**
     * Full word expansions of abbreviations contained in the description
     */
    @ProtoField(tag = 2, label = REPEATED)
    public final List<CPBReceiptExtractedItem.AbbreviationExpansion> abbreviations;

    /**
     * [deprecated] Stock keeping unit / product number
     */
    @Deprecated
    @ProtoField(tag = 10, type = STRING, deprecated = true)
    public final String sku;

    /**
     * [deprecated] Universal Product Code
     */
    @Deprecated
    @ProtoField(tag = 11, type = STRING, deprecated = true)
    public final String upc;

    /**
     * Stock keeping unit or universal product code
     */
    @ProtoField(tag = 12, type = STRING)
    public final String sku_upc;

    /**
     * A store-specific identifier for this type of item or location within the store
     */
    @ProtoField(tag = 21, type = STRING)
    public final String location_in_store;

    /**
     * Quantity of the item in the given units
     */
    @ProtoField(tag = 31, type = FLOAT)
    public final Float quantity;

    /**
     * The units of the quantity ('lbs', 'kg', etc...)
     */
    @ProtoField(tag = 32, type = STRING)
    public final String quantity_units;

    /**
     * The target quantity used to designate the basis for price_per_target_quantity (i.e. 10)
     */
    @ProtoField(tag = 33, type = STRING)
    public final String target_quantity_for_price;

    /**
     * The price per target quantity
     */
    @ProtoField(tag = 34, type = STRING)
    public final String price_per_target_quantity;

    /**
     * [deprecated] Price before any line item discounts
     */
    @Deprecated
    @ProtoField(tag = 41, type = STRING, deprecated = true)
    public final String price_undiscounted;

    /**
     * [deprecated] Price after all line item discounts
     */
    @Deprecated
    @ProtoField(tag = 42, type = STRING, deprecated = true)
    public final String price_discounted;

    /**
     * String representing price before discount
     */
    @ProtoField(tag = 43, type = STRING)
    public final String undiscounted_price;

    /**
     * String representing price after discount
     */
    @ProtoField(tag = 44, type = STRING)
    public final String discounted_price;

    /**
     * If this line item is a discount, the amount of the discount
     */
    @ProtoField(tag = 49, type = STRING)
    public final String discount;

    /**
     * The account label if it exists in the description of the line item
     */
    @ProtoField(tag = 61, type = STRING)
    public final String label_membership_account;

    /**
     * The appended discount label if it exists in the line item (i.e. "DSC", "DS", "D", etc...)
     */
    @ProtoField(tag = 62, type = STRING)
    public final String label_discount;

    /**
     * [deprecated] Any flags denoting tax (i.e. "*", "T", "TR", etc...)
     */
    @Deprecated
    @ProtoField(tag = 71, type = STRING, deprecated = true)
    public final String flag_tax;

    /**
     * Any flags denoting 'sold by weight' (i.e. "F", "W", etc...)
     */
    @ProtoField(tag = 72, type = STRING)
    public final String flag_by_weight;

    /**
     * Any flags denoting discount (i.e. "D", etc...)
     */
    @ProtoField(tag = 73, type = STRING)
    public final String flag_discount;

    /**
     * Any flags denoting the line item is taxable (i.e. "*", "T", "TR", etc...)
     */
    @ProtoField(tag = 74, type = STRING)
    public final String tax_flag;

    /**
     * Membership account number present
     */
    @ProtoField(tag = 80, type = STRING)
    public final String membership_account;

    /**
     * UPC / product number / sku / etc... that could not be identified
     */
    @ProtoField(tag = 99, type = STRING)
    public final String unidentified_token;

    /**
     * Candidate ingredients that may describe this product
     */
    @ProtoField(tag = 100, label = REPEATED)
    public final List<CPBReceiptExtractedItem.ReceiptItemIdentity> candidate_identities;

    /**
     * Shopping item associated with this receipt item
     */
    @ProtoField(tag = 101)
    public final CPBResourceId shopping_item_id;

    /**
     * Inventory item associated with this receipt item
     */
    @ProtoField(tag = 102)
    public final CPBResourceId inventory_item_id;

    /**
     * Nested message pairing one token from the description with its expansion;
     * CPBReceiptExtractedItem carries any number of these in its abbreviations list under tag 2.
     */
    public final static class AbbreviationExpansion extends Message {

        public static final String DEFAULT_TOKEN = "";
        public static final String DEFAULT_EXPANSION = "";

        /**
         * A set of characters that give a meaning (vs explicitly addressing any sku or pricing)
         */
        @ProtoField(tag = 1, type = STRING)
        public final String token;

        /**
         * An expansion of the word token (i.e. 'CBTR' -> 'CANTALOPE')
         */
        @ProtoField(tag = 2, type = STRING)
        public final String expansion;

        /**
         * Package-private, so code outside the package gets instances only through
         * Builder.build(). Both values are read from the builder once, null included; later
         * changes to the builder do not reach this message.
         */
        AbbreviationExpansion(Builder builder) {
            super(builder);
            this.token = builder.token;
            this.expansion = builder.expansion;
        }

        /**
         * Two expansions are equal when token and expansion both match, each pair compared through
         * the static two-argument equals inherited from Message.
         */
        @Override
        public boolean equals(Object other) {
            // Identity check first, so comparing a message with itself skips the field
            // comparisons.
            if (other == this) return true;
            // instanceof is false for null, so equals(null) returns false without a cast.
            if (!(other instanceof AbbreviationExpansion)) return false;
            AbbreviationExpansion o = (AbbreviationExpansion) other;
            return equals(token, o.token)
                    && equals(expansion, o.expansion);
        }

        /**
         * Hash is computed from both fields and cached in the inherited int field hashCode, where
         * 0 stands for not yet computed.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            // When the fields hash to 0, as with both token and expansion null, the cache keeps 0
            // and the sum is recomputed on each call; since the fields are final the result is the
            // same every time.
            if (result == 0) {
                result = token != null ? token.hashCode() : 0;
                // The running sum is multiplied by 37 before the next field is added, so field
                // order matters: token "A" (hash 65) with expansion "B" (hash 66) gives 65 * 37 +
                // 66 = 2471, while the swapped pair gives 66 * 37 + 65 = 2507.
                result = result * 37 + (expansion != null ? expansion.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable staging object for AbbreviationExpansion. Its public fields start null and can
         * be assigned directly or through the chained setters before build().
         */
        public static final class Builder extends Message.Builder<AbbreviationExpansion> {

            public String token;
            public String expansion;

            public Builder() {
            }

            /**
             * After super(message), a null message returns early and leaves both fields null, the
             * same state the no-argument constructor gives.
             */
            public Builder(AbbreviationExpansion message) {
                super(message);
                if (message == null) return;
                this.token = message.token;
                this.expansion = message.expansion;
            }

            /**
             * Stores the argument unchecked, null included, and returns this so calls chain, as in
             * new Builder().token(t).expansion(e).build().
             */
            public Builder token(String token) {
                this.token = token;
                return this;
            }

            public Builder expansion(String expansion) {
                this.expansion = expansion;
                return this;
            }

            /**
             * Makes a new message from the builder's current values on each call, so one builder
             * can produce several messages and be changed between calls.
             */
            @Override
            public AbbreviationExpansion build() {
                return new AbbreviationExpansion(this);
            }
        }
    }

    /**
     * Nested message for one candidate match of the line item: an Ingredient, three Float measures
     * (quantity, amount, size) and two unit strings; CPBReceiptExtractedItem carries these in
     * candidate_identities under tag 100.
     */
    public final static class ReceiptItemIdentity extends Message {

        public static final String DEFAULT_CONTAINER = "";
        /**
         * The three numeric defaults are boxed zero floats; as with the string defaults, the
         * constructor does not apply them, so unset measures stay null.
         */
        public static final Float DEFAULT_QUANTITY = 0F;
        public static final Float DEFAULT_AMOUNT = 0F;
        public static final Float DEFAULT_SIZE = 0F;
        public static final String DEFAULT_MEASUREMENT_UNIT = "";

        /**
         * An identified ingredient
         */
        @ProtoField(tag = 1)
        public final CPBReceiptExtractedItem.ReceiptItemIdentity.Ingredient ingredient;

        /**
         * The associated quantity (i.e. 2 (or 2 measureable units))
         */
        @ProtoField(tag = 2, type = FLOAT)
        public final Float quantity;

        /**
         * The associated amount (i.e. 2 boxes (or 2 countable units))
         */
        @ProtoField(tag = 3, type = FLOAT)
        public final Float amount;

        /**
         * The amount of quantity per single container (i.e. 14 (of measureable units inside))
         */
        @ProtoField(tag = 4, type = FLOAT)
        public final Float size;

        /**
         * The unit involved in the quantity size
         */
        @ProtoField(tag = 5, type = STRING)
        public final String measurement_unit;

        /**
         * The unit involved in the amount
         */
        @ProtoField(tag = 6, type = STRING)
        public final String container;

        /**
         * Copies the six builder values as they are. The Ingredient is shared by reference; its
         * fields are final, so neither this message nor a builder can change it through that
         * reference.
         */
        ReceiptItemIdentity(Builder builder) {
            super(builder);
            this.ingredient = builder.ingredient;
            this.quantity = builder.quantity;
            this.amount = builder.amount;
            this.size = builder.size;
            this.measurement_unit = builder.measurement_unit;
            this.container = builder.container;
        }

        /**
         * Equal only when all six fields match; the && chain stops at the first pair that differs.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof ReceiptItemIdentity)) return false;
            ReceiptItemIdentity o = (ReceiptItemIdentity) other;
            return equals(ingredient, o.ingredient)
                    && equals(quantity, o.quantity)
                    && equals(amount, o.amount)
                    && equals(size, o.size)
                    && equals(measurement_unit, o.measurement_unit)
                    && equals(container, o.container);
        }

        /**
         * Same cached scheme as AbbreviationExpansion, over six fields with multiplier 37.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                // ingredient.hashCode() runs Ingredient's own cached hash below, so computing this
                // hash also fills that cache.
                result = ingredient != null ? ingredient.hashCode() : 0;
                // Float.hashCode uses the float's bit pattern, so 0F and -0F hash differently. The
                // int arithmetic wraps on overflow: a quantity of 2F has bits 2^30, and 2^30 * 37
                // wraps back to 2^30 because 2^30 * 36 is a multiple of 2^32.
                result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
                result = result * 37 + (amount != null ? amount.hashCode() : 0);
                result = result * 37 + (size != null ? size.hashCode() : 0);
                result = result * 37 + (measurement_unit != null ? measurement_unit.hashCode() : 0);
                result = result * 37 + (container != null ? container.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Mutable staging object for ReceiptItemIdentity; all six public fields start null and are
         * stored by build() as they stand.
         */
        public static final class Builder extends Message.Builder<ReceiptItemIdentity> {

            public CPBReceiptExtractedItem.ReceiptItemIdentity.Ingredient ingredient;
            public Float quantity;
            public Float amount;
            public Float size;
            public String measurement_unit;
            public String container;

            public Builder() {
            }

            /**
             * A null message returns early after super(message), leaving every field null;
             * otherwise all six values are taken over, the Ingredient by reference.
             */
            public Builder(ReceiptItemIdentity message) {
                super(message);
                if (message == null) return;
                this.ingredient = message.ingredient;
                this.quantity = message.quantity;
                this.amount = message.amount;
                this.size = message.size;
                this.measurement_unit = message.measurement_unit;
                this.container = message.container;
            }

            public Builder ingredient(CPBReceiptExtractedItem.ReceiptItemIdentity.Ingredient ingredient) {
                this.ingredient = ingredient;
                return this;
            }

            /**
             * quantity, amount and size take boxed Float, so passing null is allowed and leaves
             * the measure unset on the built message.
             */
            public Builder quantity(Float quantity) {
                this.quantity = quantity;
                return this;
            }

            public Builder amount(Float amount) {
                this.amount = amount;
                return this;
            }

            public Builder size(Float size) {
                this.size = size;
                return this;
            }

            /**
             * measurement_unit describes size and quantity, while container describes amount; the
             * two strings are set independently and neither is checked against the numbers.
             */
            public Builder measurement_unit(String measurement_unit) {
                this.measurement_unit = measurement_unit;
                return this;
            }

            public Builder container(String container) {
                this.container = container;
                return this;
            }

            /**
             * Each call makes a new ReceiptItemIdentity from the current builder values.
             */
            @Override
            public ReceiptItemIdentity build() {
                return new ReceiptItemIdentity(this);
            }
        }

        /**
         * Innermost message naming an ingredient by label and name; in this file it is used only
         * as the ingredient field of ReceiptItemIdentity.
         */
        public final static class Ingredient extends Message {

            public static final String DEFAULT_LABEL = "";
            public static final String DEFAULT_NAME = "";

            /**
             * A user-friendly (non-unique) name for this ingredient
             */
            @ProtoField(tag = 1, type = STRING)
            public final String label;

            /**
             * A unique resource identifier for this ingredient
             */
            @ProtoField(tag = 2, type = STRING)
            public final String name;

            /**
             * Copies label and name from the builder, null included.
             */
            Ingredient(Builder builder) {
                super(builder);
                this.label = builder.label;
                this.name = builder.name;
            }

            /**
             * Equal when label and name both match, compared through the inherited two-argument
             * equals.
             */
            @Override
            public boolean equals(Object other) {
                if (other == this) return true;
                if (!(other instanceof Ingredient)) return false;
                Ingredient o = (Ingredient) other;
                return equals(label, o.label)
                        && equals(name, o.name);
            }

            @Override
            public int hashCode() {
                // Cached hash as in the other messages: label "A" (65) with a null name gives 65 *
                // 37 + 0 = 2405, stored for later calls; both fields null give 0, which is
                // recomputed on each call.
                int result = hashCode;
                if (result == 0) {
                    result = label != null ? label.hashCode() : 0;
                    result = result * 37 + (name != null ? name.hashCode() : 0);
                    hashCode = result;
                }
                return result;
            }

            /**
             * Mutable builder for Ingredient; label and name start null and can be set directly or
             * through the chained setters.
             */
            public static final class Builder extends Message.Builder<Ingredient> {

                public String label;
                public String name;

                public Builder() {
                }

                /**
                 * A null message leaves label and name null after super(message).
                 */
                public Builder(Ingredient message) {
                    super(message);
                    if (message == null) return;
                    this.label = message.label;
                    this.name = message.name;
                }

                public Builder label(String label) {
                    this.label = label;
                    return this;
                }

                public Builder name(String name) {
                    this.name = name;
                    return this;
                }

                /**
                 * Each call makes a new Ingredient from the builder's current label and name.
                 */
                @Override
                public Ingredient build() {
                    return new Ingredient(this);
                }
            }
        }
    }

    /**
     * Reads every builder value once. Strings, the Float and the two CPBResourceId references are
     * assigned directly, so reassigning a builder field after build() does not change a message
     * already built.
     */
    CPBReceiptExtractedItem(Builder builder) {
        super(builder);
        this.description = builder.description;
        // The two repeated fields are the only ones passed through immutableCopyOf; in this class
        // they also go through copyOf in Builder(message) and checkForNulls in their setters, a
        // path a new repeated field would follow in all three places.
        this.abbreviations = immutableCopyOf(builder.abbreviations);
        this.sku = builder.sku;
        this.upc = builder.upc;
        this.sku_upc = builder.sku_upc;
        this.location_in_store = builder.location_in_store;
        this.quantity = builder.quantity;
        this.quantity_units = builder.quantity_units;
        this.target_quantity_for_price = builder.target_quantity_for_price;
        this.price_per_target_quantity = builder.price_per_target_quantity;
        this.price_undiscounted = builder.price_undiscounted;
        this.price_discounted = builder.price_discounted;
        this.undiscounted_price = builder.undiscounted_price;
        this.discounted_price = builder.discounted_price;
        this.discount = builder.discount;
        this.label_membership_account = builder.label_membership_account;
        this.label_discount = builder.label_discount;
        this.flag_tax = builder.flag_tax;
        this.flag_by_weight = builder.flag_by_weight;
        this.flag_discount = builder.flag_discount;
        this.tax_flag = builder.tax_flag;
        this.membership_account = builder.membership_account;
        this.unidentified_token = builder.unidentified_token;
        // candidate_identities receives the same immutableCopyOf treatment as abbreviations.
        this.candidate_identities = immutableCopyOf(builder.candidate_identities);
        this.shopping_item_id = builder.shopping_item_id;
        this.inventory_item_id = builder.inventory_item_id;
    }

    /**
     * Compares all 26 fields, the deprecated ones included, so two items that differ only in sku,
     * upc, price_undiscounted, price_discounted or flag_tax are not equal.
     */
    @Override
    public boolean equals(Object other) {
        // Identity check first; the instanceof check after it also rejects null.
        if (other == this) return true;
        if (!(other instanceof CPBReceiptExtractedItem)) return false;
        CPBReceiptExtractedItem o = (CPBReceiptExtractedItem) other;
        return equals(description, o.description)
                && equals(abbreviations, o.abbreviations)
                && equals(sku, o.sku)
                && equals(upc, o.upc)
                && equals(sku_upc, o.sku_upc)
                && equals(location_in_store, o.location_in_store)
                && equals(quantity, o.quantity)
                && equals(quantity_units, o.quantity_units)
                && equals(target_quantity_for_price, o.target_quantity_for_price)
                && equals(price_per_target_quantity, o.price_per_target_quantity)
                && equals(price_undiscounted, o.price_undiscounted)
                && equals(price_discounted, o.price_discounted)
                && equals(undiscounted_price, o.undiscounted_price)
                && equals(discounted_price, o.discounted_price)
                && equals(discount, o.discount)
                && equals(label_membership_account, o.label_membership_account)
                && equals(label_discount, o.label_discount)
                && equals(flag_tax, o.flag_tax)
                && equals(flag_by_weight, o.flag_by_weight)
                && equals(flag_discount, o.flag_discount)
                && equals(tax_flag, o.tax_flag)
                && equals(membership_account, o.membership_account)
                && equals(unidentified_token, o.unidentified_token)
                && equals(candidate_identities, o.candidate_identities)
                && equals(shopping_item_id, o.shopping_item_id)
                && equals(inventory_item_id, o.inventory_item_id);
    }

    @Override
    public int hashCode() {
        // Cached like the nested hashes: computed once when the stored value is 0 and reused
        // afterward, unless the result itself is 0.
        int result = hashCode;
        if (result == 0) {
            result = description != null ? description.hashCode() : 0;
            // A null list adds 1 where null scalars add 0. Under the List contract an empty list
            // also hashes to 1, so a null list and an empty list contribute the same value here.
            // List.hashCode depends on element order, so the same abbreviations in another order
            // usually give a different result.
            result = result * 37 + (abbreviations != null ? abbreviations.hashCode() : 1);
            result = result * 37 + (sku != null ? sku.hashCode() : 0);
            result = result * 37 + (upc != null ? upc.hashCode() : 0);
            result = result * 37 + (sku_upc != null ? sku_upc.hashCode() : 0);
            result = result * 37 + (location_in_store != null ? location_in_store.hashCode() : 0);
            result = result * 37 + (quantity != null ? quantity.hashCode() : 0);
            result = result * 37 + (quantity_units != null ? quantity_units.hashCode() : 0);
            result = result * 37 + (target_quantity_for_price != null ? target_quantity_for_price.hashCode() : 0);
            result = result * 37 + (price_per_target_quantity != null ? price_per_target_quantity.hashCode() : 0);
            result = result * 37 + (price_undiscounted != null ? price_undiscounted.hashCode() : 0);
            result = result * 37 + (price_discounted != null ? price_discounted.hashCode() : 0);
            result = result * 37 + (undiscounted_price != null ? undiscounted_price.hashCode() : 0);
            result = result * 37 + (discounted_price != null ? discounted_price.hashCode() : 0);
            result = result * 37 + (discount != null ? discount.hashCode() : 0);
            result = result * 37 + (label_membership_account != null ? label_membership_account.hashCode() : 0);
            result = result * 37 + (label_discount != null ? label_discount.hashCode() : 0);
            result = result * 37 + (flag_tax != null ? flag_tax.hashCode() : 0);
            result = result * 37 + (flag_by_weight != null ? flag_by_weight.hashCode() : 0);
            result = result * 37 + (flag_discount != null ? flag_discount.hashCode() : 0);
            result = result * 37 + (tax_flag != null ? tax_flag.hashCode() : 0);
            result = result * 37 + (membership_account != null ? membership_account.hashCode() : 0);
            result = result * 37 + (unidentified_token != null ? unidentified_token.hashCode() : 0);
            // candidate_identities follows the same null-adds-1 rule, and each element's hash runs
            // ReceiptItemIdentity.hashCode, filling that element's cache too.
            result = result * 37 + (candidate_identities != null ? candidate_identities.hashCode() : 1);
            result = result * 37 + (shopping_item_id != null ? shopping_item_id.hashCode() : 0);
            result = result * 37 + (inventory_item_id != null ? inventory_item_id.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }

    /**
     * Mutable builder for the line item; every field starts null. Only the two list setters do
     * anything besides store their argument, and the public fields can also be assigned directly.
     */
    public static final class Builder extends Message.Builder<CPBReceiptExtractedItem> {

        public String description;
        public List<CPBReceiptExtractedItem.AbbreviationExpansion> abbreviations;
        public String sku;
        public String upc;
        public String sku_upc;
        public String location_in_store;
        public Float quantity;
        public String quantity_units;
        public String target_quantity_for_price;
        public String price_per_target_quantity;
        public String price_undiscounted;
        public String price_discounted;
        public String undiscounted_price;
        public String discounted_price;
        public String discount;
        public String label_membership_account;
        public String label_discount;
        public String flag_tax;
        public String flag_by_weight;
        public String flag_discount;
        public String tax_flag;
        public String membership_account;
        public String unidentified_token;
        public List<CPBReceiptExtractedItem.ReceiptItemIdentity> candidate_identities;
        public CPBResourceId shopping_item_id;
        public CPBResourceId inventory_item_id;

        public Builder() {
        }

        /**
         * Loads all 26 fields from an existing item, or leaves them null when message is null. The
         * two lists pass through copyOf and the other fields are assigned directly.
         */
        public Builder(CPBReceiptExtractedItem message) {
            super(message);
            if (message == null) return;
            this.description = message.description;
            this.abbreviations = copyOf(message.abbreviations);
            this.sku = message.sku;
            this.upc = message.upc;
            this.sku_upc = message.sku_upc;
            this.location_in_store = message.location_in_store;
            this.quantity = message.quantity;
            this.quantity_units = message.quantity_units;
            this.target_quantity_for_price = message.target_quantity_for_price;
            this.price_per_target_quantity = message.price_per_target_quantity;
            this.price_undiscounted = message.price_undiscounted;
            this.price_discounted = message.price_discounted;
            this.undiscounted_price = message.undiscounted_price;
            this.discounted_price = message.discounted_price;
            this.discount = message.discount;
            this.label_membership_account = message.label_membership_account;
            this.label_discount = message.label_discount;
            this.flag_tax = message.flag_tax;
            this.flag_by_weight = message.flag_by_weight;
            this.flag_discount = message.flag_discount;
            this.tax_flag = message.tax_flag;
            this.membership_account = message.membership_account;
            this.unidentified_token = message.unidentified_token;
            this.candidate_identities = copyOf(message.candidate_identities);
            this.shopping_item_id = message.shopping_item_id;
            this.inventory_item_id = message.inventory_item_id;
        }

        public Builder description(String description) {
            this.description = description;
            return this;
        }

        /**
         * The list argument passes through checkForNulls before it is stored. Assigning the public
         * abbreviations field directly skips that call.
         */
        public Builder abbreviations(List<CPBReceiptExtractedItem.AbbreviationExpansion> abbreviations) {
            this.abbreviations = checkForNulls(abbreviations);
            return this;
        }

        /**
         * Deprecated setters still store their value, and the built message carries it next to the
         * newer field; sku_upc is not filled from sku or upc.
         */
        @Deprecated
        public Builder sku(String sku) {
            this.sku = sku;
            return this;
        }

        @Deprecated
        public Builder upc(String upc) {
            this.upc = upc;
            return this;
        }

        public Builder sku_upc(String sku_upc) {
            this.sku_upc = sku_upc;
            return this;
        }

        public Builder location_in_store(String location_in_store) {
            this.location_in_store = location_in_store;
            return this;
        }

        /**
         * Takes a boxed Float, so null is accepted and leaves quantity unset; all prices, by
         * contrast, are strings and are not parsed.
         */
        public Builder quantity(Float quantity) {
            this.quantity = quantity;
            return this;
        }

        public Builder quantity_units(String quantity_units) {
            this.quantity_units = quantity_units;
            return this;
        }

        /**
         * target_quantity_for_price and price_per_target_quantity are stored as two separate
         * strings; nothing here divides or multiplies them.
         */
        public Builder target_quantity_for_price(String target_quantity_for_price) {
            this.target_quantity_for_price = target_quantity_for_price;
            return this;
        }

        public Builder price_per_target_quantity(String price_per_target_quantity) {
            this.price_per_target_quantity = price_per_target_quantity;
            return this;
        }

        /**
         * The value is kept under tag 41 only; undiscounted_price (tag 43) is not set from it.
         */
        @Deprecated
        public Builder price_undiscounted(String price_undiscounted) {
            this.price_undiscounted = price_undiscounted;
            return this;
        }

        /**
         * The value is kept under tag 42 only; discounted_price (tag 44) is not set from it.
         */
        @Deprecated
        public Builder price_discounted(String price_discounted) {
            this.price_discounted = price_discounted;
            return this;
        }

        public Builder undiscounted_price(String undiscounted_price) {
            this.undiscounted_price = undiscounted_price;
            return this;
        }

        public Builder discounted_price(String discounted_price) {
            this.discounted_price = discounted_price;
            return this;
        }

        public Builder discount(String discount) {
            this.discount = discount;
            return this;
        }

        public Builder label_membership_account(String label_membership_account) {
            this.label_membership_account = label_membership_account;
            return this;
        }

        public Builder label_discount(String label_discount) {
            this.label_discount = label_discount;
            return this;
        }

        /**
         * The value is kept under tag 71 only; tax_flag (tag 74) is not set from it.
         */
        @Deprecated
        public Builder flag_tax(String flag_tax) {
            this.flag_tax = flag_tax;
            return this;
        }

        public Builder flag_by_weight(String flag_by_weight) {
            this.flag_by_weight = flag_by_weight;
            return this;
        }

        public Builder flag_discount(String flag_discount) {
            this.flag_discount = flag_discount;
            return this;
        }

        public Builder tax_flag(String tax_flag) {
            this.tax_flag = tax_flag;
            return this;
        }

        public Builder membership_account(String membership_account) {
            this.membership_account = membership_account;
            return this;
        }

        public Builder unidentified_token(String unidentified_token) {
            this.unidentified_token = unidentified_token;
            return this;
        }

        /**
         * The candidate list passes through checkForNulls, as in abbreviations(...); assigning the
         * public field directly skips that call.
         */
        public Builder candidate_identities(List<CPBReceiptExtractedItem.ReceiptItemIdentity> candidate_identities) {
            this.candidate_identities = checkForNulls(candidate_identities);
            return this;
        }

        /**
         * The CPBResourceId is stored by reference and read by the constructor when build() runs.
         */
        public Builder shopping_item_id(CPBResourceId shopping_item_id) {
            this.shopping_item_id = shopping_item_id;
            return this;
        }

        public Builder inventory_item_id(CPBResourceId inventory_item_id) {
            this.inventory_item_id = inventory_item_id;
            return this;
        }

        /**
         * Each call makes a new item from the builder's current values, so one builder can produce
         * several items and be changed between calls.
         */
        @Override
        public CPBReceiptExtractedItem build() {
            return new CPBReceiptExtractedItem(this);
        }
    }
}
