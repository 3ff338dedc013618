/*
 * Wraps a single repeated field of CPBMobileDevice messages under tag 1 as an immutable Wire
 * message. The Builder takes the list through checkForNulls, and build() stores it through
 * immutableCopyOf. equals and hashCode depend only on that list.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.Message;
import com.squareup.wire.ProtoField;

import java.util.Collections;
import java.util.List;

public final class CPBMobileDeviceResponse extends Message
{
    public static final List<CPBMobileDevice> DEFAULT_MOBILE_DEVICES = Collections.emptyList();

    @ProtoField(tag = 1, label = Message.Label.REPEATED)
    public final List<CPBMobileDevice> mobile_devices;

    CPBMobileDeviceResponse(CPBMobileDeviceResponse.Builder builder)
    {
        super(builder);
        this.mobile_devices = immutableCopyOf(builder.mobile_devices);
    }

    @Override
    public final boolean equals(Object other)
    {
        if (other == this)
            return true;
        if (!(other instanceof CPBMobileDeviceResponse))
            return false;
        // Equality depends only on the device lists.
        return equals(this.mobile_devices, ((CPBMobileDeviceResponse)other).mobile_devices);
    }

    @Override
    public final int hashCode()
    {
        int result = this.hashCode;
        if (result == 0)
        {
            // A null list gives 1, and by the List hashCode contract an empty list also gives 1,
            // so both hash alike.
            result = this.mobile_devices != null ? this.mobile_devices.hashCode() : 1;
            this.hashCode = result;
        }
        return result;
    }

public static final class Builder extends Message.Builder<CPBMobileDeviceResponse>
{
    public List<CPBMobileDevice> mobile_devices;

    public Builder()
    {
    }

    public Builder(CPBMobileDeviceResponse response)
    {
        super(response);
        if (response == null)
            return;
        // A null response leaves the list null; otherwise the list is taken through the base
        // class's copyOf.
        this.mobile_devices = CPBMobileDeviceResponse.copyOf(response.mobile_devices);
    }

    public final CPBMobileDeviceResponse.Builder mobile_devices(List<CPBMobileDevice> list)
    {
        // Stores the list only after passing it through the base class's checkForNulls.
        this.mobile_devices = checkForNulls(list);
        return this;
    }

    @Override
    public final CPBMobileDeviceResponse build()
    {
        return new CPBMobileDeviceResponse(this);
    }
}
}
