/*
 * Purchase progress of a list item; getValue returns each constant's protobuf number, with
 * UNBOUGHT as 0.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBShoppingListItemState
	implements ProtoEnum {

	UNBOUGHT( 0 ),
	BOUGHT( 1 ),
	INCART( 2 );

	private final int value;

	CPBShoppingListItemState( final int value ) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
