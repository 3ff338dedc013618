package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.Message$Label;
import com.squareup.wire.ProtoField;

public final class CPBTestMessage5 extends Message {

    /**
     * The default is the first constant, whose wire value is 0. The constructor never applies it,
     * so an unset enum1 stays null.
     */
    public static final CPBTestMessage5$EnumType1 DEFAULT_ENUM1;

    @ProtoField(type = Message$Datatype.ENUM, label = Message$Label.REQUIRED, tag = 1)
    public final CPBTestMessage5$EnumType1 enum1;

    static {
        DEFAULT_ENUM1 = CPBTestMessage5$EnumType1.ENUM_VALUE_1;
    }

    CPBTestMessage5(final CPBTestMessage5$Builder builder) {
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
     * Enum hashCode is identity-based, so this hash can differ between JVM runs and should not be
     * persisted.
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
}
