/*
 * Holds an immutable Wire protobuf message reporting a password reset token: the email, the token
 * text, whether it is valid, invalid or expired, and when it expires. Values are set through the
 * nested Builder's chained setters, and build() passes the builder to the package-private
 * constructor. equals compares all four fields, and hashCode computes its value once and caches it
 * in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ProtoEnum;

public final class CPBPasswordTokenResponse extends Message {

    /**
     * The constructor copies builder values unchanged, so a field never set on the builder stays
     * null rather than taking these defaults.
     */
    public static final String DEFAULT_EMAIL = "";
    public static final String DEFAULT_RESET_TOKEN = "";
    public static final CPBPasswordTokenResponse.CPBResetTokenState DEFAULT_STATE;

    static {
        // VALID is the enum constant whose wire value is 1.
        DEFAULT_STATE = CPBPasswordTokenResponse.CPBResetTokenState.VALID;
    }

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String email;

    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String reset_token;

    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final CPBPasswordTokenResponse.CPBResetTokenState state;

    @ProtoField(tag = 4)
    public final CPBDateTimeUtc expiration_time;

    CPBPasswordTokenResponse(CPBPasswordTokenResponse.Builder builder) {
        super(builder);
        this.email = builder.email;
        this.reset_token = builder.reset_token;
        this.state = builder.state;
        this.expiration_time = builder.expiration_time;
    }

    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof CPBPasswordTokenResponse)) {
            return false;
        }
        CPBPasswordTokenResponse o = (CPBPasswordTokenResponse) other;
        // Compares fields in declaration order and stops at the first mismatch.
        return equals(this.email, o.email) && equals(this.reset_token, o.reset_token) && equals(this.state, o.state) && equals(this.expiration_time, o.expiration_time);
    }

    public final int hashCode() {
        // A cached 0 means the hash is not yet computed, so a message with every field null hashes
        // to 0 and is recomputed on each call.
        int result = this.hashCode;
        if (result == 0) {
            int hashCode;
            int i;
            if (this.email != null) {
                hashCode = this.email.hashCode();
            } else {
                hashCode = 0;
            }
            // Folds the fields as ((email*37 + reset_token)*37 + state)*37 + expiration_time, with
            // a null field counting as 0; the locals hashCode and i swap roles partway through.
            i = hashCode * 37;
            if (this.reset_token != null) {
                hashCode = this.reset_token.hashCode();
            } else {
                hashCode = 0;
            }
            i = (i + hashCode) * 37;
            if (this.state != null) {
                hashCode = this.state.hashCode();
            } else {
                hashCode = 0;
            }
            hashCode = (i + hashCode) * 37;
            if (this.expiration_time != null) {
                i = this.expiration_time.hashCode();
            } else {
                i = 0;
            }
            result = hashCode + i;
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBPasswordTokenResponse> {

    public String email;
    public String reset_token;
    public CPBPasswordTokenResponse.CPBResetTokenState state;
    public CPBDateTimeUtc expiration_time;

    /**
     * Seeds the builder from an existing message so it can be edited into a new one; a null
     * message leaves every field null.
     */
    public Builder(CPBPasswordTokenResponse message) {
        super(message);
        if (message != null) {
            this.email = message.email;
            this.reset_token = message.reset_token;
            this.state = message.state;
            this.expiration_time = message.expiration_time;
        }
    }

    public final CPBPasswordTokenResponse.Builder email(String email) {
        this.email = email;
        return this;
    }

    public final CPBPasswordTokenResponse.Builder reset_token(String reset_token) {
        this.reset_token = reset_token;
        return this;
    }

    public final CPBPasswordTokenResponse.Builder state(CPBPasswordTokenResponse.CPBResetTokenState state) {
        this.state = state;
        return this;
    }

    public final CPBPasswordTokenResponse.Builder expiration_time(CPBDateTimeUtc expiration_time) {
        this.expiration_time = expiration_time;
        return this;
    }

    public Builder() {
    }

    @Override
    public final CPBPasswordTokenResponse build() {
        return new CPBPasswordTokenResponse(this);
    }
}

/**
 * Reset token states with wire numbers VALID=1, INVALID=2 and EXPIRED=3, which getValue returns.
 */
public enum CPBResetTokenState implements ProtoEnum {
    VALID(1),
    INVALID(2),
    EXPIRED(3);

    private final int value;

    CPBResetTokenState(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }
}
}
