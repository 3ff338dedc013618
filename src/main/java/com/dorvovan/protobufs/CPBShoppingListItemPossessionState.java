/*
 * Possession choices for a list item, NEED (0) and ALREADY_HAVE (1); getValue returns the protobuf
 * number.
 */
package com.dorvovan.protobufs;

import com.squareup.wire.ProtoEnum;

public enum CPBShoppingListItemPossessionState
	implements ProtoEnum {

	NEED( 0 ),
	ALREADY_HAVE( 1 );

	private final int value;

	CPBShoppingListItemPossessionState( final int value ) {
		this.value = value;
	}

	@Override
	public int getValue() {
		return value;
	}
}
