/*
 * Defines a message with one required enum field, together with the enum type it uses. The enum's
 * numbers come from the order in which its constants are declared.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;
import com.squareup.wire.ProtoEnum;

public final class CPBTestMessage5 extends Message {

    public static final CPBTestMessage5.EnumType1 DEFAULT_ENUM1;

    @ProtoField(type = Message.Datatype.ENUM, label = Message.Label.REQUIRED, tag = 1)
    public final CPBTestMessage5.EnumType1 enum1;

    static {
        // The default is the first constant, whose getValue() is 0.
        DEFAULT_ENUM1 = CPBTestMessage5.EnumType1.ENUM_VALUE_1;
    }

    CPBTestMessage5(final CPBTestMessage5.Builder builder) {
        super(builder);
        enum1 = builder.enum1;
    }

    public final boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CPBTestMessage5)) {
            return false;
        }
        return equals(enum1, ((CPBTestMessage5) obj).enum1);
    }

    /**
     * Enum.hashCode is the identity hash, so equal messages in different JVM runs can hash
     * differently. A message with a null enum1 hashes to 0, so its hash is recomputed on every
     * call.
     */
    public final int hashCode() {
        int hashCode = this.hashCode;
        if (hashCode == 0) {
            int result = 0;
            if (enum1 != null) {
                result = enum1.hashCode();
            }
            this.hashCode = hashCode = result;
            return hashCode;
        }
        return hashCode;
    }

public static final class Builder extends Message.Builder<CPBTestMessage5> {

    public CPBTestMessage5.EnumType1 enum1;

    public Builder() {
    }

    public Builder(final CPBTestMessage5 cpbTestMessage5) {
        super(cpbTestMessage5);
        if (cpbTestMessage5 == null) {
            return;
        }
        enum1 = cpbTestMessage5.enum1;
    }

    public final CPBTestMessage5.Builder enum1(final CPBTestMessage5.EnumType1 enum1) {
        this.enum1 = enum1;
        return this;
    }

    public final CPBTestMessage5 build() {
        checkRequiredFields();
        return new CPBTestMessage5(this);
    }
}

/**
 * getValue returns the ordinal, so ENUM_VALUE_1, ENUM_VALUE_2 and ENUM_VALUE_3 map to 0, 1 and 2.
 * Inserting or reordering constants changes the numbers used for existing values.
 */
public enum EnumType1 implements ProtoEnum {
    ENUM_VALUE_1, 
    ENUM_VALUE_2, 
    ENUM_VALUE_3;

    private final int value;

    private EnumType1() {
        value = ordinal();
    }

    public final int getValue() {
        return value;
    }
}
}
