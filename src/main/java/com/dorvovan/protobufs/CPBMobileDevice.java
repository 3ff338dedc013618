/*
 * Holds an immutable Wire protobuf message describing a mobile device: id, token, a
 * CPBMobileDeviceType, endpoint id, user agent, an active flag and a message string, under tags 1
 * to 7. Every field is a scalar or an enum, so the constructor assigns each one directly with no
 * list copying. The Builder is filled through chained setters or copied from an existing message
 * before build(). equals compares all seven fields, and hashCode uses 0 for each null field and
 * caches the result in the inherited hashCode field.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

public final class CPBMobileDevice extends Message
{
    public static final String DEFAULT_DEVICE_ID = "";
    public static final String DEFAULT_DEVICE_TOKEN = "";
    public static final String DEFAULT_ENDPOINT_ID = "";
    public static final String DEFAULT_MESSAGE = "";
    public static final String DEFAULT_USER_AGENT = "";
    /**
     * The device type defaults to UNKNOWN_DEVICE_TYPE, the constant whose value is 0; as with the
     * other defaults, build() does not apply it.
     */
    public static final CPBMobileDeviceType DEFAULT_DEVICE_TYPE = CPBMobileDeviceType.UNKNOWN_DEVICE_TYPE;
    public static final Boolean DEFAULT_ACTIVE = false;

    @ProtoField(tag = 1, type = Message.Datatype.STRING)
    public final String device_id;
    @ProtoField(tag = 2, type = Message.Datatype.STRING)
    public final String device_token;
    /**
     * The ENUM datatype means the field is encoded by the number that CPBMobileDeviceType.getValue
     * returns.
     */
    @ProtoField(tag = 3, type = Message.Datatype.ENUM)
    public final CPBMobileDeviceType device_type;
    @ProtoField(tag = 4, type = Message.Datatype.STRING)
    public final String endpoint_id;
    @ProtoField(tag = 5, type = Message.Datatype.STRING)
    public final String user_agent;
    @ProtoField(tag = 6, type = Message.Datatype.BOOL)
    public final Boolean active;
    @ProtoField(tag = 7, type = Message.Datatype.STRING)
    public final String message;

    /**
     * Package-private, so instances come from Builder.build().
     */
    CPBMobileDevice(CPBMobileDevice.Builder builder)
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
        // Compares all seven fields in declaration order and stops at the first field that
        // differs.
        return (equals(this.device_id, that.device_id)) && (equals(this.device_token, that.device_token)) && (equals(this.device_type, that.device_type)) && (equals(this.endpoint_id, that.endpoint_id)) && (equals(this.user_agent, that.user_agent)) && (equals(this.active, that.active)) && (equals(this.message, that.message));
    }

    @Override
    public final int hashCode()
    {
        // The cache treats 0 as "not yet computed", so a device with every field null hashes to 0
        // and is recomputed on every call. Example: only active set to true gives 1231 at active
        // (Boolean.TRUE.hashCode()), then 1231 * 37 = 45547 after message.
        int result = this.hashCode;
        if (result == 0)
        {
            result = this.device_id != null ? this.device_id.hashCode() : 0;
            result = result * 37 + (this.device_token != null ? this.device_token.hashCode() : 0);
            // Enum.hashCode is identity-based, so this term, and with it the whole hash, can
            // differ between JVM runs.
            result = result * 37 + (this.device_type != null ? this.device_type.hashCode() : 0);
            result = result * 37 + (this.endpoint_id != null ? this.endpoint_id.hashCode() : 0);
            result = result * 37 + (this.user_agent != null ? this.user_agent.hashCode() : 0);
            result = result * 37 + (this.active != null ? this.active.hashCode() : 0);
            result = result * 37 + (this.message != null ? this.message.hashCode() : 0);
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMobileDevice>
{
    public String device_id;
    public String device_token;
    public CPBMobileDeviceType device_type;
    public String endpoint_id;
    public String user_agent;
    public Boolean active;
    public String message;

    public Builder()
    {
    }

    /**
     * A null device leaves all seven builder fields null after the base constructor runs.
     */
    public Builder(CPBMobileDevice device)
    {
        super(device);
        if (device == null)
            return;
        this.device_id = device.device_id;
        this.device_token = device.device_token;
        this.device_type = device.device_type;
        this.endpoint_id = device.endpoint_id;
        this.user_agent = device.user_agent;
        this.active = device.active;
        this.message = device.message;
    }

    public final CPBMobileDevice.Builder device_id(String device_id)
    {
        this.device_id = device_id;
        return this;
    }

    public final CPBMobileDevice.Builder device_token(String device_token)
    {
        this.device_token = device_token;
        return this;
    }

    /**
     * Accepts null, which leaves device_type unset in the built message.
     */
    public final CPBMobileDevice.Builder device_type(CPBMobileDeviceType device_type)
    {
        this.device_type = device_type;
        return this;
    }

    public final CPBMobileDevice.Builder endpoint_id(String endpoint_id)
    {
        this.endpoint_id = endpoint_id;
        return this;
    }

    public final CPBMobileDevice.Builder user_agent(String user_agent)
    {
        this.user_agent = user_agent;
        return this;
    }

    public final CPBMobileDevice.Builder active(Boolean active)
    {
        this.active = active;
        return this;
    }

    public final CPBMobileDevice.Builder message(String message)
    {
        this.message = message;
        return this;
    }

    @Override
    public final CPBMobileDevice build()
    {
        // Builds a new message from the builder's current seven values.
        return new CPBMobileDevice(this);
    }
}
}
