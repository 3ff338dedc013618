/*
 * Lists three mobile device types for Wire protobuf ENUM fields; getValue returns each constant's
 * fixed wire number, 0 through 2.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBMobileDeviceType
    implements ProtoEnum
{
    UNKNOWN_DEVICE_TYPE(0),
    IOS_DEVICE_TYPE(1),
    ANDROID_GOOGLE_DEVICE_TYPE(2);

    private final int value;

    CPBMobileDeviceType(int value)
    {
        this.value = value;
    }

    @Override
    public final int getValue()
    {
        return this.value;
    }
}
