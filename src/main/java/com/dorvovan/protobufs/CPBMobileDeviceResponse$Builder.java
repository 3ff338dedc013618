package com.dorvovan.protobufs;

import com.squareup.wire.Message$Builder;

import java.util.List;

public final class CPBMobileDeviceResponse$Builder extends Message$Builder<CPBMobileDeviceResponse>
{
    public List<CPBMobileDevice> mobile_devices;

    public CPBMobileDeviceResponse$Builder()
    {
    }

    /**
     * super runs before the null check. A null response leaves mobile_devices null.
     */
    public CPBMobileDeviceResponse$Builder(CPBMobileDeviceResponse response)
    {
        super(response);
        if (response == null)
            return;
        this.mobile_devices = CPBMobileDeviceResponse.copyOf(response.mobile_devices);
    }

    /**
     * Goes through checkForNulls. Assigning the public field directly does not.
     */
    public final CPBMobileDeviceResponse$Builder mobile_devices(List<CPBMobileDevice> list)
    {
        this.mobile_devices = checkForNulls(list);
        return this;
    }

    @Override
    public final CPBMobileDeviceResponse build()
    {
        return new CPBMobileDeviceResponse(this);
    }
}
