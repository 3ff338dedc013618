package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

/**
 * Every field is a plain reference copied into the message as is. Nothing is checked on set or on
 * build.
 */
public final class CPBMobileDevice$Builder extends Message$Builder<CPBMobileDevice>
{
    public String device_id;
    public String device_token;
    public CPBMobileDeviceType device_type;
    public String endpoint_id;
    public String user_agent;
    public Boolean active;
    public String message;

    public CPBMobileDevice$Builder()
    {
    }

    /**
     * super runs before the null check. A null device leaves every field null.
     */
    public CPBMobileDevice$Builder(CPBMobileDevice device)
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

    public final CPBMobileDevice$Builder device_id(String device_id)
    {
        this.device_id = device_id;
        return this;
    }

    public final CPBMobileDevice$Builder device_token(String device_token)
    {
        this.device_token = device_token;
        return this;
    }

    /**
     * null and UNKNOWN_DEVICE_TYPE are distinct values here. Only null means unset, and only null
     * hashes to 0.
     */
    public final CPBMobileDevice$Builder device_type(CPBMobileDeviceType device_type)
    {
        this.device_type = device_type;
        return this;
    }

    public final CPBMobileDevice$Builder endpoint_id(String endpoint_id)
    {
        this.endpoint_id = endpoint_id;
        return this;
    }

    public final CPBMobileDevice$Builder user_agent(String user_agent)
    {
        this.user_agent = user_agent;
        return this;
    }

    public final CPBMobileDevice$Builder active(Boolean active)
    {
        this.active = active;
        return this;
    }

    public final CPBMobileDevice$Builder message(String message)
    {
        this.message = message;
        return this;
    }

    @Override
    public final CPBMobileDevice build()
    {
        return new CPBMobileDevice(this);
    }
}
