package com.dorvovan.event;

/**
 * Declares no members; being final it can't be subclassed.
 */
public final class EventHelpers {
}
