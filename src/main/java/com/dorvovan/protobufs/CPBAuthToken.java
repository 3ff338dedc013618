/*
 * Holds an immutable token message of five optional fields, encoded and decoded through the Wire
 * library by the tag and type on each ProtoField annotation. Callers fill a Builder through its
 * chained setters and then call build. build hands the builder to the constructor, which copies
 * each builder field into the final field of the same name. A field left unset stays null, because
 * the DEFAULT_ constants are never applied here, so readers must fall back to them themselves.
 * equals compares all five fields, and hashCode caches its result in the hashCode field inherited
 * from Message.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBAuthToken extends Message
{
    /**
     * Fallback values for absent fields; nothing in this class assigns them to the instance
     * fields.
     */
    public static final Long DEFAULT_PERSON_ID = 0L;
    public static final String DEFAULT_SECRET = "";
    public static final String DEFAULT_WHEN_CREATED = "";
    public static final String DEFAULT_WHEN_EXPIRES = "";
    public static final Long DEFAULT_HOUSEHOLD_ID = 0L;
    /**
     * Tag numbers identify fields in encoded bytes, so renumbering one makes data written under
     * the old number unreadable. SINT64 uses zigzag encoding, which keeps small negative ids short
     * on the wire.
     */
    @ProtoField(tag=1, type=Message.Datatype.SINT64)
    public final Long person_id;
    @ProtoField(tag=2, type=Message.Datatype.STRING)
    public final String secret;
    @ProtoField(tag=3, type=Message.Datatype.STRING)
    public final String when_created;
    @ProtoField(tag=4, type=Message.Datatype.STRING)
    public final String when_expires;
    @ProtoField(tag=5, type=Message.Datatype.SINT64)
    public final Long household_id;
    
    /**
     * Values are copied exactly as the builder holds them, with no defaults filled in and no
     * checks, so a null builder field becomes a null message field.
     */
    CPBAuthToken(CPBAuthToken.Builder builder)
    {
        super(builder);
        this.person_id = builder.person_id;
        this.secret = builder.secret;
        this.when_created = builder.when_created;
        this.when_expires = builder.when_expires;
        this.household_id = builder.household_id;
    }
    
    public boolean equals(Object o)
    {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CPBAuthToken)) {
            return false;
        }
        CPBAuthToken other = (CPBAuthToken)o;
        // Compares field by field through the two-argument equals inherited from Message and stops
        // at the first field that differs.
        return equals(this.person_id, other.person_id) && equals(this.secret, other.secret) && equals(this.when_created, other.when_created) && equals(this.when_expires, other.when_expires) && equals(this.household_id, other.household_id);
    }
    
    public int hashCode()
    {
        // A cached value of zero means not yet computed, so a token whose hash works out to zero,
        // such as one with all five fields null, is recomputed on every call.
        int result = this.hashCode;
        if (result == 0)
        {
            int personIdHash = 0;
            if (this.person_id != null) {
                personIdHash = this.person_id.hashCode();
            }
            // Each step multiplies the running hash by 37 and then adds the next field, with null
            // counting as 0. With only person_id set to 1L, the steps give 37, 1369 and 50653, and
            // the final result is 1874161.
            int withSecret = personIdHash * 37 + (this.secret != null ? this.secret.hashCode() : 0);
            int withWhenCreated = withSecret * 37 + (this.when_created != null ? this.when_created.hashCode() : 0);
            int withWhenExpires = withWhenCreated * 37 + (this.when_expires != null ? this.when_expires.hashCode() : 0);
            int withHouseholdId = withWhenExpires * 37 + (this.household_id != null ? this.household_id.hashCode() : 0);
            this.hashCode = withHouseholdId;
            result = withHouseholdId;
        }
        return result;
    }

    /**
     * Mutable staging area whose public fields mirror the message; it can be reused to build
     * several tokens.
     */
    public static final class Builder extends Message.Builder<CPBAuthToken>
    {
        public Long person_id;
        public String secret;
        public String when_created;
        public String when_expires;
        public Long household_id;
        
        public Builder() {
        }
        
        /**
         * Seeds a builder from an existing token so a changed copy can be built while the original
         * stays as it is. A null message leaves every field null.
         */
        public Builder(final CPBAuthToken message) {
            super(message);
            if (message == null) {
                return;
            }
            this.person_id = message.person_id;
            this.secret = message.secret;
            this.when_created = message.when_created;
            this.when_expires = message.when_expires;
            this.household_id = message.household_id;
        }
        
        /**
         * Each setter returns this so calls can be chained, and each accepts null to clear the
         * field.
         */
        public final CPBAuthToken.Builder person_id(final Long person_id) {
            this.person_id = person_id;
            return this;
        }
        
        public final CPBAuthToken.Builder secret(final String secret) {
            this.secret = secret;
            return this;
        }
        
        public final CPBAuthToken.Builder when_created(final String when_created) {
            this.when_created = when_created;
            return this;
        }
        
        public final CPBAuthToken.Builder when_expires(final String when_expires) {
            this.when_expires = when_expires;
            return this;
        }
        
        public final CPBAuthToken.Builder household_id(final Long household_id) {
            this.household_id = household_id;
            return this;
        }
        
        /**
         * Builds without checking that any field is set, so an empty builder yields a token whose
         * five fields are all null.
         */
        public final CPBAuthToken build() {
            return new CPBAuthToken(this);
        }
    }
}
