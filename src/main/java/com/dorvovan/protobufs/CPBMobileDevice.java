package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.Message$Datatype;
import com.squareup.wire.ProtoField;

/**
 * Seven optional scalar fields and no repeated ones, so every null field adds 0 to the hash. Unset
 * fields stay null, not their DEFAULT_ values.
 */
public final class CPBMobileDevice extends Message
{
    public static final String DEFAULT_DEVICE_ID = "";
    public static final String DEFAULT_DEVICE_TOKEN = "";
    public static final String DEFAULT_ENDPOINT_ID = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_USER_AGENT = "";
    /**
     * An unset device_type stays null. Readers use this constant in its place.
     */
    public static final CPBMobileDeviceType DEFAULT_DEVICE_TYPE = CPBMobileDeviceType.UNKNOWN_DEVICE_TYPE;
    public static final Boolean DEFAULT_ACTIVE = false;

    @ProtoField(tag = 1, type = Message$Datatype.STRING)
    public final String device_id;
    @ProtoField(tag = 2, type = Message$Datatype.STRING)
    public final String device_token;
    @ProtoField(tag = 3, type = Message$Datatype.ENUM)
    public final CPBMobileDeviceType device_type;
    @ProtoField(tag = 4, type = Message$Datatype.STRING)
    public final String endpoint_id;
    @ProtoField(tag = 5, type = Message$Datatype.STRING)
    public final String user_agent;
    @ProtoField(tag = 6, type = Message$Datatype.BOOL)
    public final Boolean active;
    @ProtoField(tag = 7, type = Message$Datatype.STRING)
    public final String message;

    CPBMobileDevice(CPBMobileDevice$Builder builder)
    {
        super(builder);
        this.device_id = builder.device_id;
        this.device_token = builder.device_token;
        this.device_type = builder.device_type;
        this.endpoint_id = builder.endpoint_id;
        this.user_agent = builder.user_agent;
        this.active = builder.active;
        this.message = builder.message;
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof CPBMobileDevice))
            return false;
        CPBMobileDevice that = (CPBMobileDevice)other;
        return (equals(this.device_id, that.device_id)) && (equals(this.device_token, that.device_token)) && (equals(this.device_type, that.device_type)) && (equals(this.endpoint_id, that.endpoint_id)) && (equals(this.user_agent, that.user_agent)) && (equals(this.active, that.active)) && (equals(this.message, that.message));
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // With every field null the result is 0, so it is recomputed on every call.
            result = this.device_id != null ? this.device_id.hashCode() : 0;
            result = result * 37 + (this.device_token != null ? this.device_token.hashCode() : 0);
            // An enum's hashCode is identity-based in Java. Equal messages can therefore hash
            // differently across JVM runs, so never persist this value.
            result = result * 37 + (this.device_type != null ? this.device_type.hashCode() : 0);
            result = result * 37 + (this.endpoint_id != null ? this.endpoint_id.hashCode() : 0);
            result = result * 37 + (this.user_agent != null ? this.user_agent.hashCode() : 0);
            // Boolean.hashCode gives 1231 for true and 1237 for false.
            result = result * 37 + (this.active != null ? this.active.hashCode() : 0);
            result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }
}
