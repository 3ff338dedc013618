/*
 * Fieldless subclass of ModelReadyEvent; subscribers tell it apart by its type alone.
 */
package com.dorvovan.c.ready;

public final class UserListReadyEvent extends ModelReadyEvent {
}
