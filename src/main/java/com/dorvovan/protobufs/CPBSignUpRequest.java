package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Sign-up request sent by a client, carrying the household, an optional invitation code
 * and the user's identifier.
 */
public final class CPBSignUpRequest extends Message {

    /**
     * Defaults for unset string fields; the constructor does not apply them, so an unset field
     * stays null.
     */
    public static final String DEFAULT_INVITATION_CODE = "";
    public static final String DEFAULT_IDENTIFIER = "";

    /**
     * Tag numbers identify fields on the wire; renumbering breaks decoding of messages already
     * encoded.
     */
    @ProtoField(tag = 1)
    public final CPBHousehold household;

    @ProtoField(tag = 2, type = Message$Datatype.STRING)
    public final String invitation_code;

    @ProtoField(tag = 3, type = Message$Datatype.STRING)
    public final String identifier;

    CPBSignUpRequest(CPBSignUpRequest$Builder builder) {
        super(builder);
        this.household = builder.household;
        this.invitation_code = builder.invitation_code;
        this.identifier = builder.identifier;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CPBSignUpRequest)) return false;
        CPBSignUpRequest o = (CPBSignUpRequest) other;
        return equals(household, o.household)
                && equals(invitation_code, o.invitation_code)
                && equals(identifier, o.identifier);
    }

    @Override
    public final int hashCode() {
        // Cached in the inherited field, where 0 means not yet computed; must combine the same
        // fields equals compares.
        int result = hashCode;
        if (result == 0) {
            result = household != null ? household.hashCode() : 0;
            result = result * 37 + (invitation_code != null ? invitation_code.hashCode() : 0);
            result = result * 37 + (identifier != null ? identifier.hashCode() : 0);
            hashCode = result;
        }
        return result;
    }
}
